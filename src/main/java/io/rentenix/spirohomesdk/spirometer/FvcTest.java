package io.rentenix.spirohomesdk.spirometer;

/**
 * Detector for Forced Vital Capacity test.
 * SpirometryAnalyzer implementation.
 */
public class FvcTest extends SpirometryAnalyzer {

    private int tidalStartIndex = 0;
    private int tidalEndIndex2 = 0;
    private int inspirationStartIndex = 0;
    private int inspirationEndIndex = 0;
    private int expirationStartIndex = 0;
    private int expirationEndIndex = 0;


    /**
     * Default constructor of the class which initializes plateau threshold to 0.01f
     */
    public FvcTest() {
        // plateauThreshold is inherited from SpirometryAnalyzer.
        this.plateauThreshold = 0.01f;
    }

    /**
     * On expiration ended, the manoeuvre is finished.
     */
    @Override
    protected void onExpirationEnded() {
        super.onExpirationEnded();
        // Only an expiration inside a manoeuvre ends it; tidal expirations leave the test running.
        if (isManoeuvre()) {
            finishManoeuvre();
        }
    }

    /**
     * Requests an abort of the test.
     */
    @Override
    protected void notifyExpirationTime15Seconds() {
        super.notifyExpirationTime15Seconds();
        // Aborting takes effect only in the expiration phase of a manoeuvre; see onAbortCondition.
        requestAbort();
    }

    /**
     * Aborts the manoeuvre when it is in the expiration phase.
     */
    @Override
    protected void onAbortCondition() {
        super.onAbortCondition();

        if (isManoeuvre() && phase == Phase.EXPIRATION) {
            abortManoeuvre();
        }
    }

    /**
     * After tidal breathing, stores the end of tidal phase and the start of inspiration phase
     */
    @Override
    protected void onInspirationEnded() {
        super.onInspirationEnded();

        // Without tidal breathing these indices keep their previous values, starting at 0.
        if (tidalStarted) {
            // Tidal breathing ends one sample before inspiration starts. For example, an
            // inspiration start of 250 gives a tidal end of 249.
            tidalEndIndex2 = getTidalStartIndex2() - 1;
            inspirationStartIndex = getTidalStartIndex2();
        }
    }

    /**
     * Stores the expiration indices and the end of inspiration before notifying the end of test
     */
    @Override
    protected void notifyTestEnded() {
        expirationStartIndex = getManoeuvreStartIndex();
        expirationEndIndex = getManoeuvreEndIndex();
        // Inspiration ends on the sample before expiration starts. For example, an expiration
        // start of 400 gives 399.
        inspirationEndIndex = expirationStartIndex - 1;
        super.notifyTestEnded();
    }

    /**
     * @return the index of the end of expiration phase.
     */
    public int getExpirationEndIndex() {
        return expirationEndIndex;
    }


    public int getExpirationStartIndex() {
        return expirationStartIndex;
    }

    /**
     * Get the index of the end of inspiration phase
     *
     * @return the index for the end of inspiration phase, or -1 outside tidal mode
     */
    public int getInspirationEndIndex() {
        // Inspiration and tidal indices are reported only in tidalMode, otherwise -1. The
        // expiration getters have no such check.
        if (tidalMode) {
            return inspirationEndIndex;
        }
        return -1;
    }


    /**
     * Get the index of the start of the inspiration phase
     *
     * @return index for the start inspiration phase, or -1 outside tidal mode
     */
    public int getInspirationStartIndex() {
        if (tidalMode) {
            return inspirationStartIndex;
        }

        return -1;
    }

    /**
     * Get the index of the end of tidal phase
     *
     * @return the index for the end of tidal phase, or -1 outside tidal mode
     */
    public int getTidalEndIndex() {
        if (tidalMode) {
            return tidalEndIndex2;
        }
        return -1;
    }

    /**
     * Get the index of the start of tidal phase
     *
     * @return index of the start of tidal phase, or -1 outside tidal mode
     */
    public int getTidalStartIndex() {
        if (tidalMode) {
            return tidalStartIndex;
        }
        return -1;
    }

    @Override
    protected void onSample(float value) {
        super.onSample(value);
    }

    /**
     * Stores the start of tidal phase index
     */
    @Override
    protected void onTidalStarted() {
        super.onTidalStarted();
        // Records where tidal breathing began, for getTidalStartIndex.
        tidalStartIndex = getTidalStartIndex2();
    }

}
