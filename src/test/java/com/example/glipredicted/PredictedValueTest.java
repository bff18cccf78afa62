/*
 * Checks PredictedValue's GLI-2012 reference values against hand-computed figures, and ZScore
 * against those values. Each test builds a PredictedValue from gender, age, height and ethnic
 * group, calls calculatePredictedValue and compares fields of the returned Values within small
 * tolerances.
 */
package com.example.glipredicted;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Expected values computed by hand from the GLI-2012 equations and the spline table. */
public class PredictedValueTest {

    @Test
    public void maleCaucasianFev1UsesTheSplineOffsetsOfHisAge() {
        PredictedValue.Values values = new PredictedValue(PredictedValue.Gender.MALE, 30f, 175f,
                PredictedValue.Ethnic.Caucasian).calculatePredictedValue();
        // The tolerances allow for rounding in the hand-computed figures, and the L and S values
        // get a tighter one.
        assertEquals(4.3361, values.fev1Predicted, 0.001);
        assertEquals(3.4630, values.fev1LLN, 0.001);
        assertEquals(0.12010, values.fev1S, 0.0001);
        assertEquals(1.1757, values.fev1L, 0.0001);
        assertEquals(9.605, values.pefPredicted, 0.001);
    }

    @Test
    public void femaleNorthEastAsianFef2575ReadsTheColumnsByName() {
        PredictedValue.Values values = new PredictedValue(PredictedValue.Gender.FEMALE, 45.5f, 162f,
                PredictedValue.Ethnic.NorthEastAsians).calculatePredictedValue();
        assertEquals(2.6991, values.fef2575Predicted, 0.001);
        assertEquals(1.5873, values.fef2575LLN, 0.001);
        assertEquals(0.28079, values.fef2575S, 0.0001);
        assertEquals(0.53727, values.fef2575L, 0.0001);
    }

    @Test
    public void zScoreOfThePredictedValueIsZeroAndOfTheLowerLimitIsMinus1645() {
        PredictedValue.Values values = new PredictedValue(PredictedValue.Gender.MALE, 30f, 175f,
                PredictedValue.Ethnic.Caucasian).calculatePredictedValue();
        ZScore zScore = new ZScore();
        // In the LMS method a value equal to the median M scores zero, and the LLN, the fifth
        // percentile, scores about -1.645, so these checks tie PredictedValue's LLN to ZScore.
        assertEquals(0, zScore.calculate(values.fev1Predicted, values.fev1Predicted, values.fev1L, values.fev1S), 1e-6);
        assertEquals(-1.645, zScore.calculate(values.fev1LLN, values.fev1Predicted, values.fev1L, values.fev1S), 0.001);
    }
}
