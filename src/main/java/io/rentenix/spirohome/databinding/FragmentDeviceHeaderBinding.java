/*
 * Inflates or wraps a layout whose binding keeps only its root LinearLayout; none of its children
 * are looked up. Both inflate() overloads end in bind(), which rejects a null root and casts the
 * view.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rentenix.spirohome.R;

/**
 * Binding for R.layout.fragment_device_header, the title and description above each pairing step.
 */
public final class FragmentDeviceHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentDeviceHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent by hand after inflating, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceHeaderBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass the cast and be stored; this throws NullPointerException
    // with the message "rootView" instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FragmentDeviceHeaderBinding((LinearLayout) rootView);
  }
}
