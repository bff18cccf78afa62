/*
 * Checks LocalDataManager.fetchTrend against sessions written straight into Realm. It covers which
 * sessions pass a quality-grade filter, where the week window ends, and how the year view merges
 * the sessions of one month into one best point and one worst point. store builds each session
 * with StoredSessions, sets FVC one litre above FEV1 and marks it completed. trend reads the
 * result back through the listener. points flattens chart entries into x, y pairs so whole series
 * can be compared as lists.
 */
package io.rentenix.spirohome.data.local;

import static org.junit.Assert.assertEquals;

import com.github.mikephil.charting.data.Entry;

import io.rentenix.spirohome.StoredSessions;
import io.rentenix.spirohome.helpers.DateHelpers;
import io.rentenix.spirohome.models.base.session.Session;
import io.rentenix.spirohome.models.viewModels.TrendViewModel;
import io.rentenix.spirohome.stubs.ServerStandIn;
import io.rentenix.spirohome.ui.fragments.trend.TrendPresenter.TimeFilter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** The rules of LocalDataManager.fetchTrend: which sessions count for a grade and a time window. */
@RunWith(RobolectricTestRunner.class)
public class LocalDataManagerTrendTest {

    @Before
    public void setUp() {
        StoredSessions.signIn(new ServerStandIn());
    }

    @Test
    public void gradeFilterKeepsSessionsGradedAtLeastSoAndTheRatioNeedsBothGrades() {
        store(1, 2.0f, "A", "A");
        store(2, 2.2f, "B", "A");
        store(3, 2.4f, "A", "C");
        // Filter A drops the day-2 session, whose FEV1 grade is B, leaving the pairs (-1, 2.0) and
        // (-3, 2.4): x is minus the days back.
        assertEquals(List.of(-1f, 2.0f, -3f, 2.4f), points(trend("FEV1", TimeFilter.WEEK, "A").getFev1AverageEntry()));
        // Filter B also admits the B-graded FEV1, so all three days appear.
        assertEquals(List.of(-1f, 2.0f, -2f, 2.2f, -3f, 2.4f), points(trend("FEV1", TimeFilter.WEEK, "B").getFev1AverageEntry()));
        // The ratio needs both grades at B or better, and day 3's FVC grade is C, so 2 of the 3
        // sessions count.
        assertEquals(2, trend("FEV1/FVC", TimeFilter.WEEK, "B").getSessionCount());
        // PEF keeps all three sessions under filter A, even though days 2 and 3 each have one
        // grade below A.
        assertEquals(3, trend("PEF", TimeFilter.WEEK, "A").getSessionCount());
    }

    @Test
    public void weekEndsSevenDaysBackAndYearGroupsByMonth() {
        store(0, 2.0f, "A", "A");
        store(7, 2.2f, "A", "A");
        store(8, 2.4f, "A", "A");
        // Two sessions on the 10th and the 12th of the month before last.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.MONTH, -2);
        day.set(Calendar.DAY_OF_MONTH, 10);
        // The number of whole days back to the 10th, truncated; it becomes the daysAgo of the
        // first of the two sessions.
        int tenth = (int) ((System.currentTimeMillis() - day.getTimeInMillis()) / (24 * 3600 * 1000L));
        store(tenth, 2.6f, "A", "A");
        // Two days nearer, which is the 12th of the same month.
        store(tenth - 2, 3.0f, "A", "A");
        // Grade F admits every session; the week keeps day 0 and day 7 but not day 8.
        assertEquals(List.of(0f, 2.0f, -7f, 2.2f), points(trend("FEV1", TimeFilter.WEEK, "F").getFev1BestEntry()));
        TrendViewModel year = trend("FEV1", TimeFilter.YEAR, "F");
        // All five sessions fall inside the year window.
        assertEquals(5, year.getSessionCount());
        // The two of that month make one point: best 3.0, worst 2.6, at its distance in months.
        float x = -DateHelpers.getMonthDiff(new Date(), day.getTime());
        List<Float> best = points(year.getFev1BestEntry()), worst = points(year.getFev1WorstEntry());
        // That month's merged point is the last entry, so only the final x, y pair is compared.
        assertEquals(List.of(x, 3.0f), best.subList(best.size() - 2, best.size()));
        assertEquals(List.of(x, 2.6f), worst.subList(worst.size() - 2, worst.size()));
    }

    private static void store(int daysAgo, float fev1, String fev1Grade, String fvcGrade) {
        Session session = StoredSessions.fvc(daysAgo, 9, fev1, fev1 + 1, 6f, fev1Grade);
        // Overrides the FVC grade, which fvc() set to the same value as the FEV1 grade.
        session.getPreTest().getTestQualities().setFvc(fvcGrade);
        StoredSessions.store(session, LocalDataManager.SyncStatus.COMPLETED);
    }

    private static TrendViewModel trend(String parameter, TimeFilter time, String grade) {
        TrendViewModel[] result = new TrendViewModel[1];
        LocalDataManager.fetchTrend(parameter, time, grade, new LocalDataManager.Listener() {
            @Override
            public void onTrendViewModel(TrendViewModel trendViewModel) {
                result[0] = trendViewModel;
            }
        });
        // Stays null unless the listener was called before fetchTrend returned.
        return result[0];
    }

    private static List<Float> points(List<Entry> entries) {
        List<Float> points = new ArrayList<>();
        for (Entry e : entries) {
            points.add(e.getX());
            points.add(e.getY());
        }
        return points;
    }
}
