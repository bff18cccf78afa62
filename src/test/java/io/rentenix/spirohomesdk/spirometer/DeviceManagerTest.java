/*
 * Runs the SDK's DeviceManager, SpirometerDevice and FvcTest against SpirometerStandIn devices on
 * a Robolectric phone set up by SpirometerStandIn.preparePhone. Time moves only through run, which
 * idles the main looper for the given milliseconds, so every wait is looper time, not real time.
 * One test scans, connects, reads the device information and battery, and measures a blow. Another
 * checks that a scan restarted after a stop gets its own full period. The last checks that a
 * disconnect made while an auto-connecting device is off keeps it disconnected when it comes back.
 */
package io.rentenix.spirohomesdk.spirometer;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.rentenix.spirohome.stubs.SpirometerStandIn;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Scan, connect, read device information and battery, and measure one FVC blow, as the app does. */
@RunWith(RobolectricTestRunner.class)

public class DeviceManagerTest {
    /** The SDK corrects expired flow to BTPS by this factor (BtpsCalculator's expansion factor). */
    private static final float BTPS = 1.0256f;

    private static void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void findsConnectsAndMeasuresTheStandInsBlow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SpirometerStandIn.preparePhone(app);
        // A second spirometer is on, so the scan must report two devices and the test picks its
        // own by name.
        new SpirometerStandIn("S01B00042").powerOn();                        // another spirometer nearby
        new SpirometerStandIn("S01A12345").setBatteryLevel(77).setFirmwareRevision("1.0.3")
                .setBreath(4.2f, 3.4f, 8.5f).powerOn();

        List<SpirometerDevice> found = new ArrayList<>();
        new DeviceManager(app).scanSpirohomeDevices(2000, new DeviceManagerListener() {
            // Each report replaces the list's contents, so found ends up holding the last list
            // reported.
            @Override public void onSpirometers(List<SpirometerDevice> devices) { found.clear(); found.addAll(devices); }
        });
        // 2500 ms of looper time covers the whole 2000 ms scan.
        run(2500);
        assertEquals(2, found.size());
        SpirometerDevice device = found.stream().filter(d -> d.getName().contains("S01A12345")).findFirst().get();
        // The type is read once from the scanned name and again after connecting.
        assertEquals(InofabDevice.SPIROHOME, device.getType());                // from the pairing name

        List<ConnectionState> states = new ArrayList<>();
        // The listener is registered before connect, so every state change is recorded; only the
        // last one is checked.
        device.registerListener(new DeviceListener() {
            @Override public void onConnectionStateChange(ConnectionState state, String name, String address) { states.add(state); }
        });
        device.connect();
        run(1000);
        assertTrue(device.isConnect());
        assertEquals(ConnectionState.CONNECTED, states.get(states.size() - 1));
        // Serial, firmware and battery must match what the powered-on device was given.
        assertEquals("S01A12345", device.getSerialNumber());
        assertEquals("1.0.3", device.getFirmwareRevision());
        assertEquals(77, device.getLastKnowBatteryLevel());
        assertEquals(InofabDevice.SPIROHOME, device.getType());

        FvcTest test = new FvcTest();
        test.setTidalMode(false);
        test.setSpirometerDevice(device);
        boolean[] ended = {false};
        test.setListener(new PulmonaryTestListener() {
            @Override public void onTestEnded() { ended[0] = true; }
        });
        test.startTest();
        // Runs up to 300 steps of 100 ms, 30 s in all, stopping at the first step after
        // onTestEnded.
        for (int i = 0; i < 300 && !ended[0]; i++) run(100);
        assertTrue(ended[0]);
        // Each value is the blow given to the device times BTPS, within 0.05: FVC 4.2 × 1.0256 ≈
        // 4.308, FEV1 3.4 × 1.0256 ≈ 3.487, PEF 8.5 × 1.0256 ≈ 8.718.
        assertEquals(4.2f * BTPS, test.getFvc(), 0.05f);
        assertEquals(3.4f * BTPS, test.getFev1(), 0.05f);
        assertEquals(8.5f * BTPS, test.getPef(), 0.05f);
        assertTrue(!test.isHesitantStart());
    }

    @Test
    public void aScanStoppedAndStartedAgainRunsForItsWholePeriod() {
        Application app = RuntimeEnvironment.getApplication();
        SpirometerStandIn.preparePhone(app);
        new SpirometerStandIn("S01A12345").powerOn();
        DeviceManager manager = new DeviceManager(app);
        int[] ended = {0};
        DeviceManagerListener listener = new DeviceManagerListener() {
            @Override public void onScanEnded() { ended[0]++; }
        };
        // The first scan runs from 0 ms until it is stopped at 500 ms. The second starts at once
        // with its own 2000 ms, due to end at 2500.
        manager.scanSpirohomeDevices(2000, listener);
        run(500);
        manager.stopScanning();
        manager.scanSpirohomeDevices(2000, listener);
        run(1800);                                      // past the first scan's 2 s
        // At 2300 ms one end has been counted, so the first scan's timer, due at 2000, did not end
        // the second scan early.
        assertEquals(1, ended[0]);
        run(300);
        // The second end comes between 2300 and 2600, after the second scan's full 2000 ms.
        assertEquals(2, ended[0]);
    }

    @Test
    public void aDeviceDisconnectedWhileItsLinkIsDownIsNotConnectedAgain() {
        Application app = RuntimeEnvironment.getApplication();
        SpirometerStandIn.preparePhone(app);
        SpirometerStandIn standIn = new SpirometerStandIn("S01A12345").powerOn();
        SpirometerDevice device = new SpirometerDevice(app);
        device.setDeviceAddress(standIn.getAddress());
        // With auto-connect on, the device would try to reconnect after losing the link.
        device.setAutoConnect(true);
        device.connect();
        run(1000);
        assertTrue(device.isConnect());
        standIn.powerOff();                             // the link drops, a reconnect waits
        run(100);
        // Disconnecting 100 ms into the outage must cancel that pending reconnect: 3000 ms after
        // the device is back, it is still not connected.
        device.disconnect();
        standIn.powerOn();
        run(3000);
        assertFalse(device.isConnect());
    }
}
