package io.rentenix.spirohome.models.serviceModels.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.rentenix.spirohome.models.base.patient.Patient;
import io.rentenix.spirohome.models.serviceModels.BaseResponse;

/**
 * The stored patient and the session token for the authorized calls. The patient comes without
 * its password.
 */
public class LoginResponse extends BaseResponse {
    @Expose
    @SerializedName("patient")
    private Patient patient;

    @Expose
    @SerializedName("token")
    private String token;

    public Patient getPatient() {
        return patient;
    }

    public String getToken() {
        return token;
    }
}
