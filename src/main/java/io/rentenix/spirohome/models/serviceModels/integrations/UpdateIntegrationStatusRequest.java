package io.rentenix.spirohome.models.serviceModels.integrations;

/**
 * The subject id goes into the path of the status call, as in EnabizIntegrationRequest.
 */
public class UpdateIntegrationStatusRequest {
    private String subjectId;

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }
}
