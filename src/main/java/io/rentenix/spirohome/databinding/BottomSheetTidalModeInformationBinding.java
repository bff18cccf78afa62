/*
 * Holds typed references to the bottom_sheet_tidal_mode_information layout: its LinearLayout root
 * and six TextViews, two with a NoTidalModeInformation prefix, three with TidalModeInformation and
 * one named tvTidalModeTitle. inflate builds the views from the layout resource and passes the
 * root to bind. bind casts the root, finds the six TextViews by id in a fixed order and constructs
 * the binding only if all are found; the first absent one ends bind with a NullPointerException
 * carrying its resource name.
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

public final class BottomSheetTidalModeInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate child: this is the root LinearLayout itself, the same object as rootView.
   */
  @NonNull
  public final LinearLayout bottomSheetTidalInformation;

  @NonNull
  public final TextView tvNoTidalModeInformationDescription;

  @NonNull
  public final TextView tvNoTidalModeInformationTitle;

  @NonNull
  public final TextView tvTidalModeInformationDescription;

  @NonNull
  public final TextView tvTidalModeInformationRecommended;

  @NonNull
  public final TextView tvTidalModeInformationTitle;

  @NonNull
  public final TextView tvTidalModeTitle;

  /**
   * Only bind calls this private constructor, after every child view has been checked for null.
   */
  private BottomSheetTidalModeInformationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetTidalInformation,
      @NonNull TextView tvNoTidalModeInformationDescription,
      @NonNull TextView tvNoTidalModeInformationTitle,
      @NonNull TextView tvTidalModeInformationDescription,
      @NonNull TextView tvTidalModeInformationRecommended,
      @NonNull TextView tvTidalModeInformationTitle, @NonNull TextView tvTidalModeTitle) {
    this.rootView = rootView;
    this.bottomSheetTidalInformation = bottomSheetTidalInformation;
    this.tvNoTidalModeInformationDescription = tvNoTidalModeInformationDescription;
    this.tvNoTidalModeInformationTitle = tvNoTidalModeInformationTitle;
    this.tvTidalModeInformationDescription = tvTidalModeInformationDescription;
    this.tvTidalModeInformationRecommended = tvTidalModeInformationRecommended;
    this.tvTidalModeInformationTitle = tvTidalModeInformationTitle;
    this.tvTidalModeTitle = tvTidalModeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTidalModeInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned view is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTidalModeInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater only borrows parent for layout params; addView below
    // does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_tidal_mode_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTidalModeInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before the lookups.
      LinearLayout bottomSheetTidalInformation = (LinearLayout) rootView;

      id = R.id.tvNoTidalModeInformationDescription;
      // findViewById searches the root and its descendants; a view under this id that is not a
      // TextView fails the assignment with ClassCastException.
      TextView tvNoTidalModeInformationDescription = rootView.findViewById(id);
      if (tvNoTidalModeInformationDescription == null) {
        break missingId;
      }

      id = R.id.tvNoTidalModeInformationTitle;
      TextView tvNoTidalModeInformationTitle = rootView.findViewById(id);
      if (tvNoTidalModeInformationTitle == null) {
        break missingId;
      }

      id = R.id.tvTidalModeInformationDescription;
      TextView tvTidalModeInformationDescription = rootView.findViewById(id);
      if (tvTidalModeInformationDescription == null) {
        break missingId;
      }

      id = R.id.tvTidalModeInformationRecommended;
      TextView tvTidalModeInformationRecommended = rootView.findViewById(id);
      if (tvTidalModeInformationRecommended == null) {
        break missingId;
      }

      id = R.id.tvTidalModeInformationTitle;
      TextView tvTidalModeInformationTitle = rootView.findViewById(id);
      if (tvTidalModeInformationTitle == null) {
        break missingId;
      }

      id = R.id.tvTidalModeTitle;
      TextView tvTidalModeTitle = rootView.findViewById(id);
      if (tvTidalModeTitle == null) {
        break missingId;
      }

      return new BottomSheetTidalModeInformationBinding((LinearLayout) rootView,
          bottomSheetTidalInformation, tvNoTidalModeInformationDescription,
          tvNoTidalModeInformationTitle, tvTidalModeInformationDescription,
          tvTidalModeInformationRecommended, tvTidalModeInformationTitle, tvTidalModeTitle);
    }
    // Reached only via a break, so id holds the failed lookup: if the two NoTidalModeInformation
    // views are found but tvTidalModeInformationDescription is not, the message names
    // R.id.tvTidalModeInformationDescription and the last three ids are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
