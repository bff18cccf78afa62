/*
 * Shows the results of one recorded session: two graph pages (flow-volume and volume-time) in a
 * pager, cards for grade, measured values, time and place, a comment, and an optional survey
 * section. newInstance stores the session id and two survey flags and builds a ResultPresenter
 * that reports back through the resultView callbacks. onCreateView builds the views and starts the
 * fetch one second later. onResult fills the cards, enables the buttons and wires the tab bar,
 * whose tabs ask the presenter for the best or an indexed trial. The flags isSurvey, isNewSurvey
 * and showSurvey decide whether the result layout or one of the survey layouts is shown, and the
 * screen can also be exported as a PDF.
 */
package io.rentenix.spirohome.ui.fragments.result;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.hendrix.pdfmyxml.PdfDocument;
import com.hendrix.pdfmyxml.viewRenderer.AbstractViewRenderer;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.analytics.Analytics;
import io.rentenix.spirohome.definition.GraphType;
import io.rentenix.spirohome.definition.SurveyStatus;
import io.rentenix.spirohome.helpers.DateHelpers;
import io.rentenix.spirohome.helpers.GeneralHelpers;
import io.rentenix.spirohome.helpers.Log;
import io.rentenix.spirohome.helpers.TestResultViewHelper;
import io.rentenix.spirohome.models.base.session.Measurement;
import io.rentenix.spirohome.models.base.session.MeasurementLocation;
import io.rentenix.spirohome.models.base.session.Prediction;
import io.rentenix.spirohome.models.base.session.Session;
import io.rentenix.spirohome.models.base.session.Test;
import io.rentenix.spirohome.models.serviceModels.survey.SurveyRequest;
import io.rentenix.spirohome.ui.activities.survey.SymptomAssessmentSurveyActivity;
import io.rentenix.spirohome.ui.adapters.AdapterPager;
import io.rentenix.spirohome.ui.adapters.SurveyAnswerAdapter;
import io.rentenix.spirohome.ui.base.BaseFragment;
import io.rentenix.spirohome.ui.customView.WrapContentViewPager;
import io.rentenix.spirohome.ui.fragments.result.content.ResultGraphFragment;
import io.solveria.cstabbar.CsTabBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Owns the view state, and leaves loading, PDF page building and comment saving to
 * resultPresenter.
 */
public class SessionResultFragment extends BaseFragment {

    @BindView(R.id.tvHeader)
    TextView tvHeader;
    @BindView(R.id.vpGraph)
    WrapContentViewPager vpGraph;
    @BindView(R.id.tabDots)
    TabLayout tabLayout;
    @BindView(R.id.cardSessionGrade)
    View cardSessionGrade;
    @BindView(R.id.cardTestResult)
    View cardTestResult;
    @BindView(R.id.cardTimeAndPlace)
    View cardTimeAndPlace;
    @BindView(R.id.cardComment)
    View cardComment;
    /**
     * The layout's ATS error code card is held as cardTestPerformance and filled by
     * TestResultViewHelper.setTestPerformance; it is shown only for a single trial.
     */
    @BindView(R.id.cardAtsErrorCodes)
    View cardTestPerformance;
    @BindView(R.id.btnMainMenu)
    TextView btnMainMenu;
    @BindView(R.id.btnShowPredictedCurve)
    ImageButton btnShowPredictedCurve;
    /**
     * Loading overlay that stays visible until onResult hides it; createPDFPage does nothing while
     * it is visible.
     */
    @BindView(R.id.lytLoadingResultData)
    RelativeLayout lytLoadingResultData;
    @BindView(R.id.csTabBar)
    CsTabBar csTabBar;
    @BindView(R.id.btnEditSurvey)
    TextView btnEditSurvey;
    @BindView(R.id.btnAnswerSurvey)
    TextView btnAnswerSurvey;
    @BindView(R.id.btnSurvey)
    Button btnSurvey;
    @BindView(R.id.svTabBar)
    HorizontalScrollView svTabBar;
    @BindView(R.id.lytExpiredSurvey)
    LinearLayout lytExpiredSurvey;
    @BindView(R.id.lytUnansweredSurvey)
    RelativeLayout lytUnansweredSurvey;
    @BindView(R.id.lytResult)
    FrameLayout lytResult;
    @BindView(R.id.tvSurveyHeaderInfo)
    TextView tvSurveyHeaderInfo;
    @BindView(R.id.tvSurveyFooterDesc)
    TextView tvSurveyFooterDesc;
    @BindView(R.id.rvSurveyResult)
    RecyclerView rvSurveyResult;
    @BindView(R.id.lytSurveyResult)
    RelativeLayout lytSurveyResult;
    @BindView(R.id.tvUnansweredAlertDesc)
    TextView tvUnansweredAlertDesc;
    @BindView(R.id.svResultContent)
    ScrollView svResultContent;
    @BindView(R.id.surveyLine)
    View surveyLine;

    /**
     * Both graph fragments are addressed directly by the toggle and by the result callbacks, so
     * they must exist before any callback runs.
     */
    private ResultGraphFragment flowVolumeGraphFragment;
    private ResultGraphFragment volumeTimeGraphFragment;
    /**
     * Pages handed to pagerAdapter; an empty list tells initViews that the fragments and adapter
     * have not been built yet.
     */
    private List<Fragment> graphFragments = new ArrayList<>();
    private AdapterPager pagerAdapter;
    private String sessionId;
    private ResultPresenter resultPresenter;
    /**
     * Set in setCsTabBar from isActiveSurveyAvailable each time a session result arrives.
     */
    private boolean isSurvey = false;
    /**
     * When true, setSurveyLytVisibility never shows the survey layouts, and setCsTabBar shows the
     * answer dialog if an active survey exists.
     */
    private boolean isNewSurvey = false;
    /**
     * When true, the screen opens with the survey button selected and the result layout hidden
     * instead of the first trial tab.
     */
    private boolean showSurvey = false;


    /**
     * btnMainMenu is made non-clickable in initViews and only re-enabled in onResult, so this
     * closes the host activity, with a slide transition, only after results are shown.
     */
    @OnClick(R.id.btnMainMenu)
    public void closeResult() {
        onBackPressed();
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Setting the fields directly means the presenter exists before onCreateView runs. The
     * argument-restore branch there is only needed when the system rebuilds the fragment without
     * this factory.
     */
    public static SessionResultFragment newInstance(String sessionId, boolean isNewSurvey, boolean showSurvey) {
        SessionResultFragment fragment = new SessionResultFragment();
        fragment.sessionId = sessionId;
        fragment.isNewSurvey = isNewSurvey;
        fragment.showSurvey = showSurvey;
        Bundle args = new Bundle();
        args.putString("sessionId", sessionId);
        args.putBoolean("isNewSurvey", isNewSurvey);
        args.putBoolean("showSurvey", showSurvey);
        fragment.setArguments(args);
        // resultView is an instance field initializer, so it is already set when the constructor
        // returns and this never passes null. The session id and flags are also kept in the
        // arguments Bundle so a recreated fragment can restore them.
        fragment.resultPresenter = new ResultPresenter(sessionId, fragment.resultView);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_result, container, false);
        // A null presenter means the instance was not built by newInstance, so the id and flags
        // are read back from the arguments saved there.
        if (resultPresenter == null && getArguments() != null) {
            sessionId = getArguments().getString("sessionId");
            isNewSurvey = getArguments().getBoolean("isNewSurvey");
            showSurvey = getArguments().getBoolean("showSurvey");
            resultPresenter = new ResultPresenter(sessionId, resultView);
        }
        initViews(rootView);
        // Each time the view is created, a fetch is posted to the main thread one second later.
        // The presenter's answers arrive through the resultView callbacks.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            resultPresenter.fetchData();
        }, 1000);
        return rootView;
    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        tvHeader.setText(R.string.session_result_title);
        btnMainMenu.setText(R.string.session_result_close_button);

        // Runs only on the first view creation of this instance. A later onCreateView reuses the
        // same two graph fragments and adapter instead of adding two more pages.
        if (graphFragments.isEmpty()) {
            flowVolumeGraphFragment = ResultGraphFragment.newInstance(GraphType.FLOW_VOLUME);
            volumeTimeGraphFragment = ResultGraphFragment.newInstance(GraphType.VOLUME_TIME);
            graphFragments.add(flowVolumeGraphFragment);
            graphFragments.add(volumeTimeGraphFragment);

            pagerAdapter = new AdapterPager(getChildFragmentManager(), graphFragments);
        }

        // The limit equals the page count (2), so the page not on screen stays attached while the
        // graph data of both pages is replaced.
        vpGraph.setOffscreenPageLimit(graphFragments.size());
        vpGraph.setAdapter(pagerAdapter);
        // Passing true lets the dot indicator follow the adapter, so notifyDataSetChanged in the
        // callbacks refreshes the dots as well.
        tabLayout.setupWithViewPager(vpGraph, true);
        // Both buttons stay inert until onResult has filled the screen.
        btnShowPredictedCurve.setClickable(false);
        btnMainMenu.setClickable(false);
    }

    /**
     * The button's selected flag is the only record of the toggle. onResult and onMeasurement read
     * it, so newly loaded graphs open in the same predicted-curve state.
     */
    @OnClick(R.id.btnShowPredictedCurve)
    public void showPredictedCurve() {
        runOnUiThread(() -> {
            btnShowPredictedCurve.setSelected(!btnShowPredictedCurve.isSelected());
            if (btnShowPredictedCurve.isSelected()) {
                btnShowPredictedCurve.setImageResource(R.drawable.button_show_predicted_button_on);
            } else {
                btnShowPredictedCurve.setImageResource(R.drawable.button_show_predicted_button_off);
            }
            flowVolumeGraphFragment.showPredictedCurve();
            volumeTimeGraphFragment.showPredictedCurve();
        });
    }

    /**
     * Builds a PDF whose first page is the session page from the presenter. A survey page is added
     * only when a survey is available and has at least one answer. The file is written to the
     * app's external Pictures directory and opened when it is done. Errors are only logged.
     */
    @OnClick(R.id.btnPDFCreation)
    public void createPDFPage() {
        runOnUiThread(() -> {
            if (lytLoadingResultData.getVisibility() == View.VISIBLE) return;
            AbstractViewRenderer pages = resultPresenter.createSessionPDF(getContext());
            String fileName = resultPresenter.createPdfName();

            PdfDocument doc = new PdfDocument(getContext());
            doc.setProgressTitle(R.string.pdf_create_progress_title);
            doc.setProgressMessage(R.string.pdf_create_progress_message);
            doc.addPage(pages);
            // 2115 / 1500 is about 1.41, the height-to-width ratio of A4 portrait (297 / 210),
            // which matches the orientation set below.
            doc.setRenderWidth(1500);
            doc.setRenderHeight(2115);
            doc.setOrientation(PdfDocument.A4_MODE.PORTRAIT);
            if (resultPresenter.isSurveyAvailable() && !resultPresenter.getSurveyAnswers().isEmpty()) {
                AbstractViewRenderer surveyPage = resultPresenter.createSurveyPDF(getContext());
                doc.addPage(surveyPage);
            }
            doc.setFileName(fileName);
            doc.setSaveDirectory(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES));
            doc.setInflateOnMainThread(false);
            doc.setListener(new PdfDocument.Callback() {
                @Override
                public void onComplete(File file) {
                    Log.i("PDF_MY_XML", "Complete");
                    GeneralHelpers.openPdfFile(getActivity(), file);
                    Analytics.pdfExportCreated();
                }

                @Override
                public void onError(Exception e) {
                    Log.i("PDF_MY_XML", "Error: " + e);
                }
            });
            doc.createPdf(getActivity());
        });
    }

    /**
     * When the card still shows the add-comment placeholder, the editor starts empty with that
     * text as a hint, so the placeholder is never saved as a comment. Save trims the input before
     * passing it on. Cancel only closes the dialog.
     */
    @OnClick(R.id.btnEditComment)
    public void editComment() {
        EditText editText = new EditText(getContext());
        TextView tvCommentCardMessage = cardComment.findViewById(R.id.tvCommentCardMessage);
        String message = tvCommentCardMessage.getText().toString();
        if (message.equals(getString(R.string.session_result_add_comment_message))) {
            editText.setHint(R.string.session_result_add_comment_message);
        } else {
            editText.setText(message);
        }
        new android.app.AlertDialog.Builder(getContext())
                .setView(editText)
                .setTitle(R.string.session_result_add_comment_title)
                .setNegativeButton(R.string.session_result_add_comment_action_cancel, (dialogInterface, i) -> dialogInterface.dismiss())
                .setPositiveButton(R.string.session_result_add_comment_action_save, (dialogInterface, i) -> updateComment(editText.getText().toString().trim()))
                .create().show();
    }

    /**
     * The card is updated on screen first, then the presenter receives the same trimmed text. An
     * empty string is passed as it is.
     */
    private void updateComment(String message) {
        TestResultViewHelper.setComment(cardComment, message);
        resultPresenter.updateComment(message);
    }

    /**
     * Opens the survey for this session with the presenter's template id and finishes the host
     * activity, so this result screen is closed rather than kept beneath the survey.
     */
    @OnClick(R.id.btnEditSurvey)
    public void editSurvey() {
        Intent intent = new Intent(getActivity(), SymptomAssessmentSurveyActivity.class);
        intent.putExtra("sessionId", sessionId);
        intent.putExtra("surveyTemplateId", resultPresenter.getSurveyTemplateId());
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Sends the same intent as editSurvey; the two differ only in which button calls them.
     */
    @OnClick(R.id.btnAnswerSurvey)
    public void answerSurvey() {
        Intent intent = new Intent(getActivity(), SymptomAssessmentSurveyActivity.class);
        intent.putExtra("sessionId", sessionId);
        intent.putExtra("surveyTemplateId", resultPresenter.getSurveyTemplateId());

        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Sets the result layout's visibility from the survey flags. For example, with an active
     * survey, isNewSurvey false and showSurvey true, the result layout is hidden so the survey
     * selected by setSurveyButtonView is visible. With an active survey and isNewSurvey true, the
     * results stay visible behind the blocking answer dialog.
     */
    private void setCsTabBar() {
        isSurvey = resultPresenter.isActiveSurveyAvailable();
        if (isSurvey && isNewSurvey) {
            lytResult.setVisibility(View.VISIBLE);
            csTabBar.setHorizontalScrollBarEnabled(true);
            showAnswerDialog();
        } else if (isSurvey && !isNewSurvey && showSurvey){
            lytResult.setVisibility(View.GONE);
            csTabBar.setNestedScrollingEnabled(false);
        } else if (isSurvey && !isNewSurvey && !showSurvey){
            lytResult.setVisibility(View.VISIBLE);
            csTabBar.setNestedScrollingEnabled(false);
        } else {
            lytResult.setVisibility(View.VISIBLE);
            csTabBar.setHorizontalScrollBarEnabled(true);
        }
        // Replaced on every onResult. Unless a new survey is pending with no survey available, any
        // tab choice first hides the survey layouts and resets the survey button style.
        csTabBar.setOnSelectedListener(index -> {
            if (resultPresenter.isSurveyAvailable() || !isNewSurvey) {
                setSurveyLytVisibility(false);
                lytResult.setVisibility(View.VISIBLE);
                btnSurvey.setBackgroundResource(R.drawable.oval_unselected);
                btnSurvey.setTextColor(getActivity().getResources().getColor(R.color.bluish_grey));
            }

            // Tab 0 is the best trial and tab n is trial n - 1, so selecting tab 2 calls
            // getTrial(1).
            if (index == 0) {
                resultPresenter.getBestTrial();
                if (lytResult.getVisibility() == View.GONE){
                    lytResult.setVisibility(View.VISIBLE);
                }
                // The edit-survey button belongs to the survey view, so it is hidden when going
                // back to the best trial.
                if (btnEditSurvey.getVisibility() == View.VISIBLE) {
                    btnEditSurvey.setVisibility(View.GONE);
                }
            } else {
                resultPresenter.getTrial(index - 1);
            }
        });
    }

    /**
     * Shows the survey layout that matches the presenter's status and hides the result layout; a
     * status with no case here leaves every view as it is.
     */
    private void setSurveyStatusView() {
        SurveyStatus surveyStatus = resultPresenter.getSurveyStatus();
        String formattedDate;
        String formattedTime;
        switch (surveyStatus) {
            case EXPIRED:
                lytExpiredSurvey.setVisibility(View.VISIBLE);
                lytResult.setVisibility(View.GONE);
                csTabBar.setNestedScrollingEnabled(false);
                break;
            case UNANSWERED:
                lytResult.setVisibility(View.GONE);
                lytUnansweredSurvey.setVisibility(View.VISIBLE);
                // The session date is parsed with TEST_TIME_FORMAT and split into a date part and
                // an hour-and-minute part for the message.
                String sessionDate = DateHelpers.convert(DateHelpers.TEST_TIME_FORMAT, "MMM dd, yyyy", resultPresenter.getSessionDate());
                String sessionTime = DateHelpers.convert(DateHelpers.TEST_TIME_FORMAT, DateHelpers.HOUR_AND_MINUTE_FORMAT, resultPresenter.getSessionDate());
                tvUnansweredAlertDesc.setText(String.format(getString(R.string.session_result_unanswered_survey_info), sessionDate, sessionTime));
                csTabBar.setNestedScrollingEnabled(false);
                break;
            case COMPLETED:
            case COMPLETED_AND_EXPIRED:
                lytSurveyResult.setVisibility(View.VISIBLE);
                  String modificationDate = resultPresenter.getModificationDate();
                // A null modification date shows "-" for both date and time.
                if (modificationDate != null) {
                      formattedDate = DateHelpers.convert(DateHelpers.UTC_TIME_FORMAT, "MMM dd, yyyy", modificationDate);
                      formattedTime = DateHelpers.convert(DateHelpers.UTC_TIME_FORMAT, DateHelpers.HOUR_AND_MINUTE_FORMAT, modificationDate);
                    // The date is parsed as UTC first. When both results are empty, the code
                    // treats that as a failed parse and retries with TEST_TIME_FORMAT.
                    if (formattedDate.isEmpty() && formattedTime.isEmpty()) {
                         formattedDate = DateHelpers.convert(DateHelpers.TEST_TIME_FORMAT, "MMM dd, yyyy", modificationDate);
                         formattedTime = DateHelpers.convert(DateHelpers.TEST_TIME_FORMAT, DateHelpers.HOUR_AND_MINUTE_FORMAT, modificationDate);
                    }
                    tvSurveyHeaderInfo.setText(String.format(getString(R.string.survey_result_answered_date_message), formattedDate, formattedTime));
                } else {
                    tvSurveyHeaderInfo.setText(String.format(getString(R.string.survey_result_answered_date_message), "-", "-"));
                }
                // A new layout manager and adapter are built on every call, so the answer list is
                // rebuilt from getSurveyOfSession each time the survey view is opened.
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                rvSurveyResult.setLayoutManager(layoutManager);
                rvSurveyResult.setItemAnimator(new DefaultItemAnimator());
                SurveyRequest surveyRequest = resultPresenter.getSurveyOfSession();
                SurveyAnswerAdapter averageValueAdapter = new SurveyAnswerAdapter(surveyRequest);
                rvSurveyResult.setAdapter(averageValueAdapter);
                btnEditSurvey.setVisibility(View.VISIBLE);
                // An answered survey that has also expired shows the footer note and cannot be
                // edited.
                if (resultPresenter.getSurveyStatus() == SurveyStatus.COMPLETED_AND_EXPIRED) {
                    tvSurveyFooterDesc.setVisibility(View.VISIBLE);
                    btnEditSurvey.setVisibility(View.GONE);
                }
                lytResult.setVisibility(View.GONE);
                csTabBar.setNestedScrollingEnabled(false);
                break;
        }
    }

    /**
     * Shows the survey button and its divider line, and picks the starting selection from
     * showSurvey. Clicking the button selects the survey and clears the tab bar selection;
     * choosing a tab undoes this through the listener set in setCsTabBar.
     */
    private void setSurveyButtonView() {
        btnSurvey.setVisibility(View.VISIBLE);
        surveyLine.setVisibility(View.VISIBLE);
        if (showSurvey) {
            setSurveyLytVisibility(true);
            btnSurvey.setBackgroundResource(R.drawable.oval_selected);
            btnSurvey.setTextColor(Color.WHITE);
            csTabBar.setNonSelectedItem();
        } else {
            setSurveyLytVisibility(false);
            btnSurvey.setBackgroundResource(R.drawable.oval_unselected);
            btnSurvey.setTextColor(getActivity().getResources().getColor(R.color.bluish_grey));
        }

        btnSurvey.setOnClickListener(v -> {
            btnSurvey.setBackgroundResource(R.drawable.oval_selected);
            btnSurvey.setTextColor(Color.WHITE);
            setSurveyLytVisibility(true);
            lytResult.setVisibility(View.GONE);
            csTabBar.setNonSelectedItem();
        });
    }

    /**
     * The dialog cannot be cancelled and has one button, so the only way out is to open the
     * survey. The host activity is finished as in answerSurvey.
     */
    private void showAnswerDialog() {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.survey_participate_alert_title)
                .setMessage(R.string.survey_participate_alert_message)
                .setPositiveButton(R.string.survey_participate_alert_answer_survey_button,
                        (dialog, which) -> {
                            Intent intent = new Intent(getActivity(), SymptomAssessmentSurveyActivity.class);
                            intent.putExtra("sessionId", sessionId);
                            intent.putExtra("surveyTemplateId", resultPresenter.getSurveyTemplateId());
                            startActivity(intent);
                            getActivity().finish();
                        })
                .setCancelable(false)
                .create().show();

    }

    /**
     * For a new survey this always hides all three survey layouts, even when asked to show them.
     */
    private void setSurveyLytVisibility(boolean isVisible) {
        if (isVisible && !isNewSurvey) {
            setSurveyStatusView();
        } else {
            lytExpiredSurvey.setVisibility(View.GONE);
            lytUnansweredSurvey.setVisibility(View.GONE);
            lytSurveyResult.setVisibility(View.GONE);
        }
    }

    /**
     * Callbacks the presenter uses to deliver the tab titles, the whole session, or a single
     * trial.
     */
    private ResultView resultView = new ResultView() {

        @Override
        public void onTabBarTitle(String[] tabTitles) {
            csTabBar.setVisibility(View.VISIBLE);
            csTabBar.setTitles(tabTitles);

            // When there is a survey to show, the survey button is set up and tab 0 is not
            // selected, which leaves the initial selection to showSurvey.
            if ((resultPresenter.isActiveSurveyAvailable() && !isNewSurvey) || resultPresenter.isSurveyAvailable()) {
                setSurveyButtonView();
                return;
            }
            csTabBar.setCurrentItem(0);
        }

        @Override
        public void onResult(Session session) {
            runOnUiThread(() -> {
                Test test = session.getPreTest();
                Prediction prediction = session.getPrediction();
                MeasurementLocation location = session.getLocation();
                boolean isAts2019 = session.isAts2019();
                boolean isTidal = session.isTidal();
                Measurement bestMeasurement = test.getBestMeasurement();

                cardSessionGrade.setVisibility(View.VISIBLE);
                cardComment.setVisibility(View.VISIBLE);
                cardTestPerformance.setVisibility(View.GONE);

                TestResultViewHelper.setSessionGrade(cardSessionGrade, test.getTestQualities(), isAts2019,session.isShownFev075());
                TestResultViewHelper.setMeasurementData(cardTestResult, test.getBestMeasurement(), prediction, 0, 0, View.GONE, isAts2019, isTidal);
                TestResultViewHelper.setTimeAndPlace(cardTimeAndPlace, test, location);
                TestResultViewHelper.setComment(cardComment, test.getComment());
                boolean isPredictedCurveToggledOn = btnShowPredictedCurve.isSelected();
                flowVolumeGraphFragment.setGraphData(bestMeasurement.getFlowVolumeChartData(prediction), isPredictedCurveToggledOn);
                volumeTimeGraphFragment.setGraphData(bestMeasurement.getVolumeTimeChartData(prediction), isPredictedCurveToggledOn);
                pagerAdapter.notifyDataSetChanged();
                lytLoadingResultData.setVisibility(View.GONE);
                btnShowPredictedCurve.setClickable(true);
                btnMainMenu.setClickable(true);
                setCsTabBar();
            });
        }

        @Override
        public void onMeasurement(Measurement measurement, Prediction prediction, boolean isATS2019, boolean isTidal) {
            runOnUiThread(() -> {
                cardSessionGrade.setVisibility(View.GONE);
                cardComment.setVisibility(View.GONE);
                cardTestPerformance.setVisibility(View.VISIBLE);
                TestResultViewHelper.setMeasurementData(cardTestResult, measurement, prediction, 0, 0, View.VISIBLE, isATS2019, isTidal);
                TestResultViewHelper.setTestPerformance(cardTestPerformance, measurement.getMeasuredManoeuvreQuality());
                boolean isPredictedCurveToggledOn = btnShowPredictedCurve.isSelected();
                flowVolumeGraphFragment.setGraphData(measurement.getFlowVolumeChartData(prediction), isPredictedCurveToggledOn);
                volumeTimeGraphFragment.setGraphData(measurement.getVolumeTimeChartData(prediction), isPredictedCurveToggledOn);
                pagerAdapter.notifyDataSetChanged();
            });
        }
    };
}
