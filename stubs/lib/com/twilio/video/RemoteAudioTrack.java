// Stand-in for Twilio Video's RemoteAudioTrack (the SDK is native code, not runnable here): a
// remote participant's microphone, on.
package com.twilio.video;

public class RemoteAudioTrack {
    private final boolean enabled = true;

    RemoteAudioTrack() {
    }

    public boolean isEnabled() {
        return enabled;
    }
}
