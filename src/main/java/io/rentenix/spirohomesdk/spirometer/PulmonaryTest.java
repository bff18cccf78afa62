package io.rentenix.spirohomesdk.spirometer;

import filter.FirFilter;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Base pulmonary test. Filters incoming flow samples, integrates volume, detects breathing
 * phases and plateaus, and reports events to a {@link PulmonaryTestListener}.
 *
 * <p>Listener callbacks may be delivered from device or timer threads.
 *
 * @see PulmonaryTestListener
 */
public class PulmonaryTest {

    /** Timer that resets the test when no phase change happens within {@link #timeoutSeconds}. */
    private Timer baselineTimeoutTimer;

    /** Timer that resets the test when baseline calculation lasts longer than {@link #baselineSeconds}. */
    private Timer baselineTimer;
    /** Device profile used to start and stop tests. */
    private SpirometerGattDevice spirometerProfile;

    /**
     * Flow accumulated against the current phase; the opposite phase starts once it passes
     * 4% of {@link #sampleRate}.
     */
    private float phaseVolume;

    /** Volume change over the last {@link #volumeWindow} samples, used for plateau detection. */
    private float recentVolumeChange;

    /** Sample index where the current phase started. */
    private int startIndex;

    /** Sample index where the current phase ends. */
    private int tidalEndIndex;

    /** Sample index where the manoeuvre started. */
    private int manoeuvreStartIndex;

    /** Sample index where the manoeuvre ended. */
    private int manoeuvreEndIndex;

    /** Running sum of all samples; divided by {@link #sampleRate} it gives the current volume. */
    private float totalVolume;

    /** True while the volume over the last {@link #manoeuvreWindow} samples stays below {@link #plateauThreshold}. */
    private boolean flowActive;

    /** Current test state. */
    protected TestPhase testState = TestPhase.IDLE;

    /** Kind of test, set by subclasses that report one (SvcTest: 8). */
    protected int testTypeId;

    /**
     * Current phase.
     */
    protected Phase phase = Phase.IDLE;

    /**
     * Number of flow samples per second. Volumes are accumulated sample sums divided by this value.
     */
    protected int sampleRate = 200;

    /** Number of samples integrated into {@link #windowVolume}. */
    private int manoeuvreWindow = (int) (sampleRate * 1.4f);

    /** Number of samples over which recent volume changes are measured. */
    private int volumeWindow = sampleRate;

    /** Seconds without a phase change before the test is reset. Default is 60. */
    protected int timeoutSeconds = 60;

    /** Seconds allowed for baseline calculation before the test is reset. Default is 120. */
    protected int baselineSeconds = 120;

    /** Maximum spread, in percent of the mean, of the recent tidal volumes for a stable tidal. */
    protected float stabilityPercent = 30.0f;

    /** Number of recent tidal volumes used for the stability check. */
    protected int stableSampleCount = 6;

    /** Filtered flow samples; index 0 is the first sample. */
    private final List<Float> samples = new ArrayList<Float>();

    /**
     * Cumulative volume at each sample. Divide by {@link #sampleRate} to get the volume.
     */
    private final List<Float> cumulativeVolumes = new ArrayList<Float>();

    /** Absolute volumes of the completed tidal phases. */
    protected List<Float> tidalDeltas = new ArrayList<Float>();

    float plateauThreshold = 0.025f;

    private int testStartIndex = 0;

    /** Sample index where the expiration plateau was detected; {@code Integer.MAX_VALUE} if none. */
    private int plateauIndex = Integer.MAX_VALUE;

    /** Set when the manoeuvre is aborted; the phase end index is then no longer searched. */
    private boolean manoeuvreAborted = false;

    /** Volume change over the last {@link #volumeWindow} samples. */
    private float volumeDuringLastSecond = 0.0f;

    /** Volume integrated over the last {@link #manoeuvreWindow} samples. */
    private float windowVolume = 0.0f;

    /** Time spent in the manoeuvre, in seconds. */
    private float manoeuvreTime = 0.0f;


    /** Mean of all tidal volumes in {@link #tidalDeltas}. */
    protected float averageFlow = Float.MAX_VALUE;
    /** Mean of the last {@link #stableSampleCount} tidal volumes. */
    protected float stableRange = Float.MAX_VALUE;
    /** Whether the recent tidal volumes are stable. */
    protected boolean stableTidal = false;
    private boolean plateauDetected = false;

    /** True once an inspiration plateau has been detected during the manoeuvre; prevents repeat fires. */
    private boolean inspirationPlateauSeen = false;

    /** Filter applied to every incoming flow sample. */
    private final FirFilter calibrationCurve = new FirFilter(FirCoefficients.COEFFICIENTS);

    /**
     * Multiplicative factor applied to each incoming flow sample. Always ±1; updated by
     * {@link #setReverseFlowRate(boolean)}.
     */
    private float reverseFlowScale = 1.0f;

    /**
     * BTPS correction applied to the samples when enabled. Use {@link #setAltitude(float)},
     * {@link #setTemperature(float)}, {@link #setHumidity(float)} and
     * {@link #setBTPSCorrectionApplied(boolean)} to configure it.
     */
    private final BtpsCalculator btpsCorrector = new BtpsCalculator();

    /** No-op listener used when no listener is set. */
    private PulmonaryTestListener defaultListener = new PulmonaryTestListener() {
    };


    protected PulmonaryTestListener listener = defaultListener; // application pulmonary test listener

    /**
     * Resets the test and notifies the listener of a jitter state.
     */
    private void handleJitter() {
        resetState();
        listener.onJitter();
    }

    private Exception createError(String message) {
        return new Exception(message);
    }

    /**
     * Moves to the given phase: ends the current phase and, while a test is running,
     * begins the new one. Does nothing if already in the target phase.
     *
     * @param newPhase the target phase; ignored if equal to the current phase.
     */

    private void setPhase(Phase newPhase) {
        // Same-phase calls return before any end action, so end and begin actions run once per
        // real change.
        if (newPhase == phase) return;

        // End actions run first because they fix tidalEndIndex, which beginTidal turns into the
        // next startIndex.
        switch (phase) {// end current phase
            case DORMANT:
                break;
            case EXPIRATION:
                endExpiration();
                break;
            case INSPIRATION:
                endInspiration();
                break;
            case IDLE:
                break;
        }

        // With no test running, the end action has already run, but phase keeps its old value and
        // nothing begins.
        switch (testState) {// not running tests
            case IDLE:
            case ENDED:
                return;
        }

        switch (newPhase) {// start new phase
            case DORMANT:
                break;
            case EXPIRATION:
                beginExpiration();
                break;
            case INSPIRATION:
                beginInspiration();
                break;
            case IDLE:
                break;
        }
        // Phase is assigned last, so code called from the begin actions still reads the old phase.
        phase = newPhase;
    }

    /**
     * Thread-safe setter for {@link #testState}; runs the exit action of the old state and the
     * entry action of the new one.
     */
    private void setTestState(TestPhase newTestState) {
        // Shares the lock with onFlowSample and startTest, so a transition never interleaves with
        // a sample.
        synchronized (this) {
            if (newTestState != testState) {
                // Exit actions run before testState changes, so stopManoeuvre and endCalibration
                // still see the old state.
                switch (testState) {
                    case MANOEUVRE:
                        stopManoeuvre();
                        break;
                    case TIDAL:
                        endCalibration();
                        break;
                }
                testState = newTestState;
                // Entry actions run after the assignment; endTest then sets testState to IDLE, so
                // ENDED is never observed once this returns.
                switch (testState) {
                    case TIDAL:
                        onTidalStarted();
                        break;
                    case DORMANT:
                        resetTest();
                        break;
                    case ENDED:
                        endTest();
                        break;
                    case MANOEUVRE:
                        startManoeuvre();
                        break;
                    case CALIBRATION:
                        notifyBaselineStarted();
                        break;
                }
            }
        }
    }

    /**
     * Sets {@link #flowActive} and runs {@link #onFlowActivated()} when it becomes true.
     */
    private void setFlowActive(boolean newFlowActive) {
        // Only a change triggers onFlowActivated; repeated true values do not.
        if (newFlowActive == flowActive) return;
        flowActive = newFlowActive;
        if (flowActive) onFlowActivated();
    }

    /**
     * Watches for the end of an expiration. Negative flow accumulates, and any non-negative sample
     * clears the sum, so the opposite flow must be uninterrupted. With sampleRate 200 the limit is
     * -8, i.e. -0.04 volume.
     */
    private void processInspiration(float sample) {
        tidalEndIndex = getLastIndex();
        if (sample < 0) {
            phaseVolume += sample;
            if (phaseVolume < -0.04f * sampleRate) { // if inspiration starts
                setPhase(Phase.INSPIRATION);
                return;
            }
        } else {// flow not negative
            phaseVolume = 0.0f;
        }
        // getTidalVolume is the phase time in seconds, so 15 means 3000 samples at 200 per second;
        // this fires on every later sample too, not once.
        if (isManoeuvre() && getTidalVolume() > 15) // if the phase lasts more than 15 seconds on Manoeuvre mode
            notifyExpirationTime15Seconds();
        onDormantSample(sample);
    }

    /**
     * Reports the first expiration plateau and the first inspiration plateau of the manoeuvre.
     */
    private void checkManoeuvreStart(boolean plateauNow) {
        if (plateauNow && !plateauDetected && getTestState() == TestPhase.MANOEUVRE && getPhase() == Phase.EXPIRATION) {
            plateauDetected = true;
            plateauIndex = getLastIndex();
            notifyPlateauForExpiration();
        }
        if (plateauNow && !inspirationPlateauSeen && getTestState() == TestPhase.MANOEUVRE && getPhase() == Phase.INSPIRATION) {
            inspirationPlateauSeen = true;
            notifyPlateauForInspiration();
        }
    }

    private void accumulateManoeuvreTime() {
        // 0.005 s is one sample period only at sampleRate 200; it does not follow changes to
        // sampleRate.
        if (isManoeuvre()) manoeuvreTime += 0.005f;
    }

    /**
     * Mirror of processInspiration: positive flow summing past 0.04 * sampleRate starts the
     * expiration.
     */
    private void processExpiration(float sample) {
        tidalEndIndex = getLastIndex();
        if (sample > 0) {
            phaseVolume += sample;
            if (phaseVolume > 0.04f * sampleRate) {// if expiration starts
                setPhase(Phase.EXPIRATION);
                return;
            }
        } else {// flow not positive
            phaseVolume = 0.0f;
        }
        if (isManoeuvre() && getTidalVolume() > 15) // if the phase lasts more than 15 seconds on Manoeuvre mode
            notifyInspirationTime15Seconds();
        onExpirationSample(sample);

    }

    /**
     * Applies the FIR filter to a raw sample.
     */
    private float toVolume(float value) {
        return (float) calibrationCurve.filter(value);
    }


    /**
     * Sums the 280 samples before the newest one (1.4 s at 200 per second), newest excluded, once
     * the phase is longer than the window.
     */
    private void updateWindowVolume() {
        if (getElapsedSamples() > manoeuvreWindow) {
            int lastIndex = getLastIndex();
            int startIndex = getLastIndex() - manoeuvreWindow;
            windowVolume = 0;
            for (int i = startIndex; i < lastIndex; i++)
                windowVolume += getFlowAt(i) / sampleRate;
        }
    }

    /**
     * Counts from the first recorded sample, unlike checkRecentVolume, which counts from the phase
     * start.
     */
    private void updateVolumeDuringLastSecond() {
        if (getLastIndex() > volumeWindow) {
            volumeDuringLastSecond = getVolumeAt(getLastIndex()) - getVolumeAt(getLastIndex() - volumeWindow);
        }
    }

    /**
     * Sets {@link #flowActive} when {@link #windowVolume} falls below {@link #plateauThreshold}.
     */
    private void checkManoeuvreWindow() {
        if (getElapsedSamples() > manoeuvreWindow) {
            setFlowActive(Math.abs(windowVolume) < plateauThreshold);
        }
    }

    /**
     * Updates {@link #recentVolumeChange} from the last {@link #volumeWindow} samples and checks
     * it for a manoeuvre plateau.
     */
    private void checkRecentVolume() {
        // Needs more than volumeWindow samples in the current phase, so no plateau is seen in the
        // first second after a phase change.
        if (getElapsedSamples() > volumeWindow) {
            recentVolumeChange = getVolumeAt(getLastIndex()) - getVolumeAt(getLastIndex() - volumeWindow);
            // A plateau is less than 0.025 volume change over the last second, e.g. a cumulative
            // rise from 3.200 to 3.220. This literal does not follow plateauThreshold.
            boolean plateauNow = Math.abs(recentVolumeChange) < 0.025f;
            checkManoeuvreStart(plateauNow);
        }
    }

    private void notifyTidalExpirationStarted() {
        // FVC and FVL tests report it only in tidal mode and before tidalStarted is set
        if (getClass().equals(FvcTest.class) || getClass().equals(FvlTest.class)) {
            // getClass().equals matches these exact classes only, not their subclasses.
            SpirometryAnalyzer testAnalyzer = (SpirometryAnalyzer) this;
            if (testAnalyzer.tidalStarted || !testAnalyzer.tidalMode) return;
        }
        listener.onTidalExpirationStarted();
    }

    /**
     * Runs on the Timer thread. resetState cancels this timer, so the 1 ms repeat period never
     * starts a second run.
     */
    private TimerTask createBaselineTimeoutTask() {
        return new TimerTask() {
            @Override
            public void run() {
                resetState();
                notifyBaselineTimeout();
            }
        };
    }

    private void notifyTidalInspirationStarted() {
        // FVC and FVL tests skip it while both tidalStarted and tidalMode are set
        if (getClass().equals(FvcTest.class) || getClass().equals(FvlTest.class)) {
            SpirometryAnalyzer testAnalyzer = (SpirometryAnalyzer) this;
            if (testAnalyzer.tidalStarted && testAnalyzer.tidalMode) return;
        }
        listener.onTidalInspirationStarted();
    }

    private void notifyBaselineStarted() {
        listener.onBaselineStarted();
    }

    private void endExpiration() {
        if (!manoeuvreAborted) {
            // Index 0 is never examined; if no positive sample is found, tidalEndIndex keeps the
            // value set per sample in processInspiration.
            for (int i = getLastIndex(); i > 0; i--)
                if (getFlowAt(i) > 0) { // last positive sample ends the expiration
                    tidalEndIndex = i;
                    break;
                }
        }
        updateStableTidal();
        onExpirationEnded();
    }

    private void beginExpiration() {
        beginTidal();
        notifyTidalExpiration();
    }

    /**
     * Adds the volume of the ended tidal phase to {@link #tidalDeltas} and reports when the
     * recent tidal volumes become stable or stop being stable.
     */
    private void updateStableTidal() {
        // Only tidal phases outside a manoeuvre are counted.
        if (!isManoeuvre() && testState == TestPhase.TIDAL) {
            // For FVC and FVL the list stops growing once stable, so onStableTidalBroken cannot
            // fire for them before resetTest.
            if (stableTidal && (getClass().equals(FvcTest.class) || getClass().equals(FvlTest.class))) return;
            tidalDeltas.add(Math.abs(getTidalVolumeChange()));
            // Nothing is judged until stableSampleCount phases exist, 6 by default.
            if (tidalDeltas.size() < stableSampleCount) return;
            float maxDelta = Float.MIN_VALUE;
            float recentSum = 0.0f;
            float totalSum = 0.0f;
            float minDelta = Float.MAX_VALUE;
            for (int i = 0; i < tidalDeltas.size(); i++) {
                float delta = tidalDeltas.get(i);
                totalSum += delta;
                if (i >= tidalDeltas.size() - stableSampleCount) {
                    minDelta = Math.min(minDelta, delta);
                    maxDelta = Math.max(maxDelta, delta);
                    recentSum += delta;
                }
            }
            averageFlow = totalSum / tidalDeltas.size();
            // When recentSum is zero, stableRange keeps its previous value.
            if (recentSum != 0.0f && stableSampleCount != 0)
                stableRange = recentSum / stableSampleCount;
            boolean wasStable = stableTidal;
            // Example with recent deltas 0.50, 0.55, 0.60, 0.50, 0.52, 0.58: the mean is 0.5417
            // and the spread is 0.10, giving 18.5%, below 30, so stable.
            if ((maxDelta - minDelta) / stableRange * 100.0f < stabilityPercent) {
                stableTidal = true;
            } else {
                stableTidal = false;
                stableRange = Float.MAX_VALUE;
            }
            // The listener hears only changes, not every stable phase.
            if (stableTidal != wasStable) {
                if (stableTidal)
                    listener.onStableTidal();
                else
                    listener.onStableTidalBroken();
            }
        }
    }

    private void handleFatalError() {
        resetState();
        listener.onFatalError();
    }

    /**
     * Starts the timer that resets the test when baseline calculation lasts longer than
     * {@link #baselineSeconds}. Cancels any running baseline timer first.
     */
    private void startBaselineTimer() {
        cancelBaselineTimer();

        baselineTimer = new Timer();
        // 1000L keeps the delay in long arithmetic; 120 s gives 120000 ms. The task's resetState
        // cancels this timer, so it runs once.
        baselineTimer.schedule(createBaselineTimeoutTask(), baselineSeconds * 1000L, 1L);
    }

    private void onFlowActivated() {
        onFlowActive();
    }

    private void endInspiration() {
        if (!manoeuvreAborted) {
            for (int i = getLastIndex(); i > 0; i--)
                if (getFlowAt(i) < 0) { // last negative sample ends the inspiration
                    tidalEndIndex = i;
                    break;
                }
        }
        updateStableTidal();
        onInspirationEnded();
    }

    /**
     * Starts a new phase right after the previous one and restarts the timeout timer.
     */
    private void beginTidal() {
        startTimeoutTimer();
        // The new phase begins right after the end index set by the end actions or checkPlateau.
        startIndex = tidalEndIndex + 1;
        tidalEndIndex = getLastIndex();
        // Clears the opposite-flow sum so flow counted before the change cannot end the new phase.
        phaseVolume = 0.0f;
    }

    /**
     * Starts a new inspiration phase via {@link #beginTidal()} and then calls
     * {@link #notifyTidalInspiration()}.
     */

    private void beginInspiration() {
        beginTidal();
        notifyTidalInspiration();
    }

    /**
     * Starts the timer that resets the test after {@link #timeoutSeconds} without a phase change.
     * Cancels any running timeout timer first.
     */
    private void startTimeoutTimer() {
        cancelTimeoutTimer();

        baselineTimeoutTimer = new Timer();
        // 60 s gives 60000 ms; the task runs once because its resetState cancels this timer.
        baselineTimeoutTimer.schedule(createTimeoutTask(), timeoutSeconds * 1000L, 1L);
    }

    /**
     * Handles the jitter state reported by the device.
     */

    private void restartOnJitter() {
        // handleJitter resets again; the second resetState finds no timers and stops the device a
        // second time.
        resetState();
        handleJitter();
    }

    /**
     * Cancels {@link #baselineTimer} safely.
     */
    private void cancelBaselineTimer() {
        if (baselineTimer != null) {
            baselineTimer.cancel();
            baselineTimer = null;
        }
    }

    private void stopManoeuvre() {
        // Uses the end index of the phase in progress.
        manoeuvreEndIndex = tidalEndIndex;
        onManoeuvreEnded();
    }

    /**
     * Cancels both timers, sets the test state and phase to idle and stops the device.
     * Called on stop, disconnect, timeouts, jitter and device errors.
     */
    private void resetState() {
        synchronized (this) {
            cancelBaselineTimer();
            cancelTimeoutTimer();
            // Assigned directly, skipping setTestState exit actions; recorded data stay until the next
            // resetTest.
            testState = TestPhase.IDLE;
            phase = Phase.IDLE;
        }

        // Skipped when no spirometer device has been set yet.
        if (spirometerProfile != null) spirometerProfile.stopTest();
    }

    /**
     * Records the manoeuvre start index and runs {@link #onManoeuvreStarted()}.
     */
    private void startManoeuvre() {
        // The manoeuvre starts at the start of the phase in progress, not at the current sample.
        manoeuvreStartIndex = startIndex;
        onManoeuvreStarted();
    }

    /**
     * Cancels {@link #baselineTimeoutTimer} safely.
     */
    private void cancelTimeoutTimer() {
        if (baselineTimeoutTimer != null) {
            baselineTimeoutTimer.cancel();
            baselineTimeoutTimer = null;
        }
    }

    private void endTest() {
        // Only the timeout timer is cancelled here.
        if (spirometerProfile != null) spirometerProfile.stopTest();
        cancelTimeoutTimer();
        notifyTestEnded();
        // Leaves the test IDLE, so startTest accepts a new run.
        phase = Phase.IDLE;// reset
        testState = TestPhase.IDLE;
    }

    /**
     * Clears all recorded test data, restarts the timeout timer and notifies the listener via
     * {@link #notifyTestStarted()}.
     */
    private void resetTest() {
        // The filter history is reset with the data so samples from the previous test do not shape
        // the first filtered values.
        calibrationCurve.reset();
        samples.clear();
        cumulativeVolumes.clear();
        startIndex = 0;
        tidalEndIndex = 0;
        testStartIndex = 0;
        manoeuvreStartIndex = 0;
        manoeuvreEndIndex = 0;
        plateauIndex = Integer.MAX_VALUE;
        manoeuvreTime = 0;
        volumeDuringLastSecond = 0f;
        windowVolume = 0f;
        totalVolume = 0;
        plateauDetected = false;
        inspirationPlateauSeen = false;
        averageFlow = Float.MAX_VALUE;
        stableRange = Float.MAX_VALUE;
        tidalDeltas.clear();
        stableTidal = false;
        this.manoeuvreAborted = false;
        // The timeout countdown starts at test start, before any phase change.
        startTimeoutTimer();
        notifyTestStarted();
    }

    /**
     * Runs {@link #onCalibrationEnded()} when the tidal state is left.
     */
    private void endCalibration() {
        onCalibrationEnded();
    }

    /**
     * Entry action of TIDAL, when tidal breathing starts: reports the current tidal phase to the
     * listener. Subclasses also record where it started.
     */
    protected void onTidalStarted() {
        notifyTidalCurrentPhase();
    }

    private TimerTask createTimeoutTask() {
        return new TimerTask() {
            @Override
            public void run() {
                resetState();
                notifyTimeout();
            }
        };
    }

    /**
     * Resets the test when the device reports TOF out of range.
     */
    private void handleTofOutOfRange() {
        resetState();
        listener.onTofOutOfRange();
    }

    /**
     * Aborts a running manoeuvre.
     */
    void abortManoeuvre() {
        if (testState != TestPhase.MANOEUVRE) return;

        // Set before setPhase so the end action keeps tidalEndIndex instead of searching for it.
        manoeuvreAborted = true;
        // Phase IDLE makes onSample drop every later sample.
        setPhase(Phase.IDLE);
    }

    float getTidalVolume() {
        // This is seconds since the phase start, via getVolumeBetween.
        return getVolumeBetween(startIndex, getLastIndex());
    }

    float getVolumeSinceStart() {
        return getVolumeAt(getLastIndex()) - getVolumeAt(startIndex);
    }

    /**
     * Index of the last recorded sample; -1 when no sample was recorded.
     */
    int getLastIndex() {
        return samples.size() - 1;
    }

    protected float getManoeuvreVolume() {
        return getVolumeBetween(manoeuvreStartIndex, manoeuvreEndIndex);
    }

    /**
     * End index of the current phase.
     */

    int getTidalEndIndex2() {
        return tidalEndIndex;
    }

    /**
     * Number of samples since the start of the current phase.
     */

    int getElapsedSamples() {
        return getLastIndex() - startIndex;
    }

    /**
     * Start index of the current phase.
     */
    int getTidalStartIndex2() {
        return startIndex;
    }

    /**
     * Returns the current phase of flow.
     */
    Phase getPhase() {
        return phase;
    }

    /**
     * Returns the volume change between the start and the end of the current phase.
     */
    float getTidalVolumeChange() {
        // In volume units: positive for an expiration, negative for an inspiration.
        return getVolumeAt(tidalEndIndex) - getVolumeAt(startIndex);
    }

    /**
     * Thread-safe getter for {@link #testState}.
     *
     * @return the current test state.
     */
    synchronized TestPhase getTestState() {
        return testState;
    }

    boolean isManoeuvre() {
        return testState == TestPhase.MANOEUVRE;
    }

    protected void notifyBaselineTimeout() {
        listener.onBaselineTimeout();
    }

    protected void onExpirationEnded() {

    }

    protected void notifyTidalExpiration() {
        if (this.testState == TestPhase.TIDAL)
            notifyTidalExpirationStarted();
    }

    protected void notifyExpirationTime15Seconds() {
        listener.onExpirationTime15SecondsOnManoeuvre();
    }

    /**
     * Reports a processed sample to the listener while a test is running.
     */
    protected void notifyFlow() {
        if (testState == TestPhase.IDLE) return;
        listener.onFlow();
    }

    /**
     * Called when {@link #flowActive} becomes true; empty in the base class.
     */
    protected void onFlowActive() {
    }

    protected void onInspirationEnded() {

    }

    protected void notifyTidalInspiration() {
        if (testState == TestPhase.TIDAL)
            notifyTidalInspirationStarted();

    }

    protected void notifyInspirationTime15Seconds() {
        listener.onInspirationTime15SecondsOnManoeuvre();
    }

    protected void onManoeuvreEnded() {

    }

    protected void notifyManoeuvreExpirationStarted() {
        listener.onManoeuvreExpirationStarted();
    }

    protected void notifyManoeuvreInspirationStarted() {
        listener.onManoeuvreInspirationStarted();
    }

    protected void onManoeuvreStarted() {
    }

    float getFlowAt(int index) {
        try {
            // Any index out of range, including -1, reads as 0 flow.
            return samples.get(index);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Mean flow over the middle half: volume divided by seconds between the 25% and 75% points.
     * Example: 1.0 volume with points at samples 40 and 140 gives 0.5 s and a ratio of 1.0. Equal
     * points divide by zero, giving Infinity or NaN.
     */
    protected float getExpirationRatio() {
        float totalVolume = getTidalVolumeChange();
        int quarterEx1 = findRiseStart(0.25f * totalVolume); // 25% position during expiration
        int halfEx1 = findRiseStart(0.75f * totalVolume); // 75% position during expiration
        float expVolume1 = getVolumeBetween(quarterEx1, halfEx1);
        return 0.5f * totalVolume / expVolume1;
    }

    /**
     * Time in seconds between two sample indices.
     */
    float getVolumeBetween(int start, int end) {
        // Returns seconds: 200 samples at 200 per second give 1.0.
        return (float) (end - start) / sampleRate;
    }

    /**
     * In the dormant phase, starts a phase once the flow clearly leaves zero, with the previous
     * phase ending where the flow changed sign.
     */
    protected void checkPlateau(float sample) {
        // ±0.2 is the dead band; smaller flow goes to onIdleFlow.
        if (sample > 0.2f) {
            int i = getLastIndex();
            i -= 1;
            // With testStartIndex at 0, this needs at least four recorded samples.
            if (i > 0 && testStartIndex + 1 > 0 && testStartIndex + 1 < i) {

                int tidalEndIndex = getLastIndex();
                // Walks back over the run of positive samples before the newest one and stops on
                // its first sample.
                while (i > testStartIndex) {
                    float active = getFlowAt(i);
                    if (active <= 0) // flow changed sign
                        break;

                    if (active > 0) // expiration exists
                        tidalEndIndex = i;

                    i--;
                }

                // Minus one, so beginTidal sets startIndex to the run's first sample. Example:
                // flows -0.1, 0.05, 0.1, 0.3 at 6..9 give tidalEndIndex 6 and startIndex 7.
                this.tidalEndIndex = tidalEndIndex - 1;

                // transition to the expiration phase
                setPhase(Phase.EXPIRATION);
                // Phase is set before TIDAL so onTidalStarted reports the new phase once; the begin
                // action stayed silent because the state was still DORMANT.
                if (testState == TestPhase.DORMANT)
                    setTestState(TestPhase.TIDAL);
            }
        } else if (sample < -0.2f) {
            int i = getLastIndex();
            i -= 1;
            if (i > 0 && testStartIndex + 1 > 0 && testStartIndex + 1 < i) {
                int tidalEndIndex = getLastIndex();
                while (i > testStartIndex) {
                    float active = getFlowAt(i);
                    if (active >= 0) // flow changed sign
                        break;

                    if (active < 0) // inspiration exists
                        tidalEndIndex = i;

                    i--;
                }

                // Same as the expiration branch, mirrored for negative flow.
                this.tidalEndIndex = tidalEndIndex - 1;

                // transition to the inspiration phase
                setPhase(Phase.INSPIRATION);
                if (testState == TestPhase.DORMANT)
                    setTestState(TestPhase.TIDAL);
            }
        } else {
            onIdleFlow();
        }
    }

    protected void notifyPlateauForExpiration() {
        listener.onPlateauForExpiration();
    }

    protected float getInspirationRatio() {
        float totalVolume = getTidalVolumeChange();
        int quarterEx1 = findRiseEnd(0.25f * totalVolume);          // 25% position during inspiration
        int halfEx1 = findRiseEnd(0.75f * totalVolume);             // 75% position during inspiration
        float expVolume1 = getVolumeBetween(quarterEx1, halfEx1);
        // totalVolume is negative here, so the sign flip gives a positive mean flow.
        return -totalVolume * 0.5f / expVolume1;
    }

    float getVolumeAt(int index) {
        if (index < 0) return 0;
        // Indices past the end read the latest value; with no sample recorded, any index of 0 or
        // more throws.
        if (index >= cumulativeVolumes.size())
            return cumulativeVolumes.get(cumulativeVolumes.size() - 1) / sampleRate;
        else
            return cumulativeVolumes.get(index) / sampleRate;
    }

    /**
     * Called for small flow samples in the dormant phase; empty in the base class.
     */
    protected void onIdleFlow() {
    }

    protected void notifyPlateauForInspiration() {
        listener.onPlateauForInspiration();
    }

    void setManoeuvreStartIndex(int manoeuvreStartIndex) {
        this.manoeuvreStartIndex = manoeuvreStartIndex;
    }

    protected void onCalibrationEnded() {

    }

    void setTimeoutSeconds(int timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
    }

    public float getCurrentFlowRate() {
        return getFlowAt(getLastIndex());
    }

    protected void onDormantSample(float value) {
    }

    public float getCurrentManoeuvreTime() {
        return manoeuvreTime;
    }

    /**
     * Returns the elapsed test time in seconds.
     */
    public float getCurrentTestTime() {
        // Seconds since the first recorded sample; 1000 samples give 999 / 200 = 4.995 s.
        return getVolumeBetween(testStartIndex, getLastIndex());
    }

    public float getCurrentVolume() {
        // Not cleared by resetState; only resetTest zeroes it.
        return totalVolume / sampleRate;
    }

    public int getManoeuvreEndIndex() {
        return manoeuvreEndIndex;
    }

    public int getManoeuvreStartIndex() {
        return manoeuvreStartIndex;
    }

    public int getPlateauIndex() {
        return plateauIndex;
    }

    public List<Float> getSamples() {
        // Returns the live list that onSample keeps appending to.
        return samples;
    }

    public float getVolumeDuringLastSecond() {
        return volumeDuringLastSecond;
    }

    protected void onExpirationSample(float value) {
    }

    protected void onSample(float value) {
        // Every sample is filtered, even when dropped below, so the filter history stays
        // continuous.
        value = toVolume(value);                  // FIR filter
        if (phase != Phase.IDLE && testState != TestPhase.ENDED) {
            if (btpsCorrector.isEnabled())
                value *= value > 0 ? btpsCorrector.getExpansionFactor() : btpsCorrector.getBtpsFactor();
            // Appended before the window updates so getLastIndex points at this sample.
            samples.add(value);                  // save sample to samples list
            totalVolume += value;                        // accumulate into total volume
            cumulativeVolumes.add(totalVolume);   // save cumulative volume to cumulativeVolumes list
            accumulateManoeuvreTime();              // accumulate manoeuvre time (if state = Manoeuvre)
            updateVolumeDuringLastSecond();                // update volumeDuringLastSecond
            checkRecentVolume();                // update recentVolumeChange and check for a plateau
            updateWindowVolume();                 // update windowVolume
            checkManoeuvreWindow();               // update flowActive

            // Each phase watches for its opposite: INSPIRATION looks for an expiration via
            // processExpiration, and vice versa.
            switch (phase) {
                case DORMANT:
                    checkPlateau(value);
                    break;
                case IDLE:
                    break;
                case INSPIRATION:
                    processExpiration(value);
                    break;
                case EXPIRATION:
                    processInspiration(value);
                    break;
            }

            notifyFlow();// notify listener of new sample
        }
    }

    protected void notifyTidalCurrentPhase() {
        if (phase == Phase.EXPIRATION) {
            notifyTidalExpirationStarted();
        } else if (phase == Phase.INSPIRATION) {
            notifyTidalInspirationStarted();
        }
    }

    protected void notifyTestEnded() {
        listener.onTestEnded();
    }

    /**
     * Last index in the phase whose rise from the start is at most rise; startIndex if none.
     */
    protected int findRiseStart(float rise) {
        int startIndex = this.startIndex;
        float startVolume = getVolumeAt(startIndex);
        int index = startIndex;
        for (int i = startIndex; i <= tidalEndIndex; i++)
            if (getVolumeAt(i) - startVolume <= rise)
                index = i;
        return index;
    }

    void notifyTestStarted() {
        listener.onTestStarted();
    }

    /**
     * Last index in the phase whose change from the start is at least rise; startIndex if none.
     */
    protected int findRiseEnd(float rise) {
        int startIndex = this.startIndex;
        float startVolume = getVolumeAt(startIndex);
        int index = startIndex;
        for (int i = startIndex; i <= tidalEndIndex; i++)
            if (getVolumeAt(i) - startVolume >= rise)
                index = i;
        return index;
    }

    public boolean isPlateauDetected() {
        return plateauDetected;
    }

    protected void notifyTimeout() {
        listener.onTimeout();
    }

    void beginManoeuvre() {
        setTestState(TestPhase.MANOEUVRE);
    }

    /**
     * Sets the altitude used in the BTPS correction.
     */
    public void setAltitude(float altitude) {
        btpsCorrector.setAltitude(altitude);
    }

    /**
     * Enables or disables the BTPS correction of the flow samples.
     */
    public void setBTPSCorrectionApplied(boolean btps) {
        btpsCorrector.setEnabled(btps);
    }

    /**
     * Sets the ambient humidity used in the BTPS correction.
     */
    public void setHumidity(float humidity) {
        btpsCorrector.setHumidity(humidity);
    }

    /**
     * Attaches the application's {@link PulmonaryTestListener} to receive test lifecycle
     * callbacks. Pass {@code null} to restore the no-op default listener.
     *
     */

    public void setListener(PulmonaryTestListener listener) {
        synchronized (this) {
            this.listener = listener == null ? this.defaultListener : listener;
        }
    }

    /**
     * Reverses the sign of every new flow sample received from the spirometer.
     *
     */

    public void setReverseFlowRate(boolean reverseFlow) {
        // Applied in onFlowSample before filtering, so only samples received after the call are
        // affected.
        reverseFlowScale = reverseFlow ? -1 : 1;
    }

    /**
     * Attaches the test to the given spirometer device, replacing the listeners of its profile.
     *
     * @param device the spirometer device.
     * @throws Exception if the device setup fails.
     */

    public void setSpirometerDevice(SpirometerDevice device) throws Exception {
        try {
            spirometerProfile = device.getProfile();
            // Removes listeners any other test set on this profile.
            spirometerProfile.clearListeners();
            spirometerProfile.addListener(new TestListener() {
                @Override
                public void onFlowSample(float sample) {
                    // Same lock as setTestState, so sample processing and state transitions never
                    // overlap.
                    synchronized (PulmonaryTest.this) {
                        onSample(sample * reverseFlowScale);
                    }
                }

                @Override
                public void onStateChanged(TestState state) {
                    switch (state) {
                        case BASELINE_CALCULATION:
                            startBaselineTimer();
                            setTestState(TestPhase.CALIBRATION);
                            break;
                        case RUNNING:
                            cancelBaselineTimer();
                            // State before phase: setPhase begins nothing while testState is IDLE,
                            // and entering DORMANT clears old data.
                            setTestState(TestPhase.DORMANT);
                            setPhase(Phase.DORMANT);
                            break;
                        case JITTER:
                            restartOnJitter();
                            break;
                        case TOF_OUT_OF_RANGE:
                            handleTofOutOfRange();
                            break;
                        case FATAL_ERROR:
                            handleFatalError();
                            break;
                    }

                }
            });
            spirometerProfile.setListener(new DeviceListener() {
                @Override
                public void onConnectionStateChange(ConnectionState state, String name, String address) {
                    super.onConnectionStateChange(state, name, address);
                    if (state == ConnectionState.DISCONNECTED) {
                        // Listeners are removed first so no sample arrives during or after the
                        // reset.
                        spirometerProfile.clearListeners();
                        resetState();
                    }
                }
            });
        } catch (Exception e) {
            // Only the message of the original exception is kept.
            throw createError("spirometer device setup is failed because " + e.getMessage());
        }
    }

    /**
     * Sets the ambient temperature used in the BTPS correction.
     */
    public void setTemperature(float temperature) {
        btpsCorrector.setTemperature(temperature);
    }

    /**
     * Starts the connected spirometer.
     *
     * @throws Exception if no spirometer device is set or a test is already running.
     */

    public void startTest() throws Exception {
        synchronized (this) {
            if (spirometerProfile == null) throw createError("Test don't start because SpirometerProfile is null. Call 'setSpirohomeDevice' functions.");
            if (testState != TestPhase.IDLE && testState != TestPhase.ENDED) throw createError("Test don't start because current test state not idle or ended");
            spirometerProfile.startTest();
        }
    }

    /**
     * Stops the connected spirometer.
     */

    public void stopTest() {
        resetState();
    }

    void finishManoeuvre() {
        // Runs stopManoeuvre, then endTest.
        if (testState == TestPhase.MANOEUVRE) setTestState(TestPhase.ENDED);
    }

    void requestAbort() {
        abortManoeuvre();
    }

    /**
     * Breathing phase.
     */
    enum Phase {IDLE, DORMANT, EXPIRATION, INSPIRATION}
}
