/*
 * Extends BaseResponse with two Link lists read from the linkRequests and links JSON keys.
 */
package io.rentenix.spirohome.models.serviceModels.clinicLink;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.rentenix.spirohome.models.serviceModels.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class LinkListResponse extends BaseResponse {

    /**
     * Starts empty, so it keeps an empty list when the key is absent and the constructor has run;
     * the setter can still store null.
     */
    @SerializedName("linkRequests")
    @Expose
    private List<Link> linkRequests = new ArrayList<>();

    /**
     * Filled from the links key; it follows the same empty-default rule as linkRequests.
     */
    @SerializedName("links")
    @Expose
    private List<Link> links = new ArrayList<>();

    public List<Link> getLinkRequests() {
        return linkRequests;
    }

    public void setLinkRequests(List<Link> linkRequests) {
        this.linkRequests = linkRequests;
    }

    public List<Link> getLinks() {
        return links;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }
}
