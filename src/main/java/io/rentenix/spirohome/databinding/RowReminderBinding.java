/*
 * Binds the row_reminder layout, a RelativeLayout row with an on/off switch, a nested LinearLayout
 * of text content, and day, time and title texts. The inflate overloads create the tree and call
 * bind. bind checks isActive, lytTextContent, tvDays, tvTime and tvTitle in that order, and then
 * uses the root as viewContainer. Unlike the LinearLayout rows, getRoot here returns a
 * RelativeLayout.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import io.rentenix.spirohome.R;

public final class RowReminderBinding implements ViewBinding {
  /**
   * The row is a RelativeLayout, so bind's casts fail with ClassCastException on any other root
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * isActive is a SwitchCompat view, not a boolean. Its checked state has to be read or set
   * through the widget.
   */
  @NonNull
  public final SwitchCompat isActive;

  /**
   * lytTextContent is a child found by id, not the root. The day, time and title texts may sit
   * inside it, but bind searches from the root either way.
   */
  @NonNull
  public final LinearLayout lytTextContent;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * viewContainer is the same RelativeLayout as the root, not a separate lookup.
   */
  @NonNull
  public final RelativeLayout viewContainer;

  private RowReminderBinding(@NonNull RelativeLayout rootView, @NonNull SwitchCompat isActive,
      @NonNull LinearLayout lytTextContent, @NonNull TextView tvDays, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull RelativeLayout viewContainer) {
    this.rootView = rootView;
    this.isActive = isActive;
    this.lytTextContent = lytTextContent;
    this.tvDays = tvDays;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The addView below attaches when
    // asked and needs a non-null parent then.
    View root = inflater.inflate(R.layout.row_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReminderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.isActive;
      SwitchCompat isActive = rootView.findViewById(id);
      if (isActive == null) {
        break missingId;
      }

      id = R.id.lytTextContent;
      LinearLayout lytTextContent = rootView.findViewById(id);
      if (lytTextContent == null) {
        break missingId;
      }

      // tvDays, tvTime and tvTitle are all TextViews. If more than one is missing, the error names
      // the earliest in this order.
      id = R.id.tvDays;
      TextView tvDays = rootView.findViewById(id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line runs after every child check, so a wrong root type is reported only when every
      // child id was found.
      RelativeLayout viewContainer = (RelativeLayout) rootView;

      return new RowReminderBinding((RelativeLayout) rootView, isActive, lytTextContent, tvDays,
          tvTime, tvTitle, viewContainer);
    }
    // id still holds the value from the failed check. It is resolved to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
