/*
 * Binds the fragment_symptom_assessment_question layout: a question text view, a RadioGroup, a
 * ScrollView and two LinearLayout references. The inflate overloads create the tree and delegate
 * to bind. bind looks up four of the views by id. The fifth, lytRadioGroup, is not looked up; it
 * is taken from the root itself. An instance is built only when all four lookups succeed.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rentenix.spirohome.R;

public final class FragmentSymptomAssessmentQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearMain;

  /**
   * This field holds the same object as rootView, so it and getRoot() return one LinearLayout.
   */
  @NonNull
  public final LinearLayout lytRadioGroup;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView tvQuestion;

  private FragmentSymptomAssessmentQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearMain, @NonNull LinearLayout lytRadioGroup,
      @NonNull RadioGroup radioGroup, @NonNull ScrollView scrollview,
      @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.linearMain = linearMain;
    this.lytRadioGroup = lytRadioGroup;
    this.radioGroup = radioGroup;
    this.scrollview = scrollview;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSymptomAssessmentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSymptomAssessmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, and attaching happens below. attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_symptom_assessment_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSymptomAssessmentQuestionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The lookups follow field order. For example, with radioGroup absent, id stays
      // R.id.radioGroup when the break fires, and scrollview and tvQuestion are never searched.
      id = R.id.linearMain;
      LinearLayout linearMain = rootView.findViewById(id);
      if (linearMain == null) {
        break missingId;
      }

      // There is no lookup and no null check for this field, because it is filled by casting the
      // root. A root that is not a LinearLayout throws ClassCastException here, before radioGroup
      // is searched.
      LinearLayout lytRadioGroup = (LinearLayout) rootView;

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The root is cast a second time here and passed as both rootView and lytRadioGroup.
      return new FragmentSymptomAssessmentQuestionBinding((LinearLayout) rootView, linearMain,
          lytRadioGroup, radioGroup, scrollview, tvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
