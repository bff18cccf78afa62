/*
 * Response carrying a single Session object under the key "session", on top of the BaseResponse
 * fields.
 */
package io.rentenix.spirohome.models.serviceModels.session;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.rentenix.spirohome.models.base.session.Session;
import io.rentenix.spirohome.models.serviceModels.BaseResponse;

public class SessionResponse extends BaseResponse {
    @Expose
    @SerializedName("session")
    private Session session;

    public Session getSession()
    {
        return session;
    }
}
