/*
 * Shows a finished survey as a list for a PDF layout, with one card per answer showing the
 * question number, the question text and the text of the chosen option. The constructor takes the
 * answers from the request. It then fetches the question list from the stored survey template that
 * matches the request's template id. Answers and questions are paired by list index, so answer i
 * is shown under question i.
 */
package io.rentenix.spirohome.ui.adapters;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.data.local.LocalDataManager;
import io.rentenix.spirohome.models.serviceModels.survey.QuestionOption;
import io.rentenix.spirohome.models.serviceModels.survey.SurveyAnswer;
import io.rentenix.spirohome.models.serviceModels.survey.SurveyQuestion;
import io.rentenix.spirohome.models.serviceModels.survey.SurveyRequest;

import java.util.List;

public class SurveyPdfAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Answers in display order; its size sets the item count.
     */
    private final List<SurveyAnswer> answerList;

    /**
     * Template questions, indexed in step with answerList; it must hold at least as many entries
     * as answerList, or binding throws IndexOutOfBoundsException.
     */
    private final List<SurveyQuestion> questionList;


    public SurveyPdfAdapter(SurveyRequest surveyRequest) {
        this.answerList = surveyRequest.getAnswers();
        this.questionList = LocalDataManager
                .getSurveyTemplate(surveyRequest.getSurveyTemplateId()).getQuestions();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.card_pdf_survey_answer, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

        SurveyQuestion surveyQuestion = questionList.get(position);

        // Appends a period to the number, e.g. 3 becomes "3.".
        String questionNumber = surveyQuestion.getQuestionNumber() + ".";

        String questionText = surveyQuestion.getQuestionText();

        itemViewHolder.tvQuestionNumber.setText(questionNumber);
        itemViewHolder.tvQuestion.setText(questionText);

        List<QuestionOption> optionList = surveyQuestion.getOptions();

        // The chosen option is identified by its option number, not by its index in optionList.
        int answerOptionNumber = answerList.get(position).getAnswerOptionNumber();
        // Cleared first so that a recycled card never keeps the previous answer when no option
        // number matches.
        itemViewHolder.tvAnswer.setText("");

        // Below API 24 the java.util.stream API is not available, so the same lookup is written as
        // a loop. Both paths take the first option whose number matches, e.g. an answer number of
        // 2 shows the option whose getOptionNumber() is 2.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            for (QuestionOption questionOption : optionList) {
                if (questionOption.getOptionNumber() == answerOptionNumber) {
                    String answerText = questionOption.getOption();
                    itemViewHolder.tvAnswer.setText(answerText);
                    break;
                }
            }
        } else {
            optionList.stream()
                    .filter(questionOption -> questionOption.getOptionNumber() == answerOptionNumber)
                    .findFirst()
                    .ifPresent(questionOption -> itemViewHolder.tvAnswer.setText(questionOption.getOption()));
        }


    }

    @Override
    public int getItemCount() {
        return answerList.size();
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvQuestionNumber, tvQuestion, tvAnswer;

        ItemViewHolder(View itemView) {
            super(itemView);
            tvQuestionNumber = itemView.findViewById(R.id.tvQuestionNumber);
            tvQuestion = itemView.findViewById(R.id.tvQuestion);
            tvAnswer = itemView.findViewById(R.id.tvAnswer);
        }
    }
}
