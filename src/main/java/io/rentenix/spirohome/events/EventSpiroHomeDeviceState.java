/*
 * Wraps a device connection state and reports only whether it equals CONNECTED; every other state,
 * and a null state, reads as not connected.
 */
package io.rentenix.spirohome.events;

import io.rentenix.spirohomesdk.spirometer.ConnectionState;

public class EventSpiroHomeDeviceState {
    private final ConnectionState connectionState;

    public EventSpiroHomeDeviceState(ConnectionState connectionState) {
        this.connectionState = connectionState;
    }

    public boolean isConnected(){
        return this.connectionState == ConnectionState.CONNECTED;
    }
}
