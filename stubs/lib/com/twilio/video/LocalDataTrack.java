// Stand-in for Twilio Video's LocalDataTrack (the SDK is native code, not runnable here): once
// published in a connected room, what it sends reaches the room's remote participants.
package com.twilio.video;

import android.content.Context;

public class LocalDataTrack {
    private Room room;
    private boolean released;

    private LocalDataTrack() {
    }

    public static LocalDataTrack create(Context context) {
        return new LocalDataTrack();
    }

    boolean publish(Room room) {
        if (released) return false;
        this.room = room;
        return true;
    }

    /** Dropped when not published or released. */
    public void send(String message) {
        if (room != null) room.deliver(message);
    }

    public void release() {
        released = true;
        room = null;
    }
}
