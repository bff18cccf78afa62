/*
 * Schedules reminder notifications through AlarmManager as a chain that renews itself.
 * setReminderAlarm finds the earliest upcoming moment among a reminder's time slots and arms one
 * exact alarm, and that alarm's broadcast carries the reminder as Gson JSON. onReceive turns the
 * JSON back into a Reminder, posts its notification and calls setReminderAlarm again, so each
 * firing arms the next one. A reminder's alarm is identified by the request code from
 * ReminderUtils.getNotificationId, so setReminderAlarm replaces that alarm and cancelReminderAlarm
 * removes it. setSurveyAlarm separately arms a repeating alarm that starts the ShowNotification
 * service.
 */
package io.rentenix.spirohome.services;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.definition.ReminderType;
import io.rentenix.spirohome.helpers.DateHelpers;
import io.rentenix.spirohome.models.base.reminder.Reminder;
import io.rentenix.spirohome.models.serviceModels.survey.SurveyAnswer;
import io.rentenix.spirohome.models.serviceModels.survey.SurveyRequest;
import io.rentenix.spirohome.ui.activities.BeforeVirtualSpirometryActivity;
import io.rentenix.spirohome.utils.ReminderUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Posts the notification for a fired reminder alarm and arms the reminder's next one. The static
 * helpers schedule and cancel these alarms and the six-hourly survey alarm.
 */
public final class AlarmReceiver extends BroadcastReceiver {

    /**
     * Intent extra key holding the reminder serialized as JSON. The same key carries it on the
     * alarm broadcast and then on to BeforeVirtualSpirometryActivity.
     */
    public static final String ALARM_EXTRA = "alarm_extra";
    /**
     * Channel id for reminder notifications. onReceive creates this channel on Android 8.0 and
     * later before posting.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "SP01";

    @Override
    public void onReceive(Context context, Intent intent) {

        String reminderFlattened = intent.getStringExtra(ALARM_EXTRA);
        Gson gson = new Gson();
        // The reminder arrives as a JSON string, so Reminder must stay Gson-serializable in both
        // directions. onReceive expects the extra that setReminderAlarm put there.
        Reminder reminder = gson.fromJson(reminderFlattened, Reminder.class);

        // This is the same id used as the PendingIntent request code in setReminderAlarm, so a
        // reminder's new notification replaces its previous one instead of stacking.
        int notificationId = ReminderUtils.getNotificationId(reminder);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                .setDefaults(Notification.DEFAULT_ALL)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setSmallIcon(R.drawable.ic_notification)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setPriority(Notification.PRIORITY_HIGH);

        // Type 3 is a virtual spirometry session
        if (reminder.getType() == 3) {
            Intent virtualIntent = new Intent(context, BeforeVirtualSpirometryActivity.class);
            // The raw JSON is passed on unchanged, so the activity can rebuild the same Reminder.
            virtualIntent.putExtra(ALARM_EXTRA, reminderFlattened);

            // Request code notificationId keeps each reminder's tap intent distinct.
            // FLAG_UPDATE_CURRENT refreshes its extras if that PendingIntent already exists.
            PendingIntent pendingIntent =
                    PendingIntent.getActivity(context, notificationId, virtualIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            builder
                    .setContentIntent(pendingIntent)
                    .setContentText(context.getString(R.string.notification_upcoming_virtual_call_title))
                    .setStyle(new NotificationCompat.BigTextStyle()
                            .bigText(context.getString(R.string.notification_upcoming_virtual_call_title)
                                    + "\n\n"
                                    + reminder.getClinic()
                                    + " "
                                    + reminder.getStaff() + " "
                                    + context.getString(R.string.notification_upcoming_virtual_call_subtitle))
                            .setBigContentTitle(ReminderType.getReminderTypeText(reminder.getType())));
        }
        else {
            // Other types set no content intent; their text is just the type's label from
            // ReminderType.
            builder
                    .setContentText(ReminderType.getReminderTypeText(reminder.getType()))
                    .setStyle(new NotificationCompat.BigTextStyle()
                            .bigText(ReminderType.getReminderTypeText(reminder.getType())));
        }

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not add a second one, so repeating
            // this on every alarm keeps a single channel.
            notificationManager.createNotificationChannel(new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
            builder.setChannelId(NOTIFICATION_CHANNEL_ID);
        }

        notificationManager.notify(notificationId, builder.build());
        // setExact fires only once, so re-arming here keeps the chain going. An inactive reminder
        // has its alarm cancelled instead.
        setReminderAlarm(context, reminder);
    }

    public static void setSurveyAlarm(Context context, SurveyRequest surveyRequest, Date lastCompletedDate) {
        List<SurveyAnswer> answers = surveyRequest.getAnswers();
        // Returns early only when both conditions hold: the current date compares after
        // DateHelpers.getAfterDay(lastCompletedDate, 1), and the request already has at least one
        // answer. In every other case the alarm is reset.
        if (DateHelpers.getCurrentDate().compareTo(DateHelpers.getAfterDay(lastCompletedDate, 1)) > 0
                && (answers != null && !answers.isEmpty())) {
            return;
        }

        Intent intent = new Intent(context, ShowNotification.class);
        // Request code 0 with no flags gives a PendingIntent equal to the one armed on any earlier
        // call. cancel therefore removes the old repeating alarm before the new one is set.
        PendingIntent pending = PendingIntent.getService(context, 0, intent, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pending);

        // After 6 hours
        long repeatIntervalInMillis = 6 * 60 * 60 * 1000;
        long triggerTimeInMillis = System.currentTimeMillis() + repeatIntervalInMillis;
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, triggerTimeInMillis, repeatIntervalInMillis, pending);
    }

    public static void setReminderAlarm(Context context, Reminder reminder) {
        // An inactive reminder has any pending alarm cancelled rather than scheduled.
        if (!reminder.isActive()) {
            cancelReminderAlarm(context, reminder);
            return;
        }

        Calendar next = null;
        for (int i = 0; i < reminder.getTimes().size(); i++) {
            long timeInMillis = reminder.getTimes().get(i);

            // A slot of -1 is skipped.
            if (timeInMillis != -1) {
                // Virtual spirometry reminders fire 15 minutes early
                if (reminder.getType() == 3) {
                    // 15 * 60 * 1000 = 900,000 ms, so a 10:00 slot is scheduled for 09:45.
                    timeInMillis -= (15 * 60 * 1000);
                }

                Calendar calendar = getTimeForNextAlarm(timeInMillis, reminder.getDays());
                // Keeps the earliest candidate across all slots. Example: at 12:00 with slots at
                // 08:00 and 20:00 and every day enabled, 20:00 today wins over 08:00 tomorrow.
                if (next == null || calendar.before(next)) {
                    next = calendar;
                }
            }
        }
        if (next == null) {
            // With no usable slot, nothing is scheduled.
            return;
        }

        // Set the alarm here.
        Intent intent = new Intent(context, AlarmReceiver.class);
        Gson gson = new Gson();
        // The whole reminder goes along, so onReceive can build its notification and schedule the
        // next alarm from the extra alone.
        intent.putExtra(ALARM_EXTRA, gson.toJson(reminder));

        int notificationId = ReminderUtils.getNotificationId(reminder);
        // Extras do not count when PendingIntents are compared, so this one matches the one
        // cancelReminderAlarm builds. FLAG_UPDATE_CURRENT swaps in the fresh JSON, and setExact
        // replaces any earlier alarm for it.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // Fires once at the earliest slot's next moment; onReceive then arms the one after.
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(), pendingIntent);
    }

    /**
     * Walks forward from today at timeInMillis's time of day, one day at a time. It stops at the
     * first day that is enabled in repeatDays (Reminder's days: Monday = 1 … Sunday = 7, index 0
     * unused) and still lies in the future. If none qualifies within seven steps, the same day
     * next week is returned: only today is enabled and its time has passed. Example: start
     * Friday (4), after 3 steps (4 + 3) % 7 = 0, which is Monday, read at index 1.
     */
    private static Calendar getTimeForNextAlarm(long timeInMillis, List<Boolean> repeatDays) {
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(timeInMillis);

        long currentTimeInMillis = System.currentTimeMillis();
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(currentTimeInMillis);
        // Keeps the slot's hour, minute, second and millisecond but moves its date to today, so
        // only the time of day from timeInMillis is used.
        start.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        int daysBetweenCurrentTimeAndStartCalendar  = getStartIndexFromTime(start);
        int dayIndex = 0;

        boolean validDayFound = false;

        do {
            int dayIndexDueToJavaDay = (daysBetweenCurrentTimeAndStartCalendar + dayIndex) % 7; // indexes the repeat days by starting from current day of the week
            // repeatDays must hold at least eight entries, because the index read here runs from 1
            // to 7. A day that is enabled but whose time has already passed today falls through to
            // the next day.
            if(repeatDays.get(dayIndexDueToJavaDay + 1) && start.getTimeInMillis() > currentTimeInMillis) {
                validDayFound = true;
            } else {
                start.add(Calendar.DATE, 1);
                dayIndex++;
                validDayFound = false;
            }
        }while (!validDayFound && dayIndex < 7);

        return start;
    }

    public static void cancelReminderAlarm(Context context, Reminder reminder) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        int notificationId = ReminderUtils.getNotificationId(reminder);
        // Built like the one in setReminderAlarm but without extras, which the comparison ignores,
        // so it targets that reminder's alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }

    /**
     * Maps Calendar's Sunday-first weekdays to Monday-first weekdays 0–6 (one below the repeatDays
     * index). DAY_OF_WEEK is always 1–7, so -1 is not reached.
     */
    private static int getStartIndexFromTime(Calendar start) {
        switch (start.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                return 0;
            case Calendar.TUESDAY:
                return 1;
            case Calendar.WEDNESDAY:
                return 2;
            case Calendar.THURSDAY:
                return 3;
            case Calendar.FRIDAY:
                return 4;
            case Calendar.SATURDAY:
                return 5;
            case Calendar.SUNDAY:
                return 6;
        }
        return -1;
    }
}
