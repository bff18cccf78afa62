/*
 * Wires a DevicePairedFragment's views to its fields and routes tvButton clicks to
 * openRegisterPage, using ButterKnife lookups on the given root view. The constructor does all
 * lookups and listener setup at once, and unbind reverses them once per instance.
 */
package io.rentenix.spirohome.ui.fragments.pairDevice;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rentenix.spirohome.R;

public class DevicePairedFragment_ViewBinding implements Unbinder {
  private DevicePairedFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's own tvButton reference has
   * been cleared.
   */
  private View tvButtonView;

  public DevicePairedFragment_ViewBinding(final DevicePairedFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; the description string is used in
    // the error thrown when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tvButton, "field 'tvButton' and method 'openRegisterPage'");
    target.tvButton = Utils.castView(view, R.id.tvButton, "field 'tvButton'", TextView.class);
    tvButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openRegisterPage();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.pbButton = Utils.findRequiredViewAsType(source, R.id.pbButton, "field 'pbButton'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    DevicePairedFragment target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvButton = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.pbButton = null;

    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
  }
}
