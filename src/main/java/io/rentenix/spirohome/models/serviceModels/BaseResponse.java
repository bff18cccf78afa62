package io.rentenix.spirohome.models.serviceModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Common part of every server reply: the outcome under the key "result". Null when the reply has
 * no "result" key.
 */
public class BaseResponse {
    @Expose
    @SerializedName("result")
    private Result result;

    public Result getResult() {
        return result;
    }
}
