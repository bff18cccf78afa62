/*
 * Holds a list of Session objects from the "sessions" key; unlike SessionResponse it does not
 * extend BaseResponse.
 */
package io.rentenix.spirohome.models.serviceModels.session;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.rentenix.spirohome.models.base.session.Session;

import java.util.List;

public class SessionsResult {
    @Expose
    @SerializedName("sessions")
    private List<Session> sessions;

    public List<Session> getSessions()
    {
        return sessions;
    }
}
