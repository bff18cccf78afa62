// Stand-in for Twilio Video's RemoteDataTrack (the SDK is native code, not runnable here); the
// app only names it in listener callbacks.
package com.twilio.video;

public class RemoteDataTrack {
    RemoteDataTrack() {
    }
}
