/*
 * Holds one survey's answers in the Realm database until they are synchronized, keyed by a string
 * uuid and tied to a session id. The answers are stored as text converted from a SurveyRequest by
 * Convert, so each getSurveyAnswers call builds a new object and edits are kept only through
 * setSurveyAnswers. A new record starts with status NEW, empty answers and completion false.
 */
package io.rentenix.spirohome.models.localDatabaseModels;

import io.rentenix.spirohome.data.local.LocalDataManager;
import io.rentenix.spirohome.helpers.Convert;
import io.rentenix.spirohome.models.serviceModels.survey.SurveyRequest;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

// Used to keep answers in the local database until synchronization is done

public class SurveyForLocal extends RealmObject {

    @PrimaryKey
    private String uuid;

    /**
     * The constructor stores SyncStatus.NEW as text; the setter accepts any string, so values
     * outside SyncStatus names are not rejected here.
     */
    private String synchronizationStatus;
    private String sessionId;
    private String surveyAnswers; // SurveyRequest object stored as String
    /**
     * A plain string with no format checked or parsed in this class; it stays null until set.
     */
    private String answerDate;
    private boolean isAnswerCompleted;

    public SurveyForLocal(){
        this.synchronizationStatus = LocalDataManager.SyncStatus.NEW.toString();
        this.surveyAnswers = "";
        this.isAnswerCompleted = false;
    }

    public String getSynchronizationStatus() {
        return synchronizationStatus;
    }

    public void setSynchronizationStatus(String synchronizationStatus) {
        this.synchronizationStatus = synchronizationStatus;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Converts the stored text on each call, so what the empty initial value yields depends on
     * Convert.stringToObject.
     */
    public SurveyRequest getSurveyAnswers() {

        return Convert.stringToObject(surveyAnswers, SurveyRequest.class);
    }

    public void setSurveyAnswers(SurveyRequest surveyRequest) {
        this.surveyAnswers = Convert.objectToString(surveyRequest);
    }

    public String getAnswerDate() {
        return answerDate;
    }

    public void setAnswerDate(String answerDate) {
        this.answerDate = answerDate;
    }

    /**
     * Never assigned in this class; there is no setter for the primary key.
     */
    public String getUuid() {
        return uuid;
    }

    public boolean isAnswerCompleted() {
        return isAnswerCompleted;
    }

    public void setAnswerCompleted(boolean answerCompleted) {
        isAnswerCompleted = answerCompleted;
    }
}
