package io.rentenix.spirohome.helpers;

/**
 * The app's log entry point; writes to android.util.Log.
 */
public class Log {
    public static void i(String tag, String message) {
        android.util.Log.i(tag, message);
    }
}
