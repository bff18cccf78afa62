/*
 * Turns server error codes and failure kinds into user-facing text, taken from the app's string
 * resources through the application context.
 */
package io.rentenix.spirohome.data.server;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.application.ApplicationClass;

public class ErrorHelper {

    /**
     * Takes no code and returns the _201 resource, which no case in getErrorFeedback maps to.
     */
    public static String getNetworkError() {
        return ApplicationClass.getContext().getString(R.string._201);
    }

    public static String getUnexpectedError() {
        return ApplicationClass.getContext().getString(R.string._140);
    }

    /**
     * Each listed code returns the resource with the same number, so 146 yields R.string._146. Any
     * unlisted code, including 0 or a negative value, falls back to R.string._140, the same text
     * getUnexpectedError() returns.
     */
    public static String getErrorFeedback(int errorCode) {
        switch (errorCode) {
            case 100:
                return ApplicationClass.getContext().getString(R.string._100);
            case 114:
                return ApplicationClass.getContext().getString(R.string._114);
            case 115:
                return ApplicationClass.getContext().getString(R.string._115);
            case 141:
                return ApplicationClass.getContext().getString(R.string._141);
            case 146:
                return ApplicationClass.getContext().getString(R.string._146);
            case 147:
                return ApplicationClass.getContext().getString(R.string._147);
            case 148:
                return ApplicationClass.getContext().getString(R.string._148);
            case 150:
                return ApplicationClass.getContext().getString(R.string._150);
            case 151:
                return ApplicationClass.getContext().getString(R.string._151);
            case 152:
                return ApplicationClass.getContext().getString(R.string._152);
            case 155:
                return ApplicationClass.getContext().getString(R.string._155);
            case 200:
                return ApplicationClass.getContext().getString(R.string._200);
            default:
                return ApplicationClass.getContext().getString(R.string._140);
        }
    }
}
