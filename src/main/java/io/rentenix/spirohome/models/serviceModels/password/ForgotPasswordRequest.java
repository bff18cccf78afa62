/*
 * Body holding only the account email, sent under "email" and set once by the constructor.
 */
package io.rentenix.spirohome.models.serviceModels.password;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgotPasswordRequest {
    @Expose
    @SerializedName("email")
    private String email;

    public ForgotPasswordRequest(String email) {
        this.email = email;
    }
}
