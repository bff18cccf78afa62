// Stand-in for Twilio Video's VideoView (the SDK is native code, not runnable here): a View that
// shows the video track attached to it. No frames flow, so an enabled track shows a plain
// head-and-shoulders figure (flipped when mirrored) and no track or a disabled one shows black.
package com.twilio.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class VideoView extends View implements VideoSink {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private VideoTrack track;
    private boolean mirror;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
        invalidate();
    }

    @Override
    public void onTrackChanged(VideoTrack track) {
        this.track = track;
        postInvalidate();
    }

    @Override
    public void onTrackRemoved(VideoTrack track) {
        if (this.track == track) {
            this.track = null;
            postInvalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        if (track == null || !track.isEnabled()) return;
        float w = getWidth(), h = getHeight(), r = Math.min(w, h) * 0.15f, cx = w * 0.4f, cy = h * 0.4f;
        canvas.save();
        if (mirror) canvas.scale(-1, 1, w / 2, 0);
        paint.setColor(Color.DKGRAY);
        canvas.drawRect(0, 0, w, h, paint);
        paint.setColor(Color.LTGRAY);
        canvas.drawCircle(cx, cy, r, paint);
        canvas.drawOval(cx - 2 * r, cy + 1.3f * r, cx + 2 * r, cy + 5 * r, paint);
        canvas.restore();
    }
}
