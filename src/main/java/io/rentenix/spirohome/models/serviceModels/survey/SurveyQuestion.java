package io.rentenix.spirohome.models.serviceModels.survey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SurveyQuestion
{
    /**
     * Answers refer to the question by this number (SurveyAnswer.questionNumber).
     */
    @Expose
    @SerializedName("questionNumber")
    private int questionNumber;

    public int getQuestionNumber() {
        return questionNumber;
    }

    @Expose
    @SerializedName("questionText")
    private String questionText;

    public String getQuestionText() {
        return questionText;
    }

    /**
     * Null, not empty, when the reply has no "options" key.
     */
    @Expose
    @SerializedName("options")
    private List<QuestionOption> options;

    public List<QuestionOption> getOptions() {
        return options;
    }
}
