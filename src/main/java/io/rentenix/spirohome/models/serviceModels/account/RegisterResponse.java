package io.rentenix.spirohome.models.serviceModels.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.rentenix.spirohome.models.serviceModels.BaseResponse;

public class RegisterResponse extends BaseResponse {
    /**
     * Session token of the new account, so the app is signed in right after sign-up.
     */
    @Expose
    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }
}
