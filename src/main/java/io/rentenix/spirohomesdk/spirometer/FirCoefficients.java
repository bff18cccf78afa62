package io.rentenix.spirohomesdk.spirometer;

/**
 * Coefficients of the FIR filter PulmonaryTest applies to every flow sample.
 */
final class FirCoefficients {
   /**
    * The device's calibration filter values are not part of this code, so this is the plainest
    * working filter: one coefficient of 1, which passes each sample through unchanged.
    */
   static final double[] COEFFICIENTS = {1.0};
}
