/*
 * Connects a SessionResultFragment to the views of its inflated layout. The constructor looks up
 * each required view under source by id, casts it, stores it in the matching fragment field, and
 * wires six buttons so that a click calls one fragment method. The clicked views are also kept
 * here so that unbind can detach their listeners. The constructor must run once after the layout
 * exists, and unbind must run once before the views are discarded; a second unbind throws.
 */
package io.rentenix.spirohome.ui.fragments.result;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.ui.customView.WrapContentViewPager;
import io.solveria.cstabbar.CsTabBar;

public class SessionResultFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment; it becomes null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private SessionResultFragment target;

  /**
   * Clicked views are held only so that unbind can remove their click listeners after the fragment
   * fields are cleared.
   */
  private View btnShowPredictedCurveView;
  private View btnMainMenuView;
  private View btnEditSurveyView;
  private View btnAnswerSurveyView;
  private View btnCreatePdfView;
  private View btnEditCommentView;

  /**
   * Must run on the main thread. A lookup throws IllegalStateException when the id is absent from
   * source, or when the found view is not of the requested type. The quoted description, naming
   * the field or method, goes into that message, so a layout edit that drops or retypes a view
   * fails here at bind time.
   */
  @UiThread
  public SessionResultFragment_ViewBinding(final SessionResultFragment target, View source) {
    this.target = target;

    View view;
    target.csTabBar = Utils.findRequiredViewAsType(source, R.id.csTabBar, "field 'csTabBar'", CsTabBar.class);
    target.vpGraph = Utils.findRequiredViewAsType(source, R.id.vpGraph, "field 'vpGraph'", WrapContentViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabDots, "field 'tabLayout'", TabLayout.class);
    // Looked up once as a plain View and then cast for the field, because the same View object
    // also receives the click listener below.
    view = Utils.findRequiredView(source, R.id.btnShowPredictedCurve, "field 'btnShowPredictedCurve' and method 'showPredictedCurve'");
    target.btnShowPredictedCurve = Utils.castView(view, R.id.btnShowPredictedCurve, "field 'btnShowPredictedCurve'", ImageButton.class);
    btnShowPredictedCurveView = view;
    // The debouncing listener ignores further clicks until it re-arms, so a fast double tap calls
    // showPredictedCurve once. The anonymous class captures target, which keeps the fragment
    // reachable from the view until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPredictedCurve();
      }
    });
    target.svResultContent = Utils.findRequiredViewAsType(source, R.id.svResultContent, "field 'svResultContent'", ScrollView.class);
    target.lytLoadingResultData = Utils.findRequiredViewAsType(source, R.id.lytLoadingResultData, "field 'lytLoadingResultData'", RelativeLayout.class);
    // The field cardTestPerformance is filled from the id cardAtsErrorCodes, so renaming either
    // side requires this line to be kept in step.
    target.cardTestPerformance = Utils.findRequiredView(source, R.id.cardAtsErrorCodes, "field 'cardTestPerformance'");
    target.cardTestResult = Utils.findRequiredView(source, R.id.cardTestResult, "field 'cardTestResult'");
    target.cardSessionGrade = Utils.findRequiredView(source, R.id.cardSessionGrade, "field 'cardSessionGrade'");
    target.cardTimeAndPlace = Utils.findRequiredView(source, R.id.cardTimeAndPlace, "field 'cardTimeAndPlace'");
    target.cardComment = Utils.findRequiredView(source, R.id.cardComment, "field 'cardComment'");
    target.surveyLine = Utils.findRequiredView(source, R.id.surveyLine, "field 'surveyLine'");
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnMainMenu, "field 'btnMainMenu' and method 'closeResult'");
    target.btnMainMenu = Utils.castView(view, R.id.btnMainMenu, "field 'btnMainMenu'", TextView.class);
    btnMainMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeResult();
      }
    });
    target.tvSurveyHeaderInfo = Utils.findRequiredViewAsType(source, R.id.tvSurveyHeaderInfo, "field 'tvSurveyHeaderInfo'", TextView.class);
    target.tvSurveyFooterDesc = Utils.findRequiredViewAsType(source, R.id.tvSurveyFooterDesc, "field 'tvSurveyFooterDesc'", TextView.class);
    target.tvUnansweredAlertDesc = Utils.findRequiredViewAsType(source, R.id.tvUnansweredAlertDesc, "field 'tvUnansweredAlertDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnEditSurvey, "field 'btnEditSurvey' and method 'editSurvey'");
    target.btnEditSurvey = Utils.castView(view, R.id.btnEditSurvey, "field 'btnEditSurvey'", TextView.class);
    btnEditSurveyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editSurvey();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAnswerSurvey, "field 'btnAnswerSurvey' and method 'answerSurvey'");
    target.btnAnswerSurvey = Utils.castView(view, R.id.btnAnswerSurvey, "field 'btnAnswerSurvey'", TextView.class);
    btnAnswerSurveyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.answerSurvey();
      }
    });
    target.lytExpiredSurvey = Utils.findRequiredViewAsType(source, R.id.lytExpiredSurvey, "field 'lytExpiredSurvey'", LinearLayout.class);
    target.lytUnansweredSurvey = Utils.findRequiredViewAsType(source, R.id.lytUnansweredSurvey, "field 'lytUnansweredSurvey'", RelativeLayout.class);
    target.lytSurveyResult = Utils.findRequiredViewAsType(source, R.id.lytSurveyResult, "field 'lytSurveyResult'", RelativeLayout.class);
    target.rvSurveyResult = Utils.findRequiredViewAsType(source, R.id.rvSurveyResult, "field 'rvSurveyResult'", RecyclerView.class);
    target.lytResult = Utils.findRequiredViewAsType(source, R.id.lytResult, "field 'lytResult'", FrameLayout.class);
    target.btnSurvey = Utils.findRequiredViewAsType(source, R.id.btnSurvey, "field 'btnSurvey'", Button.class);
    target.svTabBar = Utils.findRequiredViewAsType(source, R.id.svTabBar, "field 'svTabBar'", HorizontalScrollView.class);
    // Bound by method only: no fragment field receives this view, so btnCreatePdfView holds the
    // only reference this class has to it, and the same holds for btnEditComment below.
    view = Utils.findRequiredView(source, R.id.btnCreatePdf, "method 'createPDFPage'");
    btnCreatePdfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createPDFPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEditComment, "method 'editComment'");
    btnEditCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editComment();
      }
    });
  }

  /**
   * Subclasses that override this must call it. target is read and cleared before anything else,
   * so a second call throws before any field is touched.
   */
  @Override
  @CallSuper
  public void unbind() {
    SessionResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the fragment outlive its view hierarchy without still
    // pointing into the old views.
    target.csTabBar = null;
    target.vpGraph = null;
    target.tabLayout = null;
    target.btnShowPredictedCurve = null;
    target.svResultContent = null;
    target.lytLoadingResultData = null;
    target.cardTestPerformance = null;
    target.cardTestResult = null;
    target.cardSessionGrade = null;
    target.cardTimeAndPlace = null;
    target.cardComment = null;
    target.surveyLine = null;
    target.tvHeader = null;
    target.btnMainMenu = null;
    target.tvSurveyHeaderInfo = null;
    target.tvSurveyFooterDesc = null;
    target.tvUnansweredAlertDesc = null;
    target.btnEditSurvey = null;
    target.btnAnswerSurvey = null;
    target.lytExpiredSurvey = null;
    target.lytUnansweredSurvey = null;
    target.lytSurveyResult = null;
    target.rvSurveyResult = null;
    target.lytResult = null;
    target.btnSurvey = null;
    target.svTabBar = null;

    // Removing each listener breaks the link from the view back to the fragment through the
    // captured target; then the stored view reference is dropped too.
    btnShowPredictedCurveView.setOnClickListener(null);
    btnShowPredictedCurveView = null;
    btnMainMenuView.setOnClickListener(null);
    btnMainMenuView = null;
    btnEditSurveyView.setOnClickListener(null);
    btnEditSurveyView = null;
    btnAnswerSurveyView.setOnClickListener(null);
    btnAnswerSurveyView = null;
    btnCreatePdfView.setOnClickListener(null);
    btnCreatePdfView = null;
    btnEditCommentView.setOnClickListener(null);
    btnEditCommentView = null;
  }
}
