/*
 * Scans for Bluetooth LE devices for a set period and sorts advertisers by name prefix into
 * spirometers and stations, with one device object per address. scanSpirohomeDevices checks
 * permission, location and adapter state, then starts an unfiltered scan and posts a main-thread
 * task that calls stopScanning when the period ends. The scanning flag and the stored listener are
 * shared by the start, the stop and the scan callback.
 */
package io.rentenix.spirohomesdk.spirometer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceManager {

    private final Context context;
    private final Handler handler;
    /**
     * An empty default listener lets stopScanning run before any scan without a null check.
     */
    private DeviceManagerListener listener = new DeviceManagerListener() {};
    private final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    private final Map<String, SpirometerDevice> spirometers = new HashMap<>();
    private final Map<String, StationDevice> stations = new HashMap<>();

    /**
     * Kept as one Runnable instance so that removeCallbacks in stopScanning cancels the same task
     * that was posted.
     */
    private final Runnable stopScanTask = this::stopScanning;

    private boolean scanning = false;

    public DeviceManager(Context context) {
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public void scanSpirohomeDevices(long scanPeriod, DeviceManagerListener listener) {
        // Only spirometers is cleared, so stations found in earlier scans stay in their map; this
        // runs even when the call returns early below.
        spirometers.clear();
        boolean hasBluetoothPermissionGranted = BluetoothPermissions.hasPermissions(context);
        boolean isLocationEnabled = BluetoothPermissions.isLocationEnabled(context);
        boolean isBluetoothEnabled = bluetoothAdapter.isEnabled();

        // Permission is reported first, then Bluetooth, then location: with permission granted and
        // both Bluetooth and location off, BLUETOOTH_OFF is sent.
        if(!hasBluetoothPermissionGranted || !isLocationEnabled || !isBluetoothEnabled) {

            listener.onConnectivityStatus(
                   !hasBluetoothPermissionGranted ?
                           ConnectivityStatus.BLUETOOTH_PERMISSION_DISABLE :
                           !isBluetoothEnabled?
                                   ConnectivityStatus.BLUETOOTH_OFF : ConnectivityStatus.LOCATION_DISABLE);

            return;
        }

        // A repeat call during a scan returns silently, and the running scan keeps its earlier
        // listener.
        if(scanning) {
            return;
        }

        scanning = true;
        this.listener = listener;
        // scanPeriod is in milliseconds, as postDelayed takes.
        handler.postDelayed(stopScanTask, scanPeriod);

        // An empty filter list returns every advertiser, so the name prefixes are checked in the
        // callback instead.
        bluetoothAdapter.getBluetoothLeScanner().startScan(
                new ArrayList<>(),
                new ScanSettings.Builder()
                        .build(),
                scanCallback);

        listener.onConnectivityStatus(ConnectivityStatus.SUCCESS);
        listener.onScanStarted();
    }

    public void stopScanning() {
        handler.removeCallbacks(stopScanTask);
        BluetoothLeScanner scanner = bluetoothAdapter.getBluetoothLeScanner();
        if (scanner != null) {
            scanner.stopScan(scanCallback);
        }
        // onScanEnded fires even if no scan was running; getBluetoothLeScanner returns null while
        // Bluetooth is off, hence the check above.
        listener.onScanEnded();
        scanning = false;
    }

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);

            BluetoothDevice device = result.getDevice();
            String name = device.getName();
            String serial = device.getAddress();

            if(TextUtils.isEmpty(name))
                return;

            // Lowercasing makes the prefix match case-insensitive, so a name such as SpiroHome-12
            // matches spirohome.
            final String lowerName = name.toLowerCase();

            // Keyed by address, so a device that advertises repeatedly is created and reported
            // only once.
            if((lowerName.startsWith("spirohome") || lowerName.startsWith("scph"))
                    && (spirometers.get(serial) == null)) {

                SpirometerDevice sphDevice = new SpirometerDevice(context);
                sphDevice.setInitializerProperties(name);
                sphDevice.setBluetoothDevice(device);

                spirometers.put(serial, sphDevice);

                // Each new device sends a fresh snapshot of all spirometers found so far, in
                // HashMap order.
                List<SpirometerDevice> devices = new ArrayList<>(spirometers.values());
                listener.onSpirometers(devices);
            }

            else if(lowerName.startsWith("scpd") && (stations.get(serial) == null)) {

                StationDevice stationDevice = new StationDevice(context);
                stationDevice.setInitializerProperties(name);
                stationDevice.setBluetoothDevice(device);

                stations.put(serial, stationDevice);

                List<StationDevice> devices = new ArrayList<>(stations.values());
                listener.onStations(devices);
            }
        }
    };
}
