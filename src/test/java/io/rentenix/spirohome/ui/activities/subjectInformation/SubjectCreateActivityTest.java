/*
 * Robolectric tests that drive SubjectCreateActivity step by step, filling each fragment's views
 * and tapping the shared continue button. They then check where the activity goes and what the
 * server holds. Before each test the server starts, an account without a profile is signed in, and
 * the activity is opened. step() reports which fragment fills the container, and next() taps the
 * button. sevenSteps fills, in order, name and surname, gender, birth date, height, weight,
 * ethnicity and diagnosis, and its last tap saves.
 */
package io.rentenix.spirohome.ui.activities.subjectInformation;

import static io.rentenix.spirohome.AppHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import io.rentenix.spirohome.AppHost;
import io.rentenix.spirohome.R;
import io.rentenix.spirohome.data.pref.SharedPref;
import io.rentenix.spirohome.models.base.patient.Patient;
import io.rentenix.spirohome.stubs.ServerStandIn;
import io.rentenix.spirohome.ui.activities.main.MainActivity;
import io.rentenix.spirohome.ui.fragments.subjectInformation.BirthYearFragment;
import io.rentenix.spirohome.ui.fragments.subjectInformation.EthnicityInformationFragment;
import io.rentenix.spirohome.ui.fragments.subjectInformation.GenderFragment;
import io.rentenix.spirohome.ui.fragments.subjectInformation.NameSurnameFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The seven-step patient setup, from a signed-up account without a name to main. */
@RunWith(RobolectricTestRunner.class)
public class SubjectCreateActivityTest {
    private final ServerStandIn server = new ServerStandIn();
    /**
     * The signed-in account's id, used to read the saved patient back from the server.
     */
    private String id;
    /**
     * The activity under test; its step fragments take turns in R.id.container, so their views are
     * found through the activity.
     */
    private SubjectCreateActivity activity;

    @Before
    public void signedUp() throws Exception {
        server.start();
        // A null profile gives an account with no profile fields, so setup starts from an empty
        // patient.
        id = AppHost.signIn(server, "ada@example.test", null);
        activity = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), SubjectCreateActivity.class));
        // Lets the first step's fragment attach before tests look up its views.
        AppHost.idle(100);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Returns whichever fragment currently fills the container, so tests can tell which step is
     * showing.
     */
    private Object step() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void next() {
        // Every step moves on through this one button; on the last step it reads as save, as the
        // failing-save test checks.
        tap(activity.findViewById(R.id.tvButton));
    }

    /** The seven steps with their inputs, the ethnicity information page on the way; the last tap saves. */
    private void sevenSteps() {
        // With no argument, the diagnosis chosen is the one tagged ASTH.
        sevenSteps("ASTH");
    }

    private void sevenSteps(String diagnosis) {
        ((EditText) activity.findViewById(R.id.etUserName)).setText("Ada");
        ((EditText) activity.findViewById(R.id.etUserSurname)).setText("Lovelace");
        next();
        tap(activity.findViewById(R.id.btnFemale));
        next();
        // Android's DatePicker counts months from zero, so month 2 here is the month the server
        // stores as 03.
        AppHost.pickDate(activity.findViewById(R.id.dpBirthYear), 1970, 2, 7);
        next();
        // Height in its default unit; the same picker view is reused for weight on the next step.
        AppHost.pick(activity.findViewById(R.id.pickerInteger), 165);
        next();
        AppHost.pick(activity.findViewById(R.id.pickerInteger), 58);
        next();
        // Opens the ethnicity information page and returns with btnBack, checking that the detour
        // comes back to a usable ethnicity step.
        tap(activity.findViewById(R.id.btnWhatIsEtch));
        assertTrue(step() instanceof EthnicityInformationFragment);
        tap(activity.findViewById(R.id.btnBack));
        // Ethnicity options are found by tag, and the tag is the code the server receives, NOAS
        // here.
        tap(activity.findViewById(R.id.radioGroupEthnic).findViewWithTag("NOAS"));
        next();
        RadioGroup diagnoses = activity.findViewById(R.id.radioGroupDiagnosis);
        // Diagnosis options are found the same way, by the code that gets saved.
        View choice = diagnoses.findViewWithTag(diagnosis);
        ((View) diagnoses.getParent()).scrollTo(0, choice.getTop()); // the user scrolls the list to it
        // Gives the scrolled list a moment to settle before the tap.
        AppHost.idle(50);
        tap(choice);
        next();
    }

    @Test
    public void theLastDiagnosisIsReachedByScrollingTheList() {
        // The test's name calls NODI the last diagnosis, reached only by scrolling; reaching main
        // with NODI saved shows that a scrolled-to option can be chosen.
        sevenSteps("NODI");
        // Waits up to the limit for the started intent and checks that it targets main.
        assertEquals(MainActivity.class.getName(), AppHost.nextStartedWithin(5000).getComponent().getClassName());
        assertEquals("NODI", server.patient(id).get("diagnosis").getAsString());
    }

    @Test
    public void sevenStepsEndOnMainWithThePatientOnTheServer() {
        sevenSteps();
        Intent main = AppHost.nextStartedWithin(5000);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        JsonObject p = server.patient(id);
        // Name and surname are saved as separate fields and joined here only for the comparison.
        assertEquals("Ada Lovelace", p.get("name").getAsString() + " " + p.get("surname").getAsString());
        assertEquals("FEMALE", p.get("gender").getAsString());
        // The birth date as picked, with the zero-based month shifted by one.
        assertEquals("1970-03-07", p.get("birthdate").getAsString());
        // Height and weight come back as numbers and are compared within 0.01.
        assertEquals(165f, p.get("height").getAsFloat(), 0.01f);
        assertEquals(58f, p.get("weight").getAsFloat(), 0.01f);
        assertEquals("NOAS", p.get("ethnicity").getAsString());
        assertEquals("ASTH", p.get("diagnosis").getAsString());
        // The saved patient is also kept locally, with the surname and diagnosis just entered.
        Patient stored = SharedPref.getSharedInstance().getPatient();
        assertEquals("Lovelace", stored.getSurname());
        assertEquals("ASTH", stored.getDiagnosis());
    }

    @Test
    public void anEmptyStepDoesNotMoveOn() {
        ((EditText) activity.findViewById(R.id.etUserName)).setText("Ada");
        // The surname is still empty, so the name step stays.
        next();
        assertTrue(step() instanceof NameSurnameFragment);
        ((EditText) activity.findViewById(R.id.etUserSurname)).setText("Lovelace");
        next();
        assertTrue(step() instanceof GenderFragment);
        // No gender is picked yet, so the gender step stays.
        next();
        assertTrue(step() instanceof GenderFragment);
        tap(activity.findViewById(R.id.btnMale));
        next();
        assertTrue(step() instanceof BirthYearFragment);
        // Nothing was started, so moving between steps never leaves the activity.
        assertNull(AppHost.nextStarted());
    }

    @Test
    public void whenSavingFailsTheUserStaysToTryAgain() {
        // With the server down, the save on the last step fails.
        server.setDown(true);
        sevenSteps();
        // Polls for the error alert, whose message must be the _201 string.
        assertTrue(AppHost.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 5000));
        assertEquals(activity.getString(R.string._201), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // The button still reads as save, so the user can tap it again from the last step.
        assertEquals(activity.getString(R.string.setup_account_save_button), ((TextView) activity.findViewById(R.id.tvButton)).getText().toString());
        assertNull(AppHost.nextStarted());
        // The server never received the name.
        assertNull(server.patient(id).get("name"));
    }
}
