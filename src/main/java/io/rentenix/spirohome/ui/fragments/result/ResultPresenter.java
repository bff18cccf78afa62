/*
 * Loads one session, its saved survey answers and a survey template from local storage, and pushes
 * the results to a ResultView. fetchData must run first, because the other methods read the
 * session, pre-test, saved survey and template fields that it fills. Tab titles, the result shown
 * for each trial and the PDF renderers all come from the cached pre-test. Survey availability and
 * status are derived from the template's date window, the session's test date, the current date
 * and the active template ids of the patient held in shared preferences.
 */
package io.rentenix.spirohome.ui.fragments.result;

import android.content.Context;
import android.view.View;

import com.hendrix.pdfmyxml.viewRenderer.AbstractViewRenderer;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.application.ApplicationClass;
import io.rentenix.spirohome.data.local.LocalDataManager;
import io.rentenix.spirohome.data.pref.SharedPref;
import io.rentenix.spirohome.definition.SurveyStatus;
import io.rentenix.spirohome.definition.SurveyTriggerTime;
import io.rentenix.spirohome.events.UpsertSessionEvent;
import io.rentenix.spirohome.helpers.DateHelpers;
import io.rentenix.spirohome.helpers.PdfViewHelper;
import io.rentenix.spirohome.helpers.SurveyPdfViewHelper;
import io.rentenix.spirohome.models.base.patient.Patient;
import io.rentenix.spirohome.models.base.session.Measurement;
import io.rentenix.spirohome.models.base.session.Session;
import io.rentenix.spirohome.models.base.session.Test;
import io.rentenix.spirohome.models.localDatabaseModels.SurveyForLocal;
import io.rentenix.spirohome.models.serviceModels.survey.SurveyAnswer;
import io.rentenix.spirohome.models.serviceModels.survey.SurveyRequest;
import io.rentenix.spirohome.models.serviceModels.survey.SurveyTemplate;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static io.rentenix.spirohome.helpers.DateHelpers.TEST_TIME_FORMAT;
import static io.rentenix.spirohome.helpers.DateHelpers.UTC_TIME_FORMAT;
import static io.rentenix.spirohome.helpers.DateHelpers.convert;
import static io.rentenix.spirohome.helpers.DateHelpers.getAfterDay;

class ResultPresenter {
    private final ResultView mListener;

    private final String sessionId;
    /**
     * Read once at construction; the PDF and file-name methods read the patient from shared
     * preferences again when they are called.
     */
    private final Patient patient = SharedPref.getSharedInstance().getPatient();
    private Session session;
    private Test preTest;
    private SurveyRequest surveyOfSession;
    private SurveyTemplate surveyTemplate;
    /**
     * Assigned only inside getSurveyAnswers, so the survey PDF footer gets a date only if that
     * method ran with saved answers before rendering.
     */
    private String surveyAnswerDateForPdf;

    ResultPresenter(String sessionId, ResultView mListener) {
        this.sessionId = sessionId;
        this.mListener = mListener;
    }

    /**
     * Order matters: fetchSurveyTemplate checks surveyOfSession through isSurveyAvailable, and
     * createTabBarTitles needs preTest from fetchSession.
     */
    void fetchData() {
        fetchSession();
        fetchSurveyOfSession();
        fetchSurveyTemplate();
        createTabBarTitles(preTest.getMeasurements());
        mListener.onResult(session); // default shown result is the best trial
    }

    /**
     * Each field loads only while it is null, so later calls reuse the cached session and pre-test
     * instead of reading storage again.
     */
    private void fetchSession() {
        if (session == null) {
            session = LocalDataManager.getSession(sessionId);
        }
        if (preTest == null) {
            preTest = session.getPreTest();
        }
    }

    private void fetchSurveyOfSession() {
        if (surveyOfSession == null) {
            SurveyForLocal surveyForLocal = LocalDataManager.getSurveyForLocal(sessionId);
            // With no local survey record, surveyOfSession stays null and a later call tries the
            // lookup again.
            if (surveyForLocal != null) surveyOfSession = surveyForLocal.getSurveyAnswers();
        }
    }

    private void fetchSurveyTemplate() {
        if (!isSurveyAvailable()) return;
        // Without a saved survey, the first active template id is used; isSurveyAvailable has
        // already ensured that list is non-empty in that case.
        String surveyTemplateId = (surveyOfSession == null) ? patient.getActiveSurveyTemplateIds().get(0) : surveyOfSession.getSurveyTemplateId();
        surveyTemplate = LocalDataManager.getSurveyTemplate(surveyTemplateId);
    }

    void updateComment(String comment){
        // Mutates the cached session in place, so later PDF renders and result callbacks see the
        // new comment even before the save completes.
        session.getPreTest().setComment(comment);
        LocalDataManager.upsertSession(session, null, new LocalDataManager.LocalSessionSavedListener() {
            @Override
            public void onSavedLocalSession(String localSessionId) {
                super.onSavedLocalSession(localSessionId);
                // The event is posted only after the local save reports back, so listeners see the
                // stored session.
                ApplicationClass.getEventBus().post(new UpsertSessionEvent(session, false, true));
            }
        });
    }

    private void createTabBarTitles(List<Measurement> measurements){
        int maneuverCount = measurements.size();
        // With 3 measurements this yields four titles: the result title, then "1", "2" and "3".
        String[] totalTabBarTitles = new String[maneuverCount + 1]; //+1 for best maneuver
        totalTabBarTitles[0] = ApplicationClass.getContext().getString(R.string.session_result_tab_result_button_title);
        for (int i = 1 ; i < totalTabBarTitles.length ; i++ ) {
            totalTabBarTitles[i] = String.valueOf(i);
        }

        mListener.onTabBarTitle(totalTabBarTitles);
    }

    void getBestTrial() {
        mListener.onResult(session);
    }

    void getTrial(int trialPosition) {
        // trialPosition is a zero-based index into the pre-test measurements; a value outside 0 to
        // size minus 1 throws IndexOutOfBoundsException.
        Measurement measurement = preTest.getMeasurements().get(trialPosition);
        mListener.onMeasurement(measurement, session.getPrediction(), session.isAts2019(), session.isTidal());
    }

    public String getSessionDate() {
        return session.getPreTest().getTestDate();
    }

    // Pdf prepare and render
    AbstractViewRenderer createSessionPDF(final Context context) {
        return new AbstractViewRenderer(context, R.layout.activity_pdf_report) {
            @Override
            protected void initView(View view) {
                Patient patient = SharedPref.getSharedInstance().getPatient();
                PdfViewHelper.setPatientInformation(view, session, patient);
                // Only the best measurement is charted, not every trial.
                PdfViewHelper.setCharts(view, session.getPreTest().getBestMeasurement());
                PdfViewHelper.setParameters(view, session, context);
                PdfViewHelper.setFooter(view, session.getPreTest().getDeviceSerialNumber());
            }
        };
    }

    AbstractViewRenderer createSurveyPDF(final Context context) {
        return new AbstractViewRenderer(context, R.layout.activity_survey_pdf_report) {
            @Override
            protected void initView(View view) {
                Patient patient = SharedPref.getSharedInstance().getPatient();
                SurveyPdfViewHelper.setPatientInformation(view, session, patient);
                SurveyPdfViewHelper.setAnswers(view, surveyOfSession, context);
                SurveyPdfViewHelper.setFooter(view, session.getPreTest().getDeviceSerialNumber(), surveyAnswerDateForPdf);
            }
        };
    }

    String createPdfName() {
        Patient patient = SharedPref.getSharedInstance().getPatient();
        // Name and surname are joined with no separator, and the test date is re-rendered from
        // TEST_TIME_FORMAT into the longer day-and-month pattern.
        return "SH_" + patient.getName() + patient.getSurname() + "_" + "FVC" + "_" + convert(TEST_TIME_FORMAT, "dd MMMM, EEEE yyyy HH:mm", session.getPreTest().getTestDate());
    }

    public boolean isSurveyAvailable() {
        // True when a saved survey exists, or when the patient has at least one active template id
        // even with no survey saved.
        return surveyOfSession != null || (patient.getActiveSurveyTemplateIds() != null && !patient.getActiveSurveyTemplateIds().isEmpty());
    }

    /**
     * Needs a loaded template; true only when the session date lies strictly inside the template
     * window, the template triggers after the pre-test, its id is among the active ids, and it is
     * live.
     */
    public boolean isActiveSurveyAvailable() {
        if (patient.getActiveSurveyTemplateIds() == null || patient.getActiveSurveyTemplateIds().isEmpty()) return false;

        Date surveyStartDate = getSurveyStartDate();
        Date surveyEndDate = getSurveyEndDate();
        Date sessionDate = convert(session.getPreTest().getTestDate(), TEST_TIME_FORMAT);
        if (sessionDate.after(surveyStartDate) && sessionDate.before(surveyEndDate)) {
            if (surveyTemplate.getSurveyTriggerTime().equals(SurveyTriggerTime.AFTER_PRETEST.getValue())) {
                for (String id: patient.getActiveSurveyTemplateIds()) {
                    if (id.equals(surveyTemplate.getId())) return surveyTemplate.isLive();
                }
            }
        }

        return false;
    }

    public String getSurveyTemplateId() {
        return surveyTemplate.getId();
    }

    private Date getSurveyStartDate() {
        // Template dates are UTC strings; they are reformatted to local TEST_TIME_FORMAT text and
        // then parsed to a Date.
        String surveyStartDateLocal = convert(UTC_TIME_FORMAT, TEST_TIME_FORMAT, surveyTemplate.getSurveyStartDate());
        return convert(surveyStartDateLocal, TEST_TIME_FORMAT);
    }

    private Date getSurveyEndDate() {
        String surveyEndDateLocal = convert(UTC_TIME_FORMAT, TEST_TIME_FORMAT, surveyTemplate.getSurveyEndDate());
        return convert(surveyEndDateLocal, TEST_TIME_FORMAT);
    }

    public List<SurveyAnswer> getSurveyAnswers() {
        if (surveyOfSession != null && surveyOfSession.getAnswers() != null) {
            // Records the answers' modification date as a side effect for the survey PDF footer.
            surveyAnswerDateForPdf = convert(UTC_TIME_FORMAT, TEST_TIME_FORMAT, surveyOfSession.getModificationDate());
            return surveyOfSession.getAnswers();
        }
        return new ArrayList<>();
    }

    public SurveyRequest getSurveyOfSession() {
        return surveyOfSession;
    }

    public String getModificationDate() {
        // Needs a saved survey to be loaded.
        return surveyOfSession.getModificationDate();
    }

    /**
     * Returns NONE when neither a saved survey nor a survey template is loaded; otherwise needs a
     * loaded survey template, because the window dates are read before any branch.
     */
    public SurveyStatus getSurveyStatus() {
        if (surveyTemplate == null && surveyOfSession == null) return SurveyStatus.NONE; // no active surveys
        Date surveyStartDate = getSurveyStartDate();
        Date surveyEndDate = getSurveyEndDate();
        Date currentDate = DateHelpers.getCurrentDate();
        Date sessionDate = convert(session.getPreTest().getTestDate(), TEST_TIME_FORMAT);
        // Cutoff for answering, taken from getAfterDay(sessionDate, 1) and compared against the
        // current date below.
        Date sessionDateAfterOneDay = getAfterDay(sessionDate, 1);

        // Answered surveys are checked before the window test, so a non-empty answer list yields a
        // COMPLETED status even when the session lies outside the template window.
        if (patient.getActiveSurveyTemplateIds() == null && surveyOfSession == null) {
            return SurveyStatus.NONE; // no active surveys
        } else if (surveyOfSession != null && surveyOfSession.getAnswers() != null && !surveyOfSession.getAnswers().isEmpty()) { // survey answers are available
            // Strictly past the cutoff only; a current date equal to the cutoff still gives
            // COMPLETED, whereas the unanswered branch below treats equality as EXPIRED.
            if (currentDate.compareTo(sessionDateAfterOneDay) > 0) return SurveyStatus.COMPLETED_AND_EXPIRED; // expired and answered
            return SurveyStatus.COMPLETED; // not expired and answered
        } else if (sessionDate.after(surveyStartDate) && sessionDate.before(surveyEndDate)) { // within valid time
            // Expired if now is outside the template window or has reached the cutoff after the
            // session.
            if (!currentDate.after(surveyStartDate) || !currentDate.before(surveyEndDate) || currentDate.compareTo(sessionDateAfterOneDay) >= 0) { // expired
                return SurveyStatus.EXPIRED; // active and expired
            } else {
                // Reaching here means the answer list is null or empty, so a survey flagged as
                // answered without answers is reported as EXPIRED.
                if (surveyOfSession == null || !surveyOfSession.isAnswered()) {
                    return SurveyStatus.UNANSWERED; // active and not expired but unanswered
                } else {
                    return SurveyStatus.EXPIRED; // active and not expired and not unanswered
                }
            }
        } else {
            return SurveyStatus.NONE; // out of valid time
        }
    }
}
