// Stand-in for MPAndroidChart's LineDataSet (library not served here): a list of entries with its
// line style; draws itself as a polyline (or a smoothed curve) with optional circles and values.
// The chart has no touch highlighting and no area fill, so those settings are accepted and unused.
package com.github.mikephil.charting.data;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;
import java.util.Locale;

public class LineDataSet implements ILineDataSet {

    public enum Mode { LINEAR, CUBIC_BEZIER }

    private final List<Entry> entries;
    private boolean visible = true;
    private Mode mode = Mode.LINEAR;
    private int color = Color.rgb(140, 234, 255);
    /**
     * Defaults here are a 1 dp line and circles of radius 4 with a hole of 2; MPAndroidChart's
     * LineDataSet starts at 2.5, 8 and 4.
     */
    private float lineWidth = 1f;
    private DashPathEffect dash;
    private boolean drawValues = true;
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    private int circleColor = Color.rgb(140, 234, 255);
    private int circleColorHole = Color.WHITE;
    private float circleRadius = 4f;
    private float circleHoleRadius = 2f;

    /** The label names the set in a legend, which this stand-in never draws. */
    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public void addEntry(Entry entry) {
        entries.add(entry);
    }

    @Override
    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (Entry e : entries) min = Math.min(min, e.getX());
        return min;
    }

    @Override
    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (Entry e : entries) max = Math.max(max, e.getX());
        return max;
    }

    @Override
    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (Entry e : entries) min = Math.min(min, e.getY());
        return min;
    }

    @Override
    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (Entry e : entries) max = Math.max(max, e.getY());
        return max;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /** One line has one colour: the first given. */
    public void setColors(int... colors) {
        if (colors.length > 0) color = colors[0];
    }

    /** In dp. */
    public void setLineWidth(float lineWidth) {
        // Any value is kept here, where MPAndroidChart clamps the width to 0..10.
        this.lineWidth = lineWidth;
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        dash = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void disableDashedLine() {
        dash = null;
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public void setDrawCircles(boolean drawCircles) {
        this.drawCircles = drawCircles;
    }

    public void setDrawCircleHole(boolean drawCircleHole) {
        this.drawCircleHole = drawCircleHole;
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
    }

    public void setCircleColorHole(int circleColorHole) {
        this.circleColorHole = circleColorHole;
    }

    public void setCircleRadius(float circleRadius) {
        this.circleRadius = circleRadius;
    }

    public void setCircleHoleRadius(float circleHoleRadius) {
        this.circleHoleRadius = circleHoleRadius;
    }

    public void setFillColor(int fillColor) {
    }

    public void setHighlightEnabled(boolean enabled) {
    }

    public void disableDashedHighlightLine() {
    }

    public void setDrawHighlightIndicators(boolean enabled) {
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
    }

    public void setDrawVerticalHighlightIndicator(boolean enabled) {
    }

    @Override
    public void draw(Canvas canvas, RectF content, float xMin, float xMax, float yMin, float yMax) {
        if (entries.isEmpty()) return;
        float density = Resources.getSystem().getDisplayMetrics().density;
        float sx = content.width() / (xMax - xMin), sy = content.height() / (yMax - yMin);
        float[] points = new float[entries.size() * 2];
        Path path = new Path();
        for (int i = 0; i < entries.size(); i++) {
            float x = content.left + (entries.get(i).getX() - xMin) * sx;
            float y = content.bottom - (entries.get(i).getY() - yMin) * sy;
            if (i == 0) {
                path.moveTo(x, y);
            } else if (mode == Mode.CUBIC_BEZIER) {
                // Control points sit halfway between the two points, each at its own end's height;
                // MPAndroidChart's cubic mode derives them from the neighbouring points and a
                // cubic intensity of 0.2 by default.
                float midX = (points[2 * i - 2] + x) / 2;
                path.cubicTo(midX, points[2 * i - 1], midX, y, x, y);
            } else {
                path.lineTo(x, y);
            }
            points[2 * i] = x;
            points[2 * i + 1] = y;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (lineWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(color);
            paint.setStrokeWidth(lineWidth * density);
            paint.setPathEffect(dash);
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
        paint.setTextSize(9 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < entries.size(); i++) {
            float x = points[2 * i], y = points[2 * i + 1];
            if (drawCircles) {
                paint.setColor(circleColor);
                canvas.drawCircle(x, y, circleRadius * density, paint);
                if (drawCircleHole) {
                    paint.setColor(circleColorHole);
                    canvas.drawCircle(x, y, circleHoleRadius * density, paint);
                }
            }
            if (drawValues) {
                paint.setColor(color);
                canvas.drawText(String.format(Locale.US, "%.1f", entries.get(i).getY()), x, y - (circleRadius + 3) * density, paint);
            }
        }
    }
}
