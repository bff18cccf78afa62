/*
 * Tests the TREND tab of MainActivity on sessions stored with StoredSessions while a ServerStandIn
 * runs and the patient is signed in. openTrend taps the tab and keeps the TrendFragment's view in
 * trend, which tap, text and line all read, so each test calls it before anything else. Each tap
 * is followed by a second of main-looper time so the chosen filter takes effect. Expected values
 * are worked out from fvc's third and fourth arguments, FEV1 and FVC, as the percent comments of
 * the second test bear out. The chart check looks only at the extent of the last data set.
 */
package io.rentenix.spirohome.ui.fragments.trend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import io.rentenix.spirohome.AppHost;
import io.rentenix.spirohome.R;
import io.rentenix.spirohome.StoredSessions;
import io.rentenix.spirohome.data.local.LocalDataManager;
import io.rentenix.spirohome.stubs.ServerStandIn;
import io.rentenix.spirohome.ui.activities.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/** The TREND tab charts the chosen parameter over the chosen time with best, worst or average values. */
@RunWith(RobolectricTestRunner.class)
public class TrendFragmentTest {
    private final ServerStandIn server = new ServerStandIn();
    /**
     * Set by openTrend and read by tap, text and line; it is null until openTrend has run.
     */
    private View trend;

    @Before
    public void setUp() throws Exception {
        server.start();
        StoredSessions.signIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsFev1OverTheMonthAsBestWorstAndAverage() {
        LocalDataManager.SyncStatus synced = LocalDataManager.SyncStatus.COMPLETED;
        // Inside the month are two sessions from 2 days ago with FEV1 2.0 and 3.0 and one from 10
        // days ago with 2.6, graded B; the 40-day-old one falls outside.
        StoredSessions.store(StoredSessions.fvc(2, 9, 2.0f, 3.0f, 6f, "A"), synced);
        StoredSessions.store(StoredSessions.fvc(2, 11, 3.0f, 4.0f, 7f, "A"), synced);
        StoredSessions.store(StoredSessions.fvc(10, 9, 2.6f, 3.5f, 6.5f, "B"), synced);
        StoredSessions.store(StoredSessions.fvc(40, 9, 3.5f, 4.5f, 8f, "A"), synced);   // before the month

        openTrend();
        tap(R.id.btnFilterParameter);
        tap(R.id.btnSelectFev1);
        tap(R.id.btnFilterTime);
        tap(R.id.btnSelectMonth);

        assertEquals("FEV1", text(R.id.tvSelectedParameter));
        // Best and worst are the extremes over single sessions: 3.0 and 2.0.
        assertEquals("3.00", text(R.id.tvBestValue));
        assertEquals("2.00", text(R.id.tvWorstValue));
        // The average is the mean of the daily means, not of the sessions: (2.5 + 2.6) / 2 = 2.55,
        // whereas the three sessions alone would give 2.53.
        assertEquals("2.55", text(R.id.tvAverageValue));
        // Three sessions are counted, and the one from 40 days back is left out.
        assertEquals("3", text(R.id.tvPerformedTestCount));
        // The line joins the two days (10 and 2 days ago): their averages, then their best, then their worst values.
        assertEquals(List.of(-10f, -2f, 2.5f, 2.6f), line());
        // With best chosen, each day takes its highest value: 2.6 ten days ago and 3.0 two days
        // ago. With worst chosen, the values are 2.6 and 2.0.
        tap(R.id.btnSelectBest);
        assertEquals(List.of(-10f, -2f, 2.6f, 3.0f), line());
        tap(R.id.btnSelectWorst);
        assertEquals(List.of(-10f, -2f, 2.0f, 2.6f), line());

        // Only sessions of grade A: the one graded B, 10 days ago, drops out.
        tap(R.id.btnFilterSessionGrade);
        // Dropping the B session leaves only the day two days back, so the count is 2 and the
        // average is 2.50, the mean of 2.0 and 3.0. Average is chosen again because worst was the
        // last view picked.
        tap(R.id.btnSelectGradeA);
        tap(R.id.btnSelectAverage);
        assertEquals("2", text(R.id.tvPerformedTestCount));
        assertEquals("2.50", text(R.id.tvAverageValue));
    }

    @Test
    public void showsFev1OverFvcAsAPercentOfBestWorstAndAverage() {
        LocalDataManager.SyncStatus synced = LocalDataManager.SyncStatus.COMPLETED;
        // Two sessions one day back and one five days back give FEV1 over FVC of 2.0/4.0, 3.0/4.0
        // and 2.4/3.0.
        StoredSessions.store(StoredSessions.fvc(1, 9, 2.0f, 4.0f, 6f, "A"), synced);    // 50 %
        StoredSessions.store(StoredSessions.fvc(1, 11, 3.0f, 4.0f, 7f, "A"), synced);   // 75 %
        StoredSessions.store(StoredSessions.fvc(5, 9, 2.4f, 3.0f, 6f, "A"), synced);    // 80 %

        openTrend();
        tap(R.id.btnFilterParameter);
        // No time filter is chosen here, so the default range must reach back at least five days.
        tap(R.id.btnSelectFev1Fvc);

        // Best and worst come from single sessions, 80 and 50 percent, shown with two decimals.
        assertEquals("80.00", text(R.id.tvBestValue));
        assertEquals("50.00", text(R.id.tvWorstValue));
        // The mean of the two days' means: (62.5 + 80) / 2.
        assertEquals("71.25", text(R.id.tvAverageValue));
    }

    private void openTrend() {
        MainActivity main = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppHost.tap(main.findViewById(R.id.navigation_trend));
        AppHost.settle(main);
        // get() throws if no TrendFragment is attached, so a failed switch to the tab stops here;
        // requireView throws if the fragment has no view yet.
        trend = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TrendFragment).findFirst().get().requireView();
    }

    private void tap(int id) {
        AppHost.tap(trend.findViewById(id));
        // A second of looper time after each tap lets the chosen filter apply before the next tap
        // or read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private String text(int id) {
        return ((TextView) trend.findViewById(id)).getText().toString();
    }

    /** The extent of the drawn line (the last data set; the others are the day ranges): x from, to, y from, to. */
    private List<Float> line() {
        List<ILineDataSet> sets = ((LineChart) trend.findViewById(R.id.lineChart)).getData().getDataSets();
        ILineDataSet line = sets.get(sets.size() - 1);
        // Each day gives one point, so with two days in range the line must have exactly two
        // entries; x is the day's offset from today, negative for past days.
        assertEquals(2, line.getEntryCount());
        return List.of(line.getXMin(), line.getXMax(), line.getYMin(), line.getYMax());
    }

}
