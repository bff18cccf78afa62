/*
 * Binds the two children of the button layout, a progress bar and a text label, inside a
 * FrameLayout root. inflate builds the tree from R.layout.spirohome_button and hands it to bind.
 * bind looks both up by id and throws a NullPointerException naming the first one that is absent.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rentenix.spirohome.R;

public final class SpirohomeButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar pbButton;

  @NonNull
  public final TextView tvButton;

  private SpirohomeButtonBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar pbButton,
      @NonNull TextView tvButton) {
    this.rootView = rootView;
    this.pbButton = pbButton;
    this.tvButton = tvButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpirohomeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and the caller must add getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpirohomeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the returned view is the button root; when attaching is requested,
    // addView below does it.
    View root = inflater.inflate(R.layout.spirohome_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpirohomeButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // pbButton is checked before tvButton, so if both are absent the error names pbButton.
    missingId: {
      id = R.id.pbButton;
      ProgressBar pbButton = rootView.findViewById(id);
      if (pbButton == null) {
        break missingId;
      }

      id = R.id.tvButton;
      TextView tvButton = rootView.findViewById(id);
      if (tvButton == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast.
      return new SpirohomeButtonBinding((FrameLayout) rootView, pbButton, tvButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
