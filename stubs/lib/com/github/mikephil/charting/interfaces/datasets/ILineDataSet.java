// Stand-in for MPAndroidChart's ILineDataSet (library not served here): what LineData and
// LineChart need of a line: its extent, its visibility and drawing itself.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet {
    boolean isVisible();

    void setVisible(boolean visible);

    int getEntryCount();

    void addEntry(Entry entry);

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    /** Draws the line into content, which shows the data range xMin..xMax by yMin..yMax. */
    void draw(Canvas canvas, RectF content, float xMin, float xMax, float yMin, float yMax);
}
