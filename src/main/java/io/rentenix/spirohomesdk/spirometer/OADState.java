/*
 * Firmware update states that OadProfile sends to its OadProfileListener.
 */
package io.rentenix.spirohomesdk.spirometer;

public enum OADState {
    STARTED,
    UPDATING,
    COMPLETED,
    ERROR
}
