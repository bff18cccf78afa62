/*
 * Connects a FooterViewHolder to its layout: the constructor finds pbLoading in the inflated view
 * and stores it in the holder, and unbind clears that field again.
 */
package io.rentenix.spirohome.ui.adapters.timeline;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.rentenix.spirohome.R;

public class TimelineRecyclerViewAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private TimelineRecyclerViewAdapter.FooterViewHolder target;

  public TimelineRecyclerViewAdapter$FooterViewHolder_ViewBinding(
      TimelineRecyclerViewAdapter.FooterViewHolder target, View source) {
    this.target = target;

    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    TimelineRecyclerViewAdapter.FooterViewHolder target = this.target;
    // A second unbind has no target left and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbLoading = null;
  }
}
