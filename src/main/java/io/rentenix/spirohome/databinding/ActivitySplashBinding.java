/*
 * Binds the splash layout, whose root FrameLayout is exposed both through getRoot and as
 * containerSign. inflate loads R.layout.activity_splash and hands the result to bind, which makes
 * one cast instead of looking up children by id.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rentenix.spirohome.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerSign;

  private ActivitySplashBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerSign) {
    this.rootView = rootView;
    this.containerSign = containerSign;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root keeps no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than the parent; when attachment is asked
    // for, the addView step does it and parent must be non-null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The explicit check is what stops a null at run time, since @NonNull alone is not enforced.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes this cast throw ClassCastException.
    FrameLayout containerSign = (FrameLayout) rootView;

    return new ActivitySplashBinding((FrameLayout) rootView, containerSign);
  }
}
