/*
 * Request body for signing in, built from an email and password; Gson writes each field under the
 * key named in its annotation, and the device token is added afterwards through its setter.
 */
package io.rentenix.spirohome.models.serviceModels.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginRequest {
    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("password")
    private String password;

    /**
     * Push token of this device, so the server can reach it; may be null.
     */
    @Expose
    @SerializedName("deviceToken")
    private String deviceToken;

    public LoginRequest(String email, String password) {
        this.email = email;
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    /**
     * The password can be read back and replaced after construction, while the email is set only
     * by the constructor.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }
}
