// Stand-in for MPAndroidChart's YAxis (library not served here): a left or right axis with grid
// lines, labels outside the chart, an optional zero line and its limit lines.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes AxisBase's range unpadded, unlike MPAndroidChart's YAxis, which by default adds 10% of the
 * range above and below.
 */
public class YAxis extends AxisBase {

    public enum AxisDependency { LEFT, RIGHT }

    public enum YAxisLabelPosition { OUTSIDE_CHART }

    private final AxisDependency side;
    private final List<LimitLine> limitLines = new ArrayList<>();
    private boolean drawZeroLine;

    public YAxis(AxisDependency side) {
        this.side = side;
    }

    /** OUTSIDE_CHART is the only position. */
    public void setPosition(YAxisLabelPosition position) {
    }

    public void setDrawZeroLine(boolean drawZeroLine) {
        this.drawZeroLine = drawZeroLine;
    }

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    public void removeAllLimitLines() {
        limitLines.clear();
    }

    /** Width the labels take beside the chart; the range must be calculated first. */
    public float labelSpace(Paint paint) {
        if (!enabled || !drawLabels) return 0;
        textPaint(paint, Paint.Align.LEFT);
        float width = 0;
        for (float v : ticks()) width = Math.max(width, paint.measureText(label(v)));
        return width + dp(8);
    }

    public void render(Canvas canvas, RectF content, Paint paint) {
        if (!enabled) return;
        boolean left = side == AxisDependency.LEFT;
        float edge = left ? content.left : content.right;
        for (float v : ticks()) {
            float y = y(content, v);
            if (drawGridLines) drawGridLine(canvas, content.left, y, content.right, y, paint);
            if (drawLabels) {
                textPaint(paint, left ? Paint.Align.RIGHT : Paint.Align.LEFT);
                canvas.drawText(label(v), edge + (left ? -dp(4) : dp(4)), y + dp(textSize) / 3, paint);
            }
        }
        if (drawAxisLine) drawAxisLine(canvas, edge, content.top, edge, content.bottom, paint);
        if (drawZeroLine && axisMin <= 0 && axisMax >= 0) {
            // The zero line takes the axis line's grey and width here; MPAndroidChart gives it its
            // own colour and width, grey and 1 by default.
            drawAxisLine(canvas, content.left, y(content, 0), content.right, y(content, 0), paint);
        }
        for (LimitLine line : limitLines) {
            if (!line.enabled) continue;
            float y = y(content, line.limit);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(line.lineColor);
            paint.setStrokeWidth(dp(line.lineWidth));
            paint.setPathEffect(line.dash);
            canvas.drawLine(content.left, y, content.right, y, paint);
            if (line.label != null) {
                line.textPaint(paint, Paint.Align.RIGHT);
                canvas.drawText(line.label, content.right - dp(4), y - dp(4), paint);
            }
        }
    }

    private float y(RectF content, float value) {
        return content.bottom - (value - axisMin) / (axisMax - axisMin) * content.height();
    }
}
