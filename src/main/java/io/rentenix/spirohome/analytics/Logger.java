package io.rentenix.spirohome.analytics;

import android.util.Log;

import com.google.gson.GsonBuilder;

import io.rentenix.spirohome.models.serviceModels.BaseResponse;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import retrofit2.Response;

/**
 * Error log of the app. There is no reporting service: entries go to android.util.Log, each
 * carrying the user id and the custom keys set so far.
 */
public class Logger {
    public static final String DEVICE_SERIAL_NUMBER = "Device Serial Number";
    public static final String DEVICE_FIRMWARE_VERSION = "Device Firmware Version";
    private static final String TAG = "Logger";
    private static final Map<String, String> customKeys = new ConcurrentHashMap<>();
    private static volatile String userId = "";

    /**
     * Called once per process start, before anything is logged. It starts with no user and no keys.
     */
    public static void setup() {
        userId = "";
        customKeys.clear();
        Log.i(TAG, "Logging started");
    }

    /**
     * An empty or null id marks that no one is signed in.
     */
    public static void setUserId(String id) {
        userId = id == null ? "" : id;
    }

    public static void setCustomKey(String key, String value) {
        customKeys.put(key, value == null ? "" : value);
    }

    public static void logCatchError(Exception exception) {
        Log.e(TAG, "Caught " + exception + " " + context(), exception);
    }

    /**
     * Logs a failed call: an HTTP error status, a missing body or a result that is not a success.
     * The request is written as its JSON (exposed fields only), so callers mask secrets before
     * calling. A successful call logs nothing.
     */
    public static void logApiError(Response<?> response, HttpUrl url, Object request) {
        Object body = response.body();
        String result = null;
        if (!response.isSuccessful() || body == null) {
            result = "HTTP " + response.code() + " " + response.message();
        } else if (body instanceof BaseResponse && ((BaseResponse) body).getResult() != null
                && !((BaseResponse) body).getResult().isSuccess()) {
            result = "error " + ((BaseResponse) body).getResult().getErrorCode() + " "
                    + ((BaseResponse) body).getResult().getErrorDescription();
        }
        if (result != null) {
            Log.w(TAG, "API " + url + " failed: " + result + " request: " + toJson(request) + " " + context());
        }
    }

    private static String toJson(Object request) {
        if (request == null || request instanceof String) return String.valueOf(request);
        try {
            return new GsonBuilder().excludeFieldsWithoutExposeAnnotation()
                    .serializeSpecialFloatingPointValues().create().toJson(request);
        } catch (Exception e) {
            return request.getClass().getSimpleName();
        }
    }

    private static String context() {
        return "[user " + userId + ", " + customKeys + "]";
    }
}
