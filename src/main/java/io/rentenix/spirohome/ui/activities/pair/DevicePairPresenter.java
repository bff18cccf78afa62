/*
 * Drives Bluetooth scanning and connection for the pairing screen and reports each outcome to one
 * Listener. scanDevice runs a 5 s scan and keeps only devices whose names start with
 * "Spirohome-S01". When Bluetooth, location or permission is missing, it drops the manager and
 * raises a prompt, whose result the activity routes back to scanDevice. pairDevice picks a scanned
 * device by serial number. In internal mode it passes the device to the application and waits for
 * an event-bus state; otherwise it connects directly and stores the address. Call setContext,
 * register and setInternalPair before scanning, and call unregister to release the bus, scan and
 * device.
 */
package io.rentenix.spirohome.ui.activities.pair;

import android.app.Activity;
import android.content.Context;

import com.squareup.otto.Subscribe;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.analytics.Analytics;
import io.rentenix.spirohome.analytics.Logger;
import io.rentenix.spirohome.application.ApplicationClass;
import io.rentenix.spirohome.data.pref.SharedPref;
import io.rentenix.spirohome.events.EventSpiroHomeDeviceState;
import io.rentenix.spirohome.helpers.BluetoothUtils;
import io.rentenix.spirohome.helpers.LocationHelper;
import io.rentenix.spirohomesdk.spirometer.ConnectionState;
import io.rentenix.spirohomesdk.spirometer.ConnectivityStatus;
import io.rentenix.spirohomesdk.spirometer.DeviceListener;
import io.rentenix.spirohomesdk.spirometer.DeviceManager;
import io.rentenix.spirohomesdk.spirometer.DeviceManagerListener;
import io.rentenix.spirohomesdk.spirometer.SpirometerDevice;

import java.util.ArrayList;
import java.util.List;

public class DevicePairPresenter  {

    /**
     * Starts the pairing-time analytics event, which pairingDeviceTime closes on a direct
     * connection. Registering on the bus lets deviceConnectionStatus receive events until
     * unregister.
     */
    DevicePairPresenter() {
        Analytics.pairingDeviceTimeEvent();
        ApplicationClass.getEventBus().register(this);
    }

    interface Listener {
        void deviceScanning();

        void deviceNotFound();

        void deviceFounded();

        void devicePaired();

        void deviceNotPaired();

        void openDevicePairingPage();

        void openRegisterPage();
    }

    private Listener listener;

    private Context mContext;

    /**
     * Must be an Activity, because it is cast for prompts, finish and transitions.
     */
    public void setContext(Context applicationContext) {
        mContext = applicationContext;
    }

    public void register(Listener listener) {
        this.listener = listener;
    }

    public void unregister() {
        listener = null;
        ApplicationClass.getEventBus().unregister(this);

        // In internal mode, leaving the screen turns auto-connect back on for the application's
        // device.
        if (isInternalPair && ApplicationClass.getSpirohomeDevice() != null)
            ApplicationClass.getSpirohomeDevice().setAutoConnect(true);

        // Disconnects a device connected here that devicePairingCompleted has not already
        // released.
        if (pairedDevice != null) {
            pairedDevice.disconnect();
            pairedDevice.registerListener(null);
            pairedDevice = null;
        }

        if (mDeviceManager != null) {
            mDeviceManager.stopScanning();
            mDeviceManager = null;
        }
    }

    private DeviceManager mDeviceManager;

    /**
     * Replaced on each onSpirometers batch, so it holds only the matches from the latest batch.
     */
    private List<SpirometerDevice> deviceList = new ArrayList<>();

    public void scanDevice() {

        // The manager is reused across scans. Each prompt branch nulls it, so the next scanDevice
        // builds a fresh one.
        if (mDeviceManager == null)
            mDeviceManager = new DeviceManager(mContext);

        // The scan lasts 5000 ms.
        mDeviceManager.scanSpirohomeDevices(
                5000L,
                new DeviceManagerListener() {

                    @Override
                    public void onScanStarted() {
                        super.onScanStarted();
                        listener.deviceScanning();
                    }

                    @Override
                    public void onScanEnded() {
                        super.onScanEnded();
                        if (listener != null) {
                            // Decided by the last filtered batch. For example, a batch of two
                            // devices where only one name starts with "Spirohome-S01" leaves one
                            // entry, so deviceFounded is called.
                            if (deviceList.isEmpty()) {
                                listener.deviceNotFound();
                            } else {
                                listener.deviceFounded();
                            }
                        }
                    }

                    @Override
                    public void onSpirometers(List<SpirometerDevice> devices) {
                        super.onSpirometers(devices);
                        deviceList = new ArrayList<>();

                        for (SpirometerDevice device : devices) {
                            if (device.getName()
                                    .startsWith("Spirohome-S01"))
                                deviceList.add(device);
                        }
                    }

                    @Override
                    public void onConnectivityStatus(ConnectivityStatus status) {
                        super.onConnectivityStatus(status);

                        switch (status) {
                            // Request code 3 is the value that the activity's onActivityResult
                            // checks before scanning again.
                            case LOCATION_DISABLE:
                                mDeviceManager = null;
                                new LocationHelper(
                                        (Activity) mContext
                                ).checkLocationSettings(3);
                                break;
                            case BLUETOOTH_OFF:
                                mDeviceManager = null;
                                BluetoothUtils.openBluetooth(
                                        (Activity) mContext,
                                        BluetoothUtils.OPEN_BLUETOOTH
                                );
                                break;
                            case BLUETOOTH_PERMISSION_DISABLE:
                                mDeviceManager = null;
                                BluetoothUtils.requestBluetoothPermissions(
                                        (Activity) mContext, BluetoothUtils.ENABLE_BLUETOOTH_PERMISSION);
                                break;
                            default:
                                break;
                        }
                    }
                }
        );
    }

    private SpirometerDevice pairedDevice;

    private boolean isInternalPair = false;

    void setInternalPair(boolean internalPair) {
        isInternalPair = internalPair;
    }

    public void pairDevice(String serialNumber) {

        // With Bluetooth off, this only prompts. The activity's result handler then calls
        // scanDevice, not pairDevice, so the user goes through the scan again.
        if (!BluetoothUtils.isEnabled()) {
            BluetoothUtils.openBluetooth((Activity) mContext, BluetoothUtils.OPEN_BLUETOOTH);
            return;
        }

        pairedDevice = null;
        // The first device whose name contains the serial wins. For example, "1234" matches
        // "Spirohome-S01-1234".
        for (SpirometerDevice device : deviceList) {
            if (device.getName().contains(serialNumber)) {
                pairedDevice = device;
                break;
            }
        }

        if (pairedDevice == null)
            listener.deviceNotPaired();
        else {
            if (isInternalPair) {
                // The application owns this connection, and success comes back as an
                // EventSpiroHomeDeviceState in deviceConnectionStatus.
                ApplicationClass.connectSpirohomeDevice(pairedDevice);
            } else {

                // Auto-connect is switched off so the only attempt is the explicit connect below.
                pairedDevice.setAutoConnect(false);

                pairedDevice.registerListener(new DeviceListener() {
                    @Override
                    public void onConnectionStateChange(ConnectionState state, String deviceName, String deviceAddress) {
                        super.onConnectionStateChange(state, deviceName, deviceAddress);

                        if (state == ConnectionState.CONNECTED) {
                            // The address is saved only on CONNECTED. Clearing the listener
                            // afterwards stops later state changes from calling devicePaired
                            // again.
                            SharedPref.getSharedInstance().setDeviceAddress(deviceAddress);
                            Analytics.pairingDeviceTime();
                            listener.devicePaired();
                            pairedDevice.registerListener(null);
                        } else if (state == ConnectionState.FAIL || state == ConnectionState.TIME_OUT) {
                            listener.deviceNotPaired();
                        }
                    }
                });

                try {
                    // An exception is only logged, and the listener then gets no callback.
                    pairedDevice.connect();
                } catch (Exception e) {
                    Logger.logCatchError(e);
                }
            }
        }
    }

    public void devicePairingCompleted() {
        if (isInternalPair) {
            // In internal mode the application keeps the device, so this screen simply closes.
            pairedDevice = null;
            ((Activity) mContext).finish();
            ((Activity) mContext).overridePendingTransition(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left
            );
        } else {
            // Needs a device from a successful pairDevice. The device is disconnected before the
            // register page opens.
            pairedDevice.disconnect();
            pairedDevice = null;
            listener.openRegisterPage();
        }
    }

    public void openDevicePairingPage() {
        listener.openDevicePairingPage();
    }

    public String getSerialNumber() {
        // Needs at least one scanned device, since get(0) on an empty list throws. The prefix is
        // stripped, so "Spirohome-S01-1234" becomes "S01-1234".
        return deviceList.get(0).getName().replace("Spirohome-", "");
    }

    @Subscribe
    public void deviceConnectionStatus(EventSpiroHomeDeviceState state) {
        // Only internal pairing reacts, and any connected state from the bus counts as paired.
        if (isInternalPair && state.isConnected())
            listener.devicePaired();
    }
}
