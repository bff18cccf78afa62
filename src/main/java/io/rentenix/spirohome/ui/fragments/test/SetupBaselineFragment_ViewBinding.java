/*
 * Connects SetupBaselineFragment's annotated fields to the views of its inflated layout. The
 * constructor looks up each required view by id and assigns it to the fragment, and unbind clears
 * every field so the views can be released.
 */
package io.rentenix.spirohome.ui.fragments.test;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import io.rentenix.spirohome.R;

public class SetupBaselineFragment_ViewBinding implements Unbinder {
  private SetupBaselineFragment target;

  public SetupBaselineFragment_ViewBinding(SetupBaselineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the source view or the view has
    // another type; the quoted text names the field in that error.
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.btnSetup = Utils.findRequiredViewAsType(source, R.id.btnSetup, "field 'btnSetup'", TextView.class);
    target.tvSetupTitle = Utils.findRequiredViewAsType(source, R.id.tvSetupTitle, "field 'tvSetupTitle'", TextView.class);
    target.tvSetupDesc = Utils.findRequiredViewAsType(source, R.id.tvSetupDesc, "field 'tvSetupDesc'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    SetupBaselineFragment target = this.target;
    // The target is cleared before the fields, so a second unbind call throws
    // IllegalStateException instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lottieAnimationView = null;
    target.btnSetup = null;
    target.tvSetupTitle = null;
    target.tvSetupDesc = null;
    target.btnBack = null;
  }
}
