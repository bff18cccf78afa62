/*
 * Binds the activity's toolbar field and sends clicks on btnBack to finishActivity, holding the
 * button so unbind can detach it. The click listener is a DebouncingOnClickListener, so fast
 * repeated taps produce one call.
 */
package io.rentenix.spirohome.ui.activities.pair;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rentenix.spirohome.R;

public class DevicePairActivity_ViewBinding implements Unbinder {
  private DevicePairActivity target;

  private View btnBackView;

  public DevicePairActivity_ViewBinding(DevicePairActivity target) {
    // Searches the window's decor view, so the layout must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public DevicePairActivity_ViewBinding(final DevicePairActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'finishActivity'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.finishActivity();
      }
    });
  }

  @Override
  public void unbind() {
    DevicePairActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
