/*
 * Request body with a single field, linkId, which Gson serializes under that key.
 */
package io.rentenix.spirohome.models.serviceModels.clinicLink;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UnlinkPatientRequest {

    @SerializedName("linkId")
    @Expose
    private String linkId;

    public UnlinkPatientRequest(String linkId){
        this.linkId = linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public String getLinkId() {
        return linkId;
    }
}
