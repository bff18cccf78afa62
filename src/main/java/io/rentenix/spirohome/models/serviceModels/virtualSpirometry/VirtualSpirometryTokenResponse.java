/*
 * Response holding the room id, read from the JSON key room, and the token that go with a virtual
 * spirometry session; each getter returns null if its key was absent.
 */
package io.rentenix.spirohome.models.serviceModels.virtualSpirometry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.rentenix.spirohome.models.serviceModels.BaseResponse;

public class VirtualSpirometryTokenResponse extends BaseResponse {
    @Expose
    @SerializedName("room")
    private String roomId;

    @Expose
    @SerializedName("token")
    private String token;

    public String getRoomId() {
        return roomId;
    }

    public String getToken() {
        return token;
    }
}
