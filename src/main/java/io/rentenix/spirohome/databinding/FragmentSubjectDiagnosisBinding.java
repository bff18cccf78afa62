/*
 * Binds the fragment_subject_diagnosis layout: a LinearLayout root with an included header and a
 * RadioGroup. bind resolves the header first and wraps it in a FragmentSubjectHeaderBinding, then
 * finds the RadioGroup; any missing id ends in a NullPointerException naming it, so no partial
 * binding reaches callers.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rentenix.spirohome.R;

public final class FragmentSubjectDiagnosisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the included header as its own binding, giving typed access to the header's views
   * through this one field.
   */
  @NonNull
  public final FragmentSubjectHeaderBinding lytHeader;

  @NonNull
  public final RadioGroup radioGroupDiagnosis;

  private FragmentSubjectDiagnosisBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentSubjectHeaderBinding lytHeader,
      @NonNull RadioGroup radioGroupDiagnosis) {
    this.rootView = rootView;
    this.lytHeader = lytHeader;
    this.radioGroupDiagnosis = radioGroupDiagnosis;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubjectDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubjectDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_subject_diagnosis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubjectDiagnosisBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.lytHeader;
      View lytHeader = rootView.findViewById(id);
      if (lytHeader == null) {
        break missingId;
      }
      // The header is wrapped before the RadioGroup is checked, so when radioGroupDiagnosis is
      // missing this nested binding is built and then dropped as the exception is thrown.
      FragmentSubjectHeaderBinding binding_lytHeader = FragmentSubjectHeaderBinding.bind(lytHeader);

      // id is reassigned before this lookup so a failure reports radioGroupDiagnosis rather than
      // lytHeader.
      id = R.id.radioGroupDiagnosis;
      RadioGroup radioGroupDiagnosis = rootView.findViewById(id);
      if (radioGroupDiagnosis == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when rootView is not a LinearLayout.
      return new FragmentSubjectDiagnosisBinding((LinearLayout) rootView, binding_lytHeader,
          radioGroupDiagnosis);
    }
    // With a missing RadioGroup the message ends in a name like
    // io.rentenix.spirohome:id/radioGroupDiagnosis.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
