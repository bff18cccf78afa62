/*
 * Paging request for a subject's virtual spirometry activities, where skip starts at 0 and limit
 * copies LIMIT when an instance is created.
 */
package io.rentenix.spirohome.models.serviceModels.virtualSpirometry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VirtualSpirometryActivitiesRequest {
    /**
     * Static but not final, so a change reaches only requests built afterwards, and limit has no
     * setter.
     */
    public static int LIMIT = 10;

    @Expose
    @SerializedName("subjectId")
    private String subjectId;

    @Expose
    @SerializedName("skip")
    private int skip = 0;

    @Expose
    @SerializedName("limit")
    private int limit = LIMIT;

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }
}
