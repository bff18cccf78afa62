/*
 * Connects DeviceSerialNumberFragment's title, description, serial-number entry, button and
 * progress bar to views in the given root, and routes button clicks to pairDevice. The constructor
 * binds everything at once; unbind nulls the fields, removes the click listener and rejects a
 * second call.
 */
package io.rentenix.spirohome.ui.fragments.pairDevice;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.ui.customView.PinEntryEditText;

public class DeviceSerialNumberFragment_ViewBinding implements Unbinder {
  private DeviceSerialNumberFragment target;

  /**
   * Held apart from the fragment's tvButton field so the listener can still be removed after that
   * field is nulled.
   */
  private View tvButtonView;

  public DeviceSerialNumberFragment_ViewBinding(final DeviceSerialNumberFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    // The cast checks the view against PinEntryEditText, so a layout with a different view type
    // under this id fails at bind time.
    target.etSerialNumber = Utils.findRequiredViewAsType(source, R.id.etSerialNumber, "field 'etSerialNumber'", PinEntryEditText.class);
    view = Utils.findRequiredView(source, R.id.tvButton, "field 'tvButton' and method 'pairDevice'");
    target.tvButton = Utils.castView(view, R.id.tvButton, "field 'tvButton'", TextView.class);
    tvButtonView = view;
    // The debouncing listener ignores further taps until it re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pairDevice();
      }
    });
    target.pbButton = Utils.findRequiredViewAsType(source, R.id.pbButton, "field 'pbButton'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    DeviceSerialNumberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
    target.etSerialNumber = null;
    target.tvButton = null;
    target.pbButton = null;

    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
  }
}
