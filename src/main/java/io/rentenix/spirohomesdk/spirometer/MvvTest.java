package io.rentenix.spirohomesdk.spirometer;

/**
 * Detector for Maximum Voluntary Ventilation
 * PulmonaryTest implementation
 */
public class MvvTest extends PulmonaryTest {


    ///
    /// Private fields with getter or read by external agent and
    /// populated internally

    private float mvv6Time;
    private float mvvTime;

    private float vt;

    private int breathCount;
    private float rf;
    private float mvv;
    private float mvv6;

    private boolean mvv6Reached = false;

    /**
     * Adds the tidal volume change to MVV after each expiration of the manoeuvre.
     */
    @Override
    protected void onExpirationEnded() {
        super.onExpirationEnded();

        if (isManoeuvre()) {
            // Sums litres per expiration; onManoeuvreEnded converts the total to L/min.
            mvv += getTidalVolumeChange();
        }
    }

    /**
     * After inspiration phase start is notified, the time since the manoeuvre start is checked
     * against 6 and 12 seconds
     */
    @Override
    protected void notifyTidalInspiration() {
        super.notifyTidalInspiration();

        if (isManoeuvre()) {
            // duration is what getVolumeBetween returns from the manoeuvre start to this breath
            // start. It is compared against 6 and 12 seconds.
            float duration = getVolumeBetween(getManoeuvreStartIndex(), getTidalStartIndex2());
            // MVV6 is snapshot once, at the first breath boundary at or after 6.
            if (!mvv6Reached && (duration >= 6)) {
                mvv6Reached = true;
                mvv6 = mvv;
                mvv6Time = duration;
            }

            // The finishing breath is not counted; breathCount starts at 1 from notifyTestStarted.
            if(duration > 12){
                finishManoeuvre();
            }
            else breathCount++;
        }
    }

    /**
     * After manoeuvre is ended statistics such as MVV6, MVV12 are available
     * When manoeuvre ends MVV12 and MVV6 Are scaled to L/min according
     * to manoeuvre time
     */
    @Override
    protected void onManoeuvreEnded() {
        super.onManoeuvreEnded();

        vt = stableRange;
        mvvTime = getManoeuvreVolume();

        // For example, 11 breaths in 12 seconds gives 55 per minute. An mvvTime of 0 gives
        // Infinity or NaN.
        this.rf = (breathCount / mvvTime) * 60f;

        // A manoeuvre of 6 seconds or less never reached the 6-second mark, so MVV6 uses the whole
        // total.
        if(mvvTime <= 6f) {
            mvv6 = mvv;
            mvv6Time = mvvTime;
        }

        // Scales to a minute: 10 litres in 6 seconds and 20 litres in 12 seconds both give 100
        // L/min.
        mvv6 = (60f / mvv6Time) * mvv6;
        mvv = (60f / mvvTime) * mvv;
    }

    /**
     * Notifies the manoeuvre start for the current phase
     */
    @Override
    protected void onManoeuvreStarted() {
        super.onManoeuvreStarted();
        if (phase == Phase.EXPIRATION) {
            notifyManoeuvreExpirationStarted();
        }
        else if (phase == Phase.INSPIRATION) {
            notifyManoeuvreInspirationStarted();
        }
    }

    /**
     * Requested to prepare flags for manoeuver
     */
    @Override
    void notifyTestStarted() {
        super.notifyTestStarted();
        mvv6Reached = false;
        mvv = 0;
        mvv6 = 0;
        mvvTime = 0;
        mvv6Time = 0;
        rf = 0;
        breathCount = 1;
    }

    /**
     * @return the maximum voluntary ventilation(MVV) for 12 seconds effort in L/m
     */
    public float getMvv() {
        return mvv;
    }

    /**
     * Only valid if MVV6 is valid (mvv6Reached is set to true)
     * indicates the speed expirations per minute during the first
     * 6 seconds scaled to 60 seconds.
     *
     * @return an estimated mvv6.
     */
    public float getMvv6() {
        return mvv6;
    }

    /**
     * @return the time of the 6 seconds maneuver effort
     */
    public float getMvv6Time() {
        return mvv6Time;
    }

    /**
     * @return the time of the 12 seconds maneuver effort
     */
    public float getMvvTime() {
        return mvvTime;
    }

    /**
     * @return the respiratory frequency for the 12 seconds effort
     */
    public float getRF() {
        return rf;
    }

    /**
     * @return the tidal volume stored when the manoeuvre ended
     */
    public float getVT() {
        return vt;
    }

    /**
     * During the tidal phase begins the manoeuvre once the volume change reaches
     * 1.5 times the stable range
     *
     * @param value - the float value that represents the volume
     */
    @Override
    protected void onExpirationSample(float value) {
        super.onExpirationSample(value);

        if (getTestState() == TestPhase.TIDAL) {
            final float volumeChange = getTidalVolumeChange();

            // For example, a stableRange of 0.5 starts the manoeuvre once |volume change| reaches
            // 0.75.
            if (Math.abs(volumeChange) >= 1.5f * stableRange) {
                beginManoeuvre();
            }
        }
    }

}
