/*
 * Formats, parses and shifts dates with SimpleDateFormat and Calendar, building a new formatter on
 * each call instead of sharing one. Most parsing methods log a ParseException and return an empty
 * string, null or the sentinel -99999999 instead of throwing, so callers must check for these.
 * Formatters built here use the device's default locale, except in createTestDate (Locale.US) and
 * in the overload that takes a locale. Only convertWithTimeZone reads its input as UTC; the rest
 * work in the device's zone.
 */
package io.rentenix.spirohome.helpers;

import io.rentenix.spirohome.analytics.Logger;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateHelpers {
    /**
     * Pattern used by createTestDate and getCurrentDate; minutes are the finest unit kept.
     */
    public static String TEST_TIME_FORMAT = "yyyy-MM-dd HH:mm";
    public static String PDF_TEST_TIME_FORMAT = "yyyy-MM-dd HH:mm";
    public static String DAY_AND_MONTH_FORMAT = "dd MMM";
    public static String DAY_AND_MONTH_AND_DAY_NAME_FULL_FORMAT = "dd MMMM EEEE";
    public static String DAY_AND_MONTH_AND_DAY_NAME_FORMAT = "d MMMM EE";
    public static String DAY_NAME_FULL_FORMAT = "EEEE";

    public static String HOUR_AND_MINUTE_FORMAT = "HH:mm";
    public static final String SURVEY_DATE_FORMAT = "MMM dd, yyyy";
    /**
     * The quoted 'Z' is matched as a literal character and carries no zone, so a formatter using
     * this pattern must be given UTC separately, as convertWithTimeZone does for its parser.
     */
    public static String UTC_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    public static final String BIRTHDAY_SERVER_FORMAT = "yyyy-MM-dd";
    public static final String BIRTHDAY_FORMAT = "dd-MM-yyyy";

    public static String createTestDate() {
        // Locale.US keeps the digits ASCII whatever the device locale is.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(TEST_TIME_FORMAT, Locale.US);
        return simpleDateFormat.format(new Date());
    }


    public static String convert(String oldFormat, String newFormat, String dateString) {
        try {
            // Parses with oldFormat and reformats with newFormat, both in the default zone; only
            // ParseException is caught, and it yields an empty string.
            DateFormat df = new SimpleDateFormat(oldFormat, Locale.getDefault());
            Date date = df.parse(dateString);
            SimpleDateFormat sdf = new SimpleDateFormat(newFormat, Locale.getDefault());
            return sdf.format(date);
        } catch (ParseException e) {
            Logger.logCatchError(e);
        }
        return "";
    }

    /**
     * Returns null when parsing fails.
     */
    public static Date convert(String dateString , String format){
        try {
            return new SimpleDateFormat(format,Locale.getDefault()).parse(dateString);
        } catch (ParseException e) {
            Logger.logCatchError(e);
        }
        return null;
    }

    public static String convertWithTimeZone(String dateString, String oldFormat, String newFormat) {
        SimpleDateFormat parser = new SimpleDateFormat(oldFormat, Locale.getDefault());
        // Input is read as UTC and output written in the device's zone, so a UTC timestamp comes
        // out as local wall-clock time; on parse failure this returns null, not the empty string
        // the other convert gives.
        parser.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat formatter = new SimpleDateFormat(newFormat, Locale.getDefault());
        formatter.setTimeZone(TimeZone.getDefault());
        try {
            return formatter.format(parser.parse(dateString));
        } catch (ParseException e) {
            Logger.logCatchError(e);
            e.printStackTrace();
            return null;
        }
    }

    public static String convert(Date date, String format) {
        // Month and day names come out in the device's default locale.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(date);
    }

    public static String convert(Date date, String format , Locale locale) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, locale);
        return sdf.format(date);
    }



    public static int getDayDiff(Date firstDate, Date secondDate) {
        // Both dates are formatted to day precision and parsed back, which drops the time of day
        // so only calendar days count.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String firstParse = format.format(firstDate);
        String firstSecond = format.format(secondDate);
        Date first;
        Date second;
        try {
            first = format.parse(firstParse);
            second = format.parse(firstSecond);
            // The difference is absolute, so argument order does not matter. Rounding instead of
            // truncating absorbs a 23- or 25-hour day at a daylight-saving change; e.g. two
            // midnights 71 hours apart give 2.96, which rounds to 3.
            long diff = Math.abs(first.getTime() - second.getTime());
            return (int) Math.round(diff / (double) TimeUnit.DAYS.toMillis(1));
        } catch (ParseException e) {
            Logger.logCatchError(e);
        }
        // Reached only if reparsing fails; the sentinel marks an error.
        return -99999999;
    }

    /**
     * Calculate the difference between two dates by month (30-day periods)
     */
    public static int getMonthDiff(Date firstDate , Date secondDate){
        try {
        // Counts whole 30-day periods, truncated: e.g. 59 days apart gives 1 and 60 gives 2. The
        // 30L makes the product a long, since one day in milliseconds times 30 exceeds int's
        // range. A null date throws NullPointerException, which is caught, logged and gives the
        // sentinel.
        return (int)(Math.abs(firstDate.getTime() - secondDate.getTime()) / (24 * 60 * 60 * 1000 * 30L));
        } catch (Exception e) {
            Logger.logCatchError(e);
        }
        return -99999999;
    }
    public static Date getDate() {
        return new Date();
    }
    public static Date getDate(String date , DateFormat simpleDateFormat) {
        try {
            // Uses the caller's formatter, so its locale and zone apply; returns null on failure.
            return simpleDateFormat.parse(date);
        } catch (ParseException e) {
            Logger.logCatchError(e);
        }
        return null;
    }
    public static String getDate(String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(new Date());
    }

    public static String getDate(DateFormat dateFormat) {
        // The caller's DateFormat is used as is; DateFormat is not thread-safe, so a shared
        // instance must not be used from several threads at once.
        return dateFormat.format(new Date());
    }

    public static String getDate(Date date, DateFormat dateFormat) {
        return dateFormat.format(date);
    }

    public static String getDayNameToGraphAxis(Date date) {
        // Short day name in the device locale, e.g. "Mon" in English.
        return new SimpleDateFormat("EEE",Locale.getDefault()).format(date);
    }


    public static Date getBeforeDay(Date date, int day){
        // Calendar works in the device's default zone; a negative day moves forward instead of
        // back.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_YEAR, (day*-1));
        return calendar.getTime();
    }

    public static Date getAfterDay(Date date, int day){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_YEAR, day);
        return calendar.getTime();
    }

    public static Date getBeforeMonth(Date date, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar clamps to the last valid day, e.g. one month before March 31 lands on the last
        // day of February.
        calendar.add(Calendar.MONTH, (month*-1));
        return calendar.getTime();
    }

    public static int getYear(){
        return Calendar.getInstance().get(Calendar.YEAR);
    }
    public static Date getBeforeYear(int year){
        // Counts back from now, not from a given date; e.g. 18 gives the current moment 18 years
        // earlier.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, (year*-1));
        return calendar.getTime();
    }

    public static Date getCurrentDate() {
        Date currentDate = Calendar.getInstance().getTime();
        // Formatting to minute precision and parsing back zeroes the seconds and milliseconds; if
        // the parse fails the result is null.
        return DateHelpers.convert(DateHelpers.convert(currentDate, DateHelpers.TEST_TIME_FORMAT), DateHelpers.TEST_TIME_FORMAT);
    }
}
