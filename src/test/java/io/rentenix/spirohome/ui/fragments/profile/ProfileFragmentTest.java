/*
 * Exercises password change and log-out from the profile screen, hosted as More opens it. Setup
 * registers a patient with the server. It then writes the same patient, password included, into
 * SharedPref along with a token the server issued, so the screen starts signed in. tapRow finds a
 * profile row by its title and taps it. changePassword fills the three password fields, saves and
 * waits for the expected message. The log-out test goes through two dialogs: the plain prompt when
 * nothing is stored locally, then the warning once a local session exists.
 */
package io.rentenix.spirohome.ui.fragments.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import io.rentenix.spirohome.AppHost;
import io.rentenix.spirohome.R;
import io.rentenix.spirohome.data.pref.SharedPref;
import io.rentenix.spirohome.definition.ScreenType;
import io.rentenix.spirohome.models.base.patient.Patient;
import io.rentenix.spirohome.models.localDatabaseModels.SessionForLocal;
import io.rentenix.spirohome.stubs.ServerStandIn;
import io.rentenix.spirohome.ui.activities.OpenFragmentOnActivityForKotlin;
import io.rentenix.spirohome.ui.activities.SignActivity;
import io.rentenix.spirohome.ui.activities.main.MainActivity;
import io.rentenix.spirohome.ui.base.BaseFragmentForKotlin;
import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Change password and log out, from the profile screen in its host (More → Profile). */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {
    private final ServerStandIn server = new ServerStandIn();
    private String patientId;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server.start();
        JsonObject profile = new JsonObject();
        profile.addProperty("name", "Ada");
        // The same email and password are written into the local patient below, so the server
        // account and the stored patient start in agreement.
        patientId = server.addPatient("ada@example.com", "lung42", profile);
        Patient patient = new Patient();
        patient.set_id(patientId);
        patient.setEmail("ada@example.com");
        patient.setPassword("lung42");
        patient.setName("Ada");
        patient.setSurname("Lovelace");
        patient.setGender("MALE");
        patient.setBirthdate("1980-05-21");
        patient.setEthnicity("CAUCASIAN");
        patient.setDiagnosis("ASTHMA");
        patient.setHeight(170);
        patient.setWeight(60);
        // Clears whatever an earlier test left before the patient and token are stored.
        SharedPref.getSharedInstance().removeAll();
        SharedPref.getSharedInstance().setPatient(patient);
        // A token issued by the server for this patient, so the screen's requests act as that
        // patient.
        SharedPref.getSharedInstance().setToken(server.issueToken(patientId));
        activity = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), OpenFragmentOnActivityForKotlin.class)
                .putExtra(BaseFragmentForKotlin.FRAGMENT_TYPE_INTENT_KEY, ScreenType.PROFILE));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void tapRow(int title) {
        RecyclerView list = activity.findViewById(R.id.rvProfile);
        // Scrolls to every adapter position in turn, since only laid-out rows have a view holder.
        // The first row that shows the title is tapped and given 300 ms to act.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppHost.idle(20);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null && AppHost.shows(row.itemView, activity.getString(title))) {
                AppHost.tap(row.itemView);
                AppHost.idle(300);
                return;
            }
        }
        // Reached only when no row shows the title.
        throw new AssertionError("no row " + activity.getString(title));
    }

    private void changePassword(String old, String next, String repeat, int message) {
        activity.<TextView>findViewById(R.id.etPassword).setText(old);
        activity.<TextView>findViewById(R.id.etNewPassword).setText(next);
        activity.<TextView>findViewById(R.id.etNewPasswordRepeat).setText(repeat);
        AppHost.tap(activity.findViewById(R.id.btnSaveNewPassword));
        String text = activity.getString(message);
        // Waits up to five seconds for the expected message to appear anywhere in the window; the
        // message text also serves as the failure message.
        assertTrue(text, AppHost.runUntil(() -> AppHost.shows(activity.getWindow().getDecorView(), text), 5000));
    }

    @Test
    public void changePasswordThenSignInWithTheNewOne() {
        tapRow(R.string.profile_change_password);
        changePassword("lung42", "breath7", "breath7", R.string.change_password_success_alert_message);
        // The new password must have reached the server before the test signs in with it.
        assertEquals("breath7", server.password(patientId));

        // A fresh SignActivity in sign-in mode checks the new password end to end: signing in with
        // it must lead to MainActivity.
        activity = AppHost.start(new Intent(activity, SignActivity.class).putExtra(SignActivity.REF, SignActivity.SIGN_IN));
        activity.<TextView>findViewById(R.id.etUserName).setText("ada@example.com");
        activity.<TextView>findViewById(R.id.etPassword).setText("breath7");
        AppHost.tap(activity.findViewById(R.id.btnSignIn));
        // A one-element array lets the lambda keep the intent it found, since a lambda can capture
        // only effectively final locals.
        Intent[] next = new Intent[1];
        assertTrue(AppHost.runUntil(() -> (next[0] = AppHost.nextStarted()) != null, 5000));
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void changePasswordRefusesAWrongOldOrBadNewPassword() {
        tapRow(R.string.profile_change_password);
        changePassword("lung42", "", "", R.string.change_password_empty_password_field_alert_message);
        changePassword("lung41", "breath7", "breath7", R.string.change_password_old_password_wrong_alert_message);
        changePassword("lung42", "br", "br", R.string._150);
        changePassword("lung42", "breath7", "breath8", R.string._151);
        // The four refusals above, including the wrong old password, must all be decided without
        // any request to the server.
        assertTrue(server.requests().isEmpty());
        // A new password equal to the old one is refused with its own message, and the server
        // keeps the old password.
        changePassword("lung42", "lung42", "lung42", R.string._152);
        assertEquals("lung42", server.password(patientId));
    }

    @Test
    public void logOutWithUnsyncedSessionsWarnsThenWipes() {
        // A stored device address, so the test can later check that log-out clears it.
        SharedPref.getSharedInstance().setDeviceAddress("00:11:22:33:44:55");
        tapRow(R.string.profile_logout);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppHost.shows(dialog.getWindow().getDecorView(), activity.getString(R.string.profile_logout_alert_message)));
        // With no local sessions the plain log-out prompt shows; its negative button dismisses it,
        // so no activity starts and the patient stays stored.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.idle(1200);
        assertNull(AppHost.nextStarted());
        assertEquals(patientId, SharedPref.getSharedInstance().getPatient().get_id());

        // One local session with primary key "session-1" makes the next log-out show the warning
        // about removing local data.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> r.createObject(SessionForLocal.class, "session-1"));
        }
        tapRow(R.string.profile_logout);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppHost.shows(dialog.getWindow().getDecorView(), activity.getString(R.string.profile_logout_local_data_remove_alert_message)));
        // Confirming the warning starts log-out, whose one-second countdown must run before
        // SignActivity is started.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // the presenter's one-second countdown
        Intent[] next = new Intent[1];
        assertTrue(AppHost.runUntil(() -> (next[0] = AppHost.nextStarted()) != null, 5000));
        assertEquals(SignActivity.class.getName(), next[0].getComponent().getClassName());
        try (Realm realm = Realm.getDefaultInstance()) {
            // Log-out must have wiped the local sessions, the stored patient, the token and the
            // device address.
            assertEquals(0, realm.where(SessionForLocal.class).findAll().size());
        }
        assertNull(SharedPref.getSharedInstance().getPatient());
        assertEquals("", SharedPref.getSharedInstance().getToken());
        assertEquals("", SharedPref.getSharedInstance().getDeviceAddress());
    }
}
