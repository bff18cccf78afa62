/*
 * Binds a question survey screen: previous and next controls typed as TextView, a ProgressBar, a
 * question number label and a ViewPager holding the questions. inflate loads
 * R.layout.activity_symptom_assessment_survey and passes the root to bind. bind checks five ids in
 * order and throws naming the first one absent. The binding sets no listener, adapter or progress
 * value.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import io.rentenix.spirohome.R;

public final class ActivitySymptomAssessmentSurveyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both navigation controls are declared as TextView, so the layout elements must be TextView or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnPrev;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvQuestionNumber;

  /**
   * The support ViewPager from androidx.viewpager, so the layout element must be that class or a
   * subclass.
   */
  @NonNull
  public final ViewPager vpQuestions;

  private ActivitySymptomAssessmentSurveyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnNext, @NonNull TextView btnPrev, @NonNull ProgressBar progressBar,
      @NonNull TextView tvQuestionNumber, @NonNull ViewPager vpQuestions) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.progressBar = progressBar;
    this.tvQuestionNumber = tvQuestionNumber;
    this.vpQuestions = vpQuestions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySymptomAssessmentSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySymptomAssessmentSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the root itself. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_symptom_assessment_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySymptomAssessmentSurveyBinding bind(@NonNull View rootView) {
    // On a missing view, the break leaves id holding that view's resource id.
    int id;
    // Order is btnNext, btnPrev, progressBar, tvQuestionNumber, vpQuestions. If btnPrev and
    // vpQuestions are both absent, the message names btnPrev.
    missingId: {
      id = R.id.btnNext;
      TextView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrev;
      TextView btnPrev = rootView.findViewById(id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvQuestionNumber;
      TextView tvQuestionNumber = rootView.findViewById(id);
      if (tvQuestionNumber == null) {
        break missingId;
      }

      id = R.id.vpQuestions;
      ViewPager vpQuestions = rootView.findViewById(id);
      if (vpQuestions == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast requires a LinearLayout root.
      return new ActivitySymptomAssessmentSurveyBinding((LinearLayout) rootView, btnNext, btnPrev,
          progressBar, tvQuestionNumber, vpQuestions);
    }
    // Converts the failing id to its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
