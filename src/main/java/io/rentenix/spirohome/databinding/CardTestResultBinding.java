/*
 * Inflates or wraps a layout whose binding keeps only its root LinearLayout; no child views are
 * looked up. Both inflate() overloads end in bind(), which checks the root for null and casts it.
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
 * Binding for R.layout.card_test_result. Its rows are filled by TestResultViewHelper through findViewById.
 */
public final class CardTestResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CardTestResultBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.card_test_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTestResultBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the cast and be stored as the root; here it throws
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new CardTestResultBinding((LinearLayout) rootView);
  }
}
