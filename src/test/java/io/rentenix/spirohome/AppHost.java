package io.rentenix.spirohome;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;

import io.rentenix.spirohome.data.pref.SharedPref;
import io.rentenix.spirohome.helpers.Convert;
import io.rentenix.spirohome.models.base.patient.Patient;
import io.rentenix.spirohome.stubs.ServerStandIn;

import androidx.core.app.JobIntentService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowJobScheduler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The host's part for tests and Start: runs the main looper, starts the activities the app asks for. */
public final class AppHost {
    private AppHost() {
    }

    /** Runs the main looper (letting the app's background threads post to it) until the condition holds. */
    public static boolean runUntil(BooleanSupplier condition, long timeoutMillis) {
        return loop(condition, timeoutMillis, () -> shadowOf(Looper.getMainLooper()).idle(), 20);
    }

    public static void idle(long millis) {
        runUntil(() -> false, millis);
    }

    /**
     * Like runUntil, but the main looper's clock also moves on (50 ms a round), so the app's delayed
     * tasks (scan ends, BLE timeouts, the stand-ins' timers) run as on a phone.
     */
    public static boolean runUntilTimed(BooleanSupplier condition, long timeoutMillis) {
        return loop(condition, timeoutMillis,
                () -> shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)), 5);
    }

    /** Takes a step, then pauses, until the condition holds or the wall-clock timeout has passed. */
    private static boolean loop(BooleanSupplier condition, long timeoutMillis, Runnable step, long pauseMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            step.run();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(pauseMillis);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /**
     * Drops the app's event bus, so that the next use makes a new one. Robolectric keeps the app's statics
     * between tests, and the activities of an earlier test would still hear this test's events; a new
     * process starts with no subscribers.
     */
    public static void resetEventBus() {
        try {
            java.lang.reflect.Field bus = io.rentenix.spirohome.application.ApplicationClass.class.getDeclaredField("eventBus");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Application providersInstalledFor;

    /** Creates the content providers the manifest names (e.g. Picasso's), as Android does when the process starts. */
    @SuppressWarnings("unchecked")
    private static void installProviders() {
        Application app = RuntimeEnvironment.getApplication();
        if (app == providersInstalledFor) {
            return;
        }
        providersInstalledFor = app;
        // a new process: FileProvider forgets the folders of an earlier test's app
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
            for (ProviderInfo provider : info.providers == null ? new ProviderInfo[0] : info.providers) {
                Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name)).create(provider);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the activity that the intent names, as Android would: created, started, resumed, shown. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        installProviders();
        // a new process: ButterKnife takes clicks again (its re-enable, posted to an earlier test's looper, never ran)
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The next activity intent that the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits up to the timeout for the app to start an activity, then starts it. */
    public static Activity follow(long timeoutMillis) {
        Intent next = nextStartedWithin(timeoutMillis);
        return next == null ? null : start(next);
    }

    /**
     * Waits while a pager slides to its page, then draws the window once, as a phone's next frame would: the host
     * draws no frames, and a ViewPager only moves its pages when it is drawn.
     */
    public static void settle(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        View window = activity.getWindow().getDecorView();
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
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

    /** Waits up to the timeout for the app to start an activity; its intent, or null. */
    public static Intent nextStartedWithin(long timeoutMillis) {
        Intent[] next = new Intent[1];
        runUntil(() -> (next[0] = nextStarted()) != null, timeoutMillis);
        return next[0];
    }

    /**
     * A finger tap on the view (down and up at its centre), as the touch screen delivers it; then runs the looper.
     * A view that is hidden, has no width or height, or whose centre is not on the window (clipped by its parents,
     * scrolled away or past the window's edge) cannot be tapped.
     */
    public static void tap(View view) {
        if (!view.isShown()) throw new AssertionError("a hidden view cannot be tapped: " + view);
        if (view.getWidth() == 0 || view.getHeight() == 0) throw new AssertionError("a view with no size cannot be tapped: " + view);
        android.graphics.Rect visible = new android.graphics.Rect();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int centreX = at[0] + view.getWidth() / 2, centreY = at[1] + view.getHeight() / 2;
        if (!view.getGlobalVisibleRect(visible) || !visible.contains(centreX, centreY)) {   // clipped by every parent, the window's root too
            throw new AssertionError("a view whose centre is off the window cannot be tapped: " + view);
        }
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        idle(100);
    }

    /** Turns the number picker to the value, as a user's scroll does (the picker reports the change). */
    public static void pick(NumberPicker picker, int value) {
        int old = picker.getValue();
        picker.setValue(value);
        NumberPicker.OnValueChangeListener listener = shadowOf(picker).getOnValueChangeListener();
        if (listener != null) listener.onValueChange(picker, old, picker.getValue());
        idle(100);
    }

    /** Sets the date picker's date (month 0-based), as a user's choice does. */
    public static void pickDate(DatePicker picker, int year, int month, int day) {
        picker.updateDate(year, month, day);
        idle(100);
    }

    /**
     * An account on the server, signed in as login leaves it: token and patient in SharedPref, nothing else kept
     * (SharedPref holds its preferences statically, past one test's app). Returns its id.
     */
    public static String signIn(ServerStandIn server, String email, com.google.gson.JsonObject profile) {
        SharedPref.getSharedInstance().removeAll();
        String id = server.addPatient(email, "Secret-1", profile);
        Patient patient = Convert.stringToObject(server.patient(id).toString(), Patient.class);
        patient.setPassword("Secret-1");
        SharedPref.getSharedInstance().setPatient(patient);
        SharedPref.getSharedInstance().setToken(server.issueToken(id));
        return id;
    }

    /**
     * The host's JobScheduler, keeping the work that JobIntentServices enqueue (Robolectric's drops it) for runJobs.
     * Use with @Config(shadows = AppHost.JobQueue.class), calling reset() before the test.
     */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class JobQueue extends ShadowJobScheduler.ShadowJobSchedulerImpl {
        private static final List<Object[]> work = new ArrayList<>();

        @Implementation
        @Override
        public int enqueue(JobInfo job, JobWorkItem item) {
            synchronized (work) {
                work.add(new Object[]{job.getService(), item.getIntent()});
            }
            return super.enqueue(job, item);
        }

        /** A fresh process: no work, and JobIntentService forgets the scheduler an earlier test's app handed it. */
        @Resetter
        public static void reset() {
            synchronized (work) {
                work.clear();
            }
            try {
                java.lang.reflect.Field lock = JobIntentService.class.getDeclaredField("sLock");
                java.lang.reflect.Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
                lock.setAccessible(true);
                enqueuers.setAccessible(true);
                synchronized (lock.get(null)) {
                    ((java.util.Map<?, ?>) enqueuers.get(null)).clear();
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs the enqueued work as Android does: each service is created, handles its intent on a worker thread, is destroyed. */
    @SuppressWarnings("unchecked")
    public static int runJobs() throws Exception {
        List<Object[]> items;
        synchronized (JobQueue.work) {
            items = new ArrayList<>(JobQueue.work);
            JobQueue.work.clear();
        }
        Method onHandleWork = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        onHandleWork.setAccessible(true);
        for (Object[] item : items) {
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(((ComponentName) item[0]).getClassName());
            ServiceController<? extends Service> service = Robolectric.buildService(type, (Intent) item[1]).create();
            Thread worker = new Thread(() -> {
                try {
                    onHandleWork.invoke(service.get(), item[1]);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            });
            worker.start();
            runUntil(() -> !worker.isAlive(), 10000);
            service.destroy();
        }
        return items.size();
    }

    /** Whether a shown TextView of the window (snack bars and dialogs included) holds exactly this text. */
    public static boolean shows(View root, CharSequence text) {
        if (root instanceof TextView && root.isShown() && text.toString().equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
