/*
 * Fills the title and description views of a PftParametersInfoAdapter holder from its inflated
 * card and sets them to null again on unbind. A missing id or a wrong view type fails at
 * construction, and calling unbind a second time throws IllegalStateException because target is
 * already null.
 */
package io.rentenix.spirohome.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.rentenix.spirohome.R;

public class PftParametersInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PftParametersInfoAdapter.ViewHolder target;

  public PftParametersInfoAdapter$ViewHolder_ViewBinding(PftParametersInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PftParametersInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;
    target.tvTitle = null;
  }
}
