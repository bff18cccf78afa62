/*
 * Walks DevicePairActivity's fragments against a simulated spirometer with a fixed serial and
 * firmware. Each test opens the activity in external mode or in internal mode through the
 * INTERNAL_PAIR extra, taps tvButton to move through the pages and reads which fragment fills the
 * container. Preferences are wiped before each test and the device is unpaired after it, so the
 * stored address is empty unless pairing succeeds in that test. The last test chains three
 * separate openings to cover Bluetooth off, location off and a denied scan permission.
 */
package io.rentenix.spirohome.ui.activities.pair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import io.rentenix.spirohome.AppHost;
import io.rentenix.spirohome.R;
import io.rentenix.spirohome.application.ApplicationClass;
import io.rentenix.spirohome.data.pref.SharedPref;
import io.rentenix.spirohome.stubs.SpirometerStandIn;
import io.rentenix.spirohome.ui.activities.SignActivity;
import io.rentenix.spirohome.ui.fragments.pairDevice.DeviceNotFoundFragment;
import io.rentenix.spirohome.ui.fragments.pairDevice.DevicePairedFragment;
import io.rentenix.spirohome.ui.fragments.pairDevice.DeviceSerialNumberFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Pairing a spirometer, before sign-up and from inside the app. */
@RunWith(RobolectricTestRunner.class)
public class DevicePairActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SpirometerStandIn spirometer = new SpirometerStandIn("S01A12345").setFirmwareRevision("1.0.3");

    @Before
    public void setUp() {
        // Stored data is cleared, then the phone is prepared, then the device is powered on, so
        // the scan can find it.
        AppHost.resetEventBus();
        SharedPref.getSharedInstance().removeAll();
        SpirometerStandIn.preparePhone(app);
        spirometer.powerOn();
    }

    @After
    public void tearDown() {
        spirometer.powerOff();
        ApplicationClass.unpairSpiroHomeDevice();
    }

    private static DevicePairActivity open(boolean internal) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DevicePairActivity.class);
        // Only internal mode adds the extra; external mode is its absence.
        if (internal) intent.putExtra(DevicePairActivity.INTERNAL_PAIR, true);
        return AppHost.start(intent);
    }

    private static Fragment shown(DevicePairActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Taps the scan button of the start page and waits for the serial-number page. */
    private static void scan(DevicePairActivity activity) {
        AppHost.tap(activity.findViewById(R.id.tvButton));
        // Accepts either page so a failed scan ends the wait early; the caller's later assertions
        // tell which page it was.
        assertTrue(AppHost.runUntilTimed(() -> shown(activity) instanceof DeviceSerialNumberFragment
                || shown(activity) instanceof DeviceNotFoundFragment, 20000));
    }

    @Test
    public void externalPairingFindsTheDeviceByItsSerialAndGoesOnToSignUp() {
        DevicePairActivity activity = open(false);
        AppHost.tap(activity.findViewById(R.id.tvPairDevice));           // "I have a device"
        scan(activity);
        EditText serial = activity.findViewById(R.id.etSerialNumber);
        // The serial field is filled in with the serial of the device the scan found.
        assertEquals("S01A12345", serial.getText().toString());
        AppHost.tap(activity.findViewById(R.id.tvButton));
        assertTrue(AppHost.runUntilTimed(() -> shown(activity) instanceof DevicePairedFragment, 20000));
        assertEquals(spirometer.getAddress(), SharedPref.getSharedInstance().getDeviceAddress());

        AppHost.tap(activity.findViewById(R.id.tvButton));
        Intent next = AppHost.nextStarted();
        assertEquals(SignActivity.class.getName(), next.getComponent().getClassName());
        // External pairing continues to sign-up with REF 1 and the pairing screen closes; the link
        // to the device is then dropped within 5 s.
        assertEquals(1, next.getIntExtra("SIGN_ACTIVITY_REF", -1));
        assertTrue(activity.isFinishing());
        assertTrue(AppHost.runUntilTimed(() -> !spirometer.isConnected(), 5000));
    }

    @Test
    public void internalPairingConnectsTheAppsDeviceAndStoresIt() {
        DevicePairActivity activity = open(true);
        scan(activity);
        AppHost.tap(activity.findViewById(R.id.tvButton));
        assertTrue(AppHost.runUntilTimed(() -> shown(activity) instanceof DevicePairedFragment, 20000));
        SharedPref pref = SharedPref.getSharedInstance();
        assertEquals(spirometer.getAddress(), pref.getDeviceAddress());
        // Internal pairing stores the serial and firmware as well as the address, and keeps the
        // app-wide connection open.
        assertEquals("S01A12345", pref.getDeviceSerialNumber());
        assertEquals("1.0.3", pref.getDeviceFirmwareVersion());
        assertTrue(ApplicationClass.isSpirohomeConnected());

        AppHost.tap(activity.findViewById(R.id.tvButton));
        // Finishing internal pairing closes the screen but leaves the device connected, unlike the
        // external flow.
        assertTrue(activity.isFinishing());
        assertTrue(spirometer.isConnected());
    }

    @Test
    public void aSerialNoDeviceMatchesEndsOnTheNotFoundPage() {
        DevicePairActivity activity = open(true);
        scan(activity);
        ((EditText) activity.findViewById(R.id.etSerialNumber)).setText("S01B99999");
        AppHost.tap(activity.findViewById(R.id.tvButton));
        // The predicate is always false, so this only runs the looper for one second and its
        // result is ignored; the page is then checked once.
        AppHost.runUntilTimed(() -> false, 1000);
        assertTrue(shown(activity) instanceof DeviceNotFoundFragment);
        // The address stays empty, as setUp left it, because nothing was paired.
        assertEquals("", SharedPref.getSharedInstance().getDeviceAddress());
    }

    @Test
    public void bluetoothOffAsksToTurnItOnLocationOffAsksForItAndADeniedPermissionClosesPairing() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        DevicePairActivity activity = open(true);
        AppHost.tap(activity.findViewById(R.id.tvButton));
        // With Bluetooth off, the scan tap starts the system enable request instead of scanning.
        Intent prompt = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, prompt.getAction());
        // The user turns Bluetooth on: the scan runs and finds the device.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Delivering RESULT_OK for that request lets the scan continue to the serial page.
        shadowOf(activity).receiveResult(prompt, android.app.Activity.RESULT_OK, null);
        assertTrue(AppHost.runUntilTimed(() -> shown(activity) instanceof DeviceSerialNumberFragment, 20000));

        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // With GPS off, a fresh activity's tap asks for the location settings, and a cancelled
        // result closes pairing.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        DevicePairActivity noLocation = open(true);
        AppHost.tap(noLocation.findViewById(R.id.tvButton));
        prompt = shadowOf(noLocation).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, prompt.getAction());
        shadowOf(noLocation).receiveResult(prompt, android.app.Activity.RESULT_CANCELED, null);
        assertTrue(noLocation.isFinishing());
        // GPS is turned back on so the last stage fails only on the permission.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        DevicePairActivity second = open(true);
        // With BLUETOOTH_SCAN denied, the tap must request a permission. The test then delivers
        // the denial itself with request code 2, and the activity must finish.
        shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_SCAN);
        AppHost.tap(second.findViewById(R.id.tvButton));
        assertNotNull(shadowOf(second).getLastRequestedPermission());
        second.onRequestPermissionsResult(2, new String[]{Manifest.permission.BLUETOOTH_SCAN},
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        assertTrue(second.isFinishing());
    }
}
