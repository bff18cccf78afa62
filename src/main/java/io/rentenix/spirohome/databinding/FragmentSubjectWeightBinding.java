/*
 * Binds the fragment_subject_weight layout: a DoubleNumberPicker, two text views and the embedded
 * header, which gets its own FragmentSubjectHeaderBinding. inflate creates the tree and delegates
 * to bind. bind looks up each view in field order, binds the header in between, and builds the
 * instance or throws at the first view it cannot find.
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
import io.rentenix.spirohome.ui.customView.doubleNumberPicker.DoubleNumberPicker;

public final class FragmentSubjectWeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DoubleNumberPicker dnpWeight;

  /**
   * This is a nested binding rather than a View, so the header's image and texts are reached as
   * lytHeader.ivContent, lytHeader.tvDesc and lytHeader.tvTitle.
   */
  @NonNull
  public final FragmentSubjectHeaderBinding lytHeader;

  @NonNull
  public final TextView tvWeightKg;

  @NonNull
  public final TextView tvWeightLb;

  private FragmentSubjectWeightBinding(@NonNull LinearLayout rootView,
      @NonNull DoubleNumberPicker dnpWeight, @NonNull FragmentSubjectHeaderBinding lytHeader,
      @NonNull TextView tvWeightKg, @NonNull TextView tvWeightLb) {
    this.rootView = rootView;
    this.dnpWeight = dnpWeight;
    this.lytHeader = lytHeader;
    this.tvWeightKg = tvWeightKg;
    this.tvWeightLb = tvWeightLb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubjectWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubjectWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root correct layout parameters, and the
    // attachment happens below. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_subject_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubjectWeightBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.dnpWeight;
      DoubleNumberPicker dnpWeight = rootView.findViewById(id);
      if (dnpWeight == null) {
        break missingId;
      }

      // Only the header container is found here. Its children are looked up inside it by the
      // nested bind.
      id = R.id.lytHeader;
      View lytHeader = rootView.findViewById(id);
      if (lytHeader == null) {
        break missingId;
      }
      // This runs before tvWeightKg and tvWeightLb are checked, so a header error is reported even
      // if both text views are also absent.
      FragmentSubjectHeaderBinding binding_lytHeader = FragmentSubjectHeaderBinding.bind(lytHeader);

      id = R.id.tvWeightKg;
      TextView tvWeightKg = rootView.findViewById(id);
      if (tvWeightKg == null) {
        break missingId;
      }

      id = R.id.tvWeightLb;
      TextView tvWeightLb = rootView.findViewById(id);
      if (tvWeightLb == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentSubjectWeightBinding((LinearLayout) rootView, dnpWeight, binding_lytHeader,
          tvWeightKg, tvWeightLb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
