/*
 * Persists the app's login token, paired device details, patient record, flags and counters in the
 * application's SharedPreferences, and exposes them as typed getters and setters on SharedPref
 * instances. All instances share one static SharedPreferences and one static Editor, so every
 * setter writes through the same editor and calls commit(), which saves synchronously before
 * returning. When a key is absent, the getters return fixed defaults, usually an empty string,
 * false or zero. removeAll() wipes everything but carries the push device token and the app
 * version across the clear. getDeviceToken() falls back to Firebase Messaging when no token is
 * stored.
 */
package io.rentenix.spirohome.data.pref;

import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import io.rentenix.spirohome.analytics.Analytics;
import io.rentenix.spirohome.analytics.Logger;
import io.rentenix.spirohome.application.ApplicationClass;
import io.rentenix.spirohome.helpers.Convert;
import io.rentenix.spirohome.models.base.patient.Patient;

/**
 * Holds no instance state, so any instance is just a view over the static preferences below.
 */
public final class SharedPref {

    private static final String TOKEN = "SP_TOKEN";
    private static final String DEVICE = "SP_DEVICE";
    private static final String DEVICE_FIRMWARE_VERSION = "SP_DEVICE_FIRMWARE_VERSION";
    private static final String DEVICE_SERIAL_NUMBER = "SP_DEVICE_SERIAL_NUMBER";
    private static final String APP_OPENED_COUNT = "APP_OPENED_COUNT";
    private static final String BEFORE_SESSION_DO_NOT_SHOW_AGAIN = "BEFORE_SESSION_DO_NOT_SHOW_AGAIN";
    private static final String PATIENT = "SP_PATIENT";
    private static final String SP_UPDATE_BIRTHDAY = "SP_UPDATE_BIRTHDAY";
    private static final String SP_CLEAR_LOCAL_DATA = "SP_CLEAR_LOCAL_DATA";
    private static final String SP_APP_VERSION = "SP_APP_VERSION";
    private static final String SP_START_WITH_TIDAL = "SP_START_WITH_TIDAL";
    private static final String SP_DEVICE_TOKEN = "SP_DEVICE_TOKEN";
    private static final String SP_NOTIFICATION_ID = "SP_NOTIFICATION_ID";
    private static final String IS_US_SELECTED = "IS_US_SELECTED";
    private static final String SP_INCOMPLETE_TEST = "SP_INCOMPLETE_TEST";
    private static final String SP_OAD_FILE_URL_LOCAL = "SP_OAD_FILE_URL_LOCAL";

    /**
     * Both fields are set once when the class loads, so ApplicationClass must already hold its
     * preferences by the first use of SharedPref.
     */
    private static SharedPreferences mSharedPrefs = ApplicationClass.getSharedPrefs();
    private static SharedPreferences.Editor mEditor = mSharedPrefs.edit();

    /**
     * Returns a fresh object on each call; because all state is static, every instance reads and
     * writes the same data.
     */
    public static SharedPref getSharedInstance() {
        return new SharedPref();
    }

    public String getToken() {
        return mSharedPrefs.getString(TOKEN, "");
    }

    public void setToken(String token) {
        mEditor.putString(TOKEN, token).commit();
    }

    public String getDeviceAddress() {
        return mSharedPrefs.getString(DEVICE, "");
    }

    public void setDeviceAddress(String deviceAddress) {
        mEditor.putString(DEVICE, deviceAddress).commit();
    }

    /**
     * Keeps only the text before the first hyphen, so a stored "1.4-7" is returned as "1.4" and
     * "1.4" comes back unchanged; the full string stays stored.
     */
    public String getDeviceFirmwareVersion() {
        String version = mSharedPrefs.getString(DEVICE_FIRMWARE_VERSION, "");
        if (version.contains("-")) {
            return version.split("-")[0];
        } else {
            return version;
        }
    }

    public void setDeviceFirmwareVersion(String version) {
        mEditor.putString(DEVICE_FIRMWARE_VERSION, version).commit();
    }

    public String getDeviceSerialNumber() {
        return mSharedPrefs.getString(DEVICE_SERIAL_NUMBER, "");
    }

    public void setDeviceSerialNumber(String deviceSerialNumber) {
        mEditor.putString(DEVICE_SERIAL_NUMBER, deviceSerialNumber).commit();
    }

    /**
     * Any non-empty stored address counts as paired; the address itself is not checked.
     */
    public boolean isDevicePaired() {
        String deviceAddress = getDeviceAddress();
        return !deviceAddress.equals("");
    }

    /**
     * Returns null both when no patient is stored and, after logging the exception, when the
     * stored string cannot be converted back into a Patient.
     */
    public Patient getPatient() {
        String str = mSharedPrefs.getString(PATIENT, "");
        if (str.equals("")) {
            return null;
        }
        try {
            return Convert.stringToObject(str, Patient.class);
        } catch (Exception e) {
            Logger.logCatchError(e);
        }
        return null;
    }

    public void setPatient(Patient patient) {
        String patientStr = Convert.objectToString(patient);
        mEditor.putString(PATIENT, patientStr).commit();
        // The analytics call comes after the commit, so the new patient is already saved when it
        // runs.
        Analytics.setPatientProperties();
    }

    public boolean isBeforeSessionDoNotShowAgain() {
        return mSharedPrefs.getBoolean(BEFORE_SESSION_DO_NOT_SHOW_AGAIN, false);
    }

    public void setBeforeSessionDoNotShowAgain(boolean returnValue) {
        mEditor.putBoolean(BEFORE_SESSION_DO_NOT_SHOW_AGAIN, returnValue).commit();
    }

    /**
     * Read, add one, then write: the count defaults to 0 when absent, so the first call stores 1.
     */
    public void incrementAppOpenedCount() {
        int appOpenedCount = getAppOpenedCount();
        appOpenedCount++;
        mEditor.putInt(APP_OPENED_COUNT, appOpenedCount).commit();
    }

    public int getAppOpenedCount() {
        return mSharedPrefs.getInt(APP_OPENED_COUNT, 0);
    }

    /**
     * The device token and app version are read before clear() and written back afterwards so they
     * survive the wipe. saveDeviceToken skips an empty string, so a token that was missing stays
     * missing. The clear-local-data flag is then stored as false.
     */
    public void removeAll() {
        String token = mSharedPrefs.getString(SP_DEVICE_TOKEN, "");
        String appVersion = getAppVersion();
        mEditor.clear().commit();

        saveDeviceToken(token);
        setAppVersion(appVersion);
        setClearLocalData();
    }

    public String getOadFileUrlLocal() {
        return mSharedPrefs.getString(SP_OAD_FILE_URL_LOCAL, "");
    }

    public void setOadFileUrlLocal(String url) {
        mEditor.putString(SP_OAD_FILE_URL_LOCAL, url).commit();
    }

    public boolean isUSSelected() {
        return mSharedPrefs.getBoolean(IS_US_SELECTED, false);
    }

    public void setUSSelected(boolean isUSSelected) {
        mEditor.putBoolean(IS_US_SELECTED, isUSSelected).commit();
    }

    public boolean getUpdateBirthday() {
        return mSharedPrefs.getBoolean(SP_UPDATE_BIRTHDAY, false);
    }

    /**
     * Defaults to true, so it reads true until setClearLocalData() or removeAll() has stored
     * false.
     */
    public boolean getClearLocalData() {
        return mSharedPrefs.getBoolean(SP_CLEAR_LOCAL_DATA, true);
    }

    /**
     * Takes no argument and always stores false.
     */
    public void setClearLocalData() {
        mEditor.putBoolean(SP_CLEAR_LOCAL_DATA, false).commit();
    }

    public String getAppVersion() {
        return mSharedPrefs.getString(SP_APP_VERSION, "");
    }

    public void setAppVersion(String versionName) {
        mEditor.putString(SP_APP_VERSION, versionName).commit();
    }

    public boolean isStartWithTidal() {
        return mSharedPrefs.getBoolean(SP_START_WITH_TIDAL, false);
    }

    public void setStartWithTidal(boolean value) {
        mEditor.putBoolean(SP_START_WITH_TIDAL, value).commit();
        Analytics.setProperty("Start With Tidal", value);
    }

    public void saveDeviceToken(String token) {
        // An empty token is ignored, which leaves any previously stored token in place.
        if (!token.equals("") && !token.isEmpty()) {
            mEditor.putString(SP_DEVICE_TOKEN, token).commit();
        }
    }

    /**
     * Delivers the token through the callback because the Firebase path completes later. A stored
     * non-empty token is passed on at once. Otherwise, if Google services are enabled, Firebase is
     * asked and its result is saved and passed on. Otherwise, or if anything throws before the
     * async request starts, the callback receives null.
     */
    public void getDeviceToken(Result result) {
        String token = "";
        try {
            token = mSharedPrefs.getString(SP_DEVICE_TOKEN, "");
            if (!token.equals("")) {
                result.onToken(token);
                return;
            }

            if (ApplicationClass.isGoogleEnabled()) {
                FirebaseMessaging.getInstance().getToken()
                        .addOnCompleteListener(task -> {
                            String resultToken = task.getResult();
                            // The fetched token is cached before the callback, so the next call
                            // returns it straight from preferences.
                            saveDeviceToken(resultToken);
                            result.onToken(resultToken);
                        });
            }
            else {
                token = null;
                result.onToken(token);
            }
        } catch (Exception e) {
            Logger.logCatchError(e);
            token = null;
            result.onToken(token);
        }
    }

    /**
     * Returns the current counter and stores counter + 1, so successive calls yield 0, 1, 2 and so
     * on.
     */
    public int getNewNotificationId() {
        int id = mSharedPrefs.getInt(SP_NOTIFICATION_ID, 0);
        mEditor.putInt(SP_NOTIFICATION_ID, (id + 1)).commit();
        return id;
    }

    /**
     * Returns the current counter without advancing it; the value is written back unchanged.
     */
    public int getNotificationId() {
        int id = mSharedPrefs.getInt(SP_NOTIFICATION_ID, 0);
        mEditor.putInt(SP_NOTIFICATION_ID, (id)).commit();
        return id;
    }

    public void saveIncompleteSessionId(String sessionId) {
        mEditor.putString(SP_INCOMPLETE_TEST, sessionId).commit();
    }

    public String getIncompleteSessionId() {
        // Defaults to null rather than an empty string when nothing has been saved.
        return mSharedPrefs.getString(SP_INCOMPLETE_TEST, null);
    }

    /**
     * Callback for getDeviceToken; the token passed may be null.
     */
    public interface Result {
        void onToken(String token);
    }
}
