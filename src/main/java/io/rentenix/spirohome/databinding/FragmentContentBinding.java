/*
 * Inflates or wraps a layout whose binding keeps only its root FrameLayout, with no child lookups.
 * Both inflate() overloads end in bind(), which rejects a null root and casts the view to
 * FrameLayout.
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

/**
 * Binding for R.layout.fragment_content, whose root FrameLayout (R.id.container) hosts one fragment.
 */
public final class FragmentContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentContentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the cast and be stored as the root; instead it throws
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FragmentContentBinding((FrameLayout) rootView);
  }
}
