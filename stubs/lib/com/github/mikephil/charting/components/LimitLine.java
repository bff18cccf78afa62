// Stand-in for MPAndroidChart's LimitLine (library not served here): a horizontal line at a value
// of a y-axis, with its label; YAxis draws it.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

public class LimitLine extends ComponentBase {

    /** Where the label sits: RIGHT_TOP is above the line at its right end. */
    public enum LimitLabelPosition { RIGHT_TOP }

    final float limit;
    final String label;
    int lineColor = Color.rgb(237, 91, 91);
    float lineWidth = 2f;
    DashPathEffect dash;

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        dash = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    /** RIGHT_TOP is the only position. */
    public void setLabelPosition(LimitLabelPosition position) {
    }
}
