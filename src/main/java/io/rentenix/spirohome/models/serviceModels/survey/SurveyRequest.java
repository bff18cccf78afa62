package io.rentenix.spirohome.models.serviceModels.survey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A patient's answers to one survey template, kept locally as JSON (SurveyForLocal) and sent as
 * the body of upsertSurvey. The keys match SurveyResponse, so "_id" is the survey id.
 */
public class SurveyRequest {
    @Expose
    @SerializedName("_id")
    private String surveyId;

    @Expose
    @SerializedName("subjectId")
    private String subjectId;

    @Expose
    @SerializedName("sessionId")
    private String sessionId;

    @Expose
    @SerializedName("surveyTemplateId")
    private String surveyTemplateId;

    @Expose
    @SerializedName("answers")
    private List<SurveyAnswer> answers;

    /**
     * Dates are UTC strings in DateHelpers.UTC_TIME_FORMAT; nothing here parses them.
     */
    @Expose
    @SerializedName("creationDate")
    private String creationDate;

    @Expose
    @SerializedName("modificationDate")
    private String modificationDate;

    /**
     * A mark of its own, apart from the answer list; the app never sets it, and an absent key
     * reads as false.
     */
    @Expose
    @SerializedName("isAnswered")
    private boolean isAnswered;

    public String getSurveyId() {
        return surveyId;
    }

    public void setSurveyId(String surveyId) {
        this.surveyId = surveyId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSurveyTemplateId() {
        return surveyTemplateId;
    }

    public void setSurveyTemplateId(String surveyTemplateId) {
        this.surveyTemplateId = surveyTemplateId;
    }

    public List<SurveyAnswer> getAnswers() {
        return answers;
    }

    public void setAnswers(List<SurveyAnswer> answers) {
        this.answers = answers;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getModificationDate() {
        return modificationDate;
    }

    public void setModificationDate(String modificationDate) {
        this.modificationDate = modificationDate;
    }

    public boolean isAnswered() {
        return isAnswered;
    }
}
