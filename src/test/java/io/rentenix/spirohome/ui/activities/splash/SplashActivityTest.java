/*
 * Robolectric tests that launch the app through its own launcher intent and check where
 * SplashActivity sends the user. Each test seeds SharedPref with a stored patient and the
 * ServerStandIn with an account, then launches. It then either follows the splash with
 * AppHost.follow, or calls routeFromSplash, which waits for the splash's next started intent,
 * checks the splash finished, starts that intent and returns its class name. setUp clears the
 * preferences and starts the server before each test, and tearDown stops the server after it.
 */
package io.rentenix.spirohome.ui.activities.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;

import io.rentenix.spirohome.AppHost;
import io.rentenix.spirohome.R;
import io.rentenix.spirohome.application.ApplicationClass;
import io.rentenix.spirohome.data.pref.SharedPref;
import io.rentenix.spirohome.models.base.patient.Patient;
import io.rentenix.spirohome.models.localDatabaseModels.ReminderRealmObject;
import io.rentenix.spirohome.stubs.ServerStandIn;
import io.rentenix.spirohome.ui.activities.OnBoardActivity;
import io.rentenix.spirohome.ui.activities.main.MainActivity;
import io.rentenix.spirohome.ui.activities.subjectInformation.SubjectCreateActivity;
import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher intent opens SplashActivity, which logs in again and routes to onboarding, patient setup or main. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * JUnit makes a new test instance per test, so each test gets its own server object, started
     * in setUp and stopped in tearDown.
     */
    private final ServerStandIn server = new ServerStandIn();
    /**
     * The tests write the stored patient and token through this instance before launching, and
     * read them back through it when checking results.
     */
    private final SharedPref pref = SharedPref.getSharedInstance();

    @Before
    public void setUp() throws Exception {
        // The app keeps its preferences in statics, which outlive one test's application.
        ApplicationClass.getSharedPrefs().edit().clear().commit();
        // The server must be running before a test adds accounts to it or launches the splash.
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void noStoredPatientWipesAndOpensOnboarding() {
        // A reminder row whose primary key is 7 is stored so the test can show that the wipe also
        // empties Realm, not only the preferences.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.createObject(ReminderRealmObject.class, 7);
        realm.commitTransaction();
        // A stale token with no stored patient; the last assertion expects it to become the empty
        // string.
        pref.setToken("old-token");

        // The launcher intent must resolve to SplashActivity; follow is then given 10000 as its
        // limit to reach the screen the splash leads to.
        assertTrue(AppHost.start(launch()) instanceof SplashActivity);
        Activity shown = AppHost.follow(10000);

        assertTrue(shown instanceof OnBoardActivity);
        // Reading the sign-in button's text against its string resource shows the onboarding
        // layout really rendered.
        assertEquals(shown.getString(R.string.login_login_button_text),
                ((TextView) shown.findViewById(R.id.btnSignIn)).getText().toString());
        // The reminder stored above must be gone after the wipe.
        assertEquals(0, Realm.getDefaultInstance().where(ReminderRealmObject.class).findAll().size());
        assertEquals("", pref.getToken());
    }

    @Test
    public void acceptedLoginWithNamedPatientOpensMainAndStoresToken() {
        // The server profile has a name and the stored patient has none, so reaching main and
        // reading that name back shows the splash replaces the stored profile with the server's.
        JsonObject profile = new JsonObject();
        profile.addProperty("name", "Ada Lovelace");
        server.addPatient("ada@example.com", "secret1", profile);
        storePatient("ada@example.com", "secret1", null);

        assertEquals(MainActivity.class.getName(), routeFromSplash());
        assertEquals("Ada Lovelace", pref.getPatient().getName());
        // The password given to storePatient is still there after the profile is replaced.
        assertEquals("secret1", pref.getPatient().getPassword());
        // Any non-empty token passes; its value is whatever the server issued.
        assertTrue(pref.getToken().length() > 0);
    }

    @Test
    public void acceptedLoginWithUnnamedPatientOpensPatientSetup() {
        // This is the reverse case: the server has no name and the stored patient does, and the
        // route to patient setup shows the server's answer decides.
        server.addPatient("new@example.com", "secret2", null);
        storePatient("new@example.com", "secret2", "Old Name");

        assertEquals(SubjectCreateActivity.class.getName(), routeFromSplash());
    }

    @Test
    public void refusedLoginWipesAndOpensOnboarding() {
        // The server's password differs from the stored one, so the login is refused.
        server.addPatient("ada@example.com", "changed", null);
        storePatient("ada@example.com", "secret1", "Ada");

        assertEquals(OnBoardActivity.class.getName(), routeFromSplash());
        // A refused login clears the stored patient to null.
        assertNull(pref.getPatient());
    }

    @Test
    public void unreachableServerRoutesOnStoredPatient() {
        // With the server down, login cannot happen; the stored patient's name sends the user to
        // main and stays unchanged.
        server.setDown(true);
        storePatient("ada@example.com", "secret1", "Ada");

        assertEquals(MainActivity.class.getName(), routeFromSplash());
        assertEquals("Ada", pref.getPatient().getName());
    }

    /**
     * Asks the package manager for the app's launcher intent, so the tests also check which
     * activity the manifest makes the entry point.
     */
    private static Intent launch() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /** Launches the app and returns the class of the activity the splash opens. */
    private static String routeFromSplash() {
        Activity splash = AppHost.start(launch());
        assertTrue(splash instanceof SplashActivity);
        // A one-element array, because the lambda can assign only through an effectively final
        // variable; it carries the started intent out of the poll.
        Intent[] next = new Intent[1];
        // Polls nextStarted until the splash starts something, failing with this message if the
        // limit of 10000 passes first.
        assertTrue("splash routed nowhere", AppHost.runUntil(() -> (next[0] = AppHost.nextStarted()) != null, 10000));
        // The splash must finish itself after routing, so Back does not return to it.
        assertTrue(splash.isFinishing());
        // Starting the captured intent shows it resolves to a real activity; the idle lets that
        // activity finish creating before its class is read.
        Activity shown = AppHost.start(next[0]);
        AppHost.idle(500);
        return shown.getClass().getName();
    }

    /**
     * Stores a patient holding only these three fields; name may be null to store a patient
     * without a name.
     */
    private void storePatient(String email, String password, String name) {
        Patient patient = new Patient();
        patient.setEmail(email);
        patient.setPassword(password);
        patient.setName(name);
        pref.setPatient(patient);
    }
}
