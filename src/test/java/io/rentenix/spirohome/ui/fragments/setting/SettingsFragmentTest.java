/*
 * Drives the settings screen under Robolectric through OpenFragmentOnActivityForKotlin, opened
 * with ScreenType.SETTINGS as the fragmentType extra. Before each test the event bus is reset,
 * shared preferences are emptied, the phone is prepared and a SpirometerStandIn with serial
 * S01A12345, firmware 1.0.3 and battery 95 is powered on. After each test the device is powered
 * off and ApplicationClass unpairs. The first test pairs and connects the device, follows the
 * paired-device row into DeviceDetailFragment and unpairs through the confirmation dialog. The
 * second toggles the tidal switch, opens its information sheet and checks the intent that adding a
 * device starts.
 */
package io.rentenix.spirohome.ui.fragments.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import io.rentenix.spirohome.AppHost;
import io.rentenix.spirohome.R;
import io.rentenix.spirohome.application.ApplicationClass;
import io.rentenix.spirohome.data.pref.SharedPref;
import io.rentenix.spirohome.definition.ScreenType;
import io.rentenix.spirohome.stubs.SpirometerStandIn;
import io.rentenix.spirohome.ui.activities.OpenFragmentOnActivityForKotlin;
import io.rentenix.spirohome.ui.activities.pair.DevicePairActivity;
import io.rentenix.spirohome.ui.fragments.deviceDetail.DeviceDetailFragment;
import io.rentenix.spirohomesdk.spirometer.SpirometerDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** More → Settings: the paired device's detail and unpairing, the tidal switch, adding a device. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * These values are what the detail screen is later expected to show: a serial ending in
     * S01A12345, firmware ending in 1.0.3 and a battery text containing 95%.
     */
    private final SpirometerStandIn spirometer = new SpirometerStandIn("S01A12345").setFirmwareRevision("1.0.3").setBatteryLevel(95);

    @Before
    public void setUp() {
        AppHost.resetEventBus();
        // Emptying the shared preferences gives each test an unpaired app with the tidal option
        // off, and the second test's first assertion depends on that.
        SharedPref.getSharedInstance().removeAll();
        SpirometerStandIn.preparePhone(app);
        spirometer.powerOn();
    }

    @After
    public void tearDown() {
        // The pairing is also undone through ApplicationClass, because the first test connects
        // through its static methods.
        spirometer.powerOff();
        ApplicationClass.unpairSpiroHomeDevice();
    }

    /**
     * Each call starts a new activity, so the second test can call it again to see that a fresh
     * screen reads the saved switch state.
     */
    private FragmentActivity openSettings() {
        return AppHost.start(new Intent(app, OpenFragmentOnActivityForKotlin.class)
                .putExtra("fragmentType", ScreenType.SETTINGS));
    }

    /**
     * The cast is unchecked, so the id must name a TextView in the activity's current layout: a
     * missing view fails with NullPointerException, and another kind of view fails with
     * ClassCastException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void deviceDetailShowsThePairedDeviceAndUnpairsIt() {
        // Paired and connected, as main leaves it.
        SharedPref.getSharedInstance().setDeviceAddress(spirometer.getAddress());
        // The address is set in preferences just above and also in the device, which is then
        // connected through ApplicationClass; the test goes on only once isSpirohomeConnected
        // holds, with 5000 as the limit.
        SpirometerDevice device = new SpirometerDevice(app);
        device.setDeviceAddress(spirometer.getAddress());
        ApplicationClass.connectSpirohomeDevice(device);
        assertTrue(AppHost.runUntilTimed(ApplicationClass::isSpirohomeConnected, 5000));

        FragmentActivity settings = openSettings();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.lytPairedDevice).getVisibility());
        // endsWith allows the row to carry text before the serial number.
        assertTrue(text(settings, R.id.tvSerialNumber).endsWith("S01A12345"));

        // Tapping the row swaps the container's fragment for DeviceDetailFragment in the same
        // activity, so the same lookups now read the detail views, including another view with the
        // id tvSerialNumber.
        AppHost.tap(settings.findViewById(R.id.lytPairedDevice));
        AppHost.idle(500);
        assertTrue(settings.getSupportFragmentManager().findFragmentById(R.id.container) instanceof DeviceDetailFragment);
        assertTrue(text(settings, R.id.tvSerialNumber).endsWith("S01A12345"));
        assertTrue(text(settings, R.id.tvFirmwareVersion).endsWith("1.0.3"));
        assertTrue(text(settings, R.id.tvBatteryLevel).contains("95%"));

        // Unpairing asks for confirmation in an AlertDialog, and the test clicks the positive
        // button directly on the latest dialog Robolectric recorded.
        AppHost.tap(settings.findViewById(R.id.btnUnpair));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The condition never holds, so this only lets the full 1000 pass, which gives the unpair
        // time to clear preferences and drop the connection.
        AppHost.runUntilTimed(() -> false, 1000);
        assertFalse(SharedPref.getSharedInstance().isDevicePaired());
        assertEquals("", SharedPref.getSharedInstance().getDeviceSerialNumber());
        assertFalse(spirometer.isConnected());
        // Afterwards the container holds SettingsFragment again, with the add-device button shown
        // and the paired-device row gone.
        assertTrue(settings.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SettingsFragment);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.btnAddDevice).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.lytPairedDevice).getVisibility());
    }

    @Test
    public void tidalSwitchPersistsItsInformationOpensAndAddDeviceStartsInternalPairing() {
        FragmentActivity settings = openSettings();
        // The switch starts unchecked because setUp emptied the preferences.
        CompoundButton tidal = settings.findViewById(R.id.swStartWithTidal);
        assertFalse(tidal.isChecked());
        // One tap writes the setting at once, with no save step after it.
        AppHost.tap(tidal);
        assertTrue(SharedPref.getSharedInstance().isStartWithTidal());
        // A second settings screen shows the switch checked, so the state comes from preferences
        // and not from the first screen.
        assertTrue(((CompoundButton) openSettings().findViewById(R.id.swStartWithTidal)).isChecked());

        // After 500 of idle time the tidal information sheet must be fully expanded, not merely
        // visible.
        AppHost.tap(settings.findViewById(R.id.btnTidalModeInformation));
        AppHost.idle(500);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED,
                BottomSheetBehavior.from(settings.findViewById(R.id.bottomSheetTidalInformation)).getState());

        // Adding a device starts DevicePairActivity with INTERNAL_PAIR set to true, and the test
        // reads that intent from AppHost.nextStarted.
        AppHost.tap(settings.findViewById(R.id.btnAddDevice));
        Intent pairing = AppHost.nextStarted();
        assertEquals(DevicePairActivity.class.getName(), pairing.getComponent().getClassName());
        assertTrue(pairing.getBooleanExtra(DevicePairActivity.INTERNAL_PAIR, false));
    }
}
