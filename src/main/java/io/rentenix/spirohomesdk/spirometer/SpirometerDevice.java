package io.rentenix.spirohomesdk.spirometer;

import android.content.Context;

/**
 * A {@link SpirometerDevice2} backed by a {@link SpirometerGattDevice}.
 *
 * @see SpirometerGattDevice
 * @see PulmonaryTest
 */
public class SpirometerDevice extends SpirometerDevice2 {
    private final SpirometerGattDevice profile;

    public SpirometerDevice(Context context) {
        super(context);
        profile = new SpirometerGattDevice();
        addService(profile);
    }

    /**
     * Returns the same instance for the device's lifetime; PulmonaryTest clears and replaces its
     * listeners.
     */
    SpirometerGattDevice getProfile() {
        return profile;
    }
}
