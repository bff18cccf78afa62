/*
 * Survey definition from the server: its id from "_id", a title, the list of questions, start and
 * end dates, a trigger time and a live flag. Dates and the trigger time are kept as strings, so
 * any parsing or comparison happens in the code that reads them. Getters only, so an instance is
 * filled entirely by JSON deserialization.
 */
package io.rentenix.spirohome.models.serviceModels.survey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SurveyTemplate
{
    @Expose
    @SerializedName("questions")
    private List<SurveyQuestion> questions;

    public List<SurveyQuestion> getQuestions() {
        return questions;
    }

    @Expose
    @SerializedName("_id")
    private String id;

    public String getId() {
        return id;
    }

    @Expose
    @SerializedName("surveyTriggerTime")
    private String surveyTriggerTime;

    public String getSurveyTriggerTime() {
        return surveyTriggerTime;
    }

    @Expose
    @SerializedName("surveyEndDate")
    private String surveyEndDate;

    public String getSurveyEndDate() {
        return surveyEndDate;
    }

    @Expose
    @SerializedName("surveyStartDate")
    private String surveyStartDate;

    public String getSurveyStartDate() {
        return surveyStartDate;
    }

    @Expose
    @SerializedName("surveyTitle")
    private String surveyTitle;

    public String getSurveyTitle() {
        return surveyTitle;
    }

    /**
     * A primitive, so it reads false when "isLive" is missing; Java naming rules make the getter
     * isLive(), matching the field name.
     */
    @Expose
    @SerializedName("isLive")
    private boolean isLive;

    public boolean isLive() {
        return isLive;
    }

    /**
     * Neither date field has a getter here, so after deserialization they are only reachable
     * through reflection or by Gson itself.
     */
    @Expose
    @SerializedName("modificationDate")
    private String modificationDate;

    @Expose
    @SerializedName("creationDate")
    private String creationDate;
}
