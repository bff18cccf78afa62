// Stand-in for Twilio Video's LocalVideoTrack (the SDK is native code, not runnable here): the
// local camera track, on or off; released, it leaves its sinks and ignores enable.
package com.twilio.video;

import android.content.Context;

public class LocalVideoTrack extends VideoTrack {
    private boolean released;

    private LocalVideoTrack(boolean enabled) {
        super(enabled);
    }

    public static LocalVideoTrack create(Context context, boolean enabled, VideoCapturer capturer) {
        return new LocalVideoTrack(enabled);
    }

    public void enable(boolean enabled) {
        if (!released) setEnabled(enabled);
    }

    public void release() {
        released = true;
        removeAllSinks();
    }
}
