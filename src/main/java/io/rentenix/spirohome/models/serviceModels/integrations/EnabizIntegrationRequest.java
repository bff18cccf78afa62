/*
 * Request body for the Enabiz integration that adds a "tcno" value to whatever the
 * EnabizIntegration parent carries, and keeps a subjectId alongside it that has no @Expose
 * annotation.
 */
package io.rentenix.spirohome.models.serviceModels.integrations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EnabizIntegrationRequest extends EnabizIntegration {
    @Expose
    @SerializedName("tcno")
    private String tcno;

    private String subjectId;

    public String getTcno() {
        return tcno;
    }

    public void setTcno(String tcno) {
        this.tcno = tcno;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectId() {
        return subjectId;
    }
}
