package io.rentenix.spirohome.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;

import io.rentenix.spirohome.AppHost;
import io.rentenix.spirohome.R;
import io.rentenix.spirohome.data.pref.SharedPref;
import io.rentenix.spirohome.ui.activities.main.MainActivity;
import io.rentenix.spirohome.ui.activities.subjectInformation.SubjectCreateActivity;
import io.rentenix.spirohome.stubs.ServerStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sign up, sign in and forgot password, from SignActivity against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignActivityTest {
    private final ServerStandIn server = new ServerStandIn();
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Clears the stored token and patient so each test starts signed out; the sign-in refusal
        // test relies on the token then being empty.
        SharedPref.getSharedInstance().removeAll();
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void open(int ref) {
        // Replaces the field, so later enter calls act on the screen opened last.
        activity = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), SignActivity.class).putExtra(SignActivity.REF, ref));
    }

    /** Types the texts into the fields, in order, then taps the button. */
    private void enter(int button, Object... idsAndTexts) {
        // idsAndTexts alternates view ids and texts: even indices must be Integer ids and odd ones
        // Strings, or the casts throw, and an odd count reads past the end of the array.
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            activity.<TextView>findViewById((Integer) idsAndTexts[i]).setText((String) idsAndTexts[i + 1]);
        }
        AppHost.tap(activity.findViewById(button));
    }

    private String started() {
        // A one-element array lets the polling lambda hand out the intent it found; if nothing is
        // started within 5 s, the test fails.
        Intent[] next = new Intent[1];
        assertTrue(AppHost.runUntil(() -> (next[0] = AppHost.nextStarted()) != null, 5000));
        return next[0].getComponent().getClassName();
    }

    private void assertShows(int message) {
        String text = activity.getString(message);
        // The message text doubles as the assertion message, so a failure names the text that
        // never appeared.
        assertTrue(text, AppHost.runUntil(() -> AppHost.shows(activity.getWindow().getDecorView(), text), 5000));
    }

    @Test
    public void signUpWithNewEmailOpensSubjectCreate() {
        open(SignActivity.SIGN_UP);
        enter(R.id.btnSignUp, R.id.etUserName, "ada@example.com", R.id.etPassword, "lung42", R.id.etPasswordRepeat, "lung42");
        assertEquals(SubjectCreateActivity.class.getName(), started());
        // The account, looked up on the server by email, must match the patient stored on the
        // phone. The server must hold the typed password, and a token must have been saved.
        String id = server.patientIdByEmail("ada@example.com");
        assertEquals(id, SharedPref.getSharedInstance().getPatient().get_id());
        assertEquals("lung42", server.password(id));
        assertFalse(SharedPref.getSharedInstance().getToken().isEmpty());
    }

    @Test
    public void signUpRefusesBadFieldsBeforeAnyRequestAndATakenEmail() {
        // Cases pair with messages by index: a bad email, a blank repeat, a password with a space,
        // a mismatch, and last a valid form whose email is already taken.
        String[][] cases = {{"ada@", "lung42", "lung42"}, {"ada@example.com", "lung42", " "}, {"ada@example.com", "lung 42", "lung 42"},
                {"ada@example.com", "lung42", "lung43"}, {"ada@example.com", "lung42", "lung42"}};
        int[] messages = {R.string.register_invalid_mail_alert_message, R.string.register_empty_password_alert_message,
                R.string.register_invalid_password_alert_message, R.string.register_passwords_not_match_alert_message, R.string._114};
        for (int i = 0; i < cases.length; i++) {
            // Before the last case, no request may have reached the server, which proves the first
            // four were refused on the phone. Only then is the email registered, so the last case
            // gets the taken-email answer.
            if (i == cases.length - 1) {
                assertTrue(server.requests().isEmpty());
                server.addPatient("ada@example.com", "other1", null);
            }
            // a fresh screen each time: the snack bar is not shown again while it is being dismissed
            open(SignActivity.SIGN_UP);
            enter(R.id.btnSignUp, R.id.etUserName, cases[i][0], R.id.etPassword, cases[i][1], R.id.etPasswordRepeat, cases[i][2]);
            assertShows(messages[i]);
        }
        // The existing account keeps its password, so the refused sign-up changed nothing on the
        // server.
        assertEquals("other1", server.password(server.patientIdByEmail("ada@example.com")));
    }

    @Test
    public void signInWithTheRightPasswordOpensMain() {
        JsonObject patient = new JsonObject();
        patient.addProperty("name", "Ada");
        // This patient has a name and goes to main; the patient created without data in the next
        // test goes to subject creation instead.
        String id = server.addPatient("ada@example.com", "lung42", patient);
        open(SignActivity.SIGN_IN);
        enter(R.id.btnSignIn, R.id.etUserName, "ada@example.com", R.id.etPassword, "lung42");
        assertEquals(MainActivity.class.getName(), started());
        assertEquals(id, SharedPref.getSharedInstance().getPatient().get_id());
        assertEquals("Ada", SharedPref.getSharedInstance().getPatient().getName());
    }

    @Test
    public void signInRefusesBadFieldsAndAWrongPasswordAndSendsANamelessPatientToSubjectCreate() {
        server.addPatient("ada@example.com", "lung42", null);
        // The cases are an empty email, a malformed email, a blank password and then a wrong
        // password. Only the last is sent, so the request log must still be empty just before it.
        String[][] cases = {{"", "lung42"}, {"ada@", "lung42"}, {"ada@example.com", " "}, {"ada@example.com", "lung43"}};
        int[] messages = {R.string.login_empty_email_alert_message, R.string.login_invalid_mail_alert_message,
                R.string.login_empty_password_alert_message, R.string._115};
        for (int i = 0; i < cases.length; i++) {
            if (i == cases.length - 1) {
                assertTrue(server.requests().isEmpty());
            }
            open(SignActivity.SIGN_IN);
            enter(R.id.btnSignIn, R.id.etUserName, cases[i][0], R.id.etPassword, cases[i][1]);
            assertShows(messages[i]);
        }
        // The wrong password left no token stored.
        assertEquals("", SharedPref.getSharedInstance().getToken());
        // Reuses the screen opened last, whose email field still holds the address, and only
        // retypes the password. The patient was created without data, so the next screen is
        // subject creation.
        enter(R.id.btnSignIn, R.id.etPassword, "lung42");
        assertEquals(SubjectCreateActivity.class.getName(), started());
    }

    @Test
    public void forgotPasswordSendsTheMailAndShowsTheAnswer() {
        server.addPatient("ada@example.com", "lung42", null);
        open(SignActivity.SIGN_IN);
        AppHost.tap(activity.findViewById(R.id.btnForgetPassword));
        // The idle lets the forgot-password form appear before its field is filled.
        AppHost.idle(500);
        enter(R.id.btnSend, R.id.etUserName, "ada@example.com");
        assertShows(R.string.forget_password_success_message);
        // Exactly one reset was requested, for the typed address.
        assertEquals("[ada@example.com]", server.passwordResets().toString());
        // An unknown address gets a different message, and the reset list is not checked after it.
        enter(R.id.btnSend, R.id.etUserName, "bob@example.com");
        assertShows(R.string._141);
    }
}
