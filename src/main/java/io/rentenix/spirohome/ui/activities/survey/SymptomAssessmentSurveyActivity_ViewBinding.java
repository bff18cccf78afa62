/*
 * Connects the activity's annotated fields and click handlers to views in its layout. Each
 * required view is looked up by id, cast to the field's type and assigned. The three buttons get
 * debouncing click listeners that call onPrevButtonPressed, onNextButtonPressed and
 * onBackButtonPressed. The button views are kept so that unbind can detach their listeners and
 * drop every reference to the activity.
 */
package io.rentenix.spirohome.ui.activities.survey;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rentenix.spirohome.R;

public class SymptomAssessmentSurveyActivity_ViewBinding implements Unbinder {
  private SymptomAssessmentSurveyActivity target;

  private View btnPrevView;

  private View btnNextView;

  private View btnBackView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set, as it is
   * in onCreate after setContentView.
   */
  public SymptomAssessmentSurveyActivity_ViewBinding(SymptomAssessmentSurveyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SymptomAssessmentSurveyActivity_ViewBinding(final SymptomAssessmentSurveyActivity target,
      View source) {
    this.target = target;

    View view;
    // The description text names the field and method in the error raised when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.btnPrev, "field 'btnPrev' and method 'onPrevButtonPressed'");
    target.btnPrev = Utils.castView(view, R.id.btnPrev, "field 'btnPrev'", TextView.class);
    btnPrevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrevButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onNextButtonPressed'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", TextView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextButtonPressed();
      }
    });
    target.tvQuestionNumber = Utils.findRequiredViewAsType(source, R.id.tvQuestionNumber, "field 'tvQuestionNumber'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.viewPagerQuestions = Utils.findRequiredViewAsType(source, R.id.vpQuestions, "field 'viewPagerQuestions'", ViewPager.class);
    // btnBack has no field in the activity, so only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBackButtonPressed'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonPressed();
      }
    });
  }

  @Override
  public void unbind() {
    SymptomAssessmentSurveyActivity target = this.target;
    // A second unbind call fails here, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPrev = null;
    target.btnNext = null;
    target.tvQuestionNumber = null;
    target.tvTitle = null;
    target.progressBar = null;
    target.viewPagerQuestions = null;

    // Listeners are removed before the view references are dropped, so the buttons no longer call
    // into the activity.
    btnPrevView.setOnClickListener(null);
    btnPrevView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
