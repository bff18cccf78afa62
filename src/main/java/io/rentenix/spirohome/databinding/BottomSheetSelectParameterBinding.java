/*
 * Holds typed references to the bottom_sheet_select_parameter layout: its LinearLayout root, six
 * selectable TextViews and a title TextView. inflate builds the tree from the layout resource and
 * passes it to bind, which casts the root, finds each child by id in a fixed order and builds the
 * binding only when all of them are present. The first missing child ends the search with a
 * NullPointerException that names its id.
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

public final class BottomSheetSelectParameterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView; bind casts the root view once for this field and
   * again for the constructor's first argument.
   */
  @NonNull
  public final LinearLayout bottomSheetSelectParameter;

  @NonNull
  public final TextView btnSelectFef2575;

  @NonNull
  public final TextView btnSelectFev1;

  @NonNull
  public final TextView btnSelectFev1Fvc;

  @NonNull
  public final TextView btnSelectFev6;

  @NonNull
  public final TextView btnSelectFvc;

  @NonNull
  public final TextView btnSelectPef;

  @NonNull
  public final TextView tvParameterFilterTitle;

  private BottomSheetSelectParameterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetSelectParameter, @NonNull TextView btnSelectFef2575,
      @NonNull TextView btnSelectFev1, @NonNull TextView btnSelectFev1Fvc,
      @NonNull TextView btnSelectFev6, @NonNull TextView btnSelectFvc,
      @NonNull TextView btnSelectPef, @NonNull TextView tvParameterFilterTitle) {
    this.rootView = rootView;
    this.bottomSheetSelectParameter = bottomSheetSelectParameter;
    this.btnSelectFef2575 = btnSelectFef2575;
    this.btnSelectFev1 = btnSelectFev1;
    this.btnSelectFev1Fvc = btnSelectFev1Fvc;
    this.btnSelectFev6 = btnSelectFev6;
    this.btnSelectFvc = btnSelectFvc;
    this.btnSelectPef = btnSelectPef;
    this.tvParameterFilterTitle = tvParameterFilterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSelectParameterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSelectParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the view is attached only by addView below; attachToParent
    // true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_select_parameter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSelectParameterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before any child lookup.
      LinearLayout bottomSheetSelectParameter = (LinearLayout) rootView;

      id = R.id.btnSelectFef2575;
      // findViewById searches the root and its descendants; a view with this id whose type is not
      // TextView throws ClassCastException on assignment.
      TextView btnSelectFef2575 = rootView.findViewById(id);
      if (btnSelectFef2575 == null) {
        break missingId;
      }

      id = R.id.btnSelectFev1;
      TextView btnSelectFev1 = rootView.findViewById(id);
      if (btnSelectFev1 == null) {
        break missingId;
      }

      id = R.id.btnSelectFev1Fvc;
      TextView btnSelectFev1Fvc = rootView.findViewById(id);
      if (btnSelectFev1Fvc == null) {
        break missingId;
      }

      id = R.id.btnSelectFev6;
      TextView btnSelectFev6 = rootView.findViewById(id);
      if (btnSelectFev6 == null) {
        break missingId;
      }

      id = R.id.btnSelectFvc;
      TextView btnSelectFvc = rootView.findViewById(id);
      if (btnSelectFvc == null) {
        break missingId;
      }

      id = R.id.btnSelectPef;
      TextView btnSelectPef = rootView.findViewById(id);
      if (btnSelectPef == null) {
        break missingId;
      }

      id = R.id.tvParameterFilterTitle;
      TextView tvParameterFilterTitle = rootView.findViewById(id);
      if (tvParameterFilterTitle == null) {
        break missingId;
      }

      return new BottomSheetSelectParameterBinding((LinearLayout) rootView,
          bottomSheetSelectParameter, btnSelectFef2575, btnSelectFev1, btnSelectFev1Fvc,
          btnSelectFev6, btnSelectFvc, btnSelectPef, tvParameterFilterTitle);
    }
    // Reached only by a break, so id is the failed lookup: with the first three children found and
    // btnSelectFev6 absent, id is R.id.btnSelectFev6, and btnSelectFvc, btnSelectPef and
    // tvParameterFilterTitle are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
