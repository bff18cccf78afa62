/*
 * Builds MPAndroidChart line data for spirometry flow-volume and volume-time curves, and styles
 * the charts that show them. Raw flow samples are cut to the manoeuvre window by cropFlowData,
 * summed into volume at 0.005 per sample, and thinned to about one point in ten. Each curve is
 * paired with a dashed predicted line built from a Prediction's PEF, FEV1 and FVC values. The
 * resulting LineData is either returned or handed to a LineDataListener; setData attaches it to a
 * chart, and the axis helpers size that chart from its data sets at index 0 and 1 before calling
 * setMeasurementLineChart. The date formatters precompute label arrays counted back from today and
 * look them up by the negated x value.
 */
package io.rentenix.spirohome.helpers;

import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.EntryXComparator;

import io.rentenix.spirohome.analytics.Logger;
import io.rentenix.spirohome.models.base.session.Measurement;
import io.rentenix.spirohome.models.base.session.Prediction;
import io.rentenix.spirohome.models.base.virtualSpirometry.VirtualSpirometryActivityContent;
import io.rentenix.spirohome.models.base.virtualSpirometry.VirtualSpirometryActivityPreTest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class GraphHelper {

    private static String TAG = GraphHelper.class.getName();

    /**
     * Listener variant of the flow-volume builder. When the manoeuvre window is empty it returns
     * early and the listener is never called, so callers must not wait on a callback in that case.
     */
    public static void createFlowVolumeGraphData(Measurement measurement, Prediction prediction, LineDataListener listener) {
        List<Float> data = cropFlowData(measurement.getFlowData(), measurement.getManoeuvreStartIndex(), measurement.getManoeuvreEndIndex());
        if (data.isEmpty()) {
            return;
        }
        //generate flow-volume
        List<Entry> entries = new ArrayList<Entry>();
        //get volume data
        float volume = 0;
        // Always true after the early return above; the same block is shared with the returning
        // variant below, where an empty window does reach here.
        if (data.size() > 0) {
            //max flow data
            int maxIndex = data.indexOf(Collections.max(data));
            int num = 0;
            for (int i = 0; i < data.size(); i++) {
                // Running sum of flow times a fixed 0.005 step per sample, the same step
                // createVolumeTimeGraphData uses for time, so x becomes cumulative volume. For
                // example, 200 samples of flow 2 give 200 × 2 × 0.005 = 2.0.
                volume += data.get(i) * 0.005f;
                // Keeps every tenth sample, phased so the peak-flow sample is kept exactly. With
                // maxIndex 23, maxIndex/10 is 2: num 0 targets 23 − 20 = 3, then 13, then 23 (the
                // peak), then 33, and so on. Without this phasing the thinned curve could miss its
                // highest point.
                if (i == (maxIndex - ((maxIndex / 10) - num) * 10)) {
                    entries.add(new Entry(volume, data.get(i ))); //create every 10 entries
                    num++;
                }
            }
            // Closes the curve back onto the x axis at the final volume, so the loop ends at zero
            // flow.
            entries.add(new Entry(volume, 0));
        }
        entries.add(new Entry(0, 0));
        // MPAndroidChart draws line entries in x order, so the origin point added last and the
        // closing point must be sorted into place. Sorting also orders the points if a negative
        // flow sample makes volume step backwards.
        Collections.sort(entries, new EntryXComparator());
        LineDataSet dataset = new LineDataSet(entries, "");
        dataset.setLineWidth(2f);
        dataset.setColors(Color.parseColor("#20b7e7"));
        dataset.setDrawCircles(false);
        dataset.setDrawValues(false);
        dataset.setDrawCircleHole(false);
        dataset.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        dataset.setHighlightEnabled(false);

        // With a prediction, the dashed predicted set sits at index 0 and the measured set at
        // index 1. Without one, the measured set is the only data set.
        if (prediction != null) {
            LineDataSet predictedDataSet = getFlowVolumePredictedDataSet(prediction.getPef(), prediction.getFvc(),1);
            listener.onFlowVolumeGraphCreated(new LineData(predictedDataSet, dataset));
        } else {
            listener.onFlowVolumeGraphCreated(new LineData(dataset));
        }
    }

    /**
     * Returning twin of the listener variant with the same sampling and styling. An empty
     * manoeuvre window is not rejected here, so the result is a data set holding only the point
     * (0, 0).
     */
    public static LineData createFlowVolumeGraphData(Measurement measurement, Prediction prediction) {
        List<Float> data = cropFlowData(measurement.getFlowData(), measurement.getManoeuvreStartIndex(), measurement.getManoeuvreEndIndex());
        //generate flow-volume
        List<Entry> entries = new ArrayList<Entry>();
        //get volume data
        float volume = 0;
        if (data.size() > 0) {
            //max flow data
            int maxIndex = data.indexOf(Collections.max(data));
            int num = 0;
            for (int i = 0; i < data.size(); i++) {
                volume += data.get(i) * 0.005f;
                if (i == (maxIndex - ((maxIndex / 10) - num) * 10)) {
                    entries.add(new Entry(volume, data.get(i ))); //create every 10 entries
                    num++;
                }
            }
            entries.add(new Entry(volume, 0));
        }
        entries.add(new Entry(0, 0));
        Collections.sort(entries, new EntryXComparator());
        LineDataSet dataset = new LineDataSet(entries, "");
        dataset.setLineWidth(2f);
        dataset.setColors(Color.parseColor("#20b7e7"));
        dataset.setDrawCircles(false);
        dataset.setDrawValues(false);
        dataset.setDrawCircleHole(false);
        dataset.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        dataset.setHighlightEnabled(false);

        if (prediction != null) {
            LineDataSet predictedDataSet = getFlowVolumePredictedDataSet(prediction.getPef(), prediction.getFvc(),1);
            return new LineData(predictedDataSet, dataset);
        } else {
            return new LineData(dataset);
        }
    }

    /**
     * Timeline cards reuse the summary-card styling, which always includes the predicted line, so
     * the prediction is read unconditionally on that path.
     */
    public static LineData createFlowVolumeGraphDataForTimeline(Measurement measurement, Prediction prediction) {
        return createFlowVolumeGraphDataForSummaryCard(measurement.getFlowData(), measurement.getManoeuvreStartIndex(), measurement.getManoeuvreEndIndex(), prediction);
    }

    public static LineData createVolumeTimeGraphData(Measurement measurement, Prediction prediction) {
        List<Float> data = cropFlowData(measurement.getFlowData(), measurement.getManoeuvreStartIndex(), measurement.getManoeuvreEndIndex());
        //generate volume-time
        List<Entry> entries = new ArrayList<Entry>();
        float time = 0;
        // The first point sits at x equal to minus the measurement's time-zero value with zero
        // volume, ahead of the sampled points, which start at time 0.005.
        entries.add(new Entry(-measurement.getParameters().getTimeZero(), 0));

        //get volume data
        float volume = 0;
        for (int i = 0; i < data.size(); i++) {
            //calculate the volume based on the flow value and time
            volume += data.get(i) * 0.005f;
            time += 0.005f;
            // Samples 0, 10, 20 and so on are plotted, at times 0.005, 0.055 and 0.105, each with
            // the volume summed up to and including that sample.
            if (i % 10 == 0) {
                entries.add(new Entry(time, volume)); //create every 10 entries
            }
        }
        // Always adds the final sample so the curve reaches the full volume. With 95 samples the
        // last thinned point is i = 90, and this adds the point at time 0.475. When the count ends
        // on a multiple of ten, the final point is added twice at the same position.
        entries.add(new Entry(time, volume));
        LineDataSet dataset = new LineDataSet(entries, "");
        dataset.setLineWidth(2f);
        dataset.setColors(Color.parseColor("#20b7e7"));
        dataset.setDrawCircles(false);
        dataset.setDrawValues(false);
        dataset.setDrawCircleHole(false);
        dataset.setMode(LineDataSet.Mode.CUBIC_BEZIER);

        if (prediction != null) {
            // Predicted data set first (index 0), measured second (index 1), the same order as the
            // flow-volume builders.
            LineDataSet predictedDataSet = getVolumeTimePredictedDataSet(prediction.getFev1(), prediction.getFvc(),time);

            return new LineData(predictedDataSet, dataset);
        } else {
            return new LineData(dataset);
        }
        
    }

    public static LineData createFlowVolumeGraphDataForVirtualSpirometry(VirtualSpirometryActivityContent virtual) {
        Prediction prediction = virtual.getPrediction();
        VirtualSpirometryActivityPreTest preTest = virtual.getPreTest();
        String flowDataString = preTest.getFlowData();
        // The pre-test stores flow as comma-separated text. The first value that does not parse
        // ends the loop; values parsed before it are kept, and the error is only logged.
        String[] split = flowDataString.split(",");
        List<Float> data = new ArrayList<>();
        try {
            for (String aSplit : split) {
                data.add(Float.parseFloat(aSplit));
            }
        } catch (Exception e) {
           Logger.logCatchError(e);
        }
        return createFlowVolumeGraphDataForSummaryCard(data, preTest.getManoeuvreStartIndex(), preTest.getManoeuvreEndIndex(), prediction);
    }

    private static LineData createFlowVolumeGraphDataForSummaryCard(List<Float> flowData, int manoeuvreStartIndex, int manoeuvreEndIndex, Prediction prediction) {
        List<Float> data = cropFlowData(flowData, manoeuvreStartIndex, manoeuvreEndIndex);

        // The predicted line is built with width 2, thicker than the width 1 used by the public
        // flow-volume builders.
        LineDataSet predictedDataSet = getFlowVolumePredictedDataSet(prediction.getPef(), prediction.getFvc(), 2);

        //generate flow-volume
        List<Entry> entries = new ArrayList<Entry>();
        //get volume data
        float volume = 0;
        if (data.size() > 0) {
            //max flow data
            int maxIndex = data.indexOf(Collections.max(data));
            int num = 0;
            for (int i = 0; i < data.size(); i++) {
                volume += data.get(i) * 0.005f;
                if (i == (maxIndex - ((maxIndex / 10) - num) * 10)) {
                    entries.add(new Entry(volume, data.get(i))); //create every 10 entries
                    num++;
                }
            }
            entries.add(new Entry(volume, 0));
        }
        entries.add(new Entry(0, 0));
        Collections.sort(entries, new EntryXComparator());
        LineDataSet dataset = new LineDataSet(entries, "");
        // Summary cards draw the measured curve thicker and in a dark grey instead of the blue
        // used by the other builders.
        dataset.setLineWidth(2.5f);
        dataset.setColors(Color.parseColor("#424242"));
        dataset.setDrawCircles(false);
        dataset.setDrawValues(false);
        dataset.setDrawCircleHole(false);
        dataset.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        dataset.setHighlightEnabled(false);
        return new LineData(predictedDataSet, dataset);
    }

    /**
     * Copies the half-open index range [start, end) into a new list. If start is at or past end
     * the result is empty; an index outside flowData makes List.get throw
     * IndexOutOfBoundsException.
     */
    public static List<Float> cropFlowData(List<Float> flowData, int start, int end) {
        List<Float> result = new ArrayList<>();
        for (int i = start; i < end; i++) {
            result.add(flowData.get(i));
        }
        return result;
    }

    /**
     * Minimal style for small timeline charts: no labels, grid lines, axis lines, legend, zoom or
     * highlighting, with both axes starting at 0.
     */
    public static void setTimelineChartDesign(LineChart chart) {
        chart.getDescription().setEnabled(false);
        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawLabels(false);
        xAxis.setTextSize(11f);
        xAxis.setTextColor(Color.parseColor("#84939d"));

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTextSize(11f);
        leftAxis.setDrawLabels(false);
        leftAxis.setTextColor(Color.parseColor("#84939d"));

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        leftAxis.setDrawGridLines(false);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        leftAxis.setDrawAxisLine(false);
        xAxis.setAxisLineWidth(2f);
        xAxis.setAxisMinimum(0);
        leftAxis.setAxisMinimum(0);

        //Disable zooming
        chart.setDoubleTapToZoomEnabled(false);
        chart.setScaleEnabled(false);

        //Legend
        Legend legend = chart.getLegend();
        legend.setEnabled(false);

        chart.setHighlightPerTapEnabled(false);
        chart.setHighlightPerDragEnabled(false);
    }

    /**
     * Parameter order is maxX, maxY, minX, minY. Sets fixed axis ranges, dashed grey grid lines
     * and a left-only y axis, and turns off every touch interaction and the legend.
     */
    public static void setMeasurementLineChart(LineChart lineChart, float maxX, float maxY, float minX, float minY) {
        lineChart.getDescription().setEnabled(false);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setTextSize(11f);
        xAxis.setTextColor(Color.parseColor("#84939d"));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGridColor(Color.parseColor("#cbd4d9"));
        float dashLineWidth = 5f;
        float dashLineLenght = 5f;
        // Dash pattern of 5 on and 5 off, with the phase reusing the width value.
        xAxis.enableGridDashedLine(dashLineWidth, dashLineLenght, dashLineWidth);
        xAxis.setDrawAxisLine(false);
        xAxis.setAxisLineWidth(2f);
        xAxis.setAxisMaximum(maxX);
        xAxis.setAxisMinimum(minX);

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setTextSize(11f);
        leftAxis.setTextColor(Color.parseColor("#84939d"));
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#cbd4d9"));
        leftAxis.enableGridDashedLine(dashLineWidth, dashLineLenght, dashLineWidth);
        leftAxis.setDrawAxisLine(false);

        leftAxis.setAxisMaximum(maxY);
        leftAxis.setAxisMinimum(minY);

        lineChart.setSelected(false);
        lineChart.setClickable(false);
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.setHighlightPerTapEnabled(false);
        lineChart.setHighlightPerDragEnabled(false);
        lineChart.setScaleEnabled(false);

        //Legend
        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);
    }

    /**
     * A null data argument leaves the chart as it was. Otherwise notifyDataSetChanged recomputes
     * the chart's bounds from the new data, and invalidate requests a redraw.
     */
    public static void setData(LineChart chart, LineData data) {
        if (data != null) {
            chart.setData(data);
            chart.notifyDataSetChanged();
            chart.invalidate();
        }
    }

    /**
     * Takes the data set at index 1 with 20% headroom, and the one at index 0 unscaled, but only
     * while that set is visible. Both are cast to LineDataSet, so the LineData must hold at least
     * two line data sets.
     */
    public static void setFlowVolumeAxis(LineChart chart, LineData lineData) {
        LineDataSet predictedDataSet = (LineDataSet) lineData.getDataSetByIndex(1);
        LineDataSet deviceDataSet = (LineDataSet) lineData.getDataSetByIndex(0);

        double maxX = Math.ceil(predictedDataSet.getXMax() * 1.2);
        double maxY = Math.ceil(predictedDataSet.getYMax() * 1.2);

        if (deviceDataSet.isVisible()) {
            double maxXD = Math.ceil(deviceDataSet.getXMax());
            double maxYD = Math.ceil(deviceDataSet.getYMax());
            if (maxX < maxXD) {
                maxX = maxXD;
            }
            if (maxY < maxYD) {
                maxY = maxYD;
            }
        }

        // keep the y range at twice the x range
        double doubleMaxX = maxX * 2;
        if (doubleMaxX > maxY) {
            maxY = doubleMaxX;
        } else {
            maxX = maxY / 2;
        }
        setMeasurementLineChart(chart, (float) maxX, (float) maxY, 0, 0);

        // A y range up to 5 gets ticks every 1 on y and every 0.5 on x; larger ranges get ticks
        // every 2 on y and every 1 on x.
        if (maxY <= 5) {
            chart.getAxisLeft().setGranularity(1f);
            chart.getXAxis().setGranularity(0.5f);
        } else {
            chart.getAxisLeft().setGranularity(2f);
            chart.getXAxis().setGranularity(1f);
        }
    }

    public static void setVolumeTimeAxis(LineChart chart, LineData lineData) {
        LineDataSet predictedDataSet = (LineDataSet) lineData.getDataSetByIndex(1);
        LineDataSet deviceDataSet = (LineDataSet) lineData.getDataSetByIndex(0);

        // Here the x extent (time) is stored in maxY and the y extent (volume) in maxX. With a set
        // reaching x 6 and y 4, maxY = ceil(7.2) = 8 and maxX = ceil(4.8) = 5.
        double maxY = Math.ceil(predictedDataSet.getXMax() * 1.2);
        double maxX = Math.ceil(predictedDataSet.getYMax() * 1.2);

        if (deviceDataSet.isVisible()) {
            double maxYD = Math.ceil(deviceDataSet.getXMax());
            double maxXD = Math.ceil(deviceDataSet.getYMax());
            if (maxY < maxYD) {
                maxY = maxYD;
            }
            if (maxX < maxXD) {
                maxX = maxXD;
            }
        }

        // Keeps the time extent at least 1.5 times the volume extent. In the example, 7.5 is not
        // greater than 8, so maxX becomes 8 / 1.5 ≈ 5.33.
        double doubleMaxX = maxX * 1.5;
        if (doubleMaxX > maxY) {
            maxY = doubleMaxX;
        } else {
            maxX = maxY / 1.5;
        }
        // The x axis runs from −1 to the time extent, leaving room for the negative time-zero
        // point. The y axis runs from 0 to one more than that same time extent.
        setMeasurementLineChart(chart, (float) maxY, (float)(maxY + 1), -1, 0);

        if (maxX <= 2) {
            chart.getAxisLeft().setGranularity(1f);
            chart.getXAxis().setGranularity(1f);
        } else {
            chart.getAxisLeft().setGranularity(1f);
            chart.getXAxis().setGranularity(1f);
        }

        // The left axis prints labels only up to the volume extent. In the example, ticks 0 to 5
        // are labelled and any tick above 5.33 is blank.
        chart.getAxisLeft().setValueFormatter(getAxisValueFormatter((float)maxX));
    }

    /**
     * Labels are rounded to whole numbers with String.format, so 2.6 shows as "3". Any value above
     * maxValue gets an empty label.
     */
    public static IAxisValueFormatter getAxisValueFormatter(final float maxValue) {
        return new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (value <= maxValue) {
                    return String.format("%.0f", value);
                }
                return "";
            }
        };
    }

    /**
     * Labels are computed once, when the formatter is created: entry i is the day name i days
     * before today. The chart's x values are expected to be zero or negative day offsets.
     */
    public static IAxisValueFormatter getWeekAxisValueFormatter() {
        final String[] chartAxisValueWeek = new String[100];
        //get current day
        Date today = new Date();
        for (int i = 0; i < 100; i++) {
            chartAxisValueWeek[i] = DateHelpers.getDayNameToGraphAxis(DateHelpers.getBeforeDay(today, i));
        }
        return new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Negates the x value to get the day offset. For example, x = −3 gives index 3,
                // three days ago; a positive x gives a negative index and a blank label.
                int index = (int) (value * (-1f));
                if (index < 0) {
                    return "";
                }
                return chartAxisValueWeek[index];
            }
        };
    }

    /**
     * Precomputes 500 day-of-month labels counted back from today, filled only every fifth day so
     * the axis is not crowded.
     */
    public static IAxisValueFormatter getMonthAxisValueFormatter() {
        final String[] chartAxisValue = new String[500];
        //get current day
        Date today = new Date();
        for (int i = 0; i < 500; i++) {
            String day = DateHelpers.convert(DateHelpers.getBeforeDay(today, i), "dd");
            if (i % 5 == 0) {
                chartAxisValue[i] = day;
            } else {
                chartAxisValue[i] = "";
            }
        }
        return new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Zero or negative x is read as days back from today. For example, x = −10 shows
                // the day-of-month ten days ago, while x = −7 is blank because 7 is not a multiple
                // of 5.
                if (value <= 0f) {
                    return chartAxisValue[(int) (value * (-1f))];
                }
                return "";
            }
        };
    }

    /**
     * Same scheme as the month formatter, but each index is a month back from the current month,
     * shown as its short month name. Only even offsets are labelled, so x = −2 shows the month two
     * back and x = −1 is blank.
     */
    public static IAxisValueFormatter getYearAxisValueFormatter() {
        final String[] chartAxisValue = new String[500];
        //get current day
        Date today = new Date();
        for (int i = 0; i < 500; i++) {
            String day = DateHelpers.convert(DateHelpers.getBeforeMonth(today, i), "MMM");
            if (i % 2 == 0) { //label every other month
                chartAxisValue[i] = day;
            } else {
                chartAxisValue[i] = "";
            }
        }
        return new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (value <= 0f) {
                    return chartAxisValue[(int) (value * (-1f))];
                }
                return "";
            }
        };
    }

    // predicted flow-volume line
    private static LineDataSet getFlowVolumePredictedDataSet(float pef, float fvc, int lineWidth) {
        //create predicted line
        ArrayList<Entry> entrPredicted = new ArrayList<Entry>();
        // Three points form a triangle: the origin, peak flow (PEF) at volume 0.5, and a return to
        // zero flow at FVC. LINEAR mode keeps the straight edges.
        entrPredicted.add(new Entry(0, 0));
        entrPredicted.add(new Entry(0.5f, pef));
        entrPredicted.add(new Entry(fvc, 0));
        LineDataSet predictedDataSet = new LineDataSet(entrPredicted, "");
        predictedDataSet.setDrawCircles(false);
        predictedDataSet.disableDashedLine();
        predictedDataSet.disableDashedHighlightLine();
        predictedDataSet.setHighlightEnabled(false);
        predictedDataSet.setDrawVerticalHighlightIndicator(false);
        // The dashed style set here is the one that takes effect, because it comes after the
        // disableDashedLine call above: 15 on, 15 off.
        predictedDataSet.enableDashedLine(15f, 15f, 0);
        predictedDataSet.setDrawValues(false);
        predictedDataSet.setDrawHorizontalHighlightIndicator(false);
        predictedDataSet.setDrawHighlightIndicators(false);
        predictedDataSet.setLineWidth(lineWidth);
        predictedDataSet.setMode(LineDataSet.Mode.LINEAR);
        predictedDataSet.setColor(Color.parseColor("#1dd9c7"));
        return predictedDataSet;
    }

    private static LineDataSet getVolumeTimePredictedDataSet(float fev1, float fvc, float time) {
        //create predicted line
        ArrayList<Entry> entrPredicted = new ArrayList<Entry>();
        // The predicted volume-time line passes through the origin, FEV1 at time 1 and FVC at time
        // 6, smoothed with cubic Bezier curves.
        entrPredicted.add(new Entry(0, 0));
        entrPredicted.add(new Entry(1, fev1));
        entrPredicted.add(new Entry(6, fvc));
        LineDataSet predictedDataSet = new LineDataSet(entrPredicted, "");
        predictedDataSet.setDrawCircles(false);
        predictedDataSet.disableDashedLine();
        predictedDataSet.disableDashedHighlightLine();
        predictedDataSet.setHighlightEnabled(false);
        predictedDataSet.setDrawVerticalHighlightIndicator(false);
        predictedDataSet.enableDashedLine(15f, 15f, 0);
        predictedDataSet.setDrawValues(false);
        predictedDataSet.setDrawHorizontalHighlightIndicator(false);
        predictedDataSet.setDrawHighlightIndicators(false);
        predictedDataSet.setLineWidth(1);
        predictedDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        predictedDataSet.setColor(Color.parseColor("#1dd9c7"));
        return predictedDataSet;
    }

    /**
     * Every callback has an empty default body, so subclasses override only the ones they need.
     * Within this class only onFlowVolumeGraphCreated is invoked.
     */
    public static abstract class LineDataListener {
        public void onFlowVolumeGraphCreated(LineData lineData) {
        }

        public void onVolumeTimeGraphCreated(LineData lineData) {
        }

        public void onFlowVolumeAndVolumeTimeGraphCreated(LineData flowVolumeData, LineData volumeTimeData) {
        }

    }
}
