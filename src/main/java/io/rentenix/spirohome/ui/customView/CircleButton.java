package io.rentenix.spirohome.ui.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round button with a play triangle in its middle, as on the how-to-test video cover.
 */
public class CircleButton extends View {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path icon = new Path();

    public CircleButton(Context context) {
        this(context, null);
    }

    public CircleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setColor(Color.parseColor("#1E5AA8"));
        iconPaint.setColor(Color.WHITE);
        setClickable(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        canvas.drawCircle(cx, cy, r, circlePaint);
        // The triangle points right and sits a little right of centre so it looks balanced.
        float s = r / 2f;
        icon.reset();
        icon.moveTo(cx - s / 2f, cy - s);
        icon.lineTo(cx - s / 2f, cy + s);
        icon.lineTo(cx + s, cy);
        icon.close();
        canvas.drawPath(icon, iconPaint);
    }
}
