// Stand-in for Twilio Video's Video entry point (the SDK is native code, not runnable here).
package com.twilio.video;

import android.content.Context;

public abstract class Video {
    /** Returns the room at once; it connects on the main looper and reports to listener. */
    public static Room connect(Context context, ConnectOptions options, Room.Listener listener) {
        return new Room(options, listener);
    }
}
