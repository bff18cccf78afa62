/*
 * Connects DeviceNotFoundFragment's title, button and progress bar to the layout and sends button
 * taps to scanDevice. unbind clears those fields and the listener, and a second unbind throws.
 */
package io.rentenix.spirohome.ui.fragments.pairDevice;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rentenix.spirohome.R;

public class DeviceNotFoundFragment_ViewBinding implements Unbinder {
  private DeviceNotFoundFragment target;

  private View tvButtonView;

  public DeviceNotFoundFragment_ViewBinding(final DeviceNotFoundFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // tvButton is both a field and a click target, so it is looked up once, cast for the field,
    // and the same view is kept for removing its listener.
    view = Utils.findRequiredView(source, R.id.tvButton, "field 'tvButton' and method 'scanDevice'");
    target.tvButton = Utils.castView(view, R.id.tvButton, "field 'tvButton'", TextView.class);
    tvButtonView = view;
    // Debouncing drops a second tap that arrives right after the first, before scanDevice has
    // disabled the button.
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
    DeviceNotFoundFragment target = this.target;
    // A cleared binding is marked by a null target, and unbinding twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvButton = null;
    target.pbButton = null;

    // The listener is removed from the view kept at bind time, because the fragment's own tvButton
    // field has already been set to null above.
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
  }
}
