/*
 * Edits the patient's height through the profile screen and checks how the change reaches the
 * server. The @Config shadow routes background jobs into AppHost.JobQueue, which is reset before
 * each test. Jobs run only when a test calls AppHost.runJobs(), so the saved edit can be inspected
 * locally before any sync. Setup signs in with a profile whose height is 165. editHeight goes
 * through the profile screen, the height row and the update screen in that order.
 */
package io.rentenix.spirohome.ui.fragments.profile;

import static io.rentenix.spirohome.AppHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.rentenix.spirohome.AppHost;
import io.rentenix.spirohome.R;
import io.rentenix.spirohome.data.pref.SharedPref;
import io.rentenix.spirohome.definition.ScreenType;
import io.rentenix.spirohome.models.base.patient.Patient;
import io.rentenix.spirohome.stubs.ServerStandIn;
import io.rentenix.spirohome.ui.activities.OpenFragmentOnActivityForKotlin;
import io.rentenix.spirohome.ui.base.BaseFragmentForKotlin;
import io.rentenix.spirohome.ui.activities.subjectInformation.SubjectUpdateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** More → Profile → a row → SubjectUpdateActivity; the edit is kept locally and synced by SyncService. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.JobQueue.class)
public class ProfileEditTest {
    private final ServerStandIn server = new ServerStandIn();
    private String id;

    @Before
    public void signedIn() throws Exception {
        AppHost.JobQueue.reset();
        server.start();
        // The server holds this profile, so a height still at 165 afterwards shows that no sync
        // reached it.
        id = AppHost.signIn(server, "ada@example.test", JsonParser.parseString("{'name':'Ada','surname':'Lovelace',"
                + "'gender':'FEMALE','birthdate':'1970-03-07','height':165,'weight':58,'ethnicity':'CAUC','diagnosis':'ASTH'}")
                .getAsJsonObject());
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Opens the profile as More does, taps the height row, and saves the height picked on the update screen. */
    private void editHeight(int centimetres) {
        Activity profile = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), OpenFragmentOnActivityForKotlin.class)
                .putExtra(BaseFragmentForKotlin.FRAGMENT_TYPE_INTENT_KEY, ScreenType.PROFILE));
        AppHost.idle(100);
        ViewGroup rows = profile.findViewById(R.id.rvProfile);
        View heightRow = null;
        // Finds the height row by its title text rather than by position; if no row matches,
        // heightRow stays null and the next assertion fails.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView title = rows.getChildAt(i).findViewById(R.id.tvRowTitle);
            if (title.getText().toString().equals(profile.getString(R.string.profile_height))) heightRow = rows.getChildAt(i);
        }
        // The height shows as a float with one decimal followed by the centimetre unit, so 165
        // reads as "165.0 " plus the unit.
        assertEquals("165.0 " + profile.getString(R.string.setup_account_height_unit_cm),
                ((TextView) heightRow.findViewById(R.id.tvRowContent)).getText().toString());
        tap(heightRow);
        // Tapping the row must start SubjectUpdateActivity; the test then starts it from the
        // captured intent.
        Intent next = AppHost.nextStarted();
        assertEquals(SubjectUpdateActivity.class.getName(), next.getComponent().getClassName());
        SubjectUpdateActivity update = AppHost.start(next);
        AppHost.idle(100);
        AppHost.pick(update.findViewById(R.id.pickerInteger), centimetres);
        tap(update.findViewById(R.id.tvButton));
        // Saving must close the update screen.
        assertTrue(update.isFinishing());
    }

    @Test
    public void anEditedHeightReachesTheServerAndClearsTheSyncFlag() throws Exception {
        editHeight(182);
        Patient stored = SharedPref.getSharedInstance().getPatient();
        assertEquals(182f, stored.getHeight(), 0.01f);
        // The edit is stored locally with its sync flag set before any job has run.
        assertTrue(stored.isSyncAvailable());

        // runJobs returns how many jobs ran, so exactly one sync job must have been queued by the
        // edit.
        assertEquals(1, AppHost.runJobs());
        JsonObject p = server.patient(id);
        // Waits up to five seconds for the sync to clear the local flag.
        assertTrue(AppHost.runUntil(() -> !SharedPref.getSharedInstance().getPatient().isSyncAvailable(), 5000));
        assertEquals(182f, p.get("height").getAsFloat(), 0.01f);
        // Fields that were not edited, such as the name, must survive the update.
        assertEquals("Ada", p.get("name").getAsString());
    }

    @Test
    public void whileTheServerIsUnreachableTheSyncFlagStaysSet() throws Exception {
        server.setDown(true);
        editHeight(150);
        assertEquals(1, AppHost.runJobs());
        AppHost.idle(2000);
        // With the server down, the one sync job does not succeed, so the edit stays marked as
        // unsynced.
        assertTrue(SharedPref.getSharedInstance().getPatient().isSyncAvailable());
        // The server still holds the original 165.
        assertEquals(165f, server.patient(id).get("height").getAsFloat(), 0.01f);
    }
}
