// Stand-in for Twilio Video's RemoteVideoTrackPublication (the SDK is native code, not runnable
// here): a remote camera as published to the room; subscribed once its track is there.
package com.twilio.video;

public class RemoteVideoTrackPublication {
    private final RemoteVideoTrack track;

    RemoteVideoTrackPublication(RemoteVideoTrack track) {
        this.track = track;
    }

    public boolean isTrackSubscribed() {
        return track != null;
    }

    public RemoteVideoTrack getRemoteVideoTrack() {
        return track;
    }

    public boolean isTrackEnabled() {
        return track != null && track.isEnabled();
    }
}
