/*
 * Tests the HOME timeline of MainActivity against sessions stored with StoredSessions while a
 * ServerStandIn runs and the patient is signed in to it. rows() flattens the adapter into labels,
 * so a whole layout can be compared in one assertion. The single test checks the order of days and
 * sessions, feeds a simulated GPS fix so the welcome header fills in its place and temperature,
 * adds a session through an UpsertSessionEvent, and taps a session row to check that TestActivity
 * opens with its result. Each list check first waits for the expected row count.
 */
package io.rentenix.spirohome.ui.fragments.timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import io.rentenix.spirohome.AppHost;
import io.rentenix.spirohome.R;
import io.rentenix.spirohome.StoredSessions;
import io.rentenix.spirohome.application.ApplicationClass;
import io.rentenix.spirohome.data.local.LocalDataManager;
import io.rentenix.spirohome.events.UpsertSessionEvent;
import io.rentenix.spirohome.helpers.DateHelpers;
import io.rentenix.spirohome.models.base.session.Session;
import io.rentenix.spirohome.stubs.ServerStandIn;
import io.rentenix.spirohome.ui.activities.TestActivity;
import io.rentenix.spirohome.ui.activities.main.MainActivity;
import io.rentenix.spirohome.ui.adapters.timeline.HeaderDataForTimeline;
import io.rentenix.spirohome.ui.adapters.timeline.StickyHeaderDataForTimeline;
import io.rentenix.spirohome.ui.adapters.timeline.TimelineRecyclerViewAdapter;
import io.rentenix.spirohome.ui.fragments.result.SessionResultFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The HOME tab lists the stored sessions under their days, follows new ones, and opens a result on tap. */
@RunWith(RobolectricTestRunner.class)
public class TimelineFragmentTest {
    private final ServerStandIn server = new ServerStandIn();

    @Before
    public void setUp() throws Exception {
        server.start();
        // The fine-location grant is in place before MainActivity starts; the welcome header's
        // place and weather come from the fix simulated later on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        StoredSessions.signIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsSessionsByDayFollowsNewOnesAndOpensTheResult() {
        // The first argument of fvc counts days back, as the trend test's comments show, so these
        // three sessions land on three different days (2, 1 and 0 days ago), all stored as already
        // synced.
        Session older = StoredSessions.store(StoredSessions.fvc(2, 9, 2.9f, 3.8f, 6.1f, "A"), LocalDataManager.SyncStatus.COMPLETED);
        Session middle = StoredSessions.store(StoredSessions.fvc(1, 9, 3.0f, 3.9f, 6.3f, "A"), LocalDataManager.SyncStatus.COMPLETED);
        Session latest = StoredSessions.store(StoredSessions.fvc(0, 8, 3.1f, 4.0f, 6.4f, "B"), LocalDataManager.SyncStatus.COMPLETED);

        MainActivity main = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        RecyclerView list = main.findViewById(R.id.myRecyclerView);
        TimelineRecyclerViewAdapter adapter = (TimelineRecyclerViewAdapter) list.getAdapter();
        // Seven rows: the welcome header, plus one day header and its one session for each of the
        // three days.
        assertTrue(AppHost.runUntil(() -> adapter.getItemCount() == 7, 5000));
        // The welcome card, then each day's header over its sessions, newest day first.
        assertEquals(List.of("header", "day", latest.get_id(), "day", middle.get_id(), "day", older.get_id()), rows(adapter));
        // Row 1 is the newest day's header, and its date is latest's pre-test date in the "dd
        // MMMM" form.
        assertEquals(DateHelpers.convert(latest.getPreTest().getDate(), "dd MMMM"), ((StickyHeaderDataForTimeline) adapter.getHeaderDataInPosition(1)).getDate());
        // The header shows the place and weather of the phone's location.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(41.0);
        here.setLongitude(29.0);
        here.setTime(System.currentTimeMillis());
        // Robolectric's shadow LocationManager hands this fix to the app as if the GPS provider
        // had reported it.
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        HeaderDataForTimeline header = (HeaderDataForTimeline) adapter.getHeaderDataInPosition(0);
        // The temperature is waited for; the expected place, "Near 41.00, 29.00", is the name the
        // server's weather reply gives for these coordinates to two decimals.
        assertTrue(AppHost.runUntil(() -> header.getTemperature() != null, 5000));
        assertEquals("Near 41.00, 29.00", header.getLocation());
        // The first argument is the assertion message, so a failure shows the text that lacked the
        // degree Celsius sign.
        assertTrue(header.getTemperature(), header.getTemperature().contains("\u00B0C"));

        // A second test the same day appears under today's header.
        Session another = StoredSessions.store(StoredSessions.fvc(0, 10, 3.2f, 4.1f, 6.6f, "A"), LocalDataManager.SyncStatus.NEW);
        // The list takes in the new session from this event; the session was stored as NEW, not
        // yet synced.
        ApplicationClass.getEventBus().post(new UpsertSessionEvent(another, true, true));
        // Eight rows, not nine: today already has a header, so only a session row is added, above
        // latest.
        assertTrue(AppHost.runUntil(() -> adapter.getItemCount() == 8, 5000));
        assertEquals(List.of("header", "day", another.get_id(), latest.get_id()), rows(adapter).subList(0, 4));

        // Row 3 now holds latest. Scrolling there and idling 100 ms lets the RecyclerView lay the
        // row out, since findViewHolderForAdapterPosition returns null for a position with no
        // view.
        list.scrollToPosition(3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AppHost.tap(list.findViewHolderForAdapterPosition(3).itemView);
        // The tap starts TestActivity with the session's id as the "sessionId" extra; starting
        // that intent here shows SessionResultFragment as its first fragment.
        Intent opened = AppHost.nextStarted();
        assertEquals(TestActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(latest.get_id(), opened.getStringExtra("sessionId"));
        TestActivity result = AppHost.start(opened);
        assertTrue(result.getSupportFragmentManager().getFragments().get(0) instanceof SessionResultFragment);
    }

    /**
     * Turns each adapter position into a label: view type 2 is the welcome header, type 1 is a day
     * header, and any other type is a session given by its id. These numbers must match the
     * adapter's view types for the comparisons above to hold.
     */
    private static List<String> rows(TimelineRecyclerViewAdapter adapter) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            int type = adapter.getItemViewType(i);
            rows.add(type == 2 ? "header" : type == 1 ? "day" : adapter.getDataInPosition(i).getId());
        }
        return rows;
    }
}
