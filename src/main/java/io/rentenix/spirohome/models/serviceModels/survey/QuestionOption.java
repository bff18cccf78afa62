package io.rentenix.spirohome.models.serviceModels.survey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuestionOption
{
    /**
     * The option's text as shown to the patient.
     */
    @Expose
    @SerializedName("option")
    private String option;

    public String getOption() {
        return option;
    }

    /**
     * Stored in SurveyAnswer.answerOptionNumber when chosen.
     */
    @Expose
    @SerializedName("optionNumber")
    private int optionNumber;

    public int getOptionNumber() {
        return optionNumber;
    }
}
