/*
 * Checks that MainActivity connects by itself to a spirometer whose address is already stored and
 * reports the state in the snack bar inside lytSnackBar. setUp signs in, stores the address and
 * powers the simulated device on before any activity starts. tearDown unpairs so the app-wide
 * connection does not carry into the next test. snackBar and showing read the last snack bar's
 * texts, and each test polls them until the expected message appears.
 */
package io.rentenix.spirohome.ui.activities.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

import io.rentenix.spirohome.AppHost;
import io.rentenix.spirohome.R;
import io.rentenix.spirohome.application.ApplicationClass;
import io.rentenix.spirohome.data.pref.SharedPref;
import io.rentenix.spirohome.stubs.ServerStandIn;
import io.rentenix.spirohome.stubs.SpirometerStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Main connects the paired spirometer by itself and shows its state and battery. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityDeviceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ServerStandIn server = new ServerStandIn();
    /**
     * The first test expects battery level 77 both from ApplicationClass and as the medium battery
     * icon.
     */
    private final SpirometerStandIn spirometer = new SpirometerStandIn("S01A12345").setBatteryLevel(77);

    @Before
    public void setUp() throws Exception {
        server.start();
        // Resets AppHost's event bus before the sign-in and device setup, as the pairing tests
        // also do.
        AppHost.resetEventBus();
        AppHost.signIn(server, "ada@example.com", null);
        SharedPref.getSharedInstance().setDeviceAddress(spirometer.getAddress());   // paired earlier
        SpirometerStandIn.preparePhone(app);
        spirometer.powerOn();
    }

    @After
    public void tearDown() {
        spirometer.powerOff();
        // Unpairing after power-off clears the app-wide device state, so the next test starts
        // unpaired.
        ApplicationClass.unpairSpiroHomeDevice();
        server.stop();
    }

    /** The text views of the snack bar shown last in the main screen. */
    private static TextView[] snackBar(MainActivity main) {
        // Keeps the last SnackbarLayout among the children and returns null when there is none;
        // otherwise it returns the message view and the action view, in that order.
        ViewGroup parent = main.findViewById(R.id.lytSnackBar);
        View bar = null;
        for (int i = 0; i < parent.getChildCount(); i++)
            if (parent.getChildAt(i) instanceof Snackbar.SnackbarLayout) bar = parent.getChildAt(i);
        if (bar == null) return null;
        return new TextView[]{bar.findViewById(com.google.android.material.R.id.snackbar_text),
                bar.findViewById(com.google.android.material.R.id.snackbar_action)};
    }

    private static boolean showing(MainActivity main, int text) {
        TextView[] bar = snackBar(main);
        // False while no snack bar exists, so polling simply continues.
        return bar != null && bar[0].getText().toString().equals(main.getString(text));
    }

    @Test
    public void connectsThePairedDeviceAndShowsItsBatteryInTheSnackBar() {
        MainActivity main = AppHost.start(new Intent(app, MainActivity.class));
        assertTrue(AppHost.runUntilTimed(() -> showing(main, R.string.main_device_connected_alert_message), 10000));
        assertTrue(spirometer.isConnected());
        assertEquals(77, ApplicationClass.getDeviceBatteryLevel());
        // The action view serves as the battery indicator: it must be visible and carry the medium
        // battery drawable as its left compound drawable for 77.
        TextView battery = snackBar(main)[1];
        assertEquals(View.VISIBLE, battery.getVisibility());
        assertEquals(R.drawable.battery_medium, shadowOf(battery.getCompoundDrawables()[0]).getCreatedFromResId());
    }

    @Test
    public void bluetoothOffDropsTheConnectionAndBluetoothOnMakesItAgain() {
        MainActivity main = AppHost.start(new Intent(app, MainActivity.class));
        assertTrue(AppHost.runUntilTimed(ApplicationClass::isSpirohomeConnected, 10000));

        // The shadow adapter is switched off and the state-change broadcast is sent by hand with
        // TURNING_OFF. The app must then drop the link and show the not-connected message.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_TURNING_OFF));
        assertTrue(AppHost.runUntilTimed(() -> showing(main, R.string.main_device_not_connected_alert_title), 10000));
        assertTrue(!spirometer.isConnected());

        // Switching it back on and broadcasting STATE_ON must lead to a new connection without
        // restarting main.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        assertTrue(AppHost.runUntilTimed(() -> showing(main, R.string.main_device_connected_alert_message), 10000));
        assertTrue(spirometer.isConnected());
    }
}
