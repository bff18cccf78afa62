/*
 * Response listing a subject's virtual spirometry activities from the JSON key activities.
 */
package io.rentenix.spirohome.models.serviceModels.virtualSpirometry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.rentenix.spirohome.models.base.virtualSpirometry.VirtualSpirometryActivity;
import io.rentenix.spirohome.models.serviceModels.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class VirtualSpirometryActivitiesResponse extends BaseResponse {

    @Expose
    @SerializedName("activities")
    private List<VirtualSpirometryActivity> virtualSpirometryActivities;

    /**
     * Never returns null: a missing list yields a new empty ArrayList, so callers can iterate
     * without checks, but items added to that copy are not kept.
     */
    public List<VirtualSpirometryActivity> getVirtualSpirometryActivities() {
        return virtualSpirometryActivities == null ? new ArrayList<>() : virtualSpirometryActivities;
    }
}
