/*
 * Holds typed references to the bottom_sheet_select_time layout: its LinearLayout root, three
 * selectable TextViews and a title TextView. inflate turns the layout resource into views and
 * calls bind, which casts the root, resolves the four children by id in order and returns the
 * binding only when each one is present.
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

public final class BottomSheetSelectTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same LinearLayout as rootView, since bind gets it by casting the root view.
   */
  @NonNull
  public final LinearLayout bottomSheetSelectTime;

  @NonNull
  public final TextView btnSelectMonth;

  @NonNull
  public final TextView btnSelectWeek;

  @NonNull
  public final TextView btnSelectYear;

  @NonNull
  public final TextView tvTimeFilterTitle;

  private BottomSheetSelectTimeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetSelectTime, @NonNull TextView btnSelectMonth,
      @NonNull TextView btnSelectWeek, @NonNull TextView btnSelectYear,
      @NonNull TextView tvTimeFilterTitle) {
    this.rootView = rootView;
    this.bottomSheetSelectTime = bottomSheetSelectTime;
    this.btnSelectMonth = btnSelectMonth;
    this.btnSelectWeek = btnSelectWeek;
    this.btnSelectYear = btnSelectYear;
    this.tvTimeFilterTitle = tvTimeFilterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params; addView does the attaching, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_select_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSelectTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Throws ClassCastException when the inflated or supplied root is not a LinearLayout.
      LinearLayout bottomSheetSelectTime = (LinearLayout) rootView;

      id = R.id.btnSelectMonth;
      // findViewById looks in the root and its descendants; a view under this id that is not a
      // TextView throws ClassCastException on assignment.
      TextView btnSelectMonth = rootView.findViewById(id);
      if (btnSelectMonth == null) {
        break missingId;
      }

      id = R.id.btnSelectWeek;
      TextView btnSelectWeek = rootView.findViewById(id);
      if (btnSelectWeek == null) {
        break missingId;
      }

      id = R.id.btnSelectYear;
      TextView btnSelectYear = rootView.findViewById(id);
      if (btnSelectYear == null) {
        break missingId;
      }

      id = R.id.tvTimeFilterTitle;
      TextView tvTimeFilterTitle = rootView.findViewById(id);
      if (tvTimeFilterTitle == null) {
        break missingId;
      }

      return new BottomSheetSelectTimeBinding((LinearLayout) rootView, bottomSheetSelectTime,
          btnSelectMonth, btnSelectWeek, btnSelectYear, tvTimeFilterTitle);
    }
    // Only a break reaches here, leaving id at the failed lookup: with month and week found but
    // btnSelectYear missing, the exception names R.id.btnSelectYear and tvTimeFilterTitle is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
