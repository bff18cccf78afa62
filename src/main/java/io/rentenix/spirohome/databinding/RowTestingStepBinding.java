/*
 * Binds the row_testing_step layout, a LinearLayout row with a TimelineView and a title. The
 * inflate overloads create the tree and pass it to bind. bind finds timelineView and then tvTitle,
 * and reuses the root as viewContainer. If either child is missing, bind throws
 * NullPointerException naming the first missing id.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.ui.customView.TimelineView;

public final class RowTestingStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field has the app's own TimelineView type. The view in the layout with this id must be
   * that class, or an assignable one, for the assignment in bind to succeed.
   */
  @NonNull
  public final TimelineView timelineView;

  @NonNull
  public final TextView tvTitle;

  /**
   * This is the same LinearLayout that getRoot returns, not a separate child.
   */
  @NonNull
  public final LinearLayout viewContainer;

  private RowTestingStepBinding(@NonNull LinearLayout rootView, @NonNull TimelineView timelineView,
      @NonNull TextView tvTitle, @NonNull LinearLayout viewContainer) {
    this.rootView = rootView;
    this.timelineView = timelineView;
    this.tvTitle = tvTitle;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTestingStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTestingStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so it is added only once, by the explicit addView
    // below. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_testing_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTestingStepBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.timelineView;
      TimelineView timelineView = rootView.findViewById(id);
      if (timelineView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is the row itself, so no lookup or null check is needed. A root that is not a
      // LinearLayout throws ClassCastException here instead of failing with a missing-view error.
      LinearLayout viewContainer = (LinearLayout) rootView;

      return new RowTestingStepBinding((LinearLayout) rootView, timelineView, tvTitle,
          viewContainer);
    }
    // Only a break reaches this point. id is then either timelineView or tvTitle, and it is
    // resolved to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
