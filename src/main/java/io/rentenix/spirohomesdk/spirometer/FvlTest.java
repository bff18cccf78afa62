package io.rentenix.spirohomesdk.spirometer;

/**
 * Detector for Forced Inspiratory Volume(FIV) tests.
 */
public class FvlTest extends SpirometryAnalyzer {

    private float pif;
    private float fivc;
    private float fiv1;
    private float fif25_75;
    private float referenceFlow;
    private float r50;

    private int inspirationStartIndexOnManoeuvre;

    private boolean incompleteInspirationPriorToFvc = false;
    private boolean lowFinalInspiration = false;

    private boolean inspirationStarted = false;

    /**
     * Looks up the flow at the index findRiseEnd returns for half the volume. For example, a vol
     * of 3.0 passes 1.5.
     */
    private float flowAtVolume(float vol) {
        int index = findRiseEnd(vol * 0.5f);
        return getFlowAt(index);
    }

    private void calculateResults() {

        fivc = getTidalVolumeChange();
        fiv1 = computeFiv1();
        fif25_75 = getInspirationRatio();
        referenceFlow = flowAtVolume(fivc);
        // A referenceFlow of 0 makes r50 Infinity or NaN under float division.
        r50 = getFef50() / referenceFlow;

        // fivc may be negative, so its magnitude is compared with FVC. The excess must pass both
        // 0.1 and FVC/20. With FVC 4.0 it must exceed 0.2; with FVC 1.5, 0.1 governs.
        float difference = Math.abs(fivc) - getFvc();
        incompleteInspirationPriorToFvc =  difference > 0.1
                && difference > getFvc()/20.0f;

        // For example, FVC 4.0 flags a low final inspiration when |FIVC| is below 3.6.
        lowFinalInspiration = Math.abs(fivc) < 0.9 * getFvc();
    }

    private float computeFiv1() {

        // The window is one second of samples, clamped to the tidal segment length. With
        // sampleRate 100 and a 60-sample segment, the window is 60.
        int windowSize = (sampleRate * 1);

        if (windowSize > getTidalEndIndex2() - getTidalStartIndex2()) {
            windowSize = getTidalEndIndex2() - getTidalStartIndex2();
        }

        float start = getVolumeAt(getTidalStartIndex2());

        float end = getVolumeAt(getTidalStartIndex2() + windowSize);

        return end - start;
    }


    /**
     * Aborts the manoeuvre when it is in the inspiration phase after inspiration has started.
     */
    @Override
    protected void onAbortCondition() {
        super.onAbortCondition();

        if (isManoeuvre() && (phase == Phase.INSPIRATION) && inspirationStarted) {
            abortManoeuvre();
        }
    }

    /**
     * Finishes the manoeuvre once inspiration has started, otherwise marks
     * inspiration as started after tidal breathing.
     */
    @Override
    protected void onInspirationEnded() {
        super.onInspirationEnded();
        // The first inspiration end after tidal breathing only sets inspirationStarted. A later
        // one inside a manoeuvre finishes it.
        if (isManoeuvre() && inspirationStarted) {
            finishManoeuvre();
        }
        else if (tidalStarted && !inspirationStarted) {
            inspirationStarted = true;
        }
    }

    @Override
    protected void notifyTidalInspiration() {
        super.notifyTidalInspiration();
        // pif is reset at every tidal inspiration, so it holds the peak of the latest one only.
        pif = 0;
    }

    /**
     * Since the manoeuvre ended, results can be calculated
     */
    @Override
    protected void onManoeuvreEnded() {
        super.onManoeuvreEnded();
        calculateResults();
    }

    /**
     * Resets the flags incompleteInspirationPriorToFvc and lowFinalInspiration;
     * inspiration counts as started when tidal mode is off.
     */
    @Override
    protected void notifyTestStarted() {
        super.notifyTestStarted();

        lowFinalInspiration = false;
        incompleteInspirationPriorToFvc = false ;
        // Without tidal mode there is no tidal inspiration to wait for. The first inspiration end
        // inside a manoeuvre can therefore finish it.
        inspirationStarted = !tidalMode;
    }

    public float getFif25_75() {
        return Math.abs(fif25_75);
    }

    public float getFiv1() {
        return Math.abs(fiv1);
    }

    public float getFivc() {
        return Math.abs(fivc);
    }

    /**
     * @return the index stored when the summary is ready
     */
    public int getInspirationStartIndexOnManoeuvre() {
        return inspirationStartIndexOnManoeuvre;
    }


    public float getPif() {
        return Math.abs(pif);
    }

    public float getR50() {
        return r50;
    }

    @Override
    protected void onExpirationSample(float value) {
        // pif tracks the most negative sample; getPif reports its magnitude.
        if (value < pif) {
            pif = value;
        }
        super.onExpirationSample(value);
    }

    @Override
    protected void onSample(float value) {
        super.onSample(value);

    }


    /**
     * An inspiration is incomplete when FIVC exceeds FVC by more than 0.1 litres and by
     * more than a twentieth of FVC
     *
     * @return a boolean
     */
    public boolean isIncompleteInspirationPriorToFvc() {
        return incompleteInspirationPriorToFvc;
    }

    public boolean isLowFinalInspiration() {
        return lowFinalInspiration;
    }

    @Override
    protected void onSummaryReady() {
        super.onSummaryReady();
        // Captured from the tidal end index at the time the summary becomes ready.
        inspirationStartIndexOnManoeuvre = getTidalEndIndex2();
    }

}
