package io.rentenix.spirohome.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import io.rentenix.spirohome.AppHost;
import io.rentenix.spirohome.R;
import io.rentenix.spirohome.StoredSessions;
import io.rentenix.spirohome.application.ApplicationClass;
import io.rentenix.spirohome.data.local.LocalDataManager;
import io.rentenix.spirohome.data.pref.SharedPref;
import io.rentenix.spirohome.models.base.patient.Patient;
import io.rentenix.spirohome.helpers.Convert;
import io.rentenix.spirohome.models.base.session.ManoeuvreQuality;
import io.rentenix.spirohome.models.base.session.Measurement;
import io.rentenix.spirohome.models.base.session.Session;
import io.rentenix.spirohome.stubs.ServerStandIn;
import io.rentenix.spirohome.stubs.SpirometerStandIn;
import io.rentenix.spirohome.ui.activities.main.MainActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** An FVC session from main's test button through the stand-in spirometer, its result and PDF report. */
@RunWith(RobolectricTestRunner.class)
public class FvcSessionTest {
    /** The SDK corrects expired flow to BTPS by this factor (BtpsCalculator's expansion factor). */
    private static final float BTPS = 1.0256f;
    /**
     * Both are created anew in setUp and shut down in tearDown.
     */
    private ServerStandIn server;
    private SpirometerStandIn spirometer;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The configured breath is FVC 4.2, FEV1 3.4 and PEF 8.5; the first test expects these
        // values multiplied by BTPS.
        spirometer = new SpirometerStandIn("S01A12345").setBreath(4.2f, 3.4f, 8.5f);
        server = new ServerStandIn();
        server.start();
        SpirometerStandIn.preparePhone(app);
        spirometer.powerOn();
        // The phone's side: a GPS fix, the media volume up, the beep decodable.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(41.0);
        here.setLongitude(29.0);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        // Gives every media source a 200 ms duration and no preparation delay, so the beep can be
        // prepared and played.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));

        // The returned id links the locally stored patient and the issued token to the server's
        // account.
        String id = server.addPatient("fvc@example.com", "secret1", null);
        Patient patient = new Patient();
        patient.set_id(id);
        patient.setName("Ada");
        patient.setBirthdate("1985-06");
        patient.setGender("MALE");
        patient.setEthnicity("CAUC");
        patient.setHeight(178);
        patient.setWeight(75);
        patient.setDiagnosis("ASTH");
        SharedPref pref = SharedPref.getSharedInstance();
        ApplicationClass.getSharedPrefs().edit().clear().commit();     // the app's preferences outlive a test's app
        pref.setPatient(patient);
        pref.setToken(server.issueToken(id));
        pref.setDeviceAddress(spirometer.getAddress());
    }

    @After
    public void tearDown() {
        spirometer.powerOff();
        if (server != null) server.stop();
    }

    /** Lets the clock run (the stand-in streams in device time) until the condition holds. */
    private static boolean runClock(BooleanSupplier condition, long millis) {
        // Advances the main looper in 50 ms steps and checks after each; the short real sleep lets
        // work outside the looper run. It returns false on a timeout or an interrupt.
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    private static boolean shown(Activity activity, int id) {
        View view = activity.findViewById(id);
        // isShown also requires every ancestor to be visible, so a view inside a hidden container
        // counts as not shown.
        return view != null && view.isShown();
    }

    /**
     * Acts on the most recent dialog, so it must be called right after the step that opens that
     * dialog.
     */
    private static void press(int whichButton) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(whichButton).performClick();
    }

    /** Main's test button, the before-session advice and the how-to step, up to the device preparation. */
    private static Activity openTesting() {
        MainActivity main = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Continues only once the app reports the spirometer connected.
        assertTrue(AppHost.runUntil(ApplicationClass::isSpirohomeConnected, 5000));
        while (AppHost.nextStarted() != null) ;                         // what main opened on its own
        // The intents main started on its own were drained above, so the next activity followed is
        // the one this tap starts.
        AppHost.tap(main.findViewById(R.id.navigation_test));
        Activity test = AppHost.follow(2000);
        AppHost.tap(test.findViewById(R.id.btnProceed));
        AppHost.idle(100);
        // Proceeding past the advice and then skipping the how-to step opens the testing activity.
        AppHost.tap(test.findViewById(R.id.btnSkip));
        Activity testing = AppHost.follow(2000);
        AppHost.idle(100);
        return testing;
    }

    /** One blow: starts it from the preparation (first) or the trial overview, waits for the overview. */
    private static void blow(Activity testing) {
        // The setup button is shown only before the first trial; later blows go through add trial
        // and its dialog.
        if (shown(testing, R.id.btnSetup)) {
            AppHost.tap(testing.findViewById(R.id.btnSetup));
        } else {
            AppHost.tap(testing.findViewById(R.id.btnAddTrial));
            press(AlertDialog.BUTTON_POSITIVE);                         // "add trial" rather than wait 20 s
        }
        assertTrue("trial overview", runClock(() -> shown(testing, R.id.btnAddTrial), 30000));
    }

    /** Finishes the session; fewer than three good blows are graded low, and the warning is answered "end session". */
    private static Activity finish(Activity testing, boolean gradeWarning) {
        AppHost.tap(testing.findViewById(R.id.btnFinishSession));
        // With fewer than three good blows a grade warning comes first, and its positive button
        // ends the session.
        if (gradeWarning) press(AlertDialog.BUTTON_POSITIVE);
        return result();
    }

    /** The result screen the app opens on saving, once it has loaded the session. */
    private static Activity result() {
        Activity result = AppHost.follow(3000);
        assertTrue(result instanceof TestActivity);
        // The wait's outcome is not asserted; the loading panel turning GONE marks the session as
        // loaded.
        runClock(() -> result.findViewById(R.id.lytLoadingResultData).getVisibility() == View.GONE, 3000);
        return result;
    }

    private static Session saved(Activity result) {
        // The result screen's intent carries the saved session's id under "sessionId".
        return LocalDataManager.getSession(result.getIntent().getStringExtra("sessionId"));
    }

    @Test
    public void threeBlowsEndOnTheResultWithTheSessionSaved() {
        Activity testing = openTesting();
        // Three blows of the same breath give three good trials, so finishing shows no grade
        // warning.
        for (int i = 0; i < 3; i++) blow(testing);
        Activity result = finish(testing, false);

        Session session = saved(result);
        assertEquals(3, session.getPreTest().getMeasurements().size());
        Measurement best = session.getPreTest().getBestMeasurement();
        // Stored values are the configured breath times BTPS; for example FVC is 4.2 × 1.0256 ≈
        // 4.31, with a 0.1 L tolerance.
        assertEquals(4.2f * BTPS, best.getParameters().getFvc(), 0.1f);
        assertEquals(3.4f * BTPS, best.getParameters().getFev1(), 0.1f);
        assertEquals(8.5f * BTPS, best.getParameters().getPef(), 0.2f);
        float fev075 = best.getParameters().getFev075();
        // FEV0.75 must lie between 80 % and 100 % of FEV1; with FEV1 ≈ 3.4 × 1.0256 ≈ 3.49, that
        // is about 2.79 to 3.49.
        assertTrue("FEV0.75 " + fev075, fev075 > 0.8f * best.getParameters().getFev1() && fev075 < best.getParameters().getFev1());
        // GLI predicted values for the patient; the blow lies between LLN and predicted, so -1.645 < z < 0.
        assertTrue(session.getPrediction().getFvc() > 4.3f * BTPS && session.getPrediction().getFvcLln() < 4.2f);
        assertTrue(best.getParameters().getFvcZscore() < 0 && best.getParameters().getFvcZscore() > -1.645f);
        assertEquals("A", session.getPreTest().getTestQualities().getFvc());
        assertEquals("A", session.getPreTest().getTestQualities().getFev1());
        // The latitude comes from the GPS fix simulated in setUp.
        assertEquals(41.0, session.getLocation().getMeasurementLatitude(), 1e-6);
        assertTrue(session.getPreTest().getTestWeather().getMeasurementTemperature() > 0);
        // After saving, no incomplete session id is left in preferences.
        assertEquals(null, SharedPref.getSharedInstance().getIncompleteSessionId());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void selectTab(Activity result, int index) {
        // The tabs are the children of the tab bar's first child and are chosen by index.
        AppHost.tap(((ViewGroup) ((ViewGroup) result.findViewById(R.id.csTabBar)).getChildAt(0)).getChildAt(index));
        AppHost.idle(100);
    }

    @Test
    public void resultShowsTheBestAndEachTrialAndKeepsAComment() {
        Activity testing = openTesting();
        blow(testing);
        // A smaller second breath, with FEV1 2.6 against 3.4 (about 76 %), so the next attempt to
        // add a trial brings up the warning.
        spirometer.setBreath(3.6f, 2.6f, 7.0f);
        blow(testing);
        AppHost.tap(testing.findViewById(R.id.btnAddTrial));
        press(AlertDialog.BUTTON_POSITIVE);                             // FEV1 fell below 80 %: safety warning, end session
        Activity result = result();
        String id = result.getIntent().getStringExtra("sessionId");

        // Before any tab is chosen, the FVC shown equals the first trial's, formatted to two
        // decimals.
        assertEquals(String.format("%.2f", saved(result).getPreTest().getMeasurements().get(0).getParameters().getFvc()),
                text(result, R.id.tvFvcMeasured));
        assertTrue(shown(result, R.id.cardSessionGrade));
        // Tab 2 shows the second trial, whose error-code card must be visible.
        selectTab(result, 2);
        assertEquals(String.format("%.2f", saved(result).getPreTest().getMeasurements().get(1).getParameters().getFvc()),
                text(result, R.id.tvFvcMeasured));
        assertTrue(shown(result, R.id.cardAtsErrorCodes));

        selectTab(result, 0);
        // Marking the session synced means the count of 1 checked at the end can only come from
        // the comment edit making it pending again.
        LocalDataManager.updateSessionSynchronizationStatus(id, LocalDataManager.SyncStatus.COMPLETED);
        View edit = result.findViewById(R.id.btnEditComment);
        int[] at = new int[2], top = new int[2];
        edit.getLocationInWindow(at);
        result.findViewById(R.id.svResultContent).getLocationInWindow(top);
        // Scrolls by the button's offset from the top of the scroll view, so the button is on
        // screen when it is tapped.
        result.findViewById(R.id.svResultContent).scrollBy(0, at[1] - top[1]);  // the user scrolls down to the note
        AppHost.idle(100);
        AppHost.tap(edit);
        // The comment editor is a framework AlertDialog, not one of the AppCompat dialogs that
        // press handles.
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText("after a cold");
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(runClock(() -> "after a cold".equals(LocalDataManager.getSession(id).getPreTest().getComment()), 3000));
        assertEquals("after a cold", text(result, R.id.tvCommentCardMessage));
        // The edited session is pending upload again.
        assertEquals(1, LocalDataManager.getAsynchronousSessionsCount());
    }

    @Test
    public void pdfButtonWritesTheReportAndOffersItToAViewer() throws Exception {
        Activity testing = openTesting();
        blow(testing);
        // A single blow is fewer than three good ones, so the grade warning appears and is
        // answered.
        Activity result = finish(testing, true);

        AppHost.tap(result.findViewById(R.id.btnCreatePdf));
        Intent[] view = new Intent[1];
        // Waits up to 10 s for the intent that offers the report to a viewer.
        assertTrue(runClock(() -> (view[0] = AppHost.nextStarted()) != null, 10000));
        assertEquals(Intent.ACTION_VIEW, view[0].getAction());
        assertEquals("application/pdf", view[0].getType());
        // The report is written to the app's external Pictures directory, and exactly one PDF is
        // expected there.
        File[] pdfs = result.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles((d, n) -> n.endsWith(".pdf"));
        assertEquals(1, pdfs.length);
        assertTrue(pdfs[0].length() > 0);
        // ISO-8859-1 maps each byte to one char, so the PDF's raw text operators can be searched
        // as strings.
        String pdf = new String(Files.readAllBytes(pdfs[0].toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF"));
        // the page has room for every parameter row, with the best trial's FVC, FEV1 and PEF
        Measurement best = saved(result).getPreTest().getBestMeasurement();
        for (String text : new String[]{"FVC", "FEV1", "FEV1/FVC", "FEF25-75", "PEF", "FEV1/FEV6", "FEV6",
                String.format("%.2f", best.getParameters().getFvc()), String.format("%.2f", best.getParameters().getFev1()),
                String.format("%.2f", best.getParameters().getPef())}) {
            // Each text must appear as a literal string shown by a Tj operator, which the search
            // can only find in uncompressed page content.
            assertTrue(text, pdf.contains("(" + text + ") Tj"));
        }
    }

    @Test
    public void hesitantStartIsFlaggedGradedLowAndExplainedByItsVideo() {
        spirometer.setHesitantStart(true);
        Activity testing = openTesting();
        blow(testing);
        Activity result = finish(testing, true);

        Measurement trial = saved(result).getPreTest().getMeasurements().get(0);
        assertTrue(trial.getMeasuredManoeuvreQuality().hasHesitantStart());
        assertTrue(!trial.getMeasuredManoeuvreQuality().isFvcAcceptable());
        // The hesitant start makes the trial unacceptable, so the FVC grade drops to F.
        assertEquals("F", saved(result).getPreTest().getTestQualities().getFvc());
        selectTab(result, 1);
        assertTrue(shown(result, R.id.lytHesitantStart));
        AppHost.tap(result.findViewById(R.id.lytHesitantStart));
        // Tapping the hesitant-start item must start the video player.
        assertEquals(VideoPlayerActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aCoughIsExplainedByTheCoughVideo() {
        // The session is built and stored directly rather than blown: its one trial is marked with
        // a cough, and the grade is C.
        Session session = StoredSessions.fvc(0, 8, 3.1f, 4.0f, 6.4f, "C");
        session.getPreTest().getMeasurements().get(0).setMeasuredManoeuvreQuality(
                Convert.stringToObject("{hasCough:true}", ManoeuvreQuality.class));
        session.getPreTest().getTestQualities().setFev075("C");
        StoredSessions.store(session, LocalDataManager.SyncStatus.COMPLETED);
        // Opens the result screen straight from the stored session's id.
        Activity result = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), TestActivity.class)
                .putExtra("sessionId", session.get_id()));
        runClock(() -> result.findViewById(R.id.lytLoadingResultData).getVisibility() == View.GONE, 3000);
        selectTab(result, 1);
        AppHost.tap(result.findViewById(R.id.lytCough));
        Intent video = AppHost.nextStarted();
        assertEquals("Cough", video.getStringExtra(VideoPlayerActivity.VIDEO_TYPE));
        // The video id must begin with the cough video's URL with its .mp4 ending removed.
        String cough = result.getString(R.string.url_video_cough).replace(".mp4", "");
        assertTrue(video.getStringExtra(VideoPlayerActivity.VIDEO_ID_EXTRA).startsWith(cough));
    }
}
