/*
 * Holds reminder helpers: a vibrate permission request, time-of-day formatting in the default
 * locale, an int notification id derived from a reminder's long uuid, and a list of the reminder's
 * active weekdays.
 */
package io.rentenix.spirohome.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import io.rentenix.spirohome.models.base.reminder.Reminder;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class ReminderUtils {

    private  static final int REQUEST_ALARM = 1;

    private static final String[] PERMISSIONS_ALARM = {
            Manifest.permission.VIBRATE
    };

    /**
     * Both formatters are built once with the default locale and time zone as they were when the
     * class loaded.
     */
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    private static final SimpleDateFormat amPmFormat = new SimpleDateFormat("a", Locale.getDefault());

    private ReminderUtils() {
        throw new AssertionError();
    }

    /**
     * Runtime permission requests exist only from API 23 (M), so older versions return at once.
     * The request is sent only when VIBRATE is not yet granted.
     */
    public static void checkAlarmPermissions(final Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        final int permission = ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.VIBRATE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS_ALARM, REQUEST_ALARM);
        }
    }

    /**
     * Uses a 24-hour clock, so 13:05 local time gives "13:05".
     */
    public static String getReadableTime(long timeInMillis){
        return timeFormat.format(timeInMillis);
    }

    public static String getAmPm(long timeInMillis){
        return  amPmFormat.format(timeInMillis);
    }

    /**
     * XORs the high 32 bits into the low 32 bits before the cast, so both halves count. For
     * example, uuid 0x100000002 gives 2 ^ 1 = 3.
     */
    public static int getNotificationId(Reminder reminder) {
        long uuid = reminder.getUuid();
        return (int) (uuid ^ (uuid >>> 32));
    }

    public static String getActiveDaysAsString(Context context, Reminder reminder){
        String out = "";
        // getShortWeekdays is 1-based, with index 1 as Sunday; index 0 is unused.
        String[] days = new DateFormatSymbols().getShortWeekdays();

        // Order: Sunday, Monday, ...
        if(reminder.getDay(7))
            out += days[1] + ", ";

        if(reminder.getDay(1))
            out += days[2] + ", ";

        if(reminder.getDay(2))
            out += days[3] + ", ";

        if(reminder.getDay(3))
            out += days[4] + ", ";

        if(reminder.getDay(4))
            out += days[5] + ", ";

        if(reminder.getDay(5))
            out += days[6] + ", ";

        if(reminder.getDay(6))
            out += days[7] + ", ";

        // Removes the trailing ", ", so Monday and Wednesday give "Mon, Wed" in English. With no
        // active days, an empty string is returned.
        if(!out.isEmpty())
            return out.substring(0, out.length()-2);

        return out;
    }

}
