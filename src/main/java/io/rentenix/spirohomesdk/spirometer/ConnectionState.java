/*
 * Connection lifecycle states passed to DeviceListener.onConnectionStateChange, including failure
 * and timeout.
 */
package io.rentenix.spirohomesdk.spirometer;

public enum ConnectionState {
    CONNECTING,
    CONNECTED,
    DISCONNECTING,
    DISCONNECTED,
    FAIL,
    TIME_OUT
}
