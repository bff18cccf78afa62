/*
 * Turns the flow samples collected by the PulmonaryTest base class into spirometry results and
 * quality flags. The overridden phase hooks feed a cough detector, track peak flow and, in tidal
 * mode, wait for a large enough tidal swing before a manoeuvre may start. When expiration first
 * ends during a manoeuvre, the analysis runs once in a fixed order: back-extrapolation,
 * time-window volumes and flows, then peak rise time, followed by the onSummaryReady hook.
 * onManoeuvreEnded then sets the quality flags.
 */
package io.rentenix.spirohomesdk.spirometer;

import java.util.List;

/**
 * Derives standard spirometry metrics from a stream of flow samples.
 */
class SpirometryAnalyzer extends PulmonaryTest {
    private boolean hesitantStart, slowFilling, hesitationAtMaximumVolume;
    private boolean slowStart, noPlateau;
    private boolean coughInFev1, coughInManoeuvre;
    private float fev1;
    private float fev6;
    private float fev075;
    private float fvc;

    private int endIndex, peakIndex;
    private float windowEnd;
    private float flowAtPeak;
    private float fef25, fef50, fef75, fef2575, mMef, fet, fet2575, met2575;
    private float peakFlow;
    private float fev3;
    private float bev;               // backExtrapolatedVolume
    private float timeOffset;
    private float hesitationTime, manoeuvreTime2;
    private float pefRiseTime;
    /**
     * Integer.MAX_VALUE marks an index not yet found; findPefRiseTime fills each one once per
     * test.
     */
    private int riseStartIndex = Integer.MAX_VALUE, riseEndIndex = Integer.MAX_VALUE;
    /**
     * NaN until the first inspiration ends in a started tidal manoeuvre, so it is captured once
     * per test.
     */
    private float initialFlowRate;
    /**
     * Flow that must be exceeded in the TIDAL phase to start peak tracking; 0.8 by default, 0.2 in
     * validation mode.
     */
    private float flowThreshold = 0.8f;
    private BreathPhaseDetector coughDetector;
    boolean tidalMode = true;
    protected boolean tidalStarted = false;

    private boolean analysisDone = false;
    SpirometryAnalyzer() {
        super();
        stabilityPercent= 60;
        coughDetector = new BreathPhaseDetector();
    }

    private float timeWindowVolume(float seconds) {
        // Find the time-windowed volume
        float startV = getVolumeAt(getTidalStartIndex2());
        // The window is shifted by the back-extrapolated offset and clamped to the tidal span:
        // with sampleRate 100, timeOffset 0.05 and 1 second the index is 105, cut to 80 if the
        // span holds only 80 samples.
        int timeWindowToIndex = (int) ((seconds + timeOffset) * sampleRate);
        if (timeWindowToIndex > getTidalEndIndex2() - getTidalStartIndex2()) {
            timeWindowToIndex = getTidalEndIndex2() - getTidalStartIndex2();
        }
        return getVolumeAt(getTidalStartIndex2() + timeWindowToIndex) - startV;
    }

    private float timeWindowToFetFevi(float volume, float percent) {
        // Flow at the index where the given percent of the volume is reached
        return getFlowAt(findRiseStart(volume * (percent / 100.0F)));
    }

    private void checkPeak(float currentFlowRate) {

        // Strict comparison keeps the first sample of a tied peak; flowAtPeak records the tidal
        // volume change at that sample.
        if (currentFlowRate > peakFlow) {
            peakFlow = currentFlowRate;
            peakIndex = getLastIndex();
            flowAtPeak = getTidalVolumeChange();
        }
    }

    private void peakStart(float currentFlowRate) {
        peakFlow = 0;
        checkPeak(currentFlowRate);
        beginManoeuvre();
    }

    private void validateTest() {

        slowFilling = initialFlowRate < 2f;  // Slow inspiration
        coughInFev1 = coughDetector.hasCoughBetween(getManoeuvreStartIndex(), (int) windowEnd);
        coughInManoeuvre = coughDetector.hasCoughs();
        hesitationAtMaximumVolume = hesitationTime > 2f;
        slowStart = pefRiseTime > 0.15;
        if (isPlateauDetected()) {
            noPlateau = false;
        } else {
            // Without a plateau, noPlateau is set only when the manoeuvre lasted under 15;
            // otherwise it keeps the false set at test start.
            if (manoeuvreTime2 < 15) {
                noPlateau = true;
            }
        }
        // The bev limit is 5 percent of fvc above an fvc of 2 and 0.1 otherwise, so fvc 4 flags
        // any bev of 0.2 or more.
        hesitantStart = (fvc > 2f) ? bev >= fvc * 0.05f : bev >= 0.1;
    }

    private void computeValues() {

        fvc = getTidalVolumeChange();
        windowEnd = (int) ((timeOffset + 1) * sampleRate + getTidalStartIndex2());
        fev075 = timeWindowVolume(0.75f);
        fev1 = timeWindowVolume(1f);
        fev3 = timeWindowVolume(3f);
        fev6 = timeWindowVolume(6f);
        fef25 = timeWindowToFetFevi(fvc, 25.0f);
        fef50 = timeWindowToFetFevi(fvc, 50.0f);
        fef75 = timeWindowToFetFevi(fvc, 75.0f);
        fef2575 = getExpirationRatio();
        //Find time window Fet
        int tfet;
        // The FET window ends at the plateau index, capped at the tidal end, when endIndex lies
        // before the plateau; otherwise it ends at the tidal end.
        if (endIndex < getPlateauIndex()) {
            tfet = Math.min(getPlateauIndex(), getTidalEndIndex2());
        } else {
            tfet = getTidalEndIndex2();
        }
        fet = getVolumeBetween(Math.min(endIndex, tfet), tfet);
        // An index difference over sampleRate: indices 40 and 150 at sampleRate 100 give 1.1.
        fet2575 = (float) (findRiseStart(fvc * 0.75f) - findRiseStart(fvc * 0.25f)) / sampleRate;
        met2575 = fet2575;
        mMef = fef2575;
        manoeuvreTime2 = getCurrentManoeuvreTime();
    }

    private void calcBev() {

        int startI = getTidalStartIndex2();
        //Find correction to backExtrapolated PEF and correct the slope
        float sumFlowRateSeven = 0.0f;
        // Seven flows from peakIndex - 3 to peakIndex + 3 are averaged for the slope; a zero
        // average is replaced by 1 below so the division cannot fail.
        for (int i = -3; i <= 3; i++) {
            sumFlowRateSeven += getFlowAt(peakIndex + i);
        }

        float validationDenominator = sumFlowRateSeven / 7.0f;
        if (validationDenominator == 0.0f) {
            validationDenominator = (float) 1.0;
        }
        fev1 = flowAtPeak;
        // Time to peak minus peak value over average flow: a peak 20 samples after start at
        // sampleRate 100 gives 0.2, and 0.5 over an average of 5 takes off 0.1, so timeOffset is
        // 0.1 and endIndex is start + 10.
        timeOffset = (float) (peakIndex - startI) / sampleRate - (fev1 / validationDenominator);
        endIndex = startI + (int) (timeOffset * sampleRate);
        // Calculate BackExtrapolatedVolume
        bev = 0;
        // Sums flows from the tidal start through endIndex inclusive, then divides by sampleRate;
        // stays 0 when endIndex is before the start.
        for (int i = startI; i <= endIndex; i++) {
            bev += getFlowAt(i);
        }
        bev = bev / sampleRate;
        //Calculate extrapolated fev1
        windowEnd = startI + (1 + timeOffset) * sampleRate;
        // Flows after the peak up to windowEnd are added, plus the next sample weighted by the
        // fractional part of windowEnd.
        if ((int) windowEnd >= peakIndex) {
            for (int i = peakIndex + 1; i <= (int) windowEnd; i++) {
                fev1 += getFlowAt(i) / sampleRate;
            }
            float fraction = windowEnd - (int) windowEnd;
            fev1 += getFlowAt(1 + (int) windowEnd) * (fraction) / sampleRate;
        }
    }

    private void noManoeuvreVal() {
        // In tidal mode the manoeuvre start is moved to the tidal start before the analysis uses
        // it.
        if (tidalMode) {
            setManoeuvreStartIndex(getTidalStartIndex2());
        }
    }

    private void findPefRiseTime() {
        //FriseTime
        int size = getSamples().size();
        for (int i = getManoeuvreStartIndex(); i < size; i++) {
            // One sample can set both indices: with peakFlow 8 the thresholds are 0.8 and 7.2, and
            // the loop stops at the first sample reaching 7.2.
            if (getFlowAt(i) >= 0.1 * peakFlow && riseStartIndex == Integer.MAX_VALUE)
                riseStartIndex = i;
            if (getFlowAt(i) >= peakFlow * 0.9 && riseEndIndex == Integer.MAX_VALUE) {
                riseEndIndex = i;
                break;
            }
        }
        pefRiseTime = getVolumeBetween(riseStartIndex, riseEndIndex);
    }

    @Override
    protected void onExpirationEnded() {
        super.onExpirationEnded();
        if (isManoeuvre() && !analysisDone) {    //first time of the manoeuvre ending
            analysisDone = true;
            // Order matters: calcBev supplies timeOffset and endIndex to computeValues, and
            // findPefRiseTime reads the manoeuvre start set by noManoeuvreVal.
            noManoeuvreVal();
            calcBev();
            computeValues();
            findPefRiseTime();
            onSummaryReady();
        }
    }

    @Override
    protected void notifyTidalExpiration() {
        super.notifyTidalExpiration();
        coughDetector.startExhalation();
    }

    @Override
    protected void notifyFlow() {
        super.notifyFlow();
        coughDetector.processSample(getCurrentFlowRate());
    }

    @Override
    protected void onInspirationEnded() {
        super.onInspirationEnded();
        if (tidalMode && tidalStarted && Float.isNaN(initialFlowRate))  //first time in a manoeuvre with tidalMode=true
            initialFlowRate = getInspirationRatio();
    }

    @Override
    protected void notifyTidalInspiration() {
        super.notifyTidalInspiration();
        coughDetector.startInhalation();
    }

    @Override
    protected void onManoeuvreEnded() {
        super.onManoeuvreEnded();

        // validateTest reads fvc, bev and windowEnd from the analysis in onExpirationEnded; none
        // of them is reset at test start.
        hesitationTime = getVolumeBetween(getManoeuvreStartIndex(), endIndex);
        validateTest();
    }

    @Override
    protected void onManoeuvreStarted() {
        super.onManoeuvreStarted();
        notifyManoeuvreExpirationStarted();
    }

    @Override
    protected void notifyTestStarted() {

        // Per-test fields are reset before the base class handles the start; without tidal mode
        // tidalStarted begins true.
        tidalStarted = !tidalMode;
        analysisDone = false;
        peakFlow = 0.0f;
        peakIndex = 0;
        pefRiseTime = 0;
        riseStartIndex = Integer.MAX_VALUE;
        riseEndIndex = Integer.MAX_VALUE;
        initialFlowRate = Float.NaN;
        hesitationTime = 0;
        hesitationAtMaximumVolume = false;
        coughDetector.reset();
        noPlateau = false;
        super.notifyTestStarted();
    }

    @Override
    protected void onDormantSample(float value) {
        super.onDormantSample(value);
        // In the TIDAL phase a sample above flowThreshold starts peak tracking only once the tidal
        // start is reached or tidal mode is off; in the MANOEUVRE phase every sample is checked
        // against the peak.
        if (getTestState() == TestPhase.TIDAL) {
            if (value > flowThreshold) {
                if (!tidalMode || tidalStarted) {
                    peakStart(value);
                }
            }
        } else if (getTestState() == TestPhase.MANOEUVRE)
            checkPeak(value);
    }

    public float getBev() {
        return bev;
    }

    public List<Integer> getCoughIndexes() {
        return coughDetector.getCoughIndices();
    }

    public float getFef25() {
        return fef25;
    }

    public float getFef2575() {
        return fef2575;
    }

    public float getFef50() {
        return fef50;
    }

    public float getFef75() {
        return fef75;
    }

    public float getFet() {
        return fet;
    }

    public float getFet2575() {
        return fet2575;
    }

    public float getFev075() {
        return fev075;
    }

    public float getFev1() {
        return fev1;
    }

    public float getFev1Fvc() {
        // A percentage: fev1 3 and fvc 4 give 75; an fvc of 0 gives an infinite or NaN result
        // under float division.
        return (fev1 / fvc) * 100f;
    }

    public float getFev3() {
        return fev3;
    }

    public float getFev6() {
        return fev6;
    }

    public float getFvc() {
        return fvc;
    }

    public float getHesitationTime() {
        return hesitationTime;
    }

    public float getMMef() {
        return mMef;
    }

    public float getMet2575() {
        return met2575;
    }

    public float getPef() {
        return peakFlow;
    }

    public float getPefRiseTime() {
        return pefRiseTime;
    }

    public float getT0() {
        return timeOffset;
    }

    public float getTimeToPeak() {
        return getVolumeBetween(endIndex, peakIndex);
    }

    @Override
    protected void onExpirationSample(float time) {

        super.onExpirationSample(time);
        if (tidalMode) {
            // The first TIDAL-phase sample whose tidal volume change reaches 1.5 times stableRange
            // in either direction marks the tidal start and fires the notification once.
            if (getTestState() == TestPhase.TIDAL
                    && Math.abs(getTidalVolumeChange()) >= 1.5f * stableRange
                    && !tidalStarted) {
                tidalStarted = true;
                notifyManoeuvreInspirationStarted();
            }
        }
    }

    public boolean isCoughInFev1() {
        return coughInFev1;
    }

    public boolean isCoughInManoeuvre() {
        return coughInManoeuvre;
    }

    public boolean isHesitantStart() {
        return hesitantStart;
    }

    public boolean isHesitationAtMaximumVolume() {
        return hesitationAtMaximumVolume;
    }

    public boolean isNoPlateau() {
        return noPlateau;
    }

    public boolean isSlowFilling() {
        return slowFilling;
    }

    public boolean isSlowStart() {
        return slowStart;
    }

    public void setTidalMode(boolean tidalMode) {

        this.tidalMode = tidalMode;
        // Turning tidal mode off marks the tidal start as reached, so the next sample above the
        // threshold calls peakStart.
        this.tidalStarted = !tidalMode;
    }

    public void setValidationMode(boolean isValidationMode) {

        // Validation mode lowers the threshold to 0.2 and turns BTPS correction off; tidal mode is
        // switched off in either case.
        flowThreshold = isValidationMode ? 0.2f : 0.8f;
        this.tidalMode = false;
        setBTPSCorrectionApplied(!isValidationMode);
    }

    /**
     * An abort request is passed to onAbortCondition, where each test aborts only in its own phase.
     */
    @Override
    void requestAbort() {
        onAbortCondition();
    }

    protected void onAbortCondition() {
    }

    protected void onSummaryReady() {
        // Default: nothing. Override in subclass.
    }

}
