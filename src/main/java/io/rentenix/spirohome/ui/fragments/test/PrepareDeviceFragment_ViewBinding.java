/*
 * Binds PrepareDeviceFragment's animation view, start button and text fields, and wires the start
 * and back buttons to its btnSetup and back methods; unbind reverses both.
 */
package io.rentenix.spirohome.ui.fragments.test;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import io.rentenix.spirohome.R;

public class PrepareDeviceFragment_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, so a second call throws.
   */
  private PrepareDeviceFragment target;

  /**
   * Kept so unbind can clear each button's click listener.
   */
  private View btnSetupClickView;

  private View btnBackClickView;

  @UiThread
  public PrepareDeviceFragment_ViewBinding(final PrepareDeviceFragment target, View source) {
    this.target = target;

    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
    View view;
    // The start button is both a field and a click source: findRequiredView fails on a missing id
    // and castView on a wrong type.
    view = Utils.findRequiredView(source, R.id.btnSetup, "field 'btnSetup' and method 'btnSetup'");
    target.btnSetup = Utils.castView(view, R.id.btnSetup, "field 'btnSetup'", TextView.class);
    btnSetupClickView = view;
    // The debouncing listener ignores clicks on any debounced view until a re-enable it posts to
    // the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSetup();
      }
    });
    target.tvSetupTitle = Utils.findRequiredViewAsType(source, R.id.tvSetupTitle, "field 'tvSetupTitle'", TextView.class);
    target.tvSetupDesc = Utils.findRequiredViewAsType(source, R.id.tvSetupDesc, "field 'tvSetupDesc'", TextView.class);
    // Back has no field, only a click.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'back'");
    btnBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrepareDeviceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lottieAnimationView = null;
    target.btnSetup = null;
    target.tvSetupTitle = null;
    target.tvSetupDesc = null;

    // The listeners are removed so the views no longer reach the fragment after unbind.
    btnSetupClickView.setOnClickListener(null);
    btnSetupClickView = null;
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
  }
}
