/*
 * Request body that answers a clinic link by sending its linkId and a yes-or-no decision.
 */
package io.rentenix.spirohome.models.serviceModels.clinicLink;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RespondLinkRequest {

    @SerializedName("linkId")
    @Expose
    private String linkId;

    /**
     * The Java field name differs from its JSON key: Gson writes it as isAccepted, the same key
     * Link reads.
     */
    @SerializedName("isAccepted")
    @Expose
    private boolean isAcceptRequest;

    public RespondLinkRequest(String linkId, boolean isAcceptRequest){
        this.linkId = linkId;
        this.isAcceptRequest = isAcceptRequest;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setAcceptRequest(boolean isAcceptRequest) {
        this.isAcceptRequest = isAcceptRequest;
    }

    public boolean isAcceptRequest() {
        return isAcceptRequest;
    }
}
