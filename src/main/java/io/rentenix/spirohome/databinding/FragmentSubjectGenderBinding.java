/*
 * Binds the fragment_subject_gender layout, whose LinearLayout root holds two ImageViews, two
 * TextViews and an included header. bind looks them up in order btnFemale, btnMale, lytHeader,
 * tvFemale, tvMale, wrapping the header in a FragmentSubjectHeaderBinding as soon as it is found.
 * If any lookup fails, a NullPointerException names that id and no binding is returned.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rentenix.spirohome.R;

public final class FragmentSubjectGenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnFemale;

  @NonNull
  public final ImageView btnMale;

  /**
   * Nested binding for the included header, so its inner views are reached through this field
   * rather than as fields here.
   */
  @NonNull
  public final FragmentSubjectHeaderBinding lytHeader;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvMale;

  private FragmentSubjectGenderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnFemale, @NonNull ImageView btnMale,
      @NonNull FragmentSubjectHeaderBinding lytHeader, @NonNull TextView tvFemale,
      @NonNull TextView tvMale) {
    this.rootView = rootView;
    this.btnFemale = btnFemale;
    this.btnMale = btnMale;
    this.lytHeader = lytHeader;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubjectGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubjectGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching by hand below keeps root as the layout's own
    // root.
    View root = inflater.inflate(R.layout.fragment_subject_gender, parent, false);
    // When true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubjectGenderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnFemale;
      ImageView btnFemale = rootView.findViewById(id);
      if (btnFemale == null) {
        break missingId;
      }

      id = R.id.btnMale;
      ImageView btnMale = rootView.findViewById(id);
      if (btnMale == null) {
        break missingId;
      }

      id = R.id.lytHeader;
      // Taken as a plain View and typed by FragmentSubjectHeaderBinding.bind, which runs only once
      // the view exists.
      View lytHeader = rootView.findViewById(id);
      if (lytHeader == null) {
        break missingId;
      }
      // The header is wrapped before tvFemale and tvMale are checked, so if either is missing this
      // nested binding is built and then dropped.
      FragmentSubjectHeaderBinding binding_lytHeader = FragmentSubjectHeaderBinding.bind(lytHeader);

      id = R.id.tvFemale;
      TextView tvFemale = rootView.findViewById(id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tvMale;
      TextView tvMale = rootView.findViewById(id);
      if (tvMale == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout.
      return new FragmentSubjectGenderBinding((LinearLayout) rootView, btnFemale, btnMale,
          binding_lytHeader, tvFemale, tvMale);
    }
    // If only tvMale is missing, id holds it here and the message ends in
    // io.rentenix.spirohome:id/tvMale.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
