package io.rentenix.spirohomesdk.spirometer;

/**
 * Detector for volume calibration test with a 3 litre syringe. Reports whether the measured
 * volume differs by no more than 3.5% from the expected 3 litres and whether the flow rate
 * was within the configured range.
 */
public class CalibrationTest extends PulmonaryTest {


    /**
     * The ranges are inclusive bounds checked against the expiration ratio. SLOW applies until
     * setCalibrationFlowRate picks another one.
     */
    private static final float[] SLOW_RANGE = new float[] { 0.2f, 0.6f };
    private static final float[] NORMAL_RANGE = new float[] { 0.8f, 1.2f };
    private static final float[] FAST_RANGE = new float[] { 2.4f, 3.6f };

    private float[] currentRange = SLOW_RANGE;

    private Listener listener;

    /**
     * Denotes if measured FLow rate[value] falls within configured range[lower, upper]
     * @param value
     * @return TRUE if {@param value} is inside of range[lower, upper]
     */
    private boolean isInRange(float value) {
        return (value >= currentRange[0] && value <= currentRange[1]);
    }


    /**
     * The VC (Vital capacity) max expected output must be between this range.
     * @param value - a float value
     * @return true if difference between 3.0 and value is at most 0.105
     */
    private boolean isNearTarget(float value) {
        // 3.5% of 3.0 litres is 0.105, so a vc from 2.895 to 3.105 counts as on target.
        return Math.abs(3.0f - value) <= 0.105f;
    }


    /**
     * On expiration ended, statistics such as VC(Vital Capacity) and Expiration Ratio(evr)
     * become available, we verify whether both are in the acceptable range and we notify
     * using the provided {@link Listener}
     */
    @Override
    protected void onExpirationEnded() {
        super.onExpirationEnded();

        // Results are reported only for expirations inside a manoeuvre; tidal expirations are
        // ignored.
        if(!isManoeuvre()) {
            return;
        }

        final float vc = getTidalVolumeChange();
        final float evr = getExpirationRatio();
        final boolean volumeInRange = isNearTarget(vc);
        final boolean flowInRange = isInRange(evr);

        // The listener field starts as null, so addCalibrationListener must be called before a
        // manoeuvre's expiration ends.
        listener.onResult(volumeInRange, flowInRange, vc, evr);
    }

    /**
     * Adds a {@link Listener} for the purpose of handle results(such as isFLowInRange or isVolumeInRange)
     * after its calculation.
     * @param listener - a {@link Listener} instance
     */
    public void addCalibrationListener(Listener listener) {
        // Only one listener is kept; a second call replaces the first.
        this.listener = listener;
    }


    @Override
    protected void notifyTestEnded() {
        super.notifyTestEnded();
    }


    /**
     * Sets a 600 second timeout and disables BTPS correction before starting the test.
     */
    @Override
    void notifyTestStarted() {
        setTimeoutSeconds(600);
        setBTPSCorrectionApplied(false);
        super.notifyTestStarted();
    }

    /**
     * On the tidal phase, begins the manoeuvre once the user blows with a flow above 0.2
     * @param value - the float value that represents the flow
     */
    @Override
    protected void onDormantSample(float value) {
        super.onDormantSample(value);
        // Only the TIDAL phase can start a manoeuvre, and the flow must be strictly above 0.2.
        if(value > 0.2f && getTestState() == TestPhase.TIDAL) {
            beginManoeuvre();
        }
    }

    /**
     * Configures minimum and maximum expected flow rate from calibration syringe
     * @param flowRate
     */
    public void setCalibrationFlowRate(CalibrationFlowRate flowRate) {
        // A null flowRate throws NullPointerException from the switch. Each constant selects its
        // own shared range array.
        switch (flowRate) {
            case  SLOW:
                currentRange = SLOW_RANGE;
                break;
            case NORMAL:
                currentRange = NORMAL_RANGE;
                break;
            case FAST:
                currentRange = FAST_RANGE;
                break;
        }
    }

    /**
     * Stops current calibration step in order to receive results.
     */
    public void stopStep() {
        finishManoeuvre();
    }

    /**
     * Listener that triggers when the results of the calculations are ready
     * These results are Expected Volume Range verification and Flow Verification
     *
     */
    public interface Listener {
        void onResult(boolean isVolumeExpected, boolean isFlowExpected, float vc, float evr);
    }

    public enum CalibrationFlowRate {SLOW, NORMAL, FAST}

}
