/*
 * Covers the reminder list, the add-reminder screen and the alarms that reminders set.
 * Robolectric's ShadowAlarmManager records scheduled alarms so the tests can read them and fire
 * them by hand. Tests either drive the add screen or store a Reminder through saveReminder, which
 * saves it with LocalDataManager and sets its alarm in the save callback. Firing an alarm delivers
 * its pending intent, and the tests then read the notification that follows and the next alarm
 * set.
 */
package io.rentenix.spirohome.ui.fragments.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import io.rentenix.spirohome.AppHost;
import io.rentenix.spirohome.R;
import io.rentenix.spirohome.data.local.LocalDataManager;
import io.rentenix.spirohome.models.base.reminder.Reminder;
import io.rentenix.spirohome.services.AlarmReceiver;
import io.rentenix.spirohome.ui.activities.BeforeVirtualSpirometryActivity;
import io.rentenix.spirohome.ui.activities.OpenFragmentOnActivity;
import io.rentenix.spirohome.ui.base.BaseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** More → Reminder lists the reminders; adding one stores it and sets its alarm, which posts a notification. */
@RunWith(RobolectricTestRunner.class)
public class ReminderFragmentTest {
    /**
     * Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so index 0 is never looked
     * up.
     */
    private static final int[] DAY_VIEWS = {0, R.id.tvSunday, R.id.tvMonday, R.id.tvTuesday, R.id.tvWednesday,
            R.id.tvThursday, R.id.tvFriday, R.id.tvSaturday}; // by Calendar.DAY_OF_WEEK
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));

    @Test
    public void anAddedTestReminderIsStoredAndItsAlarmPostsTheNotification() {
        Activity list = openReminders();
        AppHost.tap(list.findViewById(R.id.btnAdd));
        Activity add = AppHost.follow(2000);
        // The reminder type is chosen before its time is picked.
        AppHost.tap(add.findViewById(R.id.btnReminderType));
        AppHost.tap(add.findViewById(R.id.btnSelectPtf));
        Calendar at = Calendar.getInstance();
        // One hour ahead keeps the trigger in the future; if that crosses midnight, DAY_OF_WEEK
        // below gives the next day, and that is the day ticked.
        at.add(Calendar.HOUR_OF_DAY, 1);
        AppHost.tap(add.findViewById(R.id.ivAddReminderTime));
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE));
        picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle(100);
        AppHost.tap(add.findViewById(DAY_VIEWS[at.get(Calendar.DAY_OF_WEEK)]));
        AppHost.tap(add.findViewById(R.id.btnSaveReminder));
        AppHost.idle(100);

        assertEquals(1, LocalDataManager.getReminders().size());
        Reminder stored = new Gson().fromJson(LocalDataManager.getReminders().get(0).getReminder(), Reminder.class);
        // Type 0 is what the button chosen above stores.
        assertEquals(0, stored.getType());
        assertTrue(stored.isActive());
        ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        at.set(Calendar.SECOND, 0);
        // The picker sets only hour and minute, so seconds are zeroed and both sides are compared
        // in whole seconds, which drops the milliseconds left in at.
        assertEquals(at.getTimeInMillis() / 1000, alarm.getTriggerAtMs() / 1000);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());

        // Firing delivers the alarm's pending intent; the notification it posts must carry the
        // text of the chosen type.
        alarms.fireAlarm(alarm);
        AppHost.idle(100);
        Notification posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.add_reminder_type_pft), shadowOf(posted).getContentText().toString());
    }

    @Test
    public void aReminderSetLongAgoArmsItsEarliestTimeAndOnFiringItsNext() {
        long now = System.currentTimeMillis();
        long tenDays = 10 * 24 * 60 * 60 * 1000L;
        // Two times on one day ten days back, 3 seconds and 60 minutes after now's time of day;
        // the first alarm is expected at that time of day today, that is now + 3000.
        saveReminder(0, now + 3000 - tenDays, now + 60 * 60000 - tenDays);
        ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(now + 3000, alarm.getTriggerAtMs());

        // fireAlarm does not move System.currentTimeMillis, so the test waits up to 10 seconds of
        // real time for the first slot to pass. The alarm set after firing must then be the second
        // slot today.
        AppHost.runUntil(() -> System.currentTimeMillis() > alarm.getTriggerAtMs(), 10000); // the machine's clock
        alarms.fireAlarm(alarm);
        AppHost.idle(100);
        assertEquals(now + 60 * 60000, alarms.peekNextScheduledAlarm().getTriggerAtMs());
    }

    @Test
    public void switchingAReminderOffCancelsItsAlarmAndOnSetsItAgain() {
        // Two int arguments select the (type, hours) overload ahead of the varargs one, so this
        // stores a reminder at the start of the current minute.
        saveReminder(0, 0);
        Activity list = openReminders();
        RecyclerView rows = list.findViewById(R.id.myRecyclerView);
        View toggle = rows.getChildAt(0).findViewById(R.id.isActive);

        AppHost.tap(toggle);
        // Switching off must cancel the only alarm and store the reminder as inactive.
        assertNull(alarms.peekNextScheduledAlarm());
        assertFalse(new Gson().fromJson(LocalDataManager.getReminders().get(0).getReminder(), Reminder.class).isActive());

        AppHost.tap(toggle);
        // Switching on again must schedule exactly one alarm, with no duplicate.
        assertEquals(1, alarms.getScheduledAlarms().size());
    }

    @Test
    public void aVirtualCallReminderRingsFifteenMinutesEarlyAndOpensTheCallPreparation() {
        // Type 3, two hours ahead; its alarm is expected 15 minutes (900000 ms) before that time.
        long time = saveReminder(3, 2);
        ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(time - 15 * 60 * 1000, alarm.getTriggerAtMs());

        alarms.fireAlarm(alarm);
        AppHost.idle(100);
        Notification posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        // The notification's content intent must open BeforeVirtualSpirometryActivity.
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(BeforeVirtualSpirometryActivity.class.getName(), opens.getComponent().getClassName());
    }

    private Activity openReminders() {
        Intent intent = new Intent(app, OpenFragmentOnActivity.class);
        intent.putExtra(BaseFragment.FRAGMENT_INDEX_INTENT_KEY, BaseFragment.ScreenType.REMINDER);
        Activity list = AppHost.start(intent);
        AppHost.idle(100);
        return list;
    }

    /** Stores an active reminder of the type for every day, hours from now, as the add screen does; returns its time. */
    private long saveReminder(int type, int hours) {
        // Whole minutes since the epoch, plus the hours in minutes, turned back into milliseconds:
        // a call at 10:07:42.5 with hours 2 gives 12:07:00.000.
        long time = (System.currentTimeMillis() / 60000 + hours * 60) * 60000;
        saveReminder(type, time);
        return time;
    }

    /** Stores an active reminder of the type for every day at the given times, as the add screen does. */
    private void saveReminder(int type, long... times) {
        Reminder reminder = new Reminder();
        reminder.setType(type);
        reminder.setClinic("Hillview Lung Centre");
        reminder.setStaff("Omar Haddad");
        // Each time fills the next slot, starting at slot 0.
        for (int slot = 0; slot < times.length; slot++) {
            reminder.setTime(times[slot], slot);
        }
        // Ticks each day constant from Reminder.MON through Reminder.SUN.
        for (int day = Reminder.MON; day <= Reminder.SUN; day++) {
            reminder.setDay(day, true);
        }
        reminder.setActive(true);
        // The alarm is set in the save callback, so it is armed only once the reminder has been
        // stored.
        LocalDataManager.saveReminder(reminder, saved -> AlarmReceiver.setReminderAlarm(app, reminder));
    }
}
