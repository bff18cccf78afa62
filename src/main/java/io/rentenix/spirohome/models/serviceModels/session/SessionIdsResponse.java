/*
 * Response listing session ids as strings, read from the JSON key "sessions" into sessionIds.
 */
package io.rentenix.spirohome.models.serviceModels.session;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.rentenix.spirohome.models.serviceModels.BaseResponse;

import java.util.List;

public class SessionIdsResponse extends BaseResponse {
    @Expose
    @SerializedName("sessions")
    private List<String> sessionIds;

    /**
     * Returns null when the key is absent.
     */
    public List<String> getSessionIds()
    {
        return sessionIds;
    }
}
