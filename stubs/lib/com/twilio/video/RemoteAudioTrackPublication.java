// Stand-in for Twilio Video's RemoteAudioTrackPublication (the SDK is native code, not runnable
// here): a remote microphone as published to the room.
package com.twilio.video;

public class RemoteAudioTrackPublication {
    private final RemoteAudioTrack track;

    RemoteAudioTrackPublication(RemoteAudioTrack track) {
        this.track = track;
    }

    public boolean isTrackEnabled() {
        return track.isEnabled();
    }
}
