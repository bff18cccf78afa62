/*
 * Shows one survey question as a vertical set of radio buttons and reports the chosen option to an
 * AnswerListener, which also toggles the host's next button. A newInstance factory hands over the
 * question, an optional earlier answer and the listener. onCreateView inflates and binds the
 * layout, then builds one button per option. A check on the group turns the checked button's id
 * into a SurveyAnswer, because each button's view id is its option number. The question and
 * earlier answer are saved as strings and read back only when the fields are empty after a
 * rebuild.
 */
package io.rentenix.spirohome.ui.fragments.symptomTracking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.helpers.Convert;
import io.rentenix.spirohome.models.serviceModels.survey.QuestionOption;
import io.rentenix.spirohome.models.serviceModels.survey.SurveyAnswer;
import io.rentenix.spirohome.models.serviceModels.survey.SurveyQuestion;
import io.rentenix.spirohome.ui.base.BaseFragment;

public class SymptomAssessmentQuestionFragment extends BaseFragment {

    private static final String QUESTION_KEY = "question";
    private static final String LOCAL_SURVEY_ANSWER_KEY = "localSurveyAnswer";

    /**
     * Set by newInstance or restored in onCreate; the view-building code reads it without a null
     * check, so it must be present before onCreateView.
     */
    private SurveyQuestion question;
    private AnswerListener answerListener;
    /**
     * The latest answer handed to the listener, rebuilt on each check and when an earlier answer
     * pre-selects a button.
     */
    private SurveyAnswer surveyAnswer;
    /**
     * The earlier answer for this question; null means a new survey, so no button starts checked.
     */
    private SurveyAnswer localSurveyAnswer;
    /**
     * Set while the buttons are built, when the earlier answer matches an option, and read
     * afterwards to enable the next button; nothing here resets it to false.
     */
    private boolean btnIsEnable = false;
    /**
     * Kept from ButterKnife.bind so onDestroyView can release the bound views.
     */
    private Unbinder unbinder;

    @BindView(R.id.tvQuestion)
    TextView tvQuestion;

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    public static SymptomAssessmentQuestionFragment newInstance(SurveyQuestion question, AnswerListener answerListener) {
        SymptomAssessmentQuestionFragment fragment = new SymptomAssessmentQuestionFragment();
        fragment.question = question;
        fragment.answerListener = answerListener;
        return fragment;
    }

    public static SymptomAssessmentQuestionFragment newInstance(SurveyQuestion question, SurveyAnswer localSurveyAnswer, AnswerListener answerListener) {
        SymptomAssessmentQuestionFragment fragment = new SymptomAssessmentQuestionFragment();
        fragment.question = question;
        fragment.localSurveyAnswer = localSurveyAnswer;
        fragment.answerListener = answerListener;
        return fragment;
    }

    /**
     * A fragment that the system rebuilds after the activity is recreated has only its saved state
     * and its host, which is the AnswerListener.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only runs when the fields are empty and saved state exists; the cast throws
        // ClassCastException if the host activity does not implement AnswerListener.
        if (question == null && savedInstanceState != null) {
            question = Convert.stringToObject(savedInstanceState.getString(QUESTION_KEY), SurveyQuestion.class);
            localSurveyAnswer = Convert.stringToObject(savedInstanceState.getString(LOCAL_SURVEY_ANSWER_KEY), SurveyAnswer.class);
            answerListener = (AnswerListener) getActivity();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both objects are stored as strings under the same keys that onCreate reads back.
        outState.putString(QUESTION_KEY, Convert.objectToString(question));
        outState.putString(LOCAL_SURVEY_ANSWER_KEY, Convert.objectToString(localSurveyAnswer));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_symptom_assessment_question, container, false);
        // Binding must come before setLayoutView, which uses tvQuestion and radioGroup.
        unbinder = ButterKnife.bind(this, rootView);
        setLayoutView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void setLayoutView() {
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 25);

        radioGroup.setOrientation(RadioGroup.VERTICAL);
        radioGroup.setLayoutParams(params);

        setQuestionViews();
        // This runs after setQuestionViews because that method disables the next button, so
        // enabling first would be undone.
        if (btnIsEnable) {
            answerListener.enableNextBtn();
        }

        // The listener is attached only after the buttons are built, so pre-checking an earlier
        // answer does not fire it. checkedId is the option number set as the view id; for example,
        // checking option 3 of question 2 reports SurveyAnswer(2, 3).
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            surveyAnswer = new SurveyAnswer(question.getQuestionNumber(), checkedId);
            answerListener.setQuestionAnswer(surveyAnswer);
        });
    }

    private void setQuestionViews() {
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 25, 0, 0);
        tvQuestion.setText(question.getQuestionText());
        // The next button starts disabled; setLayoutView enables it only when an earlier answer
        // matched an option.
        answerListener.disableNextBtn();

        // Each option becomes one button, and all buttons share the same top-margin params.
        for (QuestionOption option : question.getOptions()) {
            RadioButton radioButton = new RadioButton(getContext());
            radioButton.setLayoutParams(params);
            radioButton.setText(option.getOption());
            // Option numbers become view ids and the value reported on a check, so they should be
            // distinct within one question.
            radioButton.setId(option.getOptionNumber());
            answerListener.disableNextBtn();

            if (!isNewSurvey()) {
                // When the earlier answer matches this option, the button is checked, the answer
                // is reported to the listener at once, and btnIsEnable is set for setLayoutView.
                if (localSurveyAnswer.getAnswerOptionNumber() == option.getOptionNumber()) {
                    radioButton.setChecked(true);
                    surveyAnswer = new SurveyAnswer(question.getQuestionNumber(), option.getOptionNumber());
                    answerListener.setQuestionAnswer(surveyAnswer);
                    btnIsEnable = true;
                }
            }

            radioGroup.addView(radioButton);
        }
    }

    private boolean isNewSurvey() {
        return localSurveyAnswer == null;
    }

    /**
     * setQuestionAnswer receives each chosen answer, and the other two methods switch the host's
     * next button off and on.
     */
    public interface AnswerListener {
        void setQuestionAnswer(SurveyAnswer surveyAnswer);
        void disableNextBtn();
        void enableNextBtn();
    }


}
