package io.rentenix.spirohomesdk.spirometer;

/**
 * Device states reported through the spirometer's status characteristic.
 */

enum TestState {
    IDLE,
    BASELINE_CALCULATION,
    RUNNING,
    /**
     * Also reported for any device state code that is not recognised.
     */
    TIMEOUT,
    JITTER,
    TOF_OUT_OF_RANGE,
    FATAL_ERROR
}
