/*
 * Binds the fragment_subject_ethnicity layout, whose LinearLayout root holds a TextView, an
 * included header and a RadioGroup. Both inflate overloads end in bind, which looks the three up
 * in order btnWhatIsEtch, lytHeader, radioGroupEthnic, wrapping the header in a
 * FragmentSubjectHeaderBinding as soon as it is found. The first missing id stops binding and is
 * reported by name in a NullPointerException, so a returned binding always has all three fields
 * set.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rentenix.spirohome.R;

public final class FragmentSubjectEthnicityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnWhatIsEtch;

  /**
   * Stored as a nested binding, not a View, so its inner views are reached through it.
   */
  @NonNull
  public final FragmentSubjectHeaderBinding lytHeader;

  @NonNull
  public final RadioGroup radioGroupEthnic;

  private FragmentSubjectEthnicityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnWhatIsEtch, @NonNull FragmentSubjectHeaderBinding lytHeader,
      @NonNull RadioGroup radioGroupEthnic) {
    this.rootView = rootView;
    this.btnWhatIsEtch = btnWhatIsEtch;
    this.lytHeader = lytHeader;
    this.radioGroupEthnic = radioGroupEthnic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubjectEthnicityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubjectEthnicityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the parent only shapes layout params, and attaching afterwards
    // keeps root as the layout's own root.
    View root = inflater.inflate(R.layout.fragment_subject_ethnicity, parent, false);
    // Needs a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubjectEthnicityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnWhatIsEtch;
      TextView btnWhatIsEtch = rootView.findViewById(id);
      if (btnWhatIsEtch == null) {
        break missingId;
      }

      id = R.id.lytHeader;
      View lytHeader = rootView.findViewById(id);
      if (lytHeader == null) {
        break missingId;
      }
      // Built before radioGroupEthnic is checked, so a missing RadioGroup discards this nested
      // binding when the exception is thrown.
      FragmentSubjectHeaderBinding binding_lytHeader = FragmentSubjectHeaderBinding.bind(lytHeader);

      id = R.id.radioGroupEthnic;
      RadioGroup radioGroupEthnic = rootView.findViewById(id);
      if (radioGroupEthnic == null) {
        break missingId;
      }

      // ClassCastException results if rootView is not a LinearLayout.
      return new FragmentSubjectEthnicityBinding((LinearLayout) rootView, btnWhatIsEtch,
          binding_lytHeader, radioGroupEthnic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing btnWhatIsEtch, the first lookup, the message names
    // io.rentenix.spirohome:id/btnWhatIsEtch and no later id is checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
