/*
 * Connects DevicePairStartFragment's title, description, button and progress bar to the layout,
 * and sends button taps to scanDevice. unbind clears the four fields, removes the listener and
 * throws if the binding was already cleared.
 */
package io.rentenix.spirohome.ui.fragments.pairDevice;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rentenix.spirohome.R;

public class DevicePairStartFragment_ViewBinding implements Unbinder {
  private DevicePairStartFragment target;

  /**
   * Holds the button view so its listener can still be removed after the fragment's tvButton field
   * is set to null.
   */
  private View tvButtonView;

  public DevicePairStartFragment_ViewBinding(final DevicePairStartFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    // The button is both a field and a click target, so it is looked up once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tvButton, "field 'tvButton' and method 'scanDevice'");
    target.tvButton = Utils.castView(view, R.id.tvButton, "field 'tvButton'", TextView.class);
    tvButtonView = view;
    // Debouncing stops a double tap from reaching scanDevice twice before the button disables
    // itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanDevice();
      }
    });
    target.pbButton = Utils.findRequiredViewAsType(source, R.id.pbButton, "field 'pbButton'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    DevicePairStartFragment target = this.target;
    // Unbinding twice throws instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
    target.tvButton = null;
    target.pbButton = null;

    // The saved view is used here because the fragment's field was cleared just above.
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
  }
}
