/*
 * Scan precondition outcome: success, or the first missing Bluetooth or location requirement.
 */
package io.rentenix.spirohomesdk.spirometer;

public enum ConnectivityStatus {
    SUCCESS,
    BLUETOOTH_OFF,
    BLUETOOTH_PERMISSION_DISABLE,
    LOCATION_DISABLE
}
