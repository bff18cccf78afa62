package io.rentenix.spirohome.models.serviceModels.clinicLink;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body holding only the patient id, sent as "patientId".
 */
public class LinkListRequest {

    @SerializedName("patientId")
    @Expose
    private String patientId;

    public LinkListRequest(String patientId){
        this.patientId = patientId;
    }
}
