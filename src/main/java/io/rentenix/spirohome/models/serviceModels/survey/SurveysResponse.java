package io.rentenix.spirohome.models.serviceModels.survey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.rentenix.spirohome.models.serviceModels.BaseResponse;

import java.util.List;

public class SurveysResponse extends BaseResponse
{
    /**
     * The patient's surveys stored on the server; null when the reply has no "surveys" key.
     */
    @Expose
    @SerializedName("surveys")
    private List<SurveyResponse> surveys;

    public List<SurveyResponse> getSurveys() {
        return surveys;
    }
}
