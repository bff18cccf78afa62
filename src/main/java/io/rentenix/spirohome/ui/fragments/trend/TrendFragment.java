/*
 * Drives a trend screen that shows one measured parameter over time as a line chart, with best,
 * worst and average values, and lets the user filter it through three bottom sheets (time range,
 * parameter, session grade) and a row of best/worst/average buttons. Each click handler stores its
 * choice in the TrendPresenter, updates the labels and row highlighting, and shows the loading
 * spinner. Most handlers do not run the filter themselves; they collapse their bottom sheet, and
 * the shared sheet callback then calls presenter.filter() after FILTER_DELAY_MILLIS. The presenter
 * reports back through the Listener field, which fills the chart and value labels or switches to
 * the empty-data layout. initViews must run before initListeners because it creates the three
 * BottomSheetBehavior objects that the listeners use.
 */
package io.rentenix.spirohome.ui.fragments.trend;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.BindViews;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.application.ApplicationClass;
import io.rentenix.spirohome.ui.base.BaseFragment;

import java.util.List;

public class TrendFragment extends BaseFragment {
    /**
     * Resolved once when the fragment instance is created, not from the attached activity; it is
     * used later to load drawables and fonts.
     */
    private Context context = ApplicationClass.getContext();
    /**
     * Bold marks the selected row in a filter list and regular marks all other rows; see
     * updateSelectedFilterRow.
     */
    private Typeface typefaceBold = ResourcesCompat.getFont(context, R.font.roboto_bold);
    private Typeface typefaceRegular = ResourcesCompat.getFont(context, R.font.roboto_regular);
    /**
     * Created only once per fragment instance in onCreateView, so the chosen filters live on when
     * the view is rebuilt.
     */
    private TrendPresenter presenter;
    /**
     * Delay in milliseconds between a filter change (or a return to visibility) and the call to
     * presenter.filter(), which is always posted to the main looper.
     */
    private static final long FILTER_DELAY_MILLIS = 250;
    /**
     * Rows of the parameter bottom sheet; updateSelectedFilterRow matches these by view id to
     * decide which one is drawn as selected.
     */
    @BindViews({R.id.btnSelectPef, R.id.btnSelectFvc, R.id.btnSelectFev1, R.id.btnSelectFev1Fvc, R.id.btnSelectFef2575, R.id.btnSelectFev6})
    List<TextView> filterParameterButtons;
    @BindViews({R.id.btnSelectWeek, R.id.btnSelectMonth, R.id.btnSelectYear})
    List<TextView> filterTimeButtons;
    @BindViews({R.id.btnSelectGradeA, R.id.btnSelectGradeB, R.id.btnSelectGradeC, R.id.btnSelectGradeD, R.id.btnSelectGradeE, R.id.btnSelectAllGrades})
    List<TextView> filterSessionGradesButtons;
    private BottomSheetBehavior filterParameterSheetBehavior;
    private BottomSheetBehavior filterTimeSheetBehavior;
    private BottomSheetBehavior filterSessionGradeSheetBehavior;
    /**
     * One callback instance is registered on all three sheets, so it tells them apart only through
     * the bottomSheet argument passed to it.
     */
    private final BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // A collapsed sheet gets a fully transparent background (alpha 0) and, 250 ms later,
            // triggers the reload; this is how the time, parameter and grade selections take
            // effect, since those click handlers only collapse their sheet.
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                updateBottomSheetBackground(bottomSheet, 0);
                new Handler(Looper.getMainLooper()).postDelayed(() -> presenter.filter(), FILTER_DELAY_MILLIS);
            } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                updateBottomSheetBackground(bottomSheet, 255);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            // The background stays transparent for the whole drag and only turns opaque once the
            // sheet settles in STATE_EXPANDED.
            updateBottomSheetBackground(bottomSheet, 0);
        }
    };
    @BindViews({R.id.btnSelectBest, R.id.btnSelectWorst, R.id.btnSelectAverage})
    List<TextView> valueSelectionButtons;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.bottomSheetSelectTime)
    LinearLayout bottomSheetSelectTime;
    @BindView(R.id.bottomSheetSelectParameter)
    LinearLayout bottomSheetSelectParameter;
    @BindView(R.id.bottomSheetSelectSessionGrade)
    LinearLayout bottomSheetSelectSessionGrade;
    @BindView(R.id.tvTimeRange)
    TextView tvTimeRange;
    @BindView(R.id.tvBestValueUnit)
    TextView tvBestValueUnit;
    @BindView(R.id.tvWorstValueUnit)
    TextView tvWorstValueUnit;
    @BindView(R.id.tvAverageValueUnit)
    TextView tvAverageValueUnit;
    @BindView(R.id.tvSelectedTime)
    TextView tvSelectedTime;
    @BindView(R.id.tvSelectedParameter)
    TextView tvSelectedParameter;
    @BindView(R.id.tvSelectedSessionGrade)
    TextView tvSelectedSessionGrade;
    @BindView(R.id.tvBestValue)
    TextView tvBestValue;
    @BindView(R.id.tvWorstValue)
    TextView tvWorstValue;
    @BindView(R.id.tvPerformedTestCount)
    TextView tvPerformedTestCount;
    @BindView(R.id.tvAverageValue)
    TextView tvAverageValue;
    @BindView(R.id.tvEmptyScreen)
    TextView tvEmptyScreen;
    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;
    @BindView(R.id.lytValues)
    RelativeLayout lytValues;
    @BindView(R.id.lytValueSelection)
    LinearLayout lytValueSelection;
    @BindView(R.id.lytContent)
    ScrollView lytContent;
    @BindView(R.id.btnFilterSessionGrade)
    LinearLayout btnFilterSessionGrade;
    /**
     * Tapping the body of an open sheet closes it; the collapse then reaches bottomSheetCallback,
     * which runs the filter with whatever was selected.
     */
    private View.OnClickListener bottomSheetOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(@NonNull View view) {
            switch (view.getId()) {
                case R.id.bottomSheetSelectTime:
                    filterTimeSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    break;
                case R.id.bottomSheetSelectParameter:
                    filterParameterSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    break;
                case R.id.bottomSheetSelectSessionGrade:
                    filterSessionGradeSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    break;
            }
        }
    };

    /**
     * Switches the chart between best, worst and average values. These buttons are not inside a
     * bottom sheet, so no collapse callback fires and this handler schedules presenter.filter()
     * itself.
     */
    private View.OnClickListener trendFilterOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(@NonNull View view) {
            switch (view.getId()) {
                case R.id.btnSelectBest:
                    presenter.setTrendFilter(TrendPresenter.TrendFilter.BEST);
                    break;
                case R.id.btnSelectWorst:
                    presenter.setTrendFilter(TrendPresenter.TrendFilter.WORST);
                    break;
                case R.id.btnSelectAverage:
                    presenter.setTrendFilter(TrendPresenter.TrendFilter.AVERAGE);
                    break;
            }
            // Exactly the tapped button gets the selected drawable and accent text colour; the
            // other two are reset. An id not in valueSelectionButtons would leave all three
            // unselected.
            for (int i = 0; i < valueSelectionButtons.size(); i++) {
                if (valueSelectionButtons.get(i).getId() == view.getId()) {
                    valueSelectionButtons.get(i).setBackground(context.getDrawable(R.drawable.value_selection_button_selected));
                    valueSelectionButtons.get(i).setTextColor(Color.parseColor("#009ceb"));
                    valueSelectionButtons.get(i).setTextColor(Color.parseColor("#009ceb"));
                } else {
                    valueSelectionButtons.get(i).setBackground(context.getDrawable(R.drawable.value_selection_button_unselected));
                    valueSelectionButtons.get(i).setTextColor(Color.parseColor("#858585"));
                    valueSelectionButtons.get(i).setTextColor(Color.parseColor("#858585"));
                }
            }
            // The spinner is shown at once, and the filter runs after FILTER_DELAY_MILLIS on the
            // main thread.
            showLoading();
            new Handler(Looper.getMainLooper()).postDelayed(() -> presenter.filter(), FILTER_DELAY_MILLIS);
        }
    };
    /**
     * Handles both the button that opens the time sheet and the week/month/year rows inside it.
     */
    private View.OnClickListener timeFilterOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(@NonNull View view) {
            switch (view.getId()) {
                case R.id.btnFilterTime:
                    filterTimeSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    break;
                case R.id.btnSelectWeek:
                    presenter.setTimeFilter(TrendPresenter.TimeFilter.WEEK);
                    break;
                case R.id.btnSelectMonth:
                    presenter.setTimeFilter(TrendPresenter.TimeFilter.MONTH);
                    break;
                case R.id.btnSelectYear:
                    presenter.setTimeFilter(TrendPresenter.TimeFilter.YEAR);
                    break;
            }
            // Runs only for the three rows: it copies the row's own text into the summary label,
            // moves the check mark, and collapses the sheet. The collapse, through
            // bottomSheetCallback, is what triggers presenter.filter().
            switch (view.getId()) {
                case R.id.btnSelectWeek:
                case R.id.btnSelectMonth:
                case R.id.btnSelectYear:
                    tvSelectedTime.setText(((TextView) view).getText());
                    updateSelectedFilterRow(filterTimeButtons, view.getId());
                    filterTimeSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    showLoading();
                    break;
            }
        }
    };
    private View.OnClickListener parameterFilterOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(@NonNull View view) {
            // The opener button only expands the sheet; returning here keeps the unit labels and
            // row highlighting below untouched.
            if (view.getId() == R.id.btnFilterParameter) {
                filterParameterSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                return;
            }
            // Holds the unit set by the matching case; afterwards it is written to all three
            // value-unit labels at once.
            String unit = "";
            switch (view.getId()) {
                // PEF hides the session-grade filter button; FEV1, FEV1/FVC and FVC make it
                // visible again.
                case R.id.btnSelectPef:
                    presenter.setParameterType("PEF");
                    unit = "L/s";
                    tvSelectedParameter.setText("PEF");
                    btnFilterSessionGrade.setVisibility(View.GONE);
                    break;
                case R.id.btnSelectFev1:
                    presenter.setParameterType("FEV1");
                    unit = "L";
                    tvSelectedParameter.setText("FEV1");
                    btnFilterSessionGrade.setVisibility(View.VISIBLE);
                    break;
                case R.id.btnSelectFev1Fvc:
                    presenter.setParameterType("FEV1/FVC");
                    unit = "%";
                    tvSelectedParameter.setText("FEV1/FVC");
                    btnFilterSessionGrade.setVisibility(View.VISIBLE);
                    break;
                case R.id.btnSelectFvc:
                    presenter.setParameterType("FVC");
                    unit = "L";
                    tvSelectedParameter.setText("FVC");
                    btnFilterSessionGrade.setVisibility(View.VISIBLE);
                    break;
            }
            // Best, worst and average always show the same unit, for example "L" for all three
            // after FVC is chosen.
            tvBestValueUnit.setText(unit);
            tvWorstValueUnit.setText(unit);
            tvAverageValueUnit.setText(unit);
            // The sheet is collapsed after highlighting, so bottomSheetCallback runs the filter
            // with the parameter type set above.
            updateSelectedFilterRow(filterParameterButtons, view.getId());
            filterParameterSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            showLoading();
        }
    };
    /**
     * Handles the opener button and the six grade rows. Three switches split the work: storing the
     * grade in the presenter, setting the summary text, and the steps shared by all rows.
     */
    private View.OnClickListener sessionGradeFilterOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(@NonNull View view) {
            switch (view.getId()) {
                case R.id.btnFilterSessionGrade:
                    filterSessionGradeSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    break;
                case R.id.btnSelectGradeA:
                    presenter.setQualityFilter("A");
                    break;
                case R.id.btnSelectGradeB:
                    presenter.setQualityFilter("B");
                    break;
                case R.id.btnSelectGradeC:
                    presenter.setQualityFilter("C");
                    break;
                case R.id.btnSelectGradeD:
                    presenter.setQualityFilter("D");
                    break;
                case R.id.btnSelectGradeE:
                    presenter.setQualityFilter("E");
                    break;
                case R.id.btnSelectAllGrades:
                    // The all-grades row passes "F" to the presenter and gets its own summary text
                    // instead of the "at least" prefix used by grades A to E.
                    presenter.setQualityFilter("F");
                    tvSelectedSessionGrade.setText(R.string.trend_session_grade_filters_all_grades);
                    break;
            }
            // The summary reads the grade back from the presenter. For example, tapping
            // btnSelectGradeC stores "C", and the label becomes the at-least string, a space, and
            // "C".
            switch (view.getId()) {
                case R.id.btnSelectGradeA:
                case R.id.btnSelectGradeB:
                case R.id.btnSelectGradeC:
                case R.id.btnSelectGradeD:
                case R.id.btnSelectGradeE:
                    String gradeText = getString(R.string.trend_session_grade_filters_at_least) + " " + presenter.getQualityFilter();
                    tvSelectedSessionGrade.setText(gradeText);
                    break;
            }
            // Shared by every grade row but not by the opener: highlight the row, then collapse
            // the sheet, which fires the delayed filter through bottomSheetCallback.
            switch (view.getId()) {
                case R.id.btnSelectGradeA:
                case R.id.btnSelectGradeB:
                case R.id.btnSelectGradeC:
                case R.id.btnSelectGradeD:
                case R.id.btnSelectGradeE:
                case R.id.btnSelectAllGrades:
                    updateSelectedFilterRow(filterSessionGradesButtons, view.getId());
                    filterSessionGradeSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    showLoading();
                    break;
            }
        }
    };
    /**
     * Callbacks from TrendPresenter. Either onGraphData or onEmptyData decides which layout is
     * visible after loading.
     */
    private final TrendPresenter.Listener listener = new TrendPresenter.Listener() {
        @Override
        public void onGraphData(LineData data, LimitLine averageLine, float xAxisMinimum, float yAxisMaximum, int labelCount, int xAxisValuesLength, IAxisValueFormatter formatter) {
            // Data is set before the axis limits and formatter, and notifyDataSetChanged plus
            // invalidate come last so the chart redraws with the new ranges.
            pbLoading.setVisibility(View.GONE);
            lineChart.setData(data);
            updateAxisLimits(xAxisMinimum, yAxisMaximum, labelCount);
            lineChart.getXAxis().setValueFormatter(formatter);
            YAxis leftYAxis = lineChart.getAxisLeft();
            // Old limit lines are removed first, so only the newest average line is drawn on the
            // left axis.
            leftYAxis.removeAllLimitLines();
            leftYAxis.addLimitLine(averageLine);
            lineChart.notifyDataSetChanged();
            lineChart.invalidate();
            showViews();
        }

        @Override
        public void onEmptyData() {
            showEmptyDataViews();
        }

        @Override
        public void onInformation(float best, float worst, float average, int selectedTestCount) {
            // Values are rounded to two decimals using the default locale, for example 3.456 is
            // shown as "3.46".
            tvBestValue.setText(String.format("%.2f", best));
            tvWorstValue.setText(String.format("%.2f", worst));
            tvPerformedTestCount.setText(String.valueOf(selectedTestCount));
            tvAverageValue.setText(String.format("%.2f", average));
        }

        @Override
        public void onDateRange(String dateRange) {
            // Only this callback wraps its view update in runOnUiThread.
            runOnUiThread(() -> tvTimeRange.setText(dateRange));
        }
    };

    /**
     * Initializes the view.
     *
     * @param inflater           a <code>LayoutInflater</code> which is used to inflate the layout for this fragment.
     * @param container          a <code>ViewGroup</code> to which the view will be assigned as a child.
     * @param savedInstanceState a <code>Bundle</code> containing the saved state of the fragment.
     * @return the created view.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with attachToRoot false; the fragment framework attaches the
        // returned view.
        View view = inflater.inflate(R.layout.fragment_trend, container, false);
        if (presenter == null) {
            presenter = new TrendPresenter(listener);
        }
        // initViews must come first: it assigns the three sheet behaviors that initListeners
        // registers callbacks on.
        initViews(view);
        initListeners(view);
        // Registered on each view creation and unregistered only in onDestroy.
        ApplicationClass.getEventBus().register(this);
        // The spinner stays up until a presenter callback arrives; onResumeVisibility starts the
        // actual filter run.
        showLoading();
        return view;
    }

    /**
     * Called when the fragment becomes visible again; reloads the data.
     */
    @Override
    public void onResumeVisibility() {
        super.onResumeVisibility();
        // Reloads on every return to visibility, using the same 250 ms delay as the filter
        // changes.
        showLoading();
        new Handler(Looper.getMainLooper()).postDelayed(() -> presenter.filter(), FILTER_DELAY_MILLIS);
    }

    /**
     * Initializes the different views.
     *
     * @param view the parent view of the fragment.
     */
    @Override
    public void initViews(View view) {
        super.initViews(view);
        // BottomSheetBehavior.from needs each sheet's layout parameters to carry a bottom-sheet
        // behavior, which comes from the layout.
        filterTimeSheetBehavior = BottomSheetBehavior.from(bottomSheetSelectTime);
        filterParameterSheetBehavior = BottomSheetBehavior.from(bottomSheetSelectParameter);
        filterSessionGradeSheetBehavior = BottomSheetBehavior.from(bottomSheetSelectSessionGrade);
        setTrendGraphDesign();
        // Marks PEF and week as the initially selected rows; no session-grade row is marked here.
        updateSelectedFilterRow(filterParameterButtons, R.id.btnSelectPef);
        updateSelectedFilterRow(filterTimeButtons, R.id.btnSelectWeek);
        // All three sheets start with a transparent background, matching the collapsed state.
        updateBottomSheetBackground(bottomSheetSelectTime, 0);
        updateBottomSheetBackground(bottomSheetSelectParameter, 0);
        updateBottomSheetBackground(bottomSheetSelectSessionGrade, 0);
    }

    /**
     * Updates the alpha channel value of background of the bottom sheet.
     *
     * @param view  the bottom sheet whose background is updated.
     * @param alpha the new alpha value to be set to the background.
     */
    private void updateBottomSheetBackground(View view, int alpha) {
        // The alpha is applied to the field's own background, chosen by the id of the view passed
        // in; a view with any other id is ignored. The background drawable must exist.
        switch (view.getId()) {
            case R.id.bottomSheetSelectTime:
                bottomSheetSelectTime.getBackground().setAlpha(alpha);
                break;
            case R.id.bottomSheetSelectParameter:
                bottomSheetSelectParameter.getBackground().setAlpha(alpha);
                break;
            case R.id.bottomSheetSelectSessionGrade:
                bottomSheetSelectSessionGrade.getBackground().setAlpha(alpha);
                break;
        }
    }

    /**
     * Initializes the listeners of the view.
     *
     * @param view the parent view of the fragment.
     */
    private void initListeners(View view) {
        // All three sheets share the same state callback, so a collapse of any of them triggers
        // presenter.filter().
        filterTimeSheetBehavior.addBottomSheetCallback(bottomSheetCallback);
        filterParameterSheetBehavior.addBottomSheetCallback(bottomSheetCallback);
        filterSessionGradeSheetBehavior.addBottomSheetCallback(bottomSheetCallback);
        bottomSheetSelectTime.setOnClickListener(bottomSheetOnClickListener);
        bottomSheetSelectParameter.setOnClickListener(bottomSheetOnClickListener);
        bottomSheetSelectSessionGrade.setOnClickListener(bottomSheetOnClickListener);
        view.findViewById(R.id.btnFilterTime).setOnClickListener(timeFilterOnClickListener);
        view.findViewById(R.id.btnSelectWeek).setOnClickListener(timeFilterOnClickListener);
        view.findViewById(R.id.btnSelectMonth).setOnClickListener(timeFilterOnClickListener);
        view.findViewById(R.id.btnSelectYear).setOnClickListener(timeFilterOnClickListener);
        view.findViewById(R.id.btnFilterParameter).setOnClickListener(parameterFilterOnClickListener);
        view.findViewById(R.id.btnSelectFvc).setOnClickListener(parameterFilterOnClickListener);
        view.findViewById(R.id.btnSelectFev1).setOnClickListener(parameterFilterOnClickListener);
        view.findViewById(R.id.btnSelectFev1Fvc).setOnClickListener(parameterFilterOnClickListener);
        view.findViewById(R.id.btnSelectPef).setOnClickListener(parameterFilterOnClickListener);
        view.findViewById(R.id.btnSelectFef2575).setOnClickListener(parameterFilterOnClickListener);
        view.findViewById(R.id.btnSelectFev6).setOnClickListener(parameterFilterOnClickListener);
        TextView tvGradeA = view.findViewById(R.id.btnSelectGradeA);
        TextView tvGradeB = view.findViewById(R.id.btnSelectGradeB);
        TextView tvGradeC = view.findViewById(R.id.btnSelectGradeC);
        TextView tvGradeD = view.findViewById(R.id.btnSelectGradeD);
        TextView tvGradeE = view.findViewById(R.id.btnSelectGradeE);
        // Grade row texts are built at runtime in the same "at least" plus letter form that
        // sessionGradeFilterOnClickListener writes to the summary label.
        String gradeAText = getString(R.string.trend_session_grade_filters_at_least) + " A";
        String gradeBText = getString(R.string.trend_session_grade_filters_at_least) + " B";
        String gradeCText = getString(R.string.trend_session_grade_filters_at_least) + " C";
        String gradeDText = getString(R.string.trend_session_grade_filters_at_least) + " D";
        String gradeEText = getString(R.string.trend_session_grade_filters_at_least) + " E";
        tvGradeA.setText(gradeAText);
        tvGradeB.setText(gradeBText);
        tvGradeC.setText(gradeCText);
        tvGradeD.setText(gradeDText);
        tvGradeE.setText(gradeEText);
        view.findViewById(R.id.btnFilterSessionGrade).setOnClickListener(sessionGradeFilterOnClickListener);
        tvGradeA.setOnClickListener(sessionGradeFilterOnClickListener);
        tvGradeB.setOnClickListener(sessionGradeFilterOnClickListener);
        tvGradeC.setOnClickListener(sessionGradeFilterOnClickListener);
        tvGradeD.setOnClickListener(sessionGradeFilterOnClickListener);
        tvGradeE.setOnClickListener(sessionGradeFilterOnClickListener);
        view.findViewById(R.id.btnSelectAllGrades).setOnClickListener(sessionGradeFilterOnClickListener);
        view.findViewById(R.id.btnSelectBest).setOnClickListener(trendFilterOnClickListener);
        view.findViewById(R.id.btnSelectAverage).setOnClickListener(trendFilterOnClickListener);
        view.findViewById(R.id.btnSelectWorst).setOnClickListener(trendFilterOnClickListener);
    }

    /**
     * Updates the rows in the bottom sheet by changing the typeface, the background colour and the check drawable of each row.
     *
     * @param buttons      a list of <code>TextView</code> objects representing the filter rows which will have to be updated.
     * @param selectedRow the id of the row that needs to be selected.
     */
    private void updateSelectedFilterRow(List<TextView> buttons, int selectedRow) {
        // Each row in the list is set either to the selected style (bold, light grey background,
        // check drawable at the end) or reset to the plain style, so at most one row ends up
        // checked.
        for (TextView targetView : buttons) {
            if (targetView.getId() == selectedRow) {
                targetView.setTypeface(typefaceBold);
                targetView.setBackgroundColor(Color.parseColor("#f7f7f7"));
                targetView.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getDrawable(R.drawable.check_trend), null);
            } else {
                targetView.setTypeface(typefaceRegular);
                targetView.setBackgroundColor(Color.parseColor("#ffffff"));
                targetView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
    }

    /**
     * Sets the design of the graph.
     */
    private void setTrendGraphDesign() {
        // The x-axis sits at the bottom with labels and no grid; the left axis is drawn without
        // labels and the right axis carries the labels and grid lines.
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setTextColor(Color.parseColor("#6f6f6f"));
        xAxis.setTextSize(10);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawLabels(true);
        YAxis leftAxis = lineChart.getAxis(YAxis.AxisDependency.LEFT);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawLabels(false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        YAxis rightAxis = lineChart.getAxis(YAxis.AxisDependency.RIGHT);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawZeroLine(false);
        rightAxis.setDrawGridLines(true);
        rightAxis.setDrawLabels(true);
        rightAxis.setTextSize(10);
        rightAxis.setTextColor(Color.parseColor("#6f6f6f"));
        rightAxis.setGridColor(Color.parseColor("#bababa"));
        // Description, legend, highlighting and zoom or scale gestures are all turned off, leaving
        // the chart display-only.
        lineChart.getDescription().setEnabled(false);
        lineChart.setHighlightPerTapEnabled(false);
        lineChart.setHighlightPerDragEnabled(false);
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.getLegend().setEnabled(false);
        lineChart.setScaleEnabled(false);
    }

    /**
     * Sets the limits of the x-axis and y-axis.
     *
     * @param xAxisMinimum the minimum value of the x-axis; the maximum is fixed at 1.
     * @param yAxisMaximum the maximum value of both y-axes; the minimum is fixed at 0.
     * @param labelCount   the number of labels that need to be displayed.
     */
    private void updateAxisLimits(float xAxisMinimum, float yAxisMaximum, int labelCount) {
        // The x-axis always ends at 1 and starts at the minimum from the presenter; labelCount
        // decides how many x labels are drawn.
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setAxisMinimum(xAxisMinimum);
        xAxis.setAxisMaximum(1);
        xAxis.setLabelCount(labelCount);
        // Both y-axes get the same 0 to yAxisMaximum range, so the average limit line drawn on the
        // left axis lines up with the grid and labels of the right axis.
        lineChart.getAxis(YAxis.AxisDependency.LEFT).setAxisMinimum(0);
        lineChart.getAxis(YAxis.AxisDependency.LEFT).setAxisMaximum(yAxisMaximum);
        lineChart.getAxis(YAxis.AxisDependency.RIGHT).setAxisMinimum(0);
        lineChart.getAxis(YAxis.AxisDependency.RIGHT).setAxisMaximum(yAxisMaximum);
    }

    /**
     * Makes the necessary views visible to indicate that there is no data for the current filters and sets up an empty dataset.
     */
    private void showEmptyDataViews() {
        // Replaces the chart's previous data so an old curve is not left behind the empty-state
        // message.
        LineData emptyDataSet = new LineData();
        emptyDataSet.addEntry(new Entry(0, 0), 0);
        lineChart.setData(emptyDataSet);
        pbLoading.setVisibility(View.GONE);
        lytContent.setVisibility(View.VISIBLE);
        tvEmptyScreen.setVisibility(View.VISIBLE);
        // The value summary and the best/worst/average buttons are hidden while there is no data.
        lytValues.setVisibility(View.GONE);
        lytValueSelection.setVisibility(View.GONE);
    }

    /**
     * Makes the necessary views visible to indicate that there is data for the current filters.
     */
    private void showViews() {
        // The opposite of showEmptyDataViews: it hides the empty message and shows the values and
        // selection buttons.
        pbLoading.setVisibility(View.GONE);
        lytContent.setVisibility(View.VISIBLE);
        tvEmptyScreen.setVisibility(View.GONE);
        lytValues.setVisibility(View.VISIBLE);
        lytValueSelection.setVisibility(View.VISIBLE);
    }

    /**
     * Makes the necessary views visible to indicate that there is currently loading of data.
     */
    private void showLoading() {
        // Wrapped in runOnUiThread; this hides the content and shows the spinner until showViews
        // or showEmptyDataViews runs.
        runOnUiThread(() -> {
            lytContent.setVisibility(View.GONE);
            pbLoading.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Called when the fragment is destroyed; unregisters it from the event bus.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView.
        ApplicationClass.getEventBus().unregister(this);
    }
}
