/*
 * Computes predicted values for one person from gender, age, height and ethnic group.
 * calculatePredictedValue gets PEF from PefPredictedCalculation, then calls calculateMLS once for
 * each of four parameter types. Each calculateMLS call picks that parameter's coefficient sets for
 * the gender, plus a spline row looked up by age and a one-hot ethnic flag. It returns M, LLN, S
 * and L in a fixed list order, which calculatePredictedValue unpacks into Values. All inputs are
 * final, so repeated calls recompute from the same inputs.
 */
package com.example.glipredicted;

import java.util.ArrayList;
import java.util.List;

public class PredictedValue {

    /**
     * Each constant picks the coefficient tables and the spline lookup in calculateMLS. The switch
     * there handles all four constants.
     */
    private enum PftParameterType {
        fev1,
        fvc,
        fev1fvc,
        fef2575
    }

    /**
     * Filled by calculatePredictedValue: each parameter's Predicted, LLN, S and L fields come from
     * indices 0, 1, 2 and 3 of one calculateMLS list.
     */
    public static class Values {
        public float pefPredicted;
        /**
         * Predicted parameters
         */
        public float fev1Predicted;
        public float fvcPredicted;
        public float fef2575Predicted;
        public float fev1FvcPredicted;

        /**
         * Lower limit of normal (LLN)
         */
        public float fev1LLN;
        public float fvcLLN;
        public float fef2575LLN;
        public float fev1FvcLLN;

        /**
         * S values
         */
        public float fev1S;
        public float fvcS;
        public float fef2575S;
        public float fev1FvcS;

        /**
         * L values
         */
        public float fev1L;
        public float fvcL;
        public float fef2575L;
        public float fev1FvcL;
    }

    public enum Gender {
        MALE,
        FEMALE
    }

    public enum Ethnic {
        AfricanAmericans,
        SouthEastAsians,
        NorthEastAsians,
        Caucasian,
        Other
    }

    private final Gender gender;
    private final float age;
    private final float height;

    private final Ethnic ethnic;

    /**
     * The inputs are stored as given. Age and height later go through Math.log, so values at or
     * below zero yield NaN or negative infinity. Ethnic must be non-null, because calculateMLS
     * switches on it.
     */
    public PredictedValue(Gender gender,
                          float age,
                          float height,
                          Ethnic ethnic) {
        this.gender = gender;
        this.age = age;
        this.height = height;
        this.ethnic = ethnic;
    }

    /**
     * Returns [M, LLN, S, L] for one parameter. Exactly one alfa flag becomes 1, so only one
     * ethnic coefficient survives in each sum. For example, Caucasian leaves only a7 in M and p6
     * in S.
     */
    private List<Float> calculateMLS(PftParameterType pftParameterType) {
        float alfaAf = 0.0f;
        float alfaSe = 0.0f;
        float alfaNe = 0.0f;
        float alfaOt = 0.0f;
        float alfaCa = 0.0f;

        switch (this.ethnic) {
            case NorthEastAsians:
                alfaNe = 1;
                break;
            case SouthEastAsians:
                alfaSe = 1;
                break;
            case AfricanAmericans:
                alfaAf = 1;
                break;
            case Caucasian:
                alfaCa = 1;
                break;
            default:
                alfaOt = 1;
        }
        CoefficientsForMspline coefficientsForMspline = null;
        CoefficientsForSspLine coefficientsForSspLine = null;
        CoefficientsForLspLine coefficientsForLspLine = null;
        // Every case below overwrites this with the lookup result, which may be null; null is
        // handled after the switch.
        SpLine spLine = new SpLine(0.0f, 0.0f, 0.0f);
        switch (pftParameterType) {
            case fev1:
                // Any gender other than MALE, null included, takes the female tables.
                if (this.gender == Gender.MALE) {
                    coefficientsForMspline = CoefficientsForMsplineTable.fev1Male;
                    coefficientsForSspLine = CoefficientsForSspLineTable.fev1Male;
                    coefficientsForLspLine = CoefficientsForLspLineTable.fev1Male;
                    spLine = LookupTables.getTableFev1Male().get(this.age);
                } else {
                    coefficientsForMspline = CoefficientsForMsplineTable.fev1Female;
                    coefficientsForSspLine = CoefficientsForSspLineTable.fev1Female;
                    coefficientsForLspLine = CoefficientsForLspLineTable.fev1Female;
                    spLine = LookupTables.getTableFev1Female().get(this.age);
                }
                break;
            case fvc:
                if (this.gender == Gender.MALE) {
                    coefficientsForMspline = CoefficientsForMsplineTable.fvcMale;
                    coefficientsForSspLine = CoefficientsForSspLineTable.fvcMale;
                    coefficientsForLspLine = CoefficientsForLspLineTable.fvcMale;
                    spLine = LookupTables.getTableFvcMale().get(this.age);
                } else {
                    coefficientsForMspline = CoefficientsForMsplineTable.fvcFemale;
                    coefficientsForSspLine = CoefficientsForSspLineTable.fvcFemale;
                    coefficientsForLspLine = CoefficientsForLspLineTable.fvcFemale;
                    spLine = LookupTables.getTableFvcFemale().get(this.age);
                }
                break;
            case fev1fvc:
                if (this.gender == Gender.MALE) {
                    coefficientsForMspline = CoefficientsForMsplineTable.fev1FvcMale;
                    coefficientsForSspLine = CoefficientsForSspLineTable.fev1FvcMale;
                    coefficientsForLspLine = CoefficientsForLspLineTable.fev1FvcMale;
                    spLine = LookupTables.getTableFev1FvcMale().get(this.age);
                } else {
                    coefficientsForMspline = CoefficientsForMsplineTable.fev1FvcFemale;
                    coefficientsForSspLine = CoefficientsForSspLineTable.fev1FvcFemale;
                    coefficientsForLspLine = CoefficientsForLspLineTable.fev1FvcFemale;
                    spLine = LookupTables.getTableFev1FvcFemale().get(this.age);
                }
                break;
            case fef2575:
                if (this.gender == Gender.MALE) {
                    coefficientsForMspline = CoefficientsForMsplineTable.fef2575Male;
                    coefficientsForSspLine = CoefficientsForSspLineTable.fef2575Male;
                    coefficientsForLspLine = CoefficientsForLspLineTable.fef2575Male;
                    spLine = LookupTables.getTableFef2575Male().get(this.age);
                } else {
                    coefficientsForMspline = CoefficientsForMsplineTable.fef2575Female;
                    coefficientsForSspLine = CoefficientsForSspLineTable.fef2575Female;
                    coefficientsForLspLine = CoefficientsForLspLineTable.fef2575Female;
                    spLine = LookupTables.getTableFef2575Female().get(this.age);
                }
                break;
        }
        float Mspline = 0.0f;
        float Sspline = 0.0f;
        float Lspline = 0.0f;
        // A null spline row leaves all three offsets at zero, so the formulas use the coefficient
        // terms alone.
        if (spLine != null) {
            Mspline = spLine.Mspline;
            Sspline = spLine.Sspline;
            Lspline = spLine.Lspline;
        }

        /*
         * calculate M, LLN, S and L
         */
        List<Float> mls = new ArrayList<>();

        float meanPf = 0, lln = 0, s = 0, l = 0;
        // This is always true here, because every parameter type assigns all three coefficient
        // sets. The list therefore always has four entries, which calculatePredictedValue relies
        // on.
        if (coefficientsForMspline != null) {
            float a0 = coefficientsForMspline.a0;
            float a1 = coefficientsForMspline.a1;
            float a2 = coefficientsForMspline.a2;
            float a3 = coefficientsForMspline.a3;
            float a4 = coefficientsForMspline.a4;
            float a5 = coefficientsForMspline.a5;
            float a6 = coefficientsForMspline.a6;
            float a7 = coefficientsForMspline.a7;
            float p0 = coefficientsForSspLine.p0;
            float p1 = coefficientsForSspLine.p1;
            float p2 = coefficientsForSspLine.p2;
            float p3 = coefficientsForSspLine.p3;
            float p4 = coefficientsForSspLine.p4;
            float p5 = coefficientsForSspLine.p5;
            float p6 = coefficientsForSspLine.p6;
            float q0 = coefficientsForLspLine.q0;
            float q1 = coefficientsForLspLine.q1;

            // Equivalent to height^a1 · age^a2 times a constant factor made from a0, the ethnic
            // term and the offset.
            meanPf = (float) (Math.exp(a0 + a1 * Math.log(this.height) + a2 * Math.log(this.age) + a3 * alfaAf + a4 * alfaNe
                    + a5 * alfaSe + a6 * alfaOt + a7 * alfaCa + Mspline));
            s = (float) (Math.exp(p0 + p1 * Math.log(this.age) + p2 * alfaAf + p3 * alfaNe
                    + p4 * alfaSe + p5 * alfaOt + p6 * alfaCa + Sspline));
            // For tables where q1 is 0, L is constant apart from the spline offset.
            l = (float) (q0 + q1 * Math.log(this.age) + Lspline);
            // Equals M·(1 − 1.645·L·S)^(1/L). For example, M = 3.0, L = 1 and S = 0.1 give
            // 3.0·0.8355 = 2.5065. If 1 − 1.645·L·S is negative, the log gives NaN; L = 0 divides
            // by zero.
            lln = (float) (Math.exp(Math.log(meanPf) + Math.log(1 - 1.645f * l * s) / l));
            // This add order fixes the index contract that calculatePredictedValue reads.
            mls.add(meanPf);
            mls.add(lln);
            mls.add(s);
            mls.add(l);
        }
        return mls;
    }

    /**
     * Runs calculateMLS independently per parameter, then copies index 0 into the Predicted
     * fields, 1 into LLN, 2 into S and 3 into L. PEF gets only a predicted value.
     */
    public PredictedValue.Values calculatePredictedValue() {
        /*
         * calculate PEF
         */
        float pefPredicted = PefPredictedCalculation.calculatePefPredicted(gender, height, age);

        List<Float> ev1ForExample = calculateMLS(PftParameterType.fev1);
        List<Float> fvcForExample = calculateMLS(PftParameterType.fvc);
        List<Float> fef2575ForExample = calculateMLS(PftParameterType.fef2575);
        List<Float> fev1FvcForExample = calculateMLS(PftParameterType.fev1fvc);

        Values values = new Values();
        values.pefPredicted = pefPredicted;
        values.fev1Predicted = ev1ForExample.get(0);
        values.fvcPredicted = fvcForExample.get(0);
        values.fef2575Predicted = fef2575ForExample.get(0);
        values.fev1FvcPredicted = fev1FvcForExample.get(0);

        values.fev1LLN = ev1ForExample.get(1);
        values.fvcLLN = fvcForExample.get(1);
        values.fef2575LLN = fef2575ForExample.get(1);
        values.fev1FvcLLN = fev1FvcForExample.get(1);

        values.fev1S = ev1ForExample.get(2);
        values.fvcS = fvcForExample.get(2);
        values.fef2575S = fef2575ForExample.get(2);
        values.fev1FvcS = fev1FvcForExample.get(2);

        values.fev1L = ev1ForExample.get(3);
        values.fvcL = fvcForExample.get(3);
        values.fef2575L = fef2575ForExample.get(3);
        values.fev1FvcL = fev1FvcForExample.get(3);

        return values;
    }
}
