/*
 * Robolectric tests of the symptom survey. They cover answering it in
 * SymptomAssessmentSurveyActivity, its local record kept through LocalDataManager, the upload run
 * through the shadowed job queue, the reminder alarm and notification, and main offering an
 * unfinished survey again. Setup resets AppHost.JobQueue and starts the server, then creates a
 * patient with a stored token and puts one past survey on the server. It then runs MainActivity
 * until the survey template and that past survey are stored locally, and finally stores a freshly
 * measured session. Tests open the survey with the two extras from surveyIntent, answer through
 * answer(), then run jobs and poll with AppHost.runUntil.
 */
package io.rentenix.spirohome.ui.activities.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.rentenix.spirohome.AppHost;
import io.rentenix.spirohome.R;
import io.rentenix.spirohome.data.local.LocalDataManager;
import io.rentenix.spirohome.data.pref.SharedPref;
import io.rentenix.spirohome.helpers.Convert;
import io.rentenix.spirohome.helpers.DateHelpers;
import io.rentenix.spirohome.models.base.patient.Patient;
import io.rentenix.spirohome.models.base.session.Measurement;
import io.rentenix.spirohome.models.base.session.MeasurementParameters;
import io.rentenix.spirohome.models.base.session.Prediction;
import io.rentenix.spirohome.models.base.session.Session;
import io.rentenix.spirohome.models.localDatabaseModels.SurveyForLocal;
import io.rentenix.spirohome.services.ShowNotification;
import io.rentenix.spirohome.stubs.ServerStandIn;
import io.rentenix.spirohome.ui.activities.main.MainActivity;
import io.rentenix.spirohome.ui.adapters.AdapterPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** After a session the patient answers the symptom survey; it is kept in Realm and sent to the server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.JobQueue.class)
public class SymptomAssessmentSurveyTest {
    /**
     * Session id of the past survey put on the server; setup waits until main has stored a local
     * survey under it.
     */
    private static final String PAST_SESSION = "64a0c0ffee00000000000d01";
    private final ServerStandIn server = new ServerStandIn();
    private String patientId, templateId;
    /**
     * The session measured in setup; its id keys the local survey and is sent as the survey's
     * sessionId.
     */
    private Session session;

    /** A signed-in patient with a session measured just now; main has fetched the survey templates and past surveys. */
    @Before
    public void signedInAfterASession() throws Exception {
        // Resetting the job queue first leaves no jobs from an earlier test for runJobs to run.
        AppHost.JobQueue.reset();
        server.start();
        // addPatient returns the new patient's id.
        patientId = server.addPatient("ada@example.com", "secret12", JsonParser.parseString(
                "{name:'Ada',surname:'Lane',birthdate:'1980-05-01',gender:'female',height:168,weight:60}").getAsJsonObject());
        // The first template the server offers is the one every survey in these tests uses.
        templateId = server.surveyTemplates().get(0).get("_id").getAsString();
        SharedPref pref = SharedPref.getSharedInstance();
        // The stored patient is the server's own record converted to Patient, so the local and
        // server profiles agree.
        pref.setPatient(Convert.stringToObject(server.patient(patientId).toString(), Patient.class));
        // The token is issued by the server for this patient and stored for the app's requests.
        pref.setToken(server.issueToken(patientId));
        // A past survey with option 3 answered on question 1, linked below to this patient and the
        // template.
        JsonObject past = JsonParser.parseString("{_id:'64a0c0ffee00000000000c01',sessionId:'" + PAST_SESSION
                + "',answers:[{questionNumber:1,answerOptionNumber:3}],modificationDate:'2026-01-05T08:00:00.000Z'}").getAsJsonObject();
        past.addProperty("subjectId", patientId);
        past.addProperty("surveyTemplateId", templateId);
        // The server's survey map is written while holding the server's lock.
        synchronized (server) {
            server.surveys().put("64a0c0ffee00000000000c01", past);
        }
        // Main fetches templates and past surveys as it starts; the poll waits until both are
        // stored locally.
        ActivityController<MainActivity> main = startMain();
        assertTrue(AppHost.runUntil(() -> LocalDataManager.getSurveyTemplate(templateId) != null
                && LocalDataManager.getSurveyForLocal(PAST_SESSION) != null, 10000));
        // Main is taken down so that each test opens its own screens from scratch.
        main.pause().stop().destroy();
        session = new Session();
        // The test date is the current time, so the session counts as measured just now.
        session.getPreTest().setTestDate(DateHelpers.convert(new Date(), DateHelpers.TEST_TIME_FORMAT));
        session.setPrediction(new Prediction());
        Measurement trial = new Measurement();
        trial.setParameters(new MeasurementParameters());
        // One trial with six flow samples whose manoeuvre ends at index 5, the last sample.
        trial.setFlowData(Arrays.asList(0f, 4f, 6f, 3f, 1f, 0f));
        trial.setManoeuvreEndIndex(5);
        session.getPreTest().setMeasurements(new ArrayList<>(List.of(trial)));
        // The session is stored as completed so the survey has a session to attach to.
        LocalDataManager.upsertSession(session, LocalDataManager.SyncStatus.COMPLETED, null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void answeringEveryQuestionStoresTheSurveyAndTheServerReceivesIt() throws Exception {
        SymptomAssessmentSurveyActivity survey = openSurvey();
        // Answers all three questions with option 2; the Next on the last one saves.
        answer(survey, 3, 2);

        SurveyForLocal local = LocalDataManager.getSurveyForLocal(session.get_id());
        // Saving marks the local survey complete and the session as having a survey.
        assertTrue(local.isAnswerCompleted());
        assertTrue(LocalDataManager.getSession(session.get_id()).hasSurvey());
        // The upload goes through the job queue, so at least one job must run before the server
        // can receive the survey.
        assertTrue(AppHost.runJobs() > 0);
        String surveyId = local.getSurveyAnswers().getSurveyId();
        // The survey id made locally is the key the server stores the survey under.
        assertTrue(AppHost.runUntil(() -> server.surveys().containsKey(surveyId), 10000));

        JsonObject sent = server.surveys().get(surveyId);
        assertEquals(session.get_id(), sent.get("sessionId").getAsString());
        assertEquals(templateId, sent.get("surveyTemplateId").getAsString());
        assertEquals(3, sent.getAsJsonArray("answers").size());
        // Each sent answer carries its question number, counted from 1, and the chosen option.
        for (int q = 0; q < 3; q++) {
            JsonObject a = sent.getAsJsonArray("answers").get(q).getAsJsonObject();
            assertEquals(q + 1, a.get("questionNumber").getAsInt());
            assertEquals(2, a.get("answerOptionNumber").getAsInt());
        }
        // Once the survey is sent, getAsynchronousSurveys has nothing left waiting.
        assertTrue(AppHost.runUntil(() -> LocalDataManager.getAsynchronousSurveys().isEmpty(), 5000));
    }

    @Test
    public void pastSurveysFetchedByMainAreKeptAsSent() {
        // The past survey fetched in setup keeps its option 3 and is marked COMPLETED, so nothing
        // is waiting to send it back.
        SurveyForLocal past = LocalDataManager.getSurveyForLocal(PAST_SESSION);
        assertEquals(3, past.getSurveyAnswers().getAnswers().get(0).getAnswerOptionNumber());
        assertEquals(LocalDataManager.SyncStatus.COMPLETED.toString(), past.getSynchronizationStatus());
        assertTrue(LocalDataManager.getAsynchronousSurveys().isEmpty());
    }

    @Test
    public void aSurveyLeftUnansweredStaysUncompletedAndMainOffersItAgain() {
        SymptomAssessmentSurveyActivity survey = openSurvey();
        // One answer followed by Back leaves the survey unfinished.
        answer(survey, 1, 1);
        survey.onBackPressed();

        assertFalse(LocalDataManager.getSurveyForLocal(session.get_id()).isAnswerCompleted());
        // An unfinished survey is not put in the waiting list for upload.
        assertTrue(LocalDataManager.getAsynchronousSurveys().isEmpty());

        // the survey alarm reminds of it: the host fires it and starts the service it names
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // Clears earlier started services so the next one read is the one the alarm starts.
        shadowOf(app).clearStartedServices();
        // Fires the next scheduled alarm, which must start ShowNotification.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        Intent reminder = shadowOf(app).getNextStartedService();
        assertEquals(ShowNotification.class.getName(), reminder.getComponent().getClassName());
        // Runs the service's start command with start id 1.
        ServiceController<ShowNotification> service = Robolectric.buildService(ShowNotification.class, reminder).create().startCommand(0, 1);
        Notification posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.survey_incomplete_notification_title), shadowOf(posted).getContentTitle());
        // The service stops itself after posting.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        // the next alarm six hours on posts the reminder again
        service.startCommand(0, 2);
        // The second start command, with id 2, adds a second notification.
        assertEquals(2, shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().size());

        // Starting main again must show the incomplete-survey alert, which is found among the
        // shown dialogs by its title.
        startMain();
        String title = RuntimeEnvironment.getApplication().getString(R.string.survey_incomplete_alert_title);
        AlertDialog offer = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog && d.isShowing()
                && title.contentEquals(((TextView) d.findViewById(androidx.appcompat.R.id.alertTitle)).getText()))
                .map(d -> (AlertDialog) d).findFirst().orElse(null);
        assertNotNull("main offers the survey", offer);
        // Accepting the offer starts the survey again for the same session and template.
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle(100);
        Intent again = AppHost.nextStarted();
        assertEquals(SymptomAssessmentSurveyActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(session.get_id(), again.getStringExtra("sessionId"));
        assertEquals(templateId, again.getStringExtra("surveyTemplateId"));
    }

    @Test
    public void aNonParticipantIsRefusedAndTheSurveyIsNotOfferedAgain() throws Exception {
        // The server is set to refuse this patient as a survey participant.
        server.setSurveyParticipant(patientId, false);
        answer(openSurvey(), 3, 1);
        String surveyId = LocalDataManager.getSurveyForLocal(session.get_id()).getSurveyAnswers().getSurveyId();

        assertTrue(AppHost.runJobs() > 0);
        // After the refused upload, the local survey is deleted and the server never stores it.
        assertTrue(AppHost.runUntil(() -> LocalDataManager.getSurveyForLocal(session.get_id()) == null, 10000));
        assertFalse(server.surveys().containsKey(surveyId));
    }

    @Test
    public void aRecreatedSurveyKeepsShowingItsQuestionAndTakesTheAnswer() {
        // setup takes the activity through create, start and resume before the recreate below
        // destroys and rebuilds it.
        ActivityController<SymptomAssessmentSurveyActivity> controller =
                Robolectric.buildActivity(SymptomAssessmentSurveyActivity.class, surveyIntent()).setup();
        controller.recreate();                                      // as after a rotation
        SymptomAssessmentSurveyActivity survey = controller.get();
        // Lets the rebuilt activity finish its layout before its views are read.
        AppHost.settle(survey);

        String first = LocalDataManager.getSurveyTemplate(templateId).getQuestions().get(0).getQuestionText();
        // The rebuilt screen still shows the template's first question.
        assertEquals(first, ((TextView) survey.findViewById(R.id.tvQuestion)).getText().toString());
        // View id 2 is answer option 2, and tapping it must enable Next.
        AppHost.tap(survey.findViewById(2));
        assertTrue(survey.findViewById(R.id.btnNext).isEnabled());
    }

    private static ActivityController<MainActivity> startMain() {
        // Builds main through resume, idles so its start-up work runs, then drains the
        // started-intent queue so callers see only later starts.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AppHost.idle(300);
        while (AppHost.nextStarted() != null) {
            // the screens main itself opens are not followed here
        }
        return main;
    }

    /** Opens the survey for the session as the result screen does. */
    private SymptomAssessmentSurveyActivity openSurvey() {
        return AppHost.start(surveyIntent());
    }

    /**
     * The survey needs both the session id and the template id as extras.
     */
    private Intent surveyIntent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SymptomAssessmentSurveyActivity.class);
        intent.putExtra("sessionId", session.get_id());
        intent.putExtra("surveyTemplateId", templateId);
        return intent;
    }

    /** Picks the option on the first count questions, pressing Next (Save on the last) after each. */
    private static void answer(SymptomAssessmentSurveyActivity survey, int count, int option) {
        // Option numbers double as view ids on each question page.
        ViewPager pager = survey.findViewById(R.id.vpQuestions);
        TextView next = survey.findViewById(R.id.btnNext);
        for (int i = 0; i < count; i++) {
            // The pager must be on question i, so a Next that failed to advance shows up here.
            assertEquals(i, pager.getCurrentItem());
            View page = ((AdapterPager) pager.getAdapter()).getItem(i).getView();
            AppHost.tap(page.findViewById(option));
            // The choice must enable Next before it is tapped.
            assertTrue(next.isEnabled());
            AppHost.tap(next);
            // Idling and settling let the pager move on before the next question's page is read.
            AppHost.idle(100);
            AppHost.settle(survey);
        }
    }
}
