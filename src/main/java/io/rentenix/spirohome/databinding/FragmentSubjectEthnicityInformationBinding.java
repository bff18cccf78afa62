/*
 * Binds the fragment_subject_ethnicity_information layout, whose LinearLayout root holds seven
 * TextViews and nothing else. inflate builds the tree from the layout and passes the root to bind,
 * which resolves the seven views by id in field order and stores each in a final field. Either all
 * seven are found and a complete binding is returned, or bind throws a NullPointerException naming
 * the first id it could not find; there is no nested binding and no other state.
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

public final class FragmentSubjectEthnicityInformationBinding implements ViewBinding {
  /**
   * The layout root, typed as LinearLayout because bind casts the given view to that type; getRoot
   * returns this instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAfricanAmericanDescription;

  @NonNull
  public final TextView tvCaucasianDescription;

  @NonNull
  public final TextView tvEthnicInformationDescription;

  @NonNull
  public final TextView tvEthnicInformationHeader;

  @NonNull
  public final TextView tvNorthEastAsianDescription;

  @NonNull
  public final TextView tvOtherDescription;

  @NonNull
  public final TextView tvSouthEastAsianDescription;

  /**
   * Private, so instances only come out of bind after all seven lookups and the root cast have
   * passed.
   */
  private FragmentSubjectEthnicityInformationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAfricanAmericanDescription, @NonNull TextView tvCaucasianDescription,
      @NonNull TextView tvEthnicInformationDescription,
      @NonNull TextView tvEthnicInformationHeader,
      @NonNull TextView tvNorthEastAsianDescription, @NonNull TextView tvOtherDescription,
      @NonNull TextView tvSouthEastAsianDescription) {
    this.rootView = rootView;
    this.tvAfricanAmericanDescription = tvAfricanAmericanDescription;
    this.tvCaucasianDescription = tvCaucasianDescription;
    this.tvEthnicInformationDescription = tvEthnicInformationDescription;
    this.tvEthnicInformationHeader = tvEthnicInformationHeader;
    this.tvNorthEastAsianDescription = tvNorthEastAsianDescription;
    this.tvOtherDescription = tvOtherDescription;
    this.tvSouthEastAsianDescription = tvSouthEastAsianDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubjectEthnicityInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes without LayoutParams and the view
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubjectEthnicityInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's own root; attaching through
    // the inflater would instead return the parent, which bind could not use.
    View root = inflater.inflate(R.layout.fragment_subject_ethnicity_information, parent, false);
    // A true flag with a null parent fails at addView, so attaching callers must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView itself and every descendant, so the seven TextViews may sit at
   * any depth; lookups follow field order, so when several are missing,
   * tvAfricanAmericanDescription is reported before tvCaucasianDescription and so on.
   */
  @NonNull
  public static FragmentSubjectEthnicityInformationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tvAfricanAmericanDescription;
      TextView tvAfricanAmericanDescription = rootView.findViewById(id);
      if (tvAfricanAmericanDescription == null) {
        break missingId;
      }

      id = R.id.tvCaucasianDescription;
      TextView tvCaucasianDescription = rootView.findViewById(id);
      if (tvCaucasianDescription == null) {
        break missingId;
      }

      id = R.id.tvEthnicInformationDescription;
      TextView tvEthnicInformationDescription = rootView.findViewById(id);
      if (tvEthnicInformationDescription == null) {
        break missingId;
      }

      id = R.id.tvEthnicInformationHeader;
      TextView tvEthnicInformationHeader = rootView.findViewById(id);
      if (tvEthnicInformationHeader == null) {
        break missingId;
      }

      id = R.id.tvNorthEastAsianDescription;
      TextView tvNorthEastAsianDescription = rootView.findViewById(id);
      if (tvNorthEastAsianDescription == null) {
        break missingId;
      }

      id = R.id.tvOtherDescription;
      TextView tvOtherDescription = rootView.findViewById(id);
      if (tvOtherDescription == null) {
        break missingId;
      }

      id = R.id.tvSouthEastAsianDescription;
      TextView tvSouthEastAsianDescription = rootView.findViewById(id);
      if (tvSouthEastAsianDescription == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when every
      // TextView was found.
      return new FragmentSubjectEthnicityInformationBinding((LinearLayout) rootView,
          tvAfricanAmericanDescription, tvCaucasianDescription, tvEthnicInformationDescription,
          tvEthnicInformationHeader, tvNorthEastAsianDescription, tvOtherDescription,
          tvSouthEastAsianDescription);
    }
    // Only a break reaches this point, with id holding the failed lookup; getResourceName turns it
    // into package:type/entry form, for example io.rentenix.spirohome:id/tvOtherDescription when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never holds a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
