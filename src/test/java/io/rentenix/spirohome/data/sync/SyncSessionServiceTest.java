package io.rentenix.spirohome.data.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;


import io.rentenix.spirohome.AppHost;
import io.rentenix.spirohome.R;
import io.rentenix.spirohome.StoredSessions;
import io.rentenix.spirohome.application.ApplicationClass;
import io.rentenix.spirohome.data.local.LocalDataManager;
import io.rentenix.spirohome.data.local.LocalDataManager.SyncStatus;
import io.rentenix.spirohome.data.pref.SharedPref;
import io.rentenix.spirohome.events.UpsertSessionEvent;
import io.rentenix.spirohome.models.base.patient.Patient;
import io.rentenix.spirohome.models.base.session.Session;
import io.rentenix.spirohome.stubs.ServerStandIn;
import io.rentenix.spirohome.ui.activities.OpenFragmentOnActivity;
import io.rentenix.spirohome.ui.activities.main.MainActivity;
import io.rentenix.spirohome.ui.base.BaseFragment;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Sessions go both ways between Realm and the server, from main's start; settings shows what is pending. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.JobQueue.class)
public class SyncSessionServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ServerStandIn server = new ServerStandIn();
    private String patientId;

    @Before
    public void setUp() throws Exception {
        // Reset before the server starts and the patient signs in, so each test begins with empty
        // job and event-bus state.
        AppHost.JobQueue.reset();
        AppHost.resetEventBus();
        server.start();
        patientId = StoredSessions.signIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void mainStartFetchesServerSessionsAndUploadsPendingOnes() throws Exception {
        Session onServer = StoredSessions.fvc(3, 9, 2.8f, 3.6f, 6f, "A");
        server.sessions().put(onServer.get_id(), StoredSessions.json(onServer));
        Session first = StoredSessions.store(StoredSessions.fvc(2, 9, 2.9f, 3.7f, 6f, "A"), SyncStatus.NEW);
        Session second = StoredSessions.store(StoredSessions.fvc(1, 9, 3.0f, 3.8f, 6f, "A"), SyncStatus.NEW);

        MainActivity main = AppHost.start(new Intent(app, MainActivity.class));
        // Opening main must start exactly one service, and running that service performs the sync
        // pass.
        assertEquals(1, runStartedServices());
        // A pending count of zero means both NEW sessions were uploaded.
        assertTrue(AppHost.runUntil(() -> LocalDataManager.getAsynchronousSessionsCount() == 0, 10000));
        // The uploaded body carries the signed-in patient's id, which the JSON from
        // StoredSessions.fvc does not include.
        assertEquals(patientId, server.sessions().get(first.get_id()).get("patientId").getAsString());
        assertEquals("S01A12345", server.sessions().get(second.get_id()).getAsJsonObject("preTest").get("deviceSerialNumber").getAsString());
        // The server-only session now exists in Realm with its FEV1 of 2.8.
        assertEquals(2.8f, LocalDataManager.getSession(onServer.get_id()).getPreTest().getBestMeasurement().getParameters().getFev1(), 1e-6);
        RecyclerView timeline = main.findViewById(R.id.myRecyclerView);
        // Seven items: one header, three day rows (1, 2 and 3 days ago) and three session rows.
        assertTrue(AppHost.runUntil(() -> timeline.getAdapter().getItemCount() == 7, 5000));   // header, 3 days, 3 sessions

        // A finished sync starts again when a new session is saved.
        Session next = StoredSessions.store(StoredSessions.fvc(0, 9, 3.1f, 3.9f, 6f, "A"), SyncStatus.NEW);
        // Posting the event the app sends after a save must start exactly one new service, even
        // though the earlier sync has finished.
        ApplicationClass.getEventBus().post(new UpsertSessionEvent(next, true, true));
        assertEquals(1, runStartedServices());
        assertTrue(AppHost.runUntil(() -> server.sessions().containsKey(next.get_id()), 10000));
    }

    @Test
    public void unreachableServerKeepsSessionsPendingAndSettingsSaysSo() throws Exception {
        StoredSessions.store(StoredSessions.fvc(2, 9, 2.9f, 3.7f, 6f, "A"), SyncStatus.NEW);
        StoredSessions.store(StoredSessions.fvc(1, 9, 3.0f, 3.8f, 6f, "A"), SyncStatus.NEW);
        // Opens the settings screen directly through the fragment host, using the SETTINGS screen
        // index.
        OpenFragmentOnActivity settings = AppHost.start(new Intent(app, OpenFragmentOnActivity.class)
                .putExtra(BaseFragment.FRAGMENT_INDEX_INTENT_KEY, BaseFragment.ScreenType.SETTINGS));
        TextView status = settings.findViewById(R.id.tvSynchronizationDesc);
        // Two NEW sessions exist, so settings reports the sync as not completed before any pass
        // has run.
        assertEquals(app.getString(R.string.settings_sync_not_completed_message), status.getText().toString());

        // With the server down, a pass uploads nothing: the pending count stays 2 and the message
        // does not change.
        server.setDown(true);
        app.startService(new Intent(app, SyncSessionService.class));
        runStartedServices();
        AppHost.idle(1000);
        assertEquals(2, LocalDataManager.getAsynchronousSessionsCount());
        assertTrue(server.sessions().isEmpty());
        assertEquals(app.getString(R.string.settings_sync_not_completed_message), status.getText().toString());

        server.setDown(false);
        // A second explicit start after the server recovers uploads both sessions, and the message
        // switches to completed.
        app.startService(new Intent(app, SyncSessionService.class));
        runStartedServices();
        assertTrue(AppHost.runUntil(() -> server.sessions().size() == 2, 10000));
        assertTrue(AppHost.runUntil(() -> status.getText().toString()
                .equals(app.getString(R.string.settings_sync_completed_message)), 5000));
    }

    @Test
    public void aPassThatFoundTheServerDownLetsTheNextSavedSessionSync() throws Exception {
        // The first pass runs while the server is down; the test then requires a later save to
        // start a fresh service that succeeds.
        server.setDown(true);
        AppHost.start(new Intent(app, MainActivity.class));
        assertEquals(1, runStartedServices());
        AppHost.idle(1000);

        server.setDown(false);
        Session next = StoredSessions.store(StoredSessions.fvc(0, 9, 3.1f, 3.9f, 6f, "A"), SyncStatus.NEW);
        ApplicationClass.getEventBus().post(new UpsertSessionEvent(next, true, true));
        assertEquals(1, runStartedServices());
        assertTrue(AppHost.runUntil(() -> server.sessions().containsKey(next.get_id()), 10000));
    }

    @Test
    public void aSessionTheServerHoldsWithoutMeasurementsStaysOffTheTimeline() throws Exception {
        Session emptied = StoredSessions.fvc(1, 9, 2.9f, 3.7f, 6f, "A");
        // Removes the trials, so the server's copy of this session has none.
        emptied.getPreTest().getMeasurements().clear();
        server.sessions().put(emptied.get_id(), StoredSessions.json(emptied));
        StoredSessions.store(StoredSessions.fvc(2, 9, 3.0f, 3.8f, 6f, "A"), SyncStatus.COMPLETED);

        MainActivity main = AppHost.start(new Intent(app, MainActivity.class));
        assertEquals(1, runStartedServices());
        // Waits until the empty session has been fetched into Realm, so the timeline is not
        // checked before the download.
        assertTrue(AppHost.runUntil(() -> LocalDataManager.getSession(emptied.get_id()) != null, 10000));
        RecyclerView timeline = main.findViewById(R.id.myRecyclerView);
        AppHost.idle(500);
        // Only the stored session with measurements is listed; the emptied one is in Realm but
        // adds neither a day row nor a session row.
        assertEquals(3, timeline.getAdapter().getItemCount());                // header, 1 day, 1 session
    }

    @Test
    public void regainedConnectionSendsTheChangedPatient() throws Exception {
        AppHost.start(new Intent(app, MainActivity.class));
        Patient patient = SharedPref.getSharedInstance().getPatient();
        patient.setHeight(171);
        // Marks the patient as having changes to send.
        patient.setSyncAvailable(true);
        SharedPref.getSharedInstance().setPatient(patient);

        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // Makes a connected Wi-Fi network the active one before the broadcast, so the app finds a
        // connection when it handles it.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppHost.idle(200);
        // The broadcast must queue exactly one job on the shadowed job queue; runJobs runs that
        // job.
        assertEquals(1, AppHost.runJobs());
        // The server's copy of the patient then has the new height of 171.
        assertTrue(AppHost.runUntil(() -> server.patient(patientId).get("height").getAsFloat() == 171f, 5000));
    }

    /** Runs the services the app started, as Android does: each is created and handed its intent. */
    @SuppressWarnings("unchecked")
    private int runStartedServices() throws ClassNotFoundException {
        int count = 0;
        // getNextStartedService hands back each intent once, and the loop asks again after every
        // service, so services started while earlier ones run are also handled.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            // The service class comes from the intent's explicit component name.
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            // Creates the service, then passes it the intent; the start id is the running count, 1
            // for the first service.
            Robolectric.buildService(type, intent).create().startCommand(0, ++count);
        }
        return count;
    }
}
