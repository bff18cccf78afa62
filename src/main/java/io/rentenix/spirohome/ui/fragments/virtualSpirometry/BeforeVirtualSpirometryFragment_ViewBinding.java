/*
 * Connects the three views of BeforeVirtualSpirometryFragment to the layout. The constructor looks
 * up each id in the inflated root and assigns the view straight into the fragment's
 * package-visible fields. unbind clears those fields again and keeps a repeat call from passing
 * unnoticed.
 */
package io.rentenix.spirohome.ui.fragments.virtualSpirometry;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.rentenix.spirohome.R;

public class BeforeVirtualSpirometryFragment_ViewBinding implements Unbinder {
  private BeforeVirtualSpirometryFragment target;

  @UiThread
  public BeforeVirtualSpirometryFragment_ViewBinding(BeforeVirtualSpirometryFragment target,
      View source) {
    this.target = target;

    // Throws if the id is absent from the layout or the view has another type. The description
    // string names the field in that error.
    target.ivBeforeVirtualSpirometry = Utils.findRequiredViewAsType(source, R.id.ivBeforeVirtualSpirometry, "field 'ivBeforeVirtualSpirometry'", ImageView.class);
    target.tvTitleBeforeVirtualSpirometry = Utils.findRequiredViewAsType(source, R.id.tvTitleBeforeVirtualSpirometry, "field 'tvTitleBeforeVirtualSpirometry'", TextView.class);
    target.tvContentBeforeVirtualSpirometry = Utils.findRequiredViewAsType(source, R.id.tvContentBeforeVirtualSpirometry, "field 'tvContentBeforeVirtualSpirometry'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeforeVirtualSpirometryFragment target = this.target;
    // The target is cleared on the first call, so a second unbind fails here instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBeforeVirtualSpirometry = null;
    target.tvTitleBeforeVirtualSpirometry = null;
    target.tvContentBeforeVirtualSpirometry = null;
  }
}
