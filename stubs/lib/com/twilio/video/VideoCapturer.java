// Stand-in for Twilio Video's VideoCapturer (the SDK is native code, not runnable here): the source
// a LocalVideoTrack is made from. No frames are captured in this stand-in, so it asks for nothing.
package com.twilio.video;

public interface VideoCapturer {
}
