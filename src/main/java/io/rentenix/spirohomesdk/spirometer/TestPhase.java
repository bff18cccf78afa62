package io.rentenix.spirohomesdk.spirometer;

/**
 * Phases through which one spirometry test moves.
 */
enum TestPhase {
    IDLE,
    CALIBRATION,
    DORMANT,
    /**
     * TIDAL and MANOEUVRE are the phases in which SpirometryAnalyzer tracks peak flow.
     */
    TIDAL,
    MANOEUVRE,
    ENDED,
    ABORTED
}
