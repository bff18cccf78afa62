/*
 * Tests the virtual spirometry tab of MainActivity against a ServerStandIn with a patient signed
 * in by setUp, whose id is kept for seeding. The first test seeds twelve activities. It checks
 * that ten load and then two more after a scroll to the bottom, that joining the newest call
 * starts pairing, and that rejecting it marks it rejected on the server. The other two use
 * openInformationCards, which waits for the information cards to show with an exact count. Three
 * cards show with no reminder, each opening its page, and four show once a reminder is stored, the
 * first leading to an edit screen whose save updates it. AppHost.nextStarted is called once Main
 * settles to take any intent Main started by itself, so later calls see the test's own.
 */
package io.rentenix.spirohome.ui.fragments.virtualTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import io.rentenix.spirohome.AppHost;
import io.rentenix.spirohome.R;
import io.rentenix.spirohome.StoredSessions;
import io.rentenix.spirohome.data.local.LocalDataManager;
import io.rentenix.spirohome.models.base.reminder.Reminder;
import io.rentenix.spirohome.stubs.ServerStandIn;
import io.rentenix.spirohome.ui.activities.main.MainActivity;
import io.rentenix.spirohome.ui.activities.pair.DevicePairActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;


@RunWith(RobolectricTestRunner.class)
public class VirtualSpirometryResultsFragmentTest {
    private final ServerStandIn server = new ServerStandIn();
    /**
     * Set by signIn in setUp. Activities are added under this id because getActivities on the
     * server returns only the caller's own.
     */
    private String patientId;

    @Before
    public void setUp() throws Exception {
        server.start();
        patientId = StoredSessions.signIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheServersActivitiesInPagesOfTenJoinsAndRejectsACall() {
        // Eleven missed activities come first, then one started. addActivity adds the activity
        // count in milliseconds to each creationDate, so the started one is the newest and, listed
        // newest first, sits at position 0.
        for (int i = 0; i < 11; i++) server.addActivity(patientId, "missed");
        String ongoing = server.addActivity(patientId, "started").get("_id").getAsString();
        MainActivity main = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppHost.tap(main.findViewById(R.id.navigation_virtual_test));
        AppHost.settle(main);
        RecyclerView list = main.findViewById(R.id.rvActivities);
        // The first page holds ten of the twelve; the adapter is checked for null first because it
        // may not be set yet.
        assertTrue(AppHost.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10, 5000));

        NestedScrollView scroll = main.findViewById(R.id.svVirtualSpirometryResults);
        // Scrolls to the very bottom: the content's bottom less the view's height.
        scroll.scrollTo(0, scroll.getChildAt(0).getBottom() - scroll.getHeight());
        // A drawn frame reports the scroll to the tree observer; the host draws no frames.
        ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
        // The second page brings the remaining two.
        assertTrue(AppHost.runUntil(() -> list.getAdapter().getItemCount() == 12, 5000));

        AppHost.nextStarted(); // whatever Main opened on its own
        scroll.scrollTo(0, list.getTop() + list.findViewHolderForAdapterPosition(0).itemView.getTop());   // back up to the ongoing call
        AppHost.idle(50);
        // Joining an open call with no spirometer paired leads to DevicePairActivity with the
        // INTERNAL_PAIR extra, read here by its literal name.
        AppHost.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnJoinCall));
        Intent pair = AppHost.nextStarted(); // no spirometer paired yet: pairing first
        assertEquals(DevicePairActivity.class.getName(), pair.getComponent().getClassName());
        assertTrue(pair.getBooleanExtra("INTERNAL_PAIR", false));

        // The server sets an activity's status to rejected only in its call/rejected handler, so
        // the wait below shows that the app reported this reject for the activity whose id was
        // kept from addActivity.
        View reject = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnRejectCall);
        AppHost.tap(reject);
        assertTrue(AppHost.runUntil(() -> server.activities().stream().anyMatch(a -> a.get("_id").getAsString().equals(ongoing)
                && a.get("virtualSpirometryStatus").getAsString().equals("rejected")), 5000));
    }

    @Test
    public void withNoActivitiesTheInformationCardsOpenTheirPages() {
        // With no activities on the server, the tab shows three information cards.
        RecyclerView cards = openInformationCards(3);
        // Maps each card position to the simple class name of the fragment its page shows; null
        // marks the card whose page is a ViewPager instead.
        String[] pages = {"HowToTestFragment", "WhatIsVirtualSpirometryFragment", null};
        for (int i = 0; i < pages.length; i++) {
            // Each card is scrolled into view first, since a row without a view has no view holder
            // to tap.
            cards.scrollToPosition(i);
            AppHost.idle(50);
            AppHost.tap(cards.findViewHolderForAdapterPosition(i).itemView);
            // The page is started from the intent the card produced, so it can be inspected here.
            AppCompatActivity page = AppHost.start(AppHost.nextStarted());
            AppHost.idle(100);
            if (pages[i] != null) {
                assertEquals(pages[i], page.getSupportFragmentManager().findFragmentById(R.id.container).getClass().getSimpleName());
            } else {
                // the four "before your call" pages, Next going through them and closing on the last
                ViewPager pager = page.findViewById(R.id.vpBeforeVirtualSpirometry);
                assertEquals(4, pager.getAdapter().getCount());
                // Four taps: the first three move from page 0 to page 3, and the one on the last
                // page finishes the activity, leaving the pager at 3.
                for (int n = 0; n < 4; n++) AppHost.tap(page.findViewById(R.id.btnNext));
                assertEquals(3, pager.getCurrentItem());
                assertTrue(page.isFinishing());
            }
        }
    }

    @Test
    public void theUpcomingCallCardsEditChangesTheStoredReminder() {
        // A reminder with a clinic, a staff member, a time two hours ahead and Monday set. Once it
        // is stored, the tab shows four cards, and the test taps the first.
        Reminder reminder = new Reminder();
        reminder.setType(3);
        reminder.setClinic("Hillview Lung Centre");
        reminder.setStaff("Omar Haddad");
        reminder.setTime(System.currentTimeMillis() + 2 * 3600 * 1000, 0);
        reminder.setDay(Reminder.MON, true);
        // The save callback is left empty; the 100 of idle time lets the save complete before Main
        // opens.
        LocalDataManager.saveReminder(reminder, saved -> { });
        AppHost.idle(100);
        RecyclerView cards = openInformationCards(4);

        AppHost.tap(cards.findViewHolderForAdapterPosition(0).itemView);
        AppCompatActivity edit = AppHost.start(AppHost.nextStarted());
        AppHost.idle(100);
        ((EditText) edit.findViewById(R.id.etReminderStaffName)).setText("Lena Park");
        ScrollView form = edit.findViewById(R.id.scrollView);
        form.scrollTo(0, form.getChildAt(0).getHeight() - form.getHeight());   // down to Save
        AppHost.idle(50);
        AppHost.tap(edit.findViewById(R.id.btnSaveReminder));
        AppHost.idle(100);

        // There is still one reminder, carrying the new staff name and the original uuid, so
        // saving updated the reminder in place rather than adding another.
        assertEquals(1, LocalDataManager.getReminders().size());
        Reminder stored = LocalDataManager.getReminders().get(0).getReminderObject();
        assertEquals("Lena Park", stored.getStaff());
        assertEquals(reminder.getUuid(), stored.getUuid());
    }

    /** Main's virtual tab, once its information cards (count of them) show. */
    private static RecyclerView openInformationCards(int count) {
        MainActivity main = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppHost.tap(main.findViewById(R.id.navigation_virtual_test));
        AppHost.settle(main);
        RecyclerView cards = main.findViewById(R.id.rvInformations);
        // Both the visibility and the exact count must hold, so a caller expecting the wrong count
        // fails once 5000 passes.
        assertTrue(AppHost.runUntil(() -> cards.getVisibility() == View.VISIBLE && cards.getAdapter().getItemCount() == count, 5000));
        AppHost.idle(100);
        AppHost.nextStarted(); // whatever Main opened on its own
        return cards;
    }
}
