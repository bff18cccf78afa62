package io.rentenix.spirohome.models.serviceModels.session;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body holding only the session id, sent as "sessionId".
 */
public class SessionRequest {
    @Expose
    @SerializedName("sessionId")
    private String sessionId;

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
