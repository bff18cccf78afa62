// Stand-in for Twilio Video's VideoSink (the SDK is native code, not runnable here). No frames
// flow, so a sink hears instead when a track is attached to it or changes (enabled or disabled)
// and when it is detached.
package com.twilio.video;

public interface VideoSink {
    void onTrackChanged(VideoTrack track);

    void onTrackRemoved(VideoTrack track);
}
