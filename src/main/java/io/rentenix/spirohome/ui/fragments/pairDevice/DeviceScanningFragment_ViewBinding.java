/*
 * Binds DeviceScanningFragment's title and description text views from the given root view and
 * clears them on unbind; no listeners are attached, so unbinding only nulls fields.
 */
package io.rentenix.spirohome.ui.fragments.pairDevice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.rentenix.spirohome.R;

public class DeviceScanningFragment_ViewBinding implements Unbinder {
  private DeviceScanningFragment target;

  public DeviceScanningFragment_ViewBinding(DeviceScanningFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceScanningFragment target = this.target;
    // Since target is nulled just below, a repeated unbind throws here instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
  }
}
