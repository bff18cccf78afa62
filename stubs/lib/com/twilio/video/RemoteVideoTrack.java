// Stand-in for Twilio Video's RemoteVideoTrack (the SDK is native code, not runnable here): a
// remote participant's camera, on.
package com.twilio.video;

public class RemoteVideoTrack extends VideoTrack {
    RemoteVideoTrack() {
        super(true);
    }
}
