/*
 * Holds typed references to the bottom_sheet_select_reminder_type layout: its LinearLayout root,
 * four selectable TextViews and a title TextView. inflate produces the view tree and calls bind,
 * which casts the root and looks up the five children by id in declaration order. It returns a
 * binding only when none of them is missing.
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

public final class BottomSheetSelectReminderTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child view: this is the same LinearLayout as rootView, taken from the cast of the root.
   */
  @NonNull
  public final LinearLayout bottomSheetSelectReminderType;

  @NonNull
  public final TextView btnSelectMedicine;

  @NonNull
  public final TextView btnSelectOther;

  @NonNull
  public final TextView btnSelectPtf;

  @NonNull
  public final TextView btnSelectVirtualSpirometry;

  @NonNull
  public final TextView tvTimeFilterTitle;

  private BottomSheetSelectReminderTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetSelectReminderType, @NonNull TextView btnSelectMedicine,
      @NonNull TextView btnSelectOther, @NonNull TextView btnSelectPtf,
      @NonNull TextView btnSelectVirtualSpirometry, @NonNull TextView tvTimeFilterTitle) {
    this.rootView = rootView;
    this.bottomSheetSelectReminderType = bottomSheetSelectReminderType;
    this.btnSelectMedicine = btnSelectMedicine;
    this.btnSelectOther = btnSelectOther;
    this.btnSelectPtf = btnSelectPtf;
    this.btnSelectVirtualSpirometry = btnSelectVirtualSpirometry;
    this.tvTimeFilterTitle = tvTimeFilterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSelectReminderTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSelectReminderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching
    // happens in addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_select_reminder_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSelectReminderTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Fails with ClassCastException, before any lookup, when the root is not a LinearLayout.
      LinearLayout bottomSheetSelectReminderType = (LinearLayout) rootView;

      id = R.id.btnSelectMedicine;
      // Lookups use findViewById on the root, which matches the root or any descendant; a match
      // whose type is not TextView throws ClassCastException.
      TextView btnSelectMedicine = rootView.findViewById(id);
      if (btnSelectMedicine == null) {
        break missingId;
      }

      id = R.id.btnSelectOther;
      TextView btnSelectOther = rootView.findViewById(id);
      if (btnSelectOther == null) {
        break missingId;
      }

      id = R.id.btnSelectPtf;
      TextView btnSelectPtf = rootView.findViewById(id);
      if (btnSelectPtf == null) {
        break missingId;
      }

      id = R.id.btnSelectVirtualSpirometry;
      TextView btnSelectVirtualSpirometry = rootView.findViewById(id);
      if (btnSelectVirtualSpirometry == null) {
        break missingId;
      }

      id = R.id.tvTimeFilterTitle;
      TextView tvTimeFilterTitle = rootView.findViewById(id);
      if (tvTimeFilterTitle == null) {
        break missingId;
      }

      // Every local is non-null here, which the @NonNull fields rely on.
      return new BottomSheetSelectReminderTypeBinding((LinearLayout) rootView,
          bottomSheetSelectReminderType, btnSelectMedicine, btnSelectOther, btnSelectPtf,
          btnSelectVirtualSpirometry, tvTimeFilterTitle);
    }
    // Only a break reaches this line, with id left at the failed lookup; for example, if
    // btnSelectMedicine is missing, id is R.id.btnSelectMedicine and the other four ids are never
    // tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
