/*
 * Computes what a trend screen shows for one measured parameter over a week, month or year, and
 * pushes the results to a Listener. Callers set the time window, parameter name,
 * best/worst/average choice and quality filter through setters, then call filter(). filter() asks
 * LocalDataManager for a TrendViewModel and, in its callback, reports the date label, the summary
 * numbers and the chart data. The last view model and the grey range bars are kept in fields that
 * the chart step reads, so the bars are rebuilt before the chart is assembled. A Prediction built
 * from the stored patient supplies the dashed predicted line.
 */
package io.rentenix.spirohome.ui.fragments.trend;

import android.graphics.Color;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.analytics.Logger;
import io.rentenix.spirohome.application.ApplicationClass;
import io.rentenix.spirohome.data.local.LocalDataManager;
import io.rentenix.spirohome.data.pref.SharedPref;
import io.rentenix.spirohome.helpers.DateHelpers;
import io.rentenix.spirohome.helpers.GraphHelper;
import io.rentenix.spirohome.models.base.patient.Patient;
import io.rentenix.spirohome.models.base.session.Prediction;
import io.rentenix.spirohome.models.viewModels.TrendViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class TrendPresenter {
    /**
     * Latest result from filter(). It is null until the first callback, and each graph method
     * below dereferences it.
     */
    private TrendViewModel trendViewModel;
    private final Listener listener;
    /**
     * With these defaults, a first filter() call charts the weekly average PEF line with quality
     * filter "F".
     */
    private TrendFilter trendFilter = TrendFilter.AVERAGE;
    private String parameterType = "PEF";
    private String qualityFilter = "F";
    private TimeFilter timeFilter = TimeFilter.WEEK;
    /**
     * Range bars from the last filter(). getGraphData copies this list and adds the selected
     * series after it.
     */
    private List<ILineDataSet> rangeGraphData = new ArrayList<>();
    /**
     * Stays null when reading the patient or building the prediction throws; getGraphData then
     * falls back to fixed values.
     */
    private Prediction prediction;

    /**
     * Every exception while loading the patient is caught and logged, so construction does not
     * fail on absent patient data.
     */
    TrendPresenter(Listener listener) {
        this.listener = listener;
        try {
            Patient patient = SharedPref.getSharedInstance().getPatient();
            prediction = new Prediction(patient);
        } catch (Exception e) {
            Logger.logCatchError(e);
        }
    }

    // region Filter
    public void setTimeFilter(TimeFilter timeFilter) {
        // The setters only store the choice; nothing is refetched or redrawn until filter() is
        // called again.
        this.timeFilter = timeFilter;
    }

    public void setParameterType(String parameterType) {
        // Matched case-sensitively against the exact strings in the switches below, so any other
        // spelling falls through to their default branches.
        this.parameterType = parameterType;
    }

    public void setTrendFilter(TrendFilter trendFilter) {
        this.trendFilter = trendFilter;
    }

    public void setQualityFilter(String qualityFilter) {
        // Passed unchanged to LocalDataManager.fetchTrend; the presenter itself never inspects it.
        this.qualityFilter = qualityFilter;
    }

    public String getQualityFilter() {
        return qualityFilter;
    }

    /**
     * All work happens in the callback: first the date label, then either statistics, range bars
     * and chart, or the empty placeholder, chart and onEmptyData. A create method must run before
     * getGraphData because the chart copies rangeGraphData; skipping it would reuse the bars from
     * the previous filter.
     */
    public void filter() {
        LocalDataManager.fetchTrend(parameterType, timeFilter, qualityFilter, new LocalDataManager.Listener() {
            @Override
            public void onTrendViewModel(TrendViewModel trendViewModel) {
                super.onTrendViewModel(trendViewModel);
                // Stored first because every helper called below reads this field rather than
                // taking a parameter.
                TrendPresenter.this.trendViewModel = trendViewModel;
                getDateRange();
                if (trendViewModel.getSessionCount() != 0) {
                    fetchInformation();
                    createRangeGraphData();
                    getGraphData();
                } else {
                    createEmptyGraphData();
                    // The chart is still sent when there are no sessions, so the fragment receives
                    // axis bounds and the predicted line before onEmptyData.
                    getGraphData();
                    listener.onEmptyData();
                }
            }
        });
    }

    /**
     * Builds the label from the current clock, not from the data. A week runs from 7 days back to
     * today and a month from 30 days back, both shown as day and short month. A year runs from 12
     * months back, shown as month and year.
     */
    private void getDateRange() {
        Date today = new Date();
        String dateRange = "";
        switch (timeFilter) {
            case WEEK:
                dateRange = DateHelpers.convert(DateHelpers.getBeforeDay(today, 7), "dd MMM") + " - " + DateHelpers.convert(today, "dd MMM");
                break;
            case MONTH:
                dateRange = DateHelpers.convert(DateHelpers.getBeforeDay(today, 30), "dd MMM") + " - " + DateHelpers.convert(today, "dd MMM");
                break;
            case YEAR:
                dateRange = DateHelpers.convert(DateHelpers.getBeforeMonth(today, 12), "MMM yyyy") + " - " + DateHelpers.convert(today, "MMM yyyy");
                break;
        }
        listener.onDateRange(dateRange);
    }

    /**
     * Runs only when sessionCount is non-zero. Any parameterType other than PEF, FVC, FEV1 or
     * FEV1/FVC throws here.
     */
    private void fetchInformation() {
        int sessionCount = trendViewModel.getSessionCount();
        float bestValue = 0;
        float worstValue = 0;
        float avgValue = 0;
        switch (parameterType) {
            case "PEF":
                bestValue = trendViewModel.getBestPef();
                worstValue = trendViewModel.getWorstPef();
                avgValue = trendViewModel.getAveragePef();
                break;
            case "FVC":
                bestValue = trendViewModel.getBestFvc();
                worstValue = trendViewModel.getWorstFvc();
                avgValue = trendViewModel.getAverageFvc();
                break;
            case "FEV1":
                bestValue = trendViewModel.getBestFev1();
                worstValue = trendViewModel.getWorstFev1();
                avgValue = trendViewModel.getAverageFev1();
                break;
            case "FEV1/FVC":
                bestValue = trendViewModel.getBestFev1Fvc();
                worstValue = trendViewModel.getWorstFev1Fvc();
                avgValue = trendViewModel.getAverageFev1Fvc();
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + parameterType);
        }
        // These figures come from the view model's aggregates, not from the chart entries, so they
        // ignore trendFilter.
        listener.onInformation(bestValue, worstValue, avgValue, sessionCount);
    }

    /**
     * Chooses one entry list by parameter and by the best/worst/average choice. An unknown
     * parameter leaves the fresh empty list.
     */
    private List<Entry> getFilteredEntries() {
        List<Entry> data = new ArrayList<>();
        switch (parameterType) {
            case "PEF":
                switch (trendFilter) {
                    case BEST:
                        data = trendViewModel.getPefBestEntry();
                        break;
                    case WORST:
                        data = trendViewModel.getPefWorstEntry();
                        break;
                    case AVERAGE:
                        data = trendViewModel.getPefAverageEntry();
                        break;
                }
                break;
            case "FVC":
                switch (trendFilter) {
                    case BEST:
                        data = trendViewModel.getFvcBestEntry();
                        break;
                    case WORST:
                        data = trendViewModel.getFvcWorstEntry();
                        break;
                    case AVERAGE:
                        data = trendViewModel.getFvcAverageEntry();
                        break;
                }
                break;
            case "FEV1":
                switch (trendFilter) {
                    case BEST:
                        data = trendViewModel.getFev1BestEntry();
                        break;
                    case WORST:
                        data = trendViewModel.getFev1WorstEntry();
                        break;
                    case AVERAGE:
                        data = trendViewModel.getFev1AverageEntry();
                        break;
                }
                break;
            case "FEV1/FVC":
                switch (trendFilter) {
                    case BEST:
                        data = trendViewModel.getFev1FvcBestEntry();
                        break;
                    case WORST:
                        data = trendViewModel.getFev1FvcWorstEntry();
                        break;
                    case AVERAGE:
                        data = trendViewModel.getFev1FvcAverageEntry();
                        break;
                }
                break;
        }
        // Reverses the returned list in place, so the chart receives the entries in the opposite
        // order to the getter's.
        Collections.reverse(data);
        return data;
    }
    // endregion

    // region LineDataSet
    private LineDataSet getFilteredLineDataSet(List<Entry> data) {
        // Styles the selected series as a 2.5-width coloured line with white-centred markers and
        // no value labels.
        LineDataSet lineDataSet = new LineDataSet(data, "");
        lineDataSet.setColor(Color.parseColor("#009ceb"));
        lineDataSet.setLineWidth(2.5f);
        lineDataSet.setCircleColorHole(Color.WHITE);
        lineDataSet.setCircleColor(Color.parseColor("#009ceb"));
        lineDataSet.setDrawValues(false);
        lineDataSet.setCircleHoleRadius(2.0f);
        lineDataSet.setCircleRadius(4f);
        lineDataSet.setFillColor(Color.parseColor("#009ceb"));
        return lineDataSet;
    }

    private void getGraphData() {

        // Filtered Entries
        List<Entry> entryList = getFilteredEntries();
        LineDataSet dataSet = getFilteredLineDataSet(entryList);

        // Range Data Set
        List<ILineDataSet> lineDataSets = new ArrayList<>(rangeGraphData);

        // Add data
        if (trendViewModel.getSessionCount() != 0)
            lineDataSets.add(dataSet);

        LineData data;
        float xAxisMin = 0;
        float yAxisMax = 0;
        int visibleXRange = 0;
        // Granularity is 1 for every window; only the formatter, left edge and visible width vary.
        int xAxisGranularity = 1;
        IAxisValueFormatter axisValueFormatter = null;

        // Each window gets a negative x minimum and a visible width of equal size: -7 and 7 for a
        // week, -30 and 30 for a month, -12 and 12 for a year. An unknown window throws before any
        // listener call.
        switch (timeFilter) {
            case WEEK:
                axisValueFormatter = GraphHelper.getWeekAxisValueFormatter();
                xAxisMin = -7;
                visibleXRange = 7;
                break;
            case MONTH:
                axisValueFormatter = GraphHelper.getMonthAxisValueFormatter();
                xAxisMin = -30;
                visibleXRange = 30;
                break;
            case YEAR:
                axisValueFormatter = GraphHelper.getYearAxisValueFormatter();
                xAxisMin = -12;
                visibleXRange = 12;
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + timeFilter);
        }

        // Predicted Value
        float predictedValue = 0;
        // Without a prediction the fallbacks are PEF 10, FEV1 6, FVC 8, FEV1/FVC 80 (a percentage,
        // as the measured ratio is). Other parameters keep 0.
        switch (parameterType) {
            case "PEF":
                predictedValue = prediction == null ? 10 : prediction.getPef();
                break;
            case "FEV1":
                predictedValue = prediction == null ? 6 : prediction.getFev1();
                break;
            case "FVC":
                predictedValue = prediction == null ? 8 : prediction.getFvc();
                break;
            case "FEV1/FVC":
                predictedValue = prediction == null ? 80 : prediction.getFev1_Fvc();
                break;
        }
        // The default y-axis top is the predicted value times 1.6, truncated to a whole number:
        // the FVC fallback of 8 gives 12.8, stored as 12.
        float max = (float) (int) (predictedValue * 1.6);
        data = new LineData(lineDataSets);
        // The peak covers every data set, bars included, because it is read from the combined
        // LineData.
        yAxisMax = data.getYMax();
        // If the data peak is higher, the top becomes 1.2 times the peak, rounded up. For example,
        // a peak of 15 beats 12 and gives 18, which leaves headroom above the highest point.
        if (max < yAxisMax) {
            max = (float) Math.ceil((1.2f) * yAxisMax);
        }
        // The predicted line is a dashed limit line at predictedValue, labelled at the top right
        // from a string resource. It is built even when predictedValue is 0.
        LimitLine line = new LimitLine(predictedValue, ApplicationClass.getContext().getString(R.string.trend_chart_predicted_line_text));
        line.setLineWidth(1f);
        line.setLineColor(Color.parseColor("#FF542E"));
        line.enableDashedLine(10, 10, 0);
        line.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        line.setTextSize(10f);

        // The local yAxisMax only holds the data peak; the fragment receives max as the y-axis
        // top.
        listener.onGraphData(data, line, xAxisMin, max, visibleXRange, xAxisGranularity, axisValueFormatter);
    }
    // endregion

    // region GraphData
    private void createRangeGraphData() {
        List<Entry> bestEntry = new ArrayList<>();
        List<Entry> worstEntry = new ArrayList<>();
        switch (parameterType) {
            case "PEF":
                bestEntry = trendViewModel.getPefBestEntry();
                worstEntry = trendViewModel.getPefWorstEntry();
                break;
            case "FVC":
                bestEntry = trendViewModel.getFvcBestEntry();
                worstEntry = trendViewModel.getFvcWorstEntry();
                break;
            case "FEV1":
                bestEntry = trendViewModel.getFev1BestEntry();
                worstEntry = trendViewModel.getFev1WorstEntry();
                break;
            case "FEV1/FVC":
                bestEntry = trendViewModel.getFev1FvcBestEntry();
                worstEntry = trendViewModel.getFev1FvcWorstEntry();
                break;
        }
        List<ILineDataSet> lineDataSets = new ArrayList<>();
        for (int i = 0; i < bestEntry.size(); i++) {
            List<Entry> rangeEntry = new ArrayList<>();
            rangeEntry.add(new Entry(bestEntry.get(i).getX(), worstEntry.get(i).getY()));
            rangeEntry.add(new Entry(bestEntry.get(i).getX(), bestEntry.get(i).getY()));
            LineDataSet rangeLineDataSet = new LineDataSet(rangeEntry, "");
            rangeLineDataSet.setColor(Color.parseColor("#d1d1d1"));
            rangeLineDataSet.setLineWidth(6f);
            rangeLineDataSet.setDrawCircleHole(false);
            rangeLineDataSet.setCircleColor(Color.parseColor("#d1d1d1"));
            rangeLineDataSet.setDrawValues(false);
            rangeLineDataSet.setCircleRadius(3f);
            rangeLineDataSet.setFillColor(Color.parseColor("#d1d1d1"));
            lineDataSets.add(rangeLineDataSet);
        }
        // Replaces the previous bars entirely instead of appending to them.
        rangeGraphData = lineDataSets;
    }

    /**
     * Replaces the bars when there are no sessions: a single point at the origin with zero line
     * width and no value label, so the LineData still holds one set.
     */
    private void createEmptyGraphData() {
        List<ILineDataSet> lineDataSets = new ArrayList<>();
        List<Entry> emptyEntry = new ArrayList<>();
        emptyEntry.add(new Entry(0, 0));
        LineDataSet emptyLineDataSet = new LineDataSet(emptyEntry, "");
        emptyLineDataSet.setLineWidth(0f);
        emptyLineDataSet.setDrawValues(false);
        lineDataSets.add(emptyLineDataSet);
        rangeGraphData = lineDataSets;
    }
    // endregion

    public interface Listener {
        void onEmptyData();

        void onInformation(float best, float worst, float average, int sessionCount);

        void onDateRange(String dateRange);

        void onGraphData(LineData data, LimitLine line, float xAxisMin, float yAxisMax, int visibleXRange, int xAxisGranularity, IAxisValueFormatter axisValueFormatter);
    }

    /**
     * Declared BEST, AVERAGE, WORST. This class refers only to the constant names, so the ordinals
     * carry no meaning here.
     */
    enum TrendFilter {BEST, AVERAGE, WORST}

    public enum TimeFilter {WEEK, MONTH, YEAR}
}
