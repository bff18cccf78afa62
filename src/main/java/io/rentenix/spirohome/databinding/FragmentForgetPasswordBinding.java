/*
 * Binds the fragment_forget_password layout, which has a CoordinatorLayout root, a toolbar with
 * back button and header, a username field, a send control, a progress bar and an inner layout for
 * snack bars. Both inflate overloads funnel into bind. bind resolves each id in a fixed order and
 * returns an instance holding every view, or throws a NullPointerException naming the first absent
 * one. No nested bindings are involved, so every field is a plain view.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import io.rentenix.spirohome.R;

public final class FragmentForgetPasswordBinding implements ViewBinding {
  /**
   * Private, and handed back by getRoot as the same CoordinatorLayout that bind received.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Typed as TextView, so whatever view carries this id must be a TextView or subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final TextView btnSend;

  @NonNull
  public final EditText etUserName;

  /**
   * Resolved by its own id like any other child, so it is a distinct lookup from the root passed
   * to bind.
   */
  @NonNull
  public final CoordinatorLayout lytSnackBar;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvPasswordDescription;

  private FragmentForgetPasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView btnSend, @NonNull EditText etUserName,
      @NonNull CoordinatorLayout lytSnackBar, @NonNull ProgressBar pbLoading,
      @NonNull Toolbar toolbar, @NonNull TextView tvHeader,
      @NonNull TextView tvPasswordDescription) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSend = btnSend;
    this.etUserName = etUserName;
    this.lytSnackBar = lytSnackBar;
    this.pbLoading = pbLoading;
    this.toolbar = toolbar;
    this.tvHeader = tvHeader;
    this.tvPasswordDescription = tvPasswordDescription;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root: no parent is used and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. The view is attached below through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgetPasswordBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run in field order and stop at the first null. If pbLoading is missing, the four
    // earlier views are discarded and id holds R.id.pbLoading.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSend;
      TextView btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etUserName;
      EditText etUserName = rootView.findViewById(id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.lytSnackBar;
      // findViewById returns a generic type, so the cast to CoordinatorLayout happens on this
      // assignment and throws ClassCastException on a type mismatch rather than returning null.
      CoordinatorLayout lytSnackBar = rootView.findViewById(id);
      if (lytSnackBar == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvPasswordDescription;
      TextView tvPasswordDescription = rootView.findViewById(id);
      if (tvPasswordDescription == null) {
        break missingId;
      }

      // The bound root must itself be a CoordinatorLayout or this cast throws.
      return new FragmentForgetPasswordBinding((CoordinatorLayout) rootView, btnBack, btnSend,
          etUserName, lytSnackBar, pbLoading, toolbar, tvHeader, tvPasswordDescription);
    }
    // Reached only through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
