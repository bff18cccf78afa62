/*
 * Keeps at most one spirometer from the SDK as the current device and turns its callbacks into
 * app-wide events. Connecting a device first turns off auto-connect on the previous device and
 * disconnects it, then registers the shared listener and connects. The listener posts
 * Bluetooth-off and permission problems straight to the event bus. For connection changes of the
 * held device it posts an EventSpiroHomeDeviceState, and on each connect it saves the address,
 * serial number and firmware to SharedPref, logger keys and analytics. Unpairing disconnects and
 * forgets the device and blanks those saved values.
 */
package io.rentenix.spirohome.application;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.analytics.Analytics;
import io.rentenix.spirohome.analytics.Logger;
import io.rentenix.spirohome.data.pref.SharedPref;
import io.rentenix.spirohome.events.EventSpiroHomeDeviceState;
import io.rentenix.spirohomesdk.spirometer.ConnectionState;
import io.rentenix.spirohomesdk.spirometer.ConnectivityStatus;
import io.rentenix.spirohomesdk.spirometer.DeviceListener;
import io.rentenix.spirohomesdk.spirometer.SpirometerDevice;

public class SpirometerManager {

    private SpirometerDevice mSpirohomeDevice;
    /**
     * One listener instance is shared by every device passed to connectSpirohomeDevice.
     */
    private final DeviceListener deviceListener = new DeviceListener() {
        @Override
        public void onConnectivityStatus(ConnectivityStatus state) {
            super.onConnectivityStatus(state);
            // Only these two connectivity states are forwarded, posted as the raw
            // ConnectivityStatus value; all others are dropped.
            if (state == ConnectivityStatus.BLUETOOTH_PERMISSION_DISABLE || state == ConnectivityStatus.BLUETOOTH_OFF) {
               ApplicationClass.getEventBus().post(state);
            }
        }

        @Override
        public void onConnectionStateChange(ConnectionState state, String deviceName, String deviceAddress) {
            super.onConnectionStateChange(state, deviceName, deviceAddress);
            // Events from a device other than the one held are ignored.
            if (mSpirohomeDevice != null && deviceAddress != null
                    && !deviceAddress.equals(mSpirohomeDevice.getAddress())) {
                return;
            }
            // CONNECTED saves the device details before posting, so they are already stored when
            // subscribers receive the event. States other than CONNECTED and DISCONNECTED post
            // nothing.
            switch (state) {
                case CONNECTED:
                    saveDeviceProperties();
                    ApplicationClass.getEventBus().post(new EventSpiroHomeDeviceState(state));
                    break;
                case DISCONNECTED:
                    ApplicationClass.getEventBus().post(new EventSpiroHomeDeviceState(state));
                    break;
            }
        }
    };

    public void connectSpirohomeDevice(SpirometerDevice spirometerDevice) {
        // A null device is ignored, and the current device stays connected.
        if (spirometerDevice == null) {
            return;
        }
        // This is a reference comparison. Passing the same object again skips the disconnect, and
        // the steps below register the listener and connect again.
        if (mSpirohomeDevice != null && mSpirohomeDevice != spirometerDevice) {
            try {
                // Auto-connect is turned off before disconnecting so the old device does not
                // reconnect on its own.
                mSpirohomeDevice.setAutoConnect(false);
                mSpirohomeDevice.disconnect();
            } catch (Exception e) {
                Logger.logCatchError(e);
            }
        }
        try {
            // The field is replaced before the calls below, so it holds the new device even if
            // registering or connecting throws.
            mSpirohomeDevice = spirometerDevice;
            mSpirohomeDevice.setAutoConnect(true);
            mSpirohomeDevice.registerListener(deviceListener);
            mSpirohomeDevice.connect();
        } catch (Exception e) {
            Logger.logCatchError(e);
        }
    }

    public void unpairSpiroHomeDevice() {
        if (mSpirohomeDevice != null) {
            try {
                mSpirohomeDevice.setAutoConnect(false);
                mSpirohomeDevice.disconnect();
                // Reached only if both calls succeed; an exception leaves the device held.
                mSpirohomeDevice = null;
            } catch (Exception e) {
                Logger.logCatchError(e);
            }
        }

        SharedPref sharedInstance = SharedPref.getSharedInstance();
        // The saved values are blanked with empty strings even when no device was held.
        sharedInstance.setDeviceSerialNumber("");
        sharedInstance.setDeviceFirmwareVersion("");
        sharedInstance.setDeviceAddress("");

        Logger.setCustomKey(Logger.DEVICE_SERIAL_NUMBER, "");
        Logger.setCustomKey(Logger.DEVICE_FIRMWARE_VERSION, "");
    }


    public void disconnectSpirohomeDevice() {
        try {
            // Keeps the device and its auto-connect setting; only the current link is closed.
            if (mSpirohomeDevice != null && mSpirohomeDevice.isConnect()) {
                mSpirohomeDevice.disconnect();
            }
        } catch (Exception e) {
            Logger.logCatchError(e);
        }
    }

    private void saveDeviceProperties() {
        SharedPref sharedInstance = SharedPref.getSharedInstance();
        // Runs only from the CONNECTED callback and reads the held device's details.
        sharedInstance.setDeviceAddress(mSpirohomeDevice.getAddress());

        String serialNumber = getDeviceSerialNumber();
        sharedInstance.setDeviceSerialNumber(serialNumber);
        Logger.setCustomKey(Logger.DEVICE_SERIAL_NUMBER, serialNumber);
        Analytics.setProperty("Device Serial Number", serialNumber);

        String firmwareRevision = mSpirohomeDevice.getFirmwareRevision();
        sharedInstance.setDeviceFirmwareVersion(firmwareRevision);
        Logger.setCustomKey(Logger.DEVICE_FIRMWARE_VERSION, firmwareRevision);
        Analytics.setProperty("Device Firmware Revision", firmwareRevision);
    }

    private String getDeviceSerialNumber() {
        try {
            // Example: serial "AB12:3" becomes "AB12". With no serial, a name "Spirohome-AB12"
            // becomes "AB12". Any exception is logged, and null is returned and then saved.
            String cbmdevice_serial = mSpirohomeDevice.getSerialNumber();
            if (cbmdevice_serial == null) {
                cbmdevice_serial = mSpirohomeDevice.getName().replace("Spirohome-", "");
            } else if (cbmdevice_serial.contains(":")) {
                cbmdevice_serial = cbmdevice_serial.split(":")[0];
            }
            return cbmdevice_serial;
        } catch (Exception e) {
            Logger.logCatchError(e);
        }
        return null;
    }

    public boolean isSpirohomeConnected() {
        return mSpirohomeDevice != null && mSpirohomeDevice.isConnect();
    }

    public int getDeviceBatteryStatus() {
        // Assumes a device is held. A disconnected device gives the plain icon. Otherwise a level
        // of 91 or more gives full, 71 to 90 gives medium, and 70 or below (for example 50) gives
        // low.
        if (!mSpirohomeDevice.isConnect()) {
            return R.drawable.battery;
        } else if (mSpirohomeDevice.getLastKnowBatteryLevel() > 90) {
            return R.drawable.battery_full;
        } else if (mSpirohomeDevice.getLastKnowBatteryLevel() > 70) {
            return R.drawable.battery_medium;
        }
        return R.drawable.battery_low;
    }

    public int getLastBatteryLevel() {
        // Returns the SDK's last reported level even when the device is disconnected; assumes a
        // device is held.
        return mSpirohomeDevice.getLastKnowBatteryLevel();
    }


    public SpirometerDevice getSpirohomeDevice() {
        return mSpirohomeDevice;
    }

}
