// Stand-in for MPAndroidChart's AxisBase (library not served here): an axis' range (set, or taken
// from the data), its ticks (a 1-2-5 step, at least the granularity, for about labelCount labels),
// their labels and the line and grid styles.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    private Float customMin;
    private Float customMax;
    float axisMin;
    float axisMax;
    boolean drawAxisLine = true;
    boolean drawGridLines = true;
    boolean drawLabels = true;
    private int gridColor = Color.GRAY;
    private float axisLineWidth = 1f;
    private int labelCount = 6;
    private float granularity;
    private DashPathEffect gridDash;
    private IAxisValueFormatter valueFormatter;

    public void setAxisMinimum(float min) {
        customMin = min;
    }

    public void setAxisMaximum(float max) {
        customMax = max;
    }

    public void setDrawAxisLine(boolean drawAxisLine) {
        this.drawAxisLine = drawAxisLine;
    }

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public void setDrawLabels(boolean drawLabels) {
        this.drawLabels = drawLabels;
    }

    public void setGridColor(int gridColor) {
        this.gridColor = gridColor;
    }

    public void setAxisLineWidth(float axisLineWidth) {
        this.axisLineWidth = axisLineWidth;
    }

    /**
     * No limit is put on the count here, unlike MPAndroidChart, which keeps it between 2 and 25.
     */
    public void setLabelCount(int labelCount) {
        this.labelCount = labelCount;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDash = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void setValueFormatter(IAxisValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    /** Works out the range shown from the data's; set limits win. An empty span is widened by 1 each way. */
    public void calculate(float dataMin, float dataMax) {
        if (dataMin > dataMax) {
            dataMin = 0;
            dataMax = 0;
        }
        axisMin = customMin != null ? customMin : dataMin;
        axisMax = customMax != null ? customMax : dataMax;
        if (axisMax - axisMin <= 0) {
            axisMin -= 1;
            axisMax += 1;
        }
    }

    public float getAxisMinimum() {
        return axisMin;
    }

    public float getAxisMaximum() {
        return axisMax;
    }

    List<Float> ticks() {
        double raw = (axisMax - axisMin) / Math.max(labelCount, 1);
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double r = raw / magnitude;
        double step = Math.max((r > 5 ? 10 : r > 2 ? 5 : r > 1 ? 2 : 1) * magnitude, granularity);
        List<Float> ticks = new ArrayList<>();
        for (double v = Math.ceil(axisMin / step) * step; v <= axisMax + step * 1e-4; v += step) {
            ticks.add(Math.abs(v) < step * 1e-4 ? 0f : (float) v);
        }
        return ticks;
    }

    String label(float value) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(value, this) : new DecimalFormat("0.##").format(value);
    }

    void drawGridLine(Canvas canvas, float x0, float y0, float x1, float y1, Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(gridColor);
        paint.setStrokeWidth(dp(1f));
        paint.setPathEffect(gridDash);
        canvas.drawLine(x0, y0, x1, y1, paint);
    }

    void drawAxisLine(Canvas canvas, float x0, float y0, float x1, float y1, Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(dp(axisLineWidth));
        paint.setPathEffect(null);
        canvas.drawLine(x0, y0, x1, y1, paint);
    }
}
