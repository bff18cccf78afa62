/*
 * Saved survey result returned by the server, on top of the BaseResponse fields: its own id from
 * "_id", the list of SurveyAnswer entries, and the subject, template and session it belongs to.
 * Each field is declared next to its getter and there are no setters, so values come only from
 * JSON deserialization. The creation and modification dates stay as raw strings and are not parsed
 * here.
 */
package io.rentenix.spirohome.models.serviceModels.survey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.rentenix.spirohome.models.serviceModels.BaseResponse;

import java.util.List;

public class SurveyResponse extends BaseResponse
{
    /**
     * The JSON key "_id" maps to the field id.
     */
    @Expose
    @SerializedName("_id")
    private String id;

    public String getId() {
        return id;
    }

    /**
     * Null when the reply has no "answers" key.
     */
    @Expose
    @SerializedName("answers")
    private List<SurveyAnswer> answers;

    public List<SurveyAnswer> getAnswers() {
        return answers;
    }

    @Expose
    @SerializedName("subjectId")
    private String subjectId;

    public String getSubjectId() {
        return subjectId;
    }

    @Expose
    @SerializedName("surveyTemplateId")
    private String surveyTemplateId;

    public String getSurveyTemplateId() {
        return surveyTemplateId;
    }

    @Expose
    @SerializedName("sessionId")
    private String sessionId;

    public String getSessionId() {
        return sessionId;
    }

    @Expose
    @SerializedName("modificationDate")
    private String modificationDate;

    public String getModificationDate()
    {
        return modificationDate;
    }

    @Expose
    @SerializedName("creationDate")
    private String creationDate;

    public String getCreationDate()
    {
        return creationDate;
    }
}
