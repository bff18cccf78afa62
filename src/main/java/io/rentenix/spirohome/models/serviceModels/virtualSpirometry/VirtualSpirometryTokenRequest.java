/*
 * Request body naming the activity to get a token for, mapped to the JSON key activityId by
 * @SerializedName alone.
 */
package io.rentenix.spirohome.models.serviceModels.virtualSpirometry;

import com.google.gson.annotations.SerializedName;

public class VirtualSpirometryTokenRequest {
    @SerializedName("activityId")
    private String activityId;

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }
}
