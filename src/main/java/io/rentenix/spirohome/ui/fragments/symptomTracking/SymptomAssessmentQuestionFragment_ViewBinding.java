/*
 * Links the fragment's tvQuestion and radioGroup fields to views in an inflated layout, and clears
 * them again on unbind.
 */
package io.rentenix.spirohome.ui.fragments.symptomTracking;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.rentenix.spirohome.R;

public class SymptomAssessmentQuestionFragment_ViewBinding implements Unbinder {
  private SymptomAssessmentQuestionFragment target;

  @UiThread
  public SymptomAssessmentQuestionFragment_ViewBinding(SymptomAssessmentQuestionFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain both views.
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SymptomAssessmentQuestionFragment target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
    target.radioGroup = null;
  }
}
