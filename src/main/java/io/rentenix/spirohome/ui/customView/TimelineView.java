package io.rentenix.spirohome.ui.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * One row of a vertical timeline: a marker in the middle, a line up to the row above and a line
 * down to the row below. The first row has no upper line, the last no lower line.
 */
public class TimelineView extends View {

    public static final int NORMAL = 0;
    public static final int START = 1;
    public static final int END = 2;
    public static final int ONLY_ONE = 3;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable marker;
    private boolean showStartLine = true;
    private boolean showEndLine = true;

    public TimelineView(Context context) {
        this(context, null);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.parseColor("#C8CDD2"));
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /**
     * The type of the row at position in a list of total rows: START, END, ONLY_ONE or NORMAL.
     */
    public static int getTimeLineViewType(int position, int total) {
        if (total == 1) {
            return ONLY_ONE;
        } else if (position == 0) {
            return START;
        } else if (position == total - 1) {
            return END;
        }
        return NORMAL;
    }

    /**
     * Shows or hides the upper and lower line for a row of the given type.
     */
    public void initLine(int viewType) {
        showStartLine = viewType != START && viewType != ONLY_ONE;
        showEndLine = viewType != END && viewType != ONLY_ONE;
        invalidate();
    }

    public void setMarker(Drawable marker) {
        this.marker = marker;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        int size = Math.min(w, h) / 2;
        int left = (w - size) / 2, top = (h - size) / 2;
        float cx = w / 2f;
        if (showStartLine) {
            canvas.drawLine(cx, 0, cx, top, linePaint);
        }
        if (showEndLine) {
            canvas.drawLine(cx, top + size, cx, h, linePaint);
        }
        if (marker != null) {
            marker.setBounds(left, top, left + size, top + size);
            marker.draw(canvas);
        }
    }
}
