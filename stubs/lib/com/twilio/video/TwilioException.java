// Stand-in for Twilio Video's TwilioException (the SDK is native code, not runnable here).
package com.twilio.video;

public class TwilioException extends Exception {
    TwilioException(String message) {
        super(message);
    }
}
