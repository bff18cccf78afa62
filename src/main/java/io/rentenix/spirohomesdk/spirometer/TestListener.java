package io.rentenix.spirohomesdk.spirometer;

/**
 * Callback for live test update from a running spirometer device.
 */
interface TestListener {
    /**
     * Called for every new flow sample.
     *
     * @param flowRate Flow rate.
     */
    default void onFlowSample(float flowRate) {
    }

    /**
     * Called on device state changes, and with FATAL_ERROR when a flow sequence check fails.
     */
    default void onStateChanged(TestState state) {

    }

}
