/*
 * Chooses one of three formulas by age band. Below 18, two height-only power laws are used. From
 * 18 up, a linear height-and-age formula is used, with age held at 25 for ages 18 to 24.
 */
package com.example.glipredicted;

public class PefPredictedCalculation {

    public static float calculatePefPredicted(PredictedValue.Gender gender,
                                              float height,
                                              float age) {
        // The bands are half-open: age 6.9 takes the first formula and age 7 takes the second.
        if (age < 7) {
            return calculatePefWithZapletalForBetweenAge3_6(height);
        } else if (age < 18) {
            return calculatePefWithZapletal1987(height);
        } else if (age < 25) {
            // A 20-year-old male at height 180 gives 0.0614·180 − 0.043·25 + 0.15 = 10.127, the
            // same result as at age 25.
            return calculatePefWithECCS1993(gender, 25, height);
        } else {
            return calculatePefWithECCS1993(gender, age, height);
        }
    }

    private static float calculatePefWithZapletalForBetweenAge3_6(float height) {
        // Equals e^−9.57528 · height^2.23178.
        return (float) (Math.exp(-9.57528 + 2.23178 * Math.log(height)));
    }

    private static float calculatePefWithZapletal1987(float height) {
        // Equals 10^−4.3722 · height^2.3422.
        return (float) Math.pow(10, -4.3722f + 2.3422f * Math.log10(height));
    }

    /**
     * Both branches use height and age, with separate coefficients per gender.
     */
    private static float calculatePefWithECCS1993(PredictedValue.Gender gender, float age, float height) {
        float pefPred;
        // Only FEMALE takes this branch; MALE or null falls to the male line.
        if (gender == PredictedValue.Gender.FEMALE) {
            pefPred = 0.055f * height - 0.030f * age - 1.11f;
        } else {
            pefPred = 0.0614f * height - 0.043f * age + 0.15f;
        }
        return pefPred;
    }
}
