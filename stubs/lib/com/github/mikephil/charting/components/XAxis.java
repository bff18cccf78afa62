// Stand-in for MPAndroidChart's XAxis (library not served here): grid lines, labels below the
// chart and the axis line along its bottom.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class XAxis extends AxisBase {

    public enum XAxisPosition { BOTTOM }

    /** BOTTOM is the only position. */
    public void setPosition(XAxisPosition position) {
    }

    /** Height the labels take below the chart. */
    public float labelSpace() {
        return enabled && drawLabels ? dp(textSize) * 1.8f : 0;
    }

    public void render(Canvas canvas, RectF content, Paint paint) {
        if (!enabled) return;
        for (float v : ticks()) {
            float x = content.left + (v - axisMin) / (axisMax - axisMin) * content.width();
            if (drawGridLines) drawGridLine(canvas, x, content.top, x, content.bottom, paint);
            if (drawLabels) {
                textPaint(paint, Paint.Align.CENTER);
                canvas.drawText(label(v), x, content.bottom + dp(textSize) * 1.4f, paint);
            }
        }
        if (drawAxisLine) drawAxisLine(canvas, content.left, content.bottom, content.right, content.bottom, paint);
    }
}
