/*
 * Reply carrying the survey templates alongside the common result inherited from BaseResponse.
 */
package io.rentenix.spirohome.models.serviceModels.survey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.rentenix.spirohome.models.serviceModels.BaseResponse;

import java.util.List;

public class SurveyTemplatesResponse extends BaseResponse
{
    /**
     * Null when the reply has no "surveyTemplates" key.
     */
    @Expose
    @SerializedName("surveyTemplates")
    private List<SurveyTemplate> surveyTemplates;

    /**
     * Returns the deserialized list itself, not a copy.
     */
    public List<SurveyTemplate> getSurveyTemplates() {
        return surveyTemplates;
    }
}
