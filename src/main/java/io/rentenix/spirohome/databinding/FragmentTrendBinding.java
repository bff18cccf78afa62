/*
 * Binds the fragment_trend layout, which has a CoordinatorLayout root and a single ProgressBar.
 * inflate creates the tree and passes it to bind. bind finds the progress bar and returns the
 * instance, or throws if the bar is absent.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import io.rentenix.spirohome.R;

public final class FragmentTrendBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  private FragmentTrendBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // The return type is CoordinatorLayout rather than LinearLayout, matching the root this
    // binding is built around.
    return rootView;
  }

  @NonNull
  public static FragmentTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, and attaching happens below. attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrendBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.pbLoading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new FragmentTrendBinding((CoordinatorLayout) rootView, pbLoading);
    }
    // With only one lookup, the message here can only name pbLoading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
