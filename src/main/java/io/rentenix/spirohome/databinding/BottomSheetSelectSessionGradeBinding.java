/*
 * Holds typed references to the bottom_sheet_select_session_grade layout: the LinearLayout root,
 * six selectable TextViews (all grades and grades A through E) and a title TextView. inflate
 * builds the tree and calls bind. bind casts the root, resolves the seven children by id one after
 * another and constructs the binding only if all are found; otherwise it throws a
 * NullPointerException that names the first missing id.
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

public final class BottomSheetSelectSessionGradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root LinearLayout itself, not a child; it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout bottomSheetSelectSessionGrade;

  @NonNull
  public final TextView btnSelectAllGrades;

  @NonNull
  public final TextView btnSelectGradeA;

  @NonNull
  public final TextView btnSelectGradeB;

  @NonNull
  public final TextView btnSelectGradeC;

  @NonNull
  public final TextView btnSelectGradeD;

  @NonNull
  public final TextView btnSelectGradeE;

  @NonNull
  public final TextView tvSessionGradeFilterTitle;

  private BottomSheetSelectSessionGradeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetSelectSessionGrade, @NonNull TextView btnSelectAllGrades,
      @NonNull TextView btnSelectGradeA, @NonNull TextView btnSelectGradeB,
      @NonNull TextView btnSelectGradeC, @NonNull TextView btnSelectGradeD,
      @NonNull TextView btnSelectGradeE, @NonNull TextView tvSessionGradeFilterTitle) {
    this.rootView = rootView;
    this.bottomSheetSelectSessionGrade = bottomSheetSelectSessionGrade;
    this.btnSelectAllGrades = btnSelectAllGrades;
    this.btnSelectGradeA = btnSelectGradeA;
    this.btnSelectGradeB = btnSelectGradeB;
    this.btnSelectGradeC = btnSelectGradeC;
    this.btnSelectGradeD = btnSelectGradeD;
    this.btnSelectGradeE = btnSelectGradeE;
    this.tvSessionGradeFilterTitle = tvSessionGradeFilterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSelectSessionGradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with a null parent and false, so the returned root is detached and gets
    // no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSelectSessionGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attachment happens only through addView; with attachToParent true
    // the parent must be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_select_session_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSelectSessionGradeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root must be a LinearLayout, or this cast throws ClassCastException before any child
      // is looked up.
      LinearLayout bottomSheetSelectSessionGrade = (LinearLayout) rootView;

      id = R.id.btnSelectAllGrades;
      // Each findViewById searches the root and its descendants, and the result type is inferred
      // from the local; a view of another type under this id throws ClassCastException.
      TextView btnSelectAllGrades = rootView.findViewById(id);
      if (btnSelectAllGrades == null) {
        break missingId;
      }

      id = R.id.btnSelectGradeA;
      TextView btnSelectGradeA = rootView.findViewById(id);
      if (btnSelectGradeA == null) {
        break missingId;
      }

      id = R.id.btnSelectGradeB;
      TextView btnSelectGradeB = rootView.findViewById(id);
      if (btnSelectGradeB == null) {
        break missingId;
      }

      id = R.id.btnSelectGradeC;
      TextView btnSelectGradeC = rootView.findViewById(id);
      if (btnSelectGradeC == null) {
        break missingId;
      }

      id = R.id.btnSelectGradeD;
      TextView btnSelectGradeD = rootView.findViewById(id);
      if (btnSelectGradeD == null) {
        break missingId;
      }

      id = R.id.btnSelectGradeE;
      TextView btnSelectGradeE = rootView.findViewById(id);
      if (btnSelectGradeE == null) {
        break missingId;
      }

      id = R.id.tvSessionGradeFilterTitle;
      TextView tvSessionGradeFilterTitle = rootView.findViewById(id);
      if (tvSessionGradeFilterTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new BottomSheetSelectSessionGradeBinding((LinearLayout) rootView,
          bottomSheetSelectSessionGrade, btnSelectAllGrades, btnSelectGradeA, btnSelectGradeB,
          btnSelectGradeC, btnSelectGradeD, btnSelectGradeE, tvSessionGradeFilterTitle);
    }
    // Only a break leads here, so id names the lookup that failed: if btnSelectGradeC is absent
    // after A and B were found, id is R.id.btnSelectGradeC, and D, E and the title are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
