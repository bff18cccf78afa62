package io.rentenix.spirohome.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.twilio.video.RemoteParticipant;
import com.twilio.video.Room;

import io.rentenix.spirohome.AppHost;
import io.rentenix.spirohome.R;
import io.rentenix.spirohome.StoredSessions;
import io.rentenix.spirohome.data.pref.SharedPref;
import io.rentenix.spirohome.models.serviceModels.virtualSpirometry.IncomingVirtualSpirometry;
import io.rentenix.spirohome.models.viewModels.IncomingCallViewModel;
import io.rentenix.spirohome.stubs.ServerStandIn;
import io.rentenix.spirohome.stubs.SpirometerStandIn;
import io.rentenix.spirohome.ui.activities.main.MainActivity;
import io.rentenix.spirohome.ui.activities.remoteSpirometry.VirtualSpirometryPresenter;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class IncomingCallActivityTest {
    /**
     * Permission grants and the keyguard state are set on this application's shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final ServerStandIn server = new ServerStandIn();
    private final SpirometerStandIn spirometer = new SpirometerStandIn("S01A12345");
    /**
     * Filled in setUp. The assertions compare these against what the server recorded.
     */
    private String patientId, activityId;

    @Before
    public void setUp() throws Exception {
        server.start();
        patientId = StoredSessions.signIn(server);
        // The activity starts with status "started"; the decline test later expects its
        // virtualSpirometryStatus to read "rejected".
        activityId = server.addActivity(patientId, "started").get("_id").getAsString();
    }

    @After
    public void tearDown() {
        // Undoes setUp in reverse order: device first, then server.
        spirometer.powerOff();
        server.stop();
    }

    /**
     * The view model carries activityId, so accepting or declining acts on the server activity
     * made in setUp.
     */
    private IncomingCallActivity ringing() {
        Intent intent = new Intent(app, IncomingCallActivity.class)
                .putExtra(IncomingCallActivity.INTENT_EXTRAS, new IncomingCallViewModel(activityId, null, 7, "Hillview Lung Centre"));
        return AppHost.start(intent);
    }

    @Test
    public void acceptingJoinsTheCallAndTheTrialIsUploadedAndReported() {
        SpirometerStandIn.preparePhone(app);
        spirometer.powerOn();
        SharedPref.getSharedInstance().setDeviceAddress(spirometer.getAddress());
        SharedPref.getSharedInstance().setDeviceSerialNumber(spirometer.getSerialNumber());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);

        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(true); // the call rings on the lock screen
        AppHost.tap(ringing().findViewById(R.id.btnAccept));
        // Accepting from the lock screen is expected to pass through SplashActivity before
        // reaching MainActivity, each step with its own timeout.
        assertEquals("SplashActivity", AppHost.follow(5000).getClass().getSimpleName());
        assertTrue(AppHost.follow(10000) instanceof MainActivity);
        // A one-element array is used because the lambda may only capture effectively final
        // locals. The predicate stores the dialog that has a join button so the tap below can use
        // it, and the wait ends only once the spirometer is connected too.
        Dialog[] offer = new Dialog[1];
        assertTrue(AppHost.runUntilTimed(() -> spirometer.isConnected() && (offer[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.findViewById(R.id.btnJoin) != null).findFirst().orElse(null)) != null, 10000));
        // Kept so the next wait requires a room created by this join, not one left from an earlier
        // call.
        Room before = Room.getLastRoom();
        AppHost.tap(offer[0].findViewById(R.id.btnJoin));

        TestingActivity testing = (TestingActivity) AppHost.follow(5000);
        assertTrue(AppHost.runUntilTimed(() -> Room.getLastRoom() != before && Room.getLastRoom().getState() == Room.State.CONNECTED, 5000));
        // A clinician joins the room, and the short idle runs pending work before the test steps
        // are tapped.
        RemoteParticipant clinician = Room.getLastRoom().addRemoteParticipant("staff-anna");
        AppHost.idle(200);

        AppHost.tap(testing.findViewById(R.id.btnOpenTestingStep));      // the call shrinks to a small window over the test
        AppHost.tap(testing.findViewById(R.id.btnSetup));
        // the trial is uploaded for the call's activity, and the clinician follows it on the data track
        assertTrue(AppHost.runUntilTimed(() -> clinician.getReceivedMessages().contains("fetch_result"), 60000));
        assertEquals(Arrays.asList("baseline_started", "test_started", "plateau_detected", "test_ended", "fetch_result"),
                clinician.getReceivedMessages());
        // Takes the first stored session on the server and checks that it is tied to the call's
        // activity.
        assertEquals(activityId, server.sessions().values().iterator().next().get("virtualSpirometryActivityId").getAsString());

        // the virtual tab then shows the call with its result
        MainActivity again = AppHost.start(new Intent(app, MainActivity.class));
        // Opening the virtual-test tab loads the list, and the wait expects exactly one row, the
        // call just made. The idle lets that row be bound before its view holder is read.
        AppHost.tap(again.findViewById(R.id.navigation_virtual_test));
        RecyclerView list = again.findViewById(R.id.rvActivities);
        assertTrue(AppHost.runUntilTimed(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1, 5000));
        AppHost.idle(100);
        TextView fev1 = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvMeasurementFev1);
        assertEquals("3.28 L", fev1.getText().toString()); // the stand-in's 3.2 L, corrected to BTPS

        // deleting the call's only trial deletes its session on the server and tells the clinician
        assertTrue(AppHost.runUntilTimed(() -> testing.findViewById(R.id.btnDeleteTest) != null && testing.findViewById(R.id.btnDeleteTest).isShown(), 10000));
        AppHost.tap(testing.findViewById(R.id.btnDeleteTest));
        // The idle lets the confirmation dialog appear; its positive button then confirms the
        // delete.
        AppHost.idle(100);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppHost.runUntilTimed(() -> server.sessions().isEmpty(), 5000));
        // containsAll ignores order and any other messages received since the trial ended.
        assertTrue(clinician.getReceivedMessages().containsAll(Arrays.asList("trial_deleted", "preparation")));
    }

    @Test
    public void aCallNobodyJoinsEndsAfterItsWait() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        IncomingVirtualSpirometry call = new IncomingVirtualSpirometry();
        call.set_id(activityId);
        Room before = Room.getLastRoom();
        TestingActivity testing = AppHost.start(new Intent(app, TestingActivity.class).putExtra("IncomingVirtualSpirometryIntentKey", call));
        assertTrue(AppHost.runUntilTimed(() -> Room.getLastRoom() != before && Room.getLastRoom().getState() == Room.State.CONNECTED, 5000));
        // Advances the main looper by exactly the presenter's wait for a remote participant. Since
        // nobody joins, the status line then shows the disconnect text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(VirtualSpirometryPresenter.WAITING_TIME_FOR_REMOTE_PARTICIPANT));
        assertEquals(testing.getString(R.string.virtual_spirometry_call_remote_participant_disconnect),
                ((TextView) testing.findViewById(R.id.tvVirtualCallStatus)).getText().toString());
        // The screen is still open at that moment and is finishing two seconds later, so it closes
        // a short while after the message.
        assertTrue(!testing.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(testing.isFinishing());
    }

    @Test
    public void decliningTellsTheServer() {
        AppHost.tap(ringing().findViewById(R.id.btnReject));
        // activities().get(0) is the activity created in setUp, and the wait polls until the
        // decline reaches the server.
        assertTrue(AppHost.runUntilTimed(() -> "rejected".equals(server.activities().get(0).get("virtualSpirometryStatus").getAsString()), 5000));
    }
}
