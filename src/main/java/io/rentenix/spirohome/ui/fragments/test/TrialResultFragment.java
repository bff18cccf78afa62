/*
 * Shows the results of the trials recorded so far in one spirometry session. The session's
 * pre-test measurements fill a numbered tab bar, a performance card, a result card, a flow-volume
 * chart and the session grade texts. updateViews rebuilds all of these and selects the newest
 * trial, and a tab tap redraws the same views for the chosen trial. The button styling depends on
 * how many trials are acceptable, the trial cap and whether the session has a virtual spirometry
 * activity id. Button clicks are passed to the ResultViewListener, so the fragment must be built
 * with newInstance and given a session through setMeasurements before its view is created.
 */
package io.rentenix.spirohome.ui.fragments.test;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.analytics.Logger;
import io.rentenix.spirohome.data.pref.SharedPref;
import io.rentenix.spirohome.helpers.GraphHelper;
import io.rentenix.spirohome.helpers.TestResultViewHelper;
import io.rentenix.spirohome.models.base.patient.Patient;
import io.rentenix.spirohome.models.base.session.ManoeuvreQuality;
import io.rentenix.spirohome.models.base.session.Measurement;
import io.rentenix.spirohome.models.base.session.Session;
import io.rentenix.spirohome.models.base.session.TestQualities;
import io.rentenix.spirohome.ui.base.BaseFragment;
import io.solveria.cstabbar.CsTabBar;

import java.util.ArrayList;
import java.util.List;

public class TrialResultFragment extends BaseFragment {

    @BindView(R.id.csTabBar)
    CsTabBar csTabBar;

    @BindView(R.id.cardTestPerformance)
    View cardTestPerformance;

    @BindView(R.id.graphView)
    LineChart graphView;

    @BindView(R.id.cardTestResult)
    View cardTestResult;

    @BindView(R.id.btnFinishSession)
    TextView btnFinishSession;

    @BindView(R.id.btnAddTrial)
    TextView btnAddTrial;

    @BindView(R.id.tvYAxis)
    public TextView tvYAxis;

    @BindView(R.id.tvXAxis)
    public TextView tvXAxis;

    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    @BindView(R.id.btnShowPredictedCurve)
    public ImageButton btnShowPredictedCurve;

    @BindView(R.id.lytButtons)
    LinearLayout lytButtons;

    @BindView(R.id.tvSessionGradesTitle)
    TextView tvSessionGradesTitle;

    @BindView(R.id.tvFvcSessionGrade)
    TextView tvFvcSessionGrade;

    @BindView(R.id.tvFev075OrFev1SessionGrade)
    TextView tvFev075OrFev1SessionGrade;

    @BindView(R.id.tvFev075OrFev1SessionGradeTitle)
    TextView tvFev075OrFev1SessionGradeTitle;


    /**
     * Set only by newInstance; the click handlers call it without a null check, so an instance
     * made with the bare constructor cannot handle clicks.
     */
    private TestView.ResultViewListener mListener;
    private Session session;
    private List<Measurement> measurements = new ArrayList<>();
    private Measurement selectedMeasurement;
    /**
     * Starting state of the predicted-curve toggle, passed in from newInstance and flipped by
     * showPredictedCurve.
     */
    private boolean isShowPredictedCurve = false;
    /**
     * Number of trials as of the last updateViews, used to build the tab titles; it is static, so
     * every instance of this fragment shares it.
     */
    private static int measurementCount;
    /**
     * Trial count at which the add-trial button is hidden: 8 by default, raised to 100 in
     * initViews for patients aged 6 or under.
     */
    private int MAX_MEASUREMENT_COUNT = 8;


    public TrialResultFragment() {
        // Required empty public constructor
    }

    public static TrialResultFragment newInstance(TestView.ResultViewListener mListener, boolean isShowPredictedCurve) {

        TrialResultFragment fragment = new TrialResultFragment();
        fragment.mListener = mListener;
        fragment.isShowPredictedCurve = isShowPredictedCurve;

        return fragment;
    }

    /**
     * Only stores state; initViews reads session straight away, so this must be called before
     * onCreateView.
     */
    public void setMeasurements(Session session) {
        this.session = session;
        measurements = session.getPreTest().getMeasurements();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.content_test_result, container, false);
        initViews(view);

        return view;
    }

    @Override
    public void initViews(View v) {
        super.initViews(v);

        Patient patient = SharedPref.getSharedInstance().getPatient();
        if (patient != null) {
            // An exception from getAge is logged and the default cap of 8 is kept.
            try {
                if (patient.getAge() <= 6) {
                    MAX_MEASUREMENT_COUNT = 100;
                }
            } catch (Exception ex) {
                Logger.logCatchError(ex);
            }
        }

        tvSessionGradesTitle.setText(R.string.session_result_grade_title);
        tvTitle.setText(R.string.trials_overview_title);
        tvXAxis.setText(R.string.session_result_graph_volume_axis_text);
        tvYAxis.setText(R.string.session_result_graph_flow_axis_text);
        btnShowPredictedCurve.setSelected(isShowPredictedCurve);

        // The button image must reflect the flag before updateViews draws the chart, because
        // setGraphData reads the button's selected state.
        updateShowPredictedCurveButton();
        updateViews(session);

        // Runs only when a different tab is picked and the index exists in measurements, then
        // redraws both cards and the chart for that trial; any failure is logged and the previous
        // display is left as it was.
        csTabBar.setOnSelectedListener(index -> {
            if (csTabBar.getCurrentItem() != index) {
                if (measurements.size() > index) {
                    try {
                        selectedMeasurement = measurements.get(index);

                        TestResultViewHelper.setTestPerformance(cardTestPerformance, selectedMeasurement.getMeasuredManoeuvreQuality());
                        TestResultViewHelper.setMeasurementForTrailOverview(cardTestResult, session, index);
                        setGraphData();
                    } catch (Exception ex) {
                        Logger.logCatchError(ex);

                    }
                }
            }
        });

    }

    /**
     * Rebuilds the whole screen from the session, always selecting the newest trial. The
     * measurement list must not be empty, because get(size - 1) would throw for index -1.
     */
    public void updateViews(Session session) {

        this.session = session;
        measurements = session.getPreTest().getMeasurements();

        measurementCount = measurements.size();
        selectedMeasurement = measurements.get(measurements.size() - 1);

        // updateButtons counts acceptable trials from measurements, so measurements has to be
        // refreshed before this call.
        updateButtons();
        updateCsTabBar();
        TestResultViewHelper.setTestPerformance(cardTestPerformance, selectedMeasurement.getMeasuredManoeuvreQuality());
        TestResultViewHelper.setMeasurementForTrailOverview(cardTestResult, session, measurements.size() - 1);

        setCurrentTestQualities();
        setGraphData();
    }

    private void setCurrentTestQualities() {

        TestQualities testQualities = session.getPreTest().getTestQualities();
        tvFvcSessionGrade.setText(testQualities.getFvc());

        // The second grade row shows FEV0.75 or FEV1 depending on the session, and its label is
        // changed to match.
        if (session.isShownFev075()) {
            tvFev075OrFev1SessionGrade.setText(testQualities.getFev075());
            tvFev075OrFev1SessionGradeTitle.setText("FEV0.75:");
        } else {
            tvFev075OrFev1SessionGrade.setText(testQualities.getFev1());
            tvFev075OrFev1SessionGradeTitle.setText("FEV1:");
        }

    }

    /**
     * Dataset 0 of the chart data is the predicted curve; its visibility follows the toggle
     * button. Before updateGraphLimit can read the axis limits, graphView.setData must have been
     * called, because they are taken from the chart's current data.
     */
    private void setGraphData() {
        selectedMeasurement.getFlowVolumeChartData(session.getPrediction()).getDataSetByIndex(0).setVisible(btnShowPredictedCurve.isSelected());

        graphView.setData(selectedMeasurement.getFlowVolumeChartData(session.getPrediction()));

        updateGraphLimit();

        graphView.notifyDataSetChanged();
        graphView.invalidate();
    }

    @OnClick(R.id.btnShowPredictedCurve)
    public void showPredictedCurve() {

        // The new state is the opposite of what dataset 0 currently shows, not of the stored flag,
        // so the chart and the button cannot drift apart.
        isShowPredictedCurve = !graphView.getData().getDataSetByIndex(0).isVisible();
        btnShowPredictedCurve.setSelected(isShowPredictedCurve);
        // The listener is told about the choice, so it can pass it to a later newInstance.
        mListener.onShowPredictedCurve(isShowPredictedCurve);
        updateShowPredictedCurveButton();

        graphView.getData().getDataSetByIndex(0).setVisible(isShowPredictedCurve);
        // Axis limits are recomputed because showing or hiding the predicted curve changes which
        // data GraphHelper sizes the axes to.
        updateGraphLimit();
        graphView.notifyDataSetChanged();
        graphView.invalidate();
    }

    private void updateShowPredictedCurveButton() {
        if (isShowPredictedCurve) {
            btnShowPredictedCurve.setImageResource(R.drawable.button_show_predicted_button_on);
        } else {
            btnShowPredictedCurve.setImageResource(R.drawable.button_show_predicted_button_off);
        }
    }

    private void updateGraphLimit() {

        LineData lineData = graphView.getData();
        GraphHelper.setFlowVolumeAxis(graphView, lineData);
    }

    /**
     * Tabs are titled from 1 upward and the last one is selected; for example, 3 trials give
     * titles "1", "2", "3" with item 2 current.
     */
    private void updateCsTabBar() {

        String[] tabBarTitles = new String[measurementCount];
        for (int i = 0; i < measurementCount; i++) {
            tabBarTitles[i] = String.valueOf(i + 1);
        }

        csTabBar.setTitles(tabBarTitles);
        csTabBar.setCurrentItem(measurementCount - 1);
    }

    private void updateButtons() {

        // A trial counts as acceptable only if none of the six quality flags is set.
        int acceptableTrialCount = 0;
        for (Measurement measurement : measurements) {
            ManoeuvreQuality manoeuvreQuality = measurement.getMeasuredManoeuvreQuality();
            if (!manoeuvreQuality.hasSlowStart() && !manoeuvreQuality.hasSlowFilling() && !manoeuvreQuality.hasHesitantStart()
                    && !manoeuvreQuality.hasHesitationAtMaxVolume() && !manoeuvreQuality.hasNoPlateau() && !manoeuvreQuality.hasCough()) {
                acceptableTrialCount++;
            }
        }

        // With at least 3 acceptable trials, finishing becomes the primary blue action and
        // add-trial is drawn plain. reverse then swaps the buttons' positions in the layout.
        if (acceptableTrialCount >= 3) {
            btnFinishSession.setBackgroundResource(R.drawable.blue_button);
            btnFinishSession.setTextColor(Color.WHITE);
            btnAddTrial.setBackgroundColor(Color.WHITE);
            btnAddTrial.setTextColor(Color.parseColor("#009CEB"));
            reverse();
        }

        // At the cap, no more trials can be added, so only the finish button remains, styled as
        // primary.
        if (measurements.size() >= MAX_MEASUREMENT_COUNT) {
            btnAddTrial.setVisibility(View.GONE);
            btnFinishSession.setBackgroundResource(R.drawable.blue_button);
            btnFinishSession.setTextColor(Color.WHITE);
        }

        // Checked last, so it overrides the two blocks above: in a virtual spirometry session the
        // finish button is hidden and add-trial becomes the primary button.
        if (session.getVirtualSpirometryActivityId() != null) {
            btnFinishSession.setVisibility(View.GONE);
            btnAddTrial.setBackgroundResource(R.drawable.blue_button);
            btnAddTrial.setTextColor(Color.WHITE);
        }

    }

    /**
     * Reverses the current order of lytButtons' children in place. For example, [add, finish]
     * becomes [finish, add], and a second call would restore [add, finish].
     */
    private void reverse() {
        List<View> views = new ArrayList<>();
        for (int i = 0; i < lytButtons.getChildCount(); i++) {
            views.add(lytButtons.getChildAt(i));
        }

        lytButtons.removeAllViews();
        for (int i = views.size() - 1; i >= 0; i--) {
            lytButtons.addView(views.get(i));
        }
    }

    @OnClick(R.id.btnFinishSession)
    public void saveTest() {
        mListener.onSaveTest();
    }

    @OnClick(R.id.btnAddTrial)
    public void addTrial() {
        mListener.onStartTest();
    }

    @OnClick(R.id.btnDeleteTest)
    public void btnDeleteTest() {

        // The listener receives the index of the selected tab, which is the position of that trial
        // in measurements.
        mListener.deletedTest(csTabBar.getCurrentItem());

    }
}
