/*
 * Holds the survey state for one session and sits between the activity and local storage. It loads
 * a survey template's questions, loads or creates the session's stored survey, and keeps an answer
 * list keyed by question number that fragments update through the activity. When the survey is
 * finished, updateSurveyForLocal writes the answers back, links the survey to the session and
 * queues a sync, and openResultPage then leaves for TestActivity. fetchSurveyTemplate must run
 * before any method that reads the template or its questions.
 */
package io.rentenix.spirohome.ui.activities.survey;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.analytics.Logger;
import io.rentenix.spirohome.application.ApplicationClass;
import io.rentenix.spirohome.data.local.LocalDataManager;
import io.rentenix.spirohome.data.pref.SharedPref;
import io.rentenix.spirohome.data.sync.SyncService;
import io.rentenix.spirohome.events.UpsertSessionEvent;
import io.rentenix.spirohome.helpers.DateHelpers;
import io.rentenix.spirohome.models.base.session.Session;
import io.rentenix.spirohome.models.localDatabaseModels.SurveyForLocal;
import io.rentenix.spirohome.models.serviceModels.survey.SurveyAnswer;
import io.rentenix.spirohome.models.serviceModels.survey.SurveyQuestion;
import io.rentenix.spirohome.models.serviceModels.survey.SurveyRequest;
import io.rentenix.spirohome.models.serviceModels.survey.SurveyTemplate;
import io.rentenix.spirohome.services.AlarmReceiver;
import io.rentenix.spirohome.ui.activities.TestActivity;
import io.rentenix.spirohome.ui.fragments.signUp.ObjectIdGenerator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SymptomAssessmentSurveyPresenter {

    private final Context context;
    private final String sessionId;
    private SurveyTemplate surveyTemplate;
    private SurveyRequest survey;
    /**
     * Starts empty; checkLocalSurvey replaces it with the stored survey's answers, and
     * updateSurveyForLocal sets it back on the survey before saving.
     */
    public List<SurveyAnswer> answerList = new ArrayList<>();
    private List<SurveyQuestion> questionList = new ArrayList<>();

    public SymptomAssessmentSurveyPresenter(Context context, String sessionId) {
        this.context = context;
        this.sessionId = sessionId;
    }

    public void fetchSurveyTemplate(String surveyTemplateId) {
        surveyTemplate = LocalDataManager.getSurveyTemplate(surveyTemplateId);
        // Replaces the question list wholesale, so a second call simply reloads it from the
        // template.
        questionList = surveyTemplate.getQuestions();
    }

    public boolean checkLocalSurvey() {
        SurveyForLocal surveyForLocal = LocalDataManager.getSurveyForLocal(sessionId);

        if (surveyForLocal != null) {
            survey = surveyForLocal.getSurveyAnswers();
            answerList = survey.getAnswers();
            return true;
        } else {
            return false;
        }
    }

    public boolean isAnswered(int index) {
        // Answers are counted, not matched to questions: index 2 is treated as answered once any 3
        // answers exist.
        return answerList.size() > index;
    }

    public int getQuestionListSize() {
        return questionList.size();
    }

    public SurveyQuestion getQuestion(int i) {
        return questionList.get(i);
    }

    public SurveyAnswer getAnswer(int i) {
        return answerList.get(i);
    }

    public boolean checkLocalSurveyAnswers() {
        return !answerList.isEmpty();
    }

    public String getSurveyTitle() {
        // Falls back to an empty title so the title view never receives null.
        return surveyTemplate.getSurveyTitle() != null ? surveyTemplate.getSurveyTitle() : "";
    }

    public void createNewSurveyForLocal() {
        // Builds a fresh survey with a generated id, tied to this session, to the patient stored
        // in shared preferences and to the template's id.
        survey = new SurveyRequest();
        survey.setSessionId(sessionId);
        survey.setSubjectId(SharedPref.getSharedInstance().getPatient().get_id());
        survey.setSurveyId(ObjectIdGenerator.generate());
        survey.setSurveyTemplateId(surveyTemplate.getId());

        survey.setAnswers(answerList);

        // Creation and modification times share one UTC-formatted timestamp, and the same Date is
        // used to set the survey alarm.
        Date date = Calendar.getInstance().getTime();
        String dateStr = DateHelpers.convert(date,
                DateHelpers.UTC_TIME_FORMAT, Locale.US);
        survey.setCreationDate(dateStr);
        survey.setModificationDate(dateStr);

        LocalDataManager.saveSurveyForLocal(survey);

        AlarmReceiver.setSurveyAlarm(context, survey, date);
    }

    public void setAnswer(SurveyAnswer answer) {
        // Upserts by question number: answering question 3 twice keeps one entry, updated to the
        // newest option, at the position where it was first added.
        int indexOfAnswer = checkAnswerIndex(answer);
        if (indexOfAnswer == -1) {
            answerList.add(answer);
        } else {
            answerList.get(indexOfAnswer).setQuestionNumber(answer.getQuestionNumber());
            answerList.get(indexOfAnswer).setAnswerOptionNumber(answer.getAnswerOptionNumber());
        }
    }

    private int checkAnswerIndex(SurveyAnswer answer) {
        // Returns the index of the first entry with a matching question number, or -1 when none
        // matches.
        int currentIndex = -1;
        for (int i = 0; i < answerList.size(); i++) {
            if (answerList.get(i).getQuestionNumber() == answer.getQuestionNumber()) {
                currentIndex = i;
                break;
            }
        }
        return currentIndex;
    }

    public void openResultPage(Activity activity) {
        Intent intent = new Intent(activity, TestActivity.class);
        intent.putExtra("sessionId", sessionId);
        intent.putExtra("isNew", false);
        intent.putExtra("showSurvey", true);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        activity.finish();
    }

    public void updateSurveyForLocal() {
        survey.setAnswers(answerList);

        // The session is linked to this survey only when at least one answer exists, and the event
        // is posted only after the local session save completes.
        if (!answerList.isEmpty()) {
            Session session = LocalDataManager.getSession(sessionId);
            session.setSurveyId(survey.getSurveyId());
            LocalDataManager.upsertSession(session, null, new LocalDataManager.LocalSessionSavedListener() {

                @Override
                public void onSavedLocalSession(String sessionId) {
                    super.onSavedLocalSession(sessionId);
                    ApplicationClass.getEventBus().post(new UpsertSessionEvent(session, false, false));
                }
            });
        }

        String dateStr = DateHelpers.convert(Calendar.getInstance().getTime(),
                DateHelpers.UTC_TIME_FORMAT, Locale.US);
        survey.setModificationDate(dateStr);
        // The survey is saved with status NEW; once the update reports back, a "surveyUpdate" sync
        // job is queued, and a failure to queue it is logged rather than thrown.
        LocalDataManager.updateSurvey(survey.getSurveyId(), survey, LocalDataManager.SyncStatus.NEW.toString(), result -> {
            try {
                Intent intent = new Intent(ApplicationClass.getContext(), SyncService.class);
                intent.setAction("surveyUpdate");
                SyncService.enqueueWork(ApplicationClass.getContext(), intent);
            } catch (Exception e) {
                Logger.logCatchError(e);
            }
        });
    }
}
