/*
 * Body of a password change, holding the patient id and the current and new passwords under the
 * keys "patientId", "password" and "newPassword".
 */
package io.rentenix.spirohome.models.serviceModels.password;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * password is the current one, which the server checks before it stores newPassword.
 */
public class ChangePasswordRequest {
    /**
     * Only the constructor sets the patient id; the two passwords also have setters.
     */
    @Expose
    @SerializedName("patientId")
    private String patientId;

    @Expose
    @SerializedName("password")
    private String password;

    @Expose
    @SerializedName("newPassword")
    private String newPassword;

    public ChangePasswordRequest(String patientId, String password, String newPassword) {
        this.patientId = patientId;
        this.password = password;
        this.newPassword = newPassword;
    }

    /**
     * The class has no getters for the passwords, so callers can replace them after construction
     * but not read them back.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
