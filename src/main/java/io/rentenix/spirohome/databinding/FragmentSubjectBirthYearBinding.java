/*
 * Binds the fragment_subject_birth_year layout, whose LinearLayout root holds a DatePicker and an
 * included header. inflate builds the tree and hands it to bind, which finds the DatePicker, then
 * wraps the header view in its own FragmentSubjectHeaderBinding, and returns a binding only when
 * both lookups succeed.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rentenix.spirohome.R;

public final class FragmentSubjectBirthYearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker dpBirthYear;

  /**
   * A nested binding rather than a View, so the header's children are reached through this field's
   * own members.
   */
  @NonNull
  public final FragmentSubjectHeaderBinding lytHeader;

  private FragmentSubjectBirthYearBinding(@NonNull LinearLayout rootView,
      @NonNull DatePicker dpBirthYear, @NonNull FragmentSubjectHeaderBinding lytHeader) {
    this.rootView = rootView;
    this.dpBirthYear = dpBirthYear;
    this.lytHeader = lytHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubjectBirthYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubjectBirthYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params; attaching is done by hand below so that
    // root stays the layout's own root.
    View root = inflater.inflate(R.layout.fragment_subject_birth_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubjectBirthYearBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.dpBirthYear;
      DatePicker dpBirthYear = rootView.findViewById(id);
      if (dpBirthYear == null) {
        break missingId;
      }

      id = R.id.lytHeader;
      // Fetched as a plain View because typing it is left to FragmentSubjectHeaderBinding.bind,
      // which runs only after the view is known to exist.
      View lytHeader = rootView.findViewById(id);
      if (lytHeader == null) {
        break missingId;
      }
      FragmentSubjectHeaderBinding binding_lytHeader = FragmentSubjectHeaderBinding.bind(lytHeader);

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentSubjectBirthYearBinding((LinearLayout) rootView, dpBirthYear,
          binding_lytHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
