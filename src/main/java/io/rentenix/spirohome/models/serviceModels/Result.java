package io.rentenix.spirohome.models.serviceModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Outcome of a server call. On failure errorCode is one of the codes ErrorHelper maps to a
 * message; errorDescription is the server's own text and may be null.
 */
public class Result {
    @Expose
    @SerializedName("success")
    private boolean success;

    @Expose
    @SerializedName("errorCode")
    private int errorCode;

    @Expose
    @SerializedName("errorDescription")
    private String errorDescription;

    public Result(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
