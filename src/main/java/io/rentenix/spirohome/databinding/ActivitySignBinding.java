/*
 * Wraps the sign layout, whose root view is itself a FrameLayout, and exposes that same frame as
 * containerSign alongside getRoot. Both inflate overloads load R.layout.activity_sign and end in
 * bind, which only casts the root and searches for no children.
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

public final class ActivitySignBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerSign;

  private ActivitySignBinding(@NonNull FrameLayout rootView,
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
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor measured against a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so the root itself comes back; attachToParent true
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a FrameLayout or this cast throws ClassCastException.
    FrameLayout containerSign = (FrameLayout) rootView;

    return new ActivitySignBinding((FrameLayout) rootView, containerSign);
  }
}
