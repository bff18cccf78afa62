package io.rentenix.spirohomesdk.spirometer;

/**
 * Callback interface for pulmonary test events. All methods have empty default implementations.
 *
 * @see PulmonaryTest
 */

public interface PulmonaryTestListener {
    /**
     * Fires when the test data has been reset and recording starts.
     */
    default void onTestStarted() {
    }

    /**
     * Fires when the spirometer starts the baseline calculation.
     */
    default void onBaselineStarted() {
    }

    /**
     * Fires on each processed flow sample while a test is running.
     */
    default void onFlow() {
    }

    /**
     * Fired through PulmonaryTest#notifyManoeuvreExpirationStarted, which a subclass can override
     * to change or drop it. Like every sample-driven callback, it may arrive on the device thread.
     */
    default void onManoeuvreExpirationStarted() {
    }

    /**
     * Fired through PulmonaryTest#notifyManoeuvreInspirationStarted, which a subclass can override
     * to change or drop it. Like every sample-driven callback, it may arrive on the device thread.
     */
    default void onManoeuvreInspirationStarted() {
    }

    /**
     * Fires during the manoeuvre when the current expiration has lasted more than 15 s.
     */
    default void onExpirationTime15SecondsOnManoeuvre() {
    }

    /**
     * Fires during the manoeuvre when the current inspiration has lasted more than 15 s.
     */
    default void onInspirationTime15SecondsOnManoeuvre() {
    }

    /**
     * Fires when the spirometer reports a jitter state.
     * The test has already been reset.
     */
    default void onJitter() {
    }

    /**
     * Fires when the spirometer reports TOF out of range. The test has already been reset.
     */
    default void onTofOutOfRange() {
    }

    /**
     * Fires when a volume plateau is detected during the manoeuvre expiration.
     */
    default void onPlateauForExpiration() {
    }

    /**
     * Fires when a volume plateau is detected during the manoeuvre inspiration.
     */

    default void onPlateauForInspiration() {
    }

    /**
     * Fires when a tidal expiration starts.
     */
    default void onTidalExpirationStarted() {
    }


    /**
     * Fires when a tidal inspiration starts.
     */
    default void onTidalInspirationStarted() {
    }

    /**
     * Fires when the volumes of the last {@link PulmonaryTest#stableSampleCount} tidal phases
     * become stable.
     */
    default void onStableTidal() {
    }

    /**
     * Fires when the tidal volumes are no longer stable.
     */
    default void onStableTidalBroken() {
    }

    default void onTenTidalAchieved() {
    }

    /**
     * Fires when the test ends.
     */
    default void onTestEnded() {
    }


    /**
     * Fires when no phase change is detected for {@link PulmonaryTest#timeoutSeconds}
     * seconds. The test has already been reset.
     */
    default void onTimeout() {
    }

    /**
     * Fires when the baseline calculation does not finish within
     * {@link PulmonaryTest#baselineSeconds} seconds. The test has already been reset.
     */
    default void onBaselineTimeout() {
    }

    /**
     * Fires when the spirometer reports a fatal error. The test has already been reset.
     */
    default void onFatalError() {
    }

}
