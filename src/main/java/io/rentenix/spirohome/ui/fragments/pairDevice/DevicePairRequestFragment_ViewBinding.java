/*
 * Connects DevicePairRequestFragment's title and description fields to the layout. It also
 * attaches debouncing click listeners to two text views, one calling openDeviceRequestPage and one
 * calling openDevicePairingPage. unbind clears the fields, detaches both listeners and throws if
 * called again.
 */
package io.rentenix.spirohome.ui.fragments.pairDevice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rentenix.spirohome.R;

public class DevicePairRequestFragment_ViewBinding implements Unbinder {
  private DevicePairRequestFragment target;

  /**
   * Kept only so unbind can remove the listener, because the fragment has no field for this view.
   */
  private View tvDeviceRequestView;

  private View tvPairDeviceView;

  public DevicePairRequestFragment_ViewBinding(final DevicePairRequestFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view throws here, naming the field from the quoted text.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvDeviceRequest, "method 'openDeviceRequestPage'");
    tvDeviceRequestView = view;
    // Debouncing keeps a quick double tap from opening the store page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDeviceRequestPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPairDevice, "method 'openDevicePairingPage'");
    tvPairDeviceView = view;
    // Debouncing keeps a quick double tap from asking the presenter twice to open the pairing
    // page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDevicePairingPage();
      }
    });
  }

  @Override
  public void unbind() {
    DevicePairRequestFragment target = this.target;
    // The null target marks a binding that was already cleared, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;

    // Both listeners are removed so the views no longer hold references that lead back to the
    // fragment.
    tvDeviceRequestView.setOnClickListener(null);
    tvDeviceRequestView = null;
    tvPairDeviceView.setOnClickListener(null);
    tvPairDeviceView = null;
  }
}
