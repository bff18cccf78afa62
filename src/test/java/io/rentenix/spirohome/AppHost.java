package io.rentenix.spirohome;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProviderClient;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;

import io.rentenix.spirohome.data.pref.SharedPref;
import io.rentenix.spirohome.models.base.patient.Patient;
import io.rentenix.spirohome.stubs.ServerStandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The host's part for tests and Start: runs the main looper, starts the activities the app asks for. */
public final class AppHost {
    private AppHost() {
    }

    /**
     * Runs the main looper (letting the app's background threads post to it) until the condition holds. The
     * looper's clock moves on with the real time, so delayed messages run as they would on a device.
     */
    public static boolean runUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    public static void idle(long millis) {
        runUntil(() -> false, millis);
    }

    /** Starts the activity that the intent names, as Android would: created, started, resumed, shown. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        startProviders();
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Creates the manifest's content providers, as Android does when the app's process starts (Robolectric waits for a first use). */
    private static void startProviders() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
                ContentProviderClient client = app.getContentResolver().acquireContentProviderClient(provider.authority);
                if (client != null) client.close();
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The next activity intent that the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits up to the timeout for the app to start an activity, then starts it. */
    public static Activity follow(long timeoutMillis) {
        Intent[] next = new Intent[1];
        if (!runUntil(() -> (next[0] = nextStarted()) != null, timeoutMillis)) {
            return null;
        }
        return start(next[0]);
    }

    /** Writes a PNG of the activity's window. */
    public static File screenshot(Activity activity, File folder) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        folder.mkdirs();
        File file = new File(folder, activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A signed-in patient, as after sign-in: the account on the server, the patient and token in SharedPref. */
    public static String signIn(ServerStandIn server, String email) {
        com.google.gson.JsonObject profile = new com.google.gson.JsonObject();
        profile.addProperty("name", "Vera");
        profile.addProperty("surname", "Lind");
        profile.addProperty("gender", "FEMALE");
        profile.addProperty("birthdate", "1985-01-01");
        profile.addProperty("ethnicity", "CAUC");
        profile.addProperty("height", 168);
        profile.addProperty("weight", 62);
        profile.addProperty("diagnosis", "ASTH");
        String id = server.addPatient(email, "Secret123", profile);
        Patient patient = new Gson().fromJson(server.patient(id), Patient.class);
        patient.setPassword("Secret123");
        SharedPref.getSharedInstance().setPatient(patient);
        SharedPref.getSharedInstance().setToken(server.issueToken(id));
        return id;
    }
}
