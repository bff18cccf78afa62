/*
 * Shows a completed survey as one card per answer, each with the question number, the question
 * text and the text of the chosen option. The question list comes from the locally stored template
 * that matches the request's template id. Answers and questions are paired by index, so answer i
 * must belong to question i. The chosen option is found by matching the answer's option number
 * against that question's options.
 */
package io.rentenix.spirohome.ui.adapters;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.data.local.LocalDataManager;
import io.rentenix.spirohome.models.serviceModels.survey.QuestionOption;
import io.rentenix.spirohome.models.serviceModels.survey.SurveyAnswer;
import io.rentenix.spirohome.models.serviceModels.survey.SurveyQuestion;
import io.rentenix.spirohome.models.serviceModels.survey.SurveyRequest;

import java.util.List;

public class SurveyAnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<SurveyAnswer> answerList;
    private final List<SurveyQuestion> questionList;

    public SurveyAnswerAdapter(SurveyRequest surveyRequest) {
        this.answerList = surveyRequest.getAnswers();

        // getSurveyTemplate must return a template for this id, because getQuestions is called
        // directly on its result.
        this.questionList = LocalDataManager.getSurveyTemplate(surveyRequest.getSurveyTemplateId()).getQuestions();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one layout, so no view type is checked.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_survey_result, parent, false);
        return new SurveyAnswerAdapter.ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ItemViewHolder.
        final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

        SurveyQuestion surveyQuestion = questionList.get(position);
        // The number is followed by a dot, so question 3 shows as "3.".
        String questionNumberString = surveyQuestion.getQuestionNumber() + ".";
        String questionString = surveyQuestion.getQuestionText();

        itemViewHolder.tvQuestionNumber.setText(questionNumberString);
        itemViewHolder.tvQuestion.setText(questionString);

        List<QuestionOption> questionOptions = surveyQuestion.getOptions();

        // Uses the same index as the question, which relies on answers being stored in question
        // order.
        int answerOptionNumber = answerList.get(position).getAnswerOptionNumber();

        // Streams need API 24 (N), so older devices use a plain loop. Both paths take the first
        // matching option. With no match, tvAnswer is left empty.
        itemViewHolder.tvAnswer.setText("");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            for (QuestionOption option : questionOptions) {
                if (option.getOptionNumber() == answerOptionNumber) {
                    itemViewHolder.tvAnswer.setText(option.getOption());
                    break;
                }
            }
        } else {
            questionOptions.stream()
                    .filter(option -> option.getOptionNumber() == answerOptionNumber)
                    .findFirst()
                    .ifPresent(option -> itemViewHolder.tvAnswer.setText(option.getOption()));
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the answers, not the questions, so the template needs at least as many
        // questions as there are answers, or onBindViewHolder throws.
        return answerList.size();
    }

    /**
     * Looks up its three text views once, when the card is created.
     */
    private static class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView tvQuestionNumber, tvQuestion, tvAnswer;

        ItemViewHolder(View view) {
            super(view);

            tvQuestionNumber = view.findViewById(R.id.tvQuestionNumber);
            tvQuestion = view.findViewById(R.id.tvQuestion);
            tvAnswer = view.findViewById(R.id.tvAnswer);
        }
    }
}
