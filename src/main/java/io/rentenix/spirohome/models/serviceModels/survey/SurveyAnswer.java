/*
 * One answer within a survey: the number of the question and the number of the option picked for
 * it, sent as "questionNumber" and "answerOptionNumber". Both are int, so nothing here checks
 * their range.
 */
package io.rentenix.spirohome.models.serviceModels.survey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SurveyAnswer
{
    @Expose
    @SerializedName("questionNumber")
    private int questionNumber;
    @Expose
    @SerializedName("answerOptionNumber")
    private int answerOptionNumber;

    /**
     * Argument order is question first, then option; SurveyAnswer(3, 1) records option 1 for
     * question 3.
     */
    public SurveyAnswer(int questionNumber, int answerOptionNumber) {
        this.questionNumber = questionNumber;
        this.answerOptionNumber = answerOptionNumber;
    }

    public int getQuestionNumber() {
        return questionNumber;
    }

    public void setQuestionNumber(int questionNumber) {
        this.questionNumber = questionNumber;
    }

    public int getAnswerOptionNumber() {
        return answerOptionNumber;
    }

    public void setAnswerOptionNumber(int answerOptionNumber) {
        this.answerOptionNumber = answerOptionNumber;
    }
}
