/*
 * Runs the over-the-air firmware update flow with a SpirometerStandIn on revision 1.0.3 and a
 * ServerStandIn offering 1.0.5. Setup signs in and stores the spirometer's address as the paired
 * device. Starting MainActivity with the spirometer powered on then leads Main to connect, compare
 * revisions and show the update offer. startUpdate() accepts that offer and presses start on the
 * update page. The tests then watch the page's complete and fail panels, the image the spirometer
 * holds and the reports the server received. Teardown powers the spirometer off and unpairs it
 * before the server stops.
 */
package io.rentenix.spirohome.ui.fragments.oad;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import io.rentenix.spirohome.AppHost;
import io.rentenix.spirohome.R;
import io.rentenix.spirohome.application.ApplicationClass;
import io.rentenix.spirohome.data.pref.SharedPref;
import io.rentenix.spirohome.stubs.ServerStandIn;
import io.rentenix.spirohome.stubs.SpirometerStandIn;
import io.rentenix.spirohome.ui.activities.OpenFragmentOnActivity;
import io.rentenix.spirohome.ui.activities.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A connected spirometer on an older firmware is offered the server's image and takes it over the air. */
@RunWith(RobolectricTestRunner.class)
public class FirmwareUpdateTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ServerStandIn server = new ServerStandIn();
    /**
     * The update report is checked against the serial number and revision set here.
     */
    private final SpirometerStandIn spirometer = new SpirometerStandIn("S01A12345").setFirmwareRevision("1.0.3");

    @Before
    public void setUp() throws Exception {
        server.start();
        server.setFirmwareRevision("1.0.5");
        AppHost.resetEventBus();
        AppHost.signIn(server, "ada@example.com", null);
        SharedPref.getSharedInstance().setDeviceAddress(spirometer.getAddress());   // paired earlier
        SpirometerStandIn.preparePhone(app);
    }

    @After
    public void tearDown() {
        spirometer.powerOff();
        ApplicationClass.unpairSpiroHomeDevice();
        server.stop();
    }

    /** The dialog showing the message, or null. */
    private static AlertDialog dialog(int message) {
        // Searches every dialog shown so far rather than only the latest, since other dialogs may
        // open after the one wanted; a dialog no longer showing is skipped.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView text = dialog.isShowing() ? dialog.findViewById(android.R.id.message) : null;
            // Matching on the message text, resolved through the dialog's own context, picks out
            // one dialog among several AlertDialogs.
            if (text != null && text.getText().toString().equals(dialog.getContext().getString(message)))
                return (AlertDialog) dialog;
        }
        return null;
    }

    /** Main connects the device and checks its firmware; returns the update offer once it shows. */
    private AlertDialog mainOffersUpdate() {
        spirometer.powerOn();
        AppHost.start(new Intent(app, MainActivity.class));
        // Connecting and reading the device's revision take several steps, so the wait allows up
        // to 15 seconds.
        assertTrue(AppHost.runUntilTimed(() -> dialog(R.string.main_oad_alert_message) != null, 15000));
        return dialog(R.string.main_oad_alert_message);
    }

    /** Accepts the offer and taps start on the page it opens. */
    private Activity startUpdate() {
        mainOffersUpdate().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // follow(2000) returns the activity the positive button started, which must be the page
        // hosting the update fragment.
        Activity update = AppHost.follow(2000);
        assertTrue(update instanceof OpenFragmentOnActivity);
        AppHost.tap(update.findViewById(R.id.btnStartUpdate));
        return update;
    }

    @Test
    public void anOlderDeviceIsOfferedTheUpdateAndTakesTheWholeImage() {
        Activity update = startUpdate();
        View complete = update.findViewById(R.id.lytUpdateComplete);
        // Sending the whole image block by block is the longest step, so up to 60 seconds are
        // allowed before the finished panel must show.
        assertTrue(AppHost.runUntilTimed(() -> complete.getVisibility() == View.VISIBLE, 60000));
        assertEquals(View.GONE, update.findViewById(R.id.lytUpdateFail).getVisibility());
        assertFalse(update.findViewById(R.id.btnStartUpdate).isShown());                // only the finished panel shows
        assertFalse(update.findViewById(R.id.btnTryAgainUpdate).isShown());
        // Byte-for-byte equality shows every block reached the device and in order.
        assertArrayEquals(server.firmwareImage(), spirometer.getInstalledImage());
        // The first report the server received must name the device and both the old and the new
        // revision.
        JsonObject report = server.firmwareUpdates().get(0);
        assertEquals("S01A12345", report.get("deviceSerialNumber").getAsString());
        assertEquals("1.0.3", report.get("oldFirmwareRevision").getAsString());
        assertEquals("1.0.5", report.get("newFirmwareRevision").getAsString());

        // The device restarts on its new firmware; the app connects again and reads it.
        assertTrue(AppHost.runUntilTimed(() -> "1.0.5".equals(SharedPref.getSharedInstance().getDeviceFirmwareVersion()), 15000));
        assertTrue(ApplicationClass.isSpirohomeConnected());
        AppHost.tap(update.findViewById(R.id.btnUpdateComplete));
        assertTrue(update.isFinishing());
    }

    @Test
    public void aDeviceLostDuringTheUpdateShowsTheFailure() {
        Activity update = startUpdate();
        TextView percent = update.findViewById(R.id.tvUpdatePercent);
        // Runs main-looper tasks one at a time until the percent label first gets text, meaning
        // the transfer has begun. The 10000-task cap stops a stalled transfer from looping
        // forever.
        for (int i = 0; i < 10000 && percent.getText().length() == 0; i++)               // the first blocks go
            shadowOf(Looper.getMainLooper()).runOneTask();
        // Powering off mid-transfer cuts the connection before the image is complete.
        spirometer.powerOff();
        View fail = update.findViewById(R.id.lytUpdateFail);
        assertTrue(AppHost.runUntilTimed(() -> fail.getVisibility() == View.VISIBLE, 10000));
        assertTrue(update.findViewById(R.id.btnTryAgainUpdate).isShown());
        assertFalse(update.findViewById(R.id.btnUpdateComplete).isShown());
        // A broken transfer must leave no installed image and send no report to the server.
        assertNull(spirometer.getInstalledImage());
        assertTrue(server.firmwareUpdates().isEmpty());
    }

    @Test
    public void aDamagedDownloadIsNotOffered() {
        server.setFirmwareDownloadDamaged(true);
        spirometer.powerOn();
        AppHost.start(new Intent(app, MainActivity.class));
        // A non-empty local OAD file path means the download finished and was stored, which is
        // when an offer could follow.
        assertTrue(AppHost.runUntilTimed(() -> !SharedPref.getSharedInstance().getOadFileUrlLocal().isEmpty(), 15000));
        // The predicate is never true, so this runs the app for a full second and gives any offer
        // time to appear before its absence is checked.
        AppHost.runUntilTimed(() -> false, 1000);
        assertNull(dialog(R.string.main_oad_alert_message));
    }

    @Test
    public void aDeviceAtTenPercentBatteryIsRefused() {
        spirometer.setBatteryLevel(10);
        mainOffersUpdate().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After 200 ms the battery error dialog must be showing, and no update page may have been
        // started.
        AppHost.idle(200);
        assertTrue(dialog(R.string.firmware_update_error_battery_message) != null);
        assertNull(AppHost.nextStarted());
    }
}
