/*
 * Binds the content_setup_baseline layout, rooted at a LinearLayout, to six typed child views, one
 * of them a Lottie animation view. inflate turns the layout into a view tree and passes its root
 * to bind. bind looks up each child by id in a fixed order and constructs the binding only when
 * all six are found. Otherwise it throws a NullPointerException naming the first absent id.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import io.rentenix.spirohome.R;

public final class ContentSetupBaselineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnSetup;

  /**
   * Typed as the Lottie library's view, so the layout must declare that class or a subclass, or
   * bind's cast fails with a ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSetupDesc;

  @NonNull
  public final TextView tvSetupTitle;

  private ContentSetupBaselineBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnSetup, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull Toolbar toolbar, @NonNull TextView tvSetupDesc, @NonNull TextView tvSetupTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSetup = btnSetup;
    this.lottieAnimationView = lottieAnimationView;
    this.toolbar = toolbar;
    this.tvSetupDesc = tvSetupDesc;
    this.tvSetupTitle = tvSetupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSetupBaselineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSetupBaselineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; attaching happens explicitly below so that bind
    // receives the inflated root rather than the parent. A true attachToParent with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.content_setup_baseline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSetupBaselineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in the order btnBack, btnSetup, lottieAnimationView, toolbar, tvSetupDesc,
      // tvSetupTitle. For example, if both toolbar and tvSetupTitle are absent, toolbar is
      // reported.
      id = R.id.btnBack;
      ImageView btnBack = (ImageView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSetup;
      TextView btnSetup = (TextView) rootView.findViewById(id);
      if (btnSetup == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = (LottieAnimationView) rootView.findViewById(id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSetupDesc;
      TextView tvSetupDesc = (TextView) rootView.findViewById(id);
      if (tvSetupDesc == null) {
        break missingId;
      }

      id = R.id.tvSetupTitle;
      TextView tvSetupTitle = (TextView) rootView.findViewById(id);
      if (tvSetupTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups succeed, so a missing child is
      // reported before a wrong root class.
      return new ContentSetupBaselineBinding((LinearLayout) rootView, btnBack, btnSetup,
          lottieAnimationView, toolbar, tvSetupDesc, tvSetupTitle);
    }
    // id holds the value set before the failed lookup. getResourceName expands it to the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
