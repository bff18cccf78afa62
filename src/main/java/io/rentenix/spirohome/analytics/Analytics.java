/*
 * Writes usage events and patient properties to the log under the tag "Analytics". timeEvents
 * links each ...TimeEvent() call to the next track() call for the same event name. timeEvent()
 * stores a start time, and track() removes it and adds the elapsed seconds to the log line. Both
 * methods touch the map only under the class lock, so they can be called from any thread.
 */
package io.rentenix.spirohome.analytics;

import android.os.SystemClock;
import android.util.Log;

import io.rentenix.spirohome.data.pref.SharedPref;
import io.rentenix.spirohome.models.base.patient.Patient;
import io.rentenix.spirohome.models.base.session.ManoeuvreQuality;
import io.rentenix.spirohome.models.base.session.Session;

import java.util.HashMap;
import java.util.Map;

/**
 * Usage events and user properties. There is no analytics service: they go to android.util.Log.
 * A "...TimeEvent()" call starts a timer that the matching event call stops and logs as a
 * duration.
 */
public class Analytics {
    private static final String TAG = "Analytics";
    private static final String HOME_PAGE_VIEWS = "Home Page Views";
    private static final String TREND_PAGE_VIEWS = "Trend Page Views";
    private static final String PAIRING_DEVICE = "Pairing Device";
    private static final String SESSION_ADDED = "Session Added";
    private static final String TRIAL_ADDED = "Trial Added";
    private static final String DURATION_BETWEEN_TRIALS = "Duration Between Trials";
    private static final String WATCHED_ERROR_VIDEO = "Watched Error Video";
    /**
     * Start time per event name, in elapsedRealtime milliseconds; a second start before the event
     * is logged replaces the first.
     */
    private static final Map<String, Long> timeEvents = new HashMap<>();

    /** Takes a String, boolean or Date value. */
    public static void setProperty(String name, Object value) {
        Log.i(TAG, "Property " + name + " = " + value);
    }

    /** Properties of the stored patient; nothing when no patient is stored. */
    public static void setPatientProperties() {
        Patient patient = SharedPref.getSharedInstance().getPatient();
        // With no stored patient, no property is logged at all.
        if (patient == null) return;
        setProperty("Gender", patient.getGender());
        setProperty("Ethnicity", patient.getEthnicity());
        setProperty("Diagnosis", patient.getDiagnosis());
    }

    public static void homePageViewsTimeEvent() { timeEvent(HOME_PAGE_VIEWS); }

    public static void homePageViews() { track(HOME_PAGE_VIEWS, ""); }

    public static void trendPageViewsTimeEvent() { timeEvent(TREND_PAGE_VIEWS); }

    public static void trendPageViews() { track(TREND_PAGE_VIEWS, ""); }

    public static void pairingDeviceTimeEvent() { timeEvent(PAIRING_DEVICE); }

    public static void pairingDeviceTime() { track(PAIRING_DEVICE, ""); }

    public static void sessionAddedTimeEvent() { timeEvent(SESSION_ADDED); }

    public static void sessionAdded(Session session, boolean isUpdate) {
        // A session without a pre-test counts as 0 trials instead of failing on the null.
        int trials = session.getPreTest() == null ? 0 : session.getPreTest().getMeasurements().size();
        track(SESSION_ADDED, "type " + session.getTestType() + ", trials " + trials + ", update " + isUpdate);
    }

    public static void trailAddedTimeEvent() { timeEvent(TRIAL_ADDED); }

    public static void trailAdded(ManoeuvreQuality quality) {
        track(TRIAL_ADDED, "errors " + quality.getErrorCount() + ", FVC acceptable " + quality.isFvcAcceptable()
                + ", FEV1 acceptable " + quality.isFev1Acceptable());
    }

    public static void durationBetweenTrailsTimeEvent() { timeEvent(DURATION_BETWEEN_TRIALS); }

    public static void durationBetweenTrails() { track(DURATION_BETWEEN_TRIALS, ""); }

    public static void reminderAdded(String type) { track("Reminder Added", "type " + type); }

    public static void pdfExportCreated() { track("PDF Export Created", ""); }

    public static void watchedErrorVideoTimeEvent() { timeEvent(WATCHED_ERROR_VIDEO); }

    public static void watchedErrorVideo(String videoType) { track(WATCHED_ERROR_VIDEO, "video " + videoType); }

    public static void clickedUserManuals() { track("Clicked User Manuals", ""); }

    /**
     * Synchronized on the class, the same lock track() takes, so two threads never change the map
     * at once.
     */
    private static synchronized void timeEvent(String event) {
        timeEvents.put(event, SystemClock.elapsedRealtime());
    }

    /** Logs the event, with the time since its timer started when one was running. */
    private static void track(String event, String details) {
        Long start;
        synchronized (Analytics.class) {
            // Removing the start means only the first event after a timer gets a duration; a
            // repeat of the event logs none until the timer is started again.
            start = timeEvents.remove(event);
        }
        // For example, a start at 10000 ms and a call at 12500 ms gives " after 2.5 s".
        // elapsedRealtime keeps counting through sleep and does not change when the clock is set.
        String duration = start == null ? "" : " after " + (SystemClock.elapsedRealtime() - start) / 1000.0 + " s";
        // Empty details add nothing, so an event without data logs only its name and any duration.
        Log.i(TAG, "Event " + event + duration + (details.isEmpty() ? "" : " (" + details + ")"));
    }
}
