/*
 * Process-wide entry point that sets up logging, the default Realm database and a
 * SpirometerManager when the app process starts, then requests a Firebase messaging token in the
 * background. Everything else is static: lazily created singletons for the Otto event bus and a
 * private SharedPreferences file, plus pass-through calls to the single SpirometerManager so any
 * screen can connect, disconnect or query the spirometer. The device methods depend on onCreate
 * having run, because the manager is only created there. It also holds an onboarding Activity
 * reference set by callers, and opens this app's store page.
 */
package io.rentenix.spirohome.application;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.messaging.FirebaseMessaging;
import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

import io.rentenix.spirohome.analytics.Logger;
import io.rentenix.spirohome.data.local.LocalDatabaseMigration;
import io.rentenix.spirohome.data.pref.SharedPref;
import io.rentenix.spirohomesdk.spirometer.SpirometerDevice;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.Locale;

public class ApplicationClass extends Application {

    /**
     * Set in the constructor, which the platform calls before onCreate, so static callers can
     * reach the application as a Context.
     */
    private static ApplicationClass instance;
    private static Bus eventBus;
    private static SpirometerManager spirometerManager;
    private static SharedPreferences mSharedPrefs;
    /**
     * Stored and returned as given; it changes only when a caller passes another value, including
     * null, to setOnBoardActivity.
     */
    private static Activity mOnBoardActivity;

    public ApplicationClass() {
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.setup();
        Realm.init(this);
        // Registers the database that Realm.getDefaultInstance() opens. When the stored schema
        // version is older than the one given here, LocalDatabaseMigration upgrades it. The two
        // allow flags let queries and writes run on the main thread without Realm throwing.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .name("myspirohomeandroidrealm.realm")
                .schemaVersion(3161)
                .allowQueriesOnUiThread(true)
                .allowWritesOnUiThread(true)
                .migration(new LocalDatabaseMigration())
                .build());
        // Counts each process start, since onCreate runs once per process.
        SharedPref.getSharedInstance().incrementAppOpenedCount();
        spirometerManager = new SpirometerManager();

        getFirebaseToken();
    }

    private void getFirebaseToken() {
        try {
            // Asynchronous: the listener runs later, and a failed task leaves any previously saved
            // token untouched. The catch only covers errors thrown while starting the request.
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(task -> {
                        if (!task.isSuccessful()) {
                            return;
                        }
                        // Get new FCM registration token
                        String token = task.getResult();
                        SharedPref.getSharedInstance().saveDeviceToken(token);
                    });
        } catch (Exception e) {
            Logger.logCatchError(e);
        }
    }

    /**
     * True only when Play services reports SUCCESS; missing, outdated or disabled services all
     * give false.
     */
    public static boolean isGoogleEnabled() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(getContext());
        return result == ConnectionResult.SUCCESS;
    }

    public static Context getContext() {
        if (instance == null) {
            instance = new ApplicationClass();
        }
        return instance;
    }

    public static Bus getEventBus() {
        if (eventBus == null) {
            // ThreadEnforcer.ANY lets events be posted and handlers registered from any thread,
            // not only the main thread.
            eventBus = new Bus(ThreadEnforcer.ANY);
        }
        return eventBus;
    }

    public static SharedPreferences getSharedPrefs() {
        if (mSharedPrefs == null) {
            // Opened once in private mode and cached, so later calls return the same object.
            mSharedPrefs = getContext().getSharedPreferences("uygulamaVerileri", Context.MODE_PRIVATE);
        }
        return mSharedPrefs;
    }

    public static String getLanguageCode() {
        // Upper-cases the default locale's language code; for example "en" becomes "EN".
        return Locale.getDefault().getLanguage().toUpperCase();
    }

    public static void connectSpirohomeDevice(SpirometerDevice spirometerDevice) {
        // Each device call delegates to the manager built in onCreate, and needs onCreate to have
        // run first.
        spirometerManager.connectSpirohomeDevice(spirometerDevice);
    }

    public static void unpairSpiroHomeDevice() {
        spirometerManager.unpairSpiroHomeDevice();
    }

    public static void disconnectSpirohomeDevice() {
        spirometerManager.disconnectSpirohomeDevice();
    }

    public static void setOnBoardActivity(Activity onBoardActivity) {
        mOnBoardActivity = onBoardActivity;
    }

    public static Activity getOnBoardActivity() {
        return mOnBoardActivity;
    }

    public static SpirometerDevice getSpirohomeDevice() {
        return spirometerManager.getSpirohomeDevice();
    }


    public static boolean isSpirohomeConnected() {
        return spirometerManager.isSpirohomeConnected();
    }

    public static int getImageOfBatteryLevelStatus() {
        return spirometerManager.getDeviceBatteryStatus();
    }

    public static int getDeviceBatteryLevel() {
        return spirometerManager.getLastBatteryLevel();
    }

    public static void openAppOnGooglePlay(Context context) {
        final String appPackageName = context.getPackageName();

        boolean started = false;

        // Tries the market scheme first so the store app can open the page directly.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
        final PackageManager pm = context.getPackageManager();

        // Accepts only a handler from the Play Store app package, and the first match wins. Other
        // apps that claim the market scheme are skipped.
        for (final ResolveInfo resInfo : pm.queryIntentActivities(intent, 0)) {
            if (resInfo.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                final ComponentName comp = new ComponentName(resInfo.activityInfo.applicationInfo.packageName, resInfo.activityInfo.name);

                // NEW_TASK is required when context is not an Activity. The other two flags reuse
                // and reset an existing store task instead of stacking a new screen on it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(comp);

                context.startActivity(intent);
                started = true;
                break;
            }
        }
        // Fallback when no Play Store handler was found: opens the same details page over https,
        // which a browser can handle.
        if (!started) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }
}
