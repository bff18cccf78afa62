// Stand-in for Twilio Video's LocalParticipant (the SDK is native code, not runnable here): the
// local side of a connected room; its data tracks send to the room.
package com.twilio.video;

public class LocalParticipant {
    private final Room room;

    LocalParticipant(Room room, ConnectOptions options) {
        this.room = room;
        for (LocalDataTrack track : options.dataTracks) publishTrack(track);
    }

    /** False for a missing or released track. Publishing a track twice is harmless. */
    public boolean publishTrack(LocalDataTrack track) {
        return track != null && track.publish(room);
    }
}
