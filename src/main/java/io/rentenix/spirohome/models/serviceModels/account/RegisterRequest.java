/*
 * Sign-up body with the same email, password and device token keys as LoginRequest, plus the
 * patient id under "_id". The constructor sets the id, email and password; the token is added
 * afterwards.
 */
package io.rentenix.spirohome.models.serviceModels.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The app makes the patient id itself (ObjectIdGenerator) and the server creates the patient
 * under it.
 */
public class RegisterRequest {
    /**
     * Only the constructor sets the id, and the class never reads it back.
     */
    @Expose
    @SerializedName("_id")
    private String _id;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("password")
    private String password;

    @Expose
    @SerializedName("deviceToken")
    private String deviceToken;

    public RegisterRequest(String _id, String email, String password) {
        this._id = _id;
        this.email = email;
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Until this is called the token field holds null.
     */
    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }
}
