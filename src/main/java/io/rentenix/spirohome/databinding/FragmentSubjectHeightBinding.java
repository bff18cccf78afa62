/*
 * Binds the fragment_subject_height layout: a DoubleNumberPicker, two text views and the embedded
 * header, which gets its own FragmentSubjectHeaderBinding. inflate builds the tree and passes it
 * to bind. bind finds each required view in order, nests the header binding and returns the
 * finished instance, or throws at the first view it cannot find.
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

public final class FragmentSubjectHeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DoubleNumberPicker dnpHeight;

  /**
   * This is a binding over the included header view, not a plain View, so callers reach its
   * children as lytHeader.tvTitle and so on.
   */
  @NonNull
  public final FragmentSubjectHeaderBinding lytHeader;

  @NonNull
  public final TextView tvHeightCm;

  @NonNull
  public final TextView tvHeightInch;

  private FragmentSubjectHeightBinding(@NonNull LinearLayout rootView,
      @NonNull DoubleNumberPicker dnpHeight, @NonNull FragmentSubjectHeaderBinding lytHeader,
      @NonNull TextView tvHeightCm, @NonNull TextView tvHeightInch) {
    this.rootView = rootView;
    this.dnpHeight = dnpHeight;
    this.lytHeader = lytHeader;
    this.tvHeightCm = tvHeightCm;
    this.tvHeightInch = tvHeightInch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubjectHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubjectHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching happens below. attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_subject_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubjectHeightBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.dnpHeight;
      DoubleNumberPicker dnpHeight = rootView.findViewById(id);
      if (dnpHeight == null) {
        break missingId;
      }

      id = R.id.lytHeader;
      // Only this container is found in this layout. Its image and text children are then searched
      // inside its subtree by the nested bind.
      View lytHeader = rootView.findViewById(id);
      if (lytHeader == null) {
        break missingId;
      }
      // The nested bind runs before tvHeightCm is looked up. A header that lacks tvDesc therefore
      // throws from FragmentSubjectHeaderBinding naming tvDesc, even if tvHeightCm is also absent.
      FragmentSubjectHeaderBinding binding_lytHeader = FragmentSubjectHeaderBinding.bind(lytHeader);

      id = R.id.tvHeightCm;
      TextView tvHeightCm = rootView.findViewById(id);
      if (tvHeightCm == null) {
        break missingId;
      }

      id = R.id.tvHeightInch;
      TextView tvHeightInch = rootView.findViewById(id);
      if (tvHeightInch == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentSubjectHeightBinding((LinearLayout) rootView, dnpHeight, binding_lytHeader,
          tvHeightCm, tvHeightInch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of whichever id was last assigned before the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
