/*
 * Gives calculateMLS one coefficient set per parameter and gender. Each set supplies fields a0 to
 * a7, which are combined as a0 + a1·ln(height) + a2·ln(age) + the spline offset, and the sum is
 * exponentiated to give M. Only one of a3 to a7 contributes per call: a3 for AfricanAmericans, a4
 * for NorthEastAsians, a5 for SouthEastAsians, a6 for Other and a7 for Caucasian, because
 * calculateMLS sets just that group's flag to 1.
 */
package com.example.glipredicted;

class CoefficientsForMsplineTable {
    static CoefficientsForMspline fev1Male = new CoefficientsForMspline(-10.3420f, 2.2196f, 0.0574f, -0.1589f, -0.0351f, -0.0881f, -0.0708f, 0.000523f);
    static CoefficientsForMspline fev1Female = new CoefficientsForMspline(-9.6987f, 2.1211f, -0.0270f, -0.1484f, -0.0149f, -0.1208f, -0.0708f, 0.001407f);
    static CoefficientsForMspline fvcMale = new CoefficientsForMspline(-11.2281f, 2.4135f, 0.0865f, -0.1684f, -0.0405f, -.1177f, -0.0825f, 0.000484f);
    static CoefficientsForMspline fvcFemale = new CoefficientsForMspline(-10.403f, 2.2633f, 0.0234f, -0.1555f, -0.0262f, -0.1516f, -0.0833f, 0.001132f);
    static CoefficientsForMspline fev1FvcMale = new CoefficientsForMspline(0.7403f, -0.1595f, -0.0366f, 0.0079f, 0.0055f, 0.0283f, 0.0106f, -0.003942f);
    static CoefficientsForMspline fev1FvcFemale = new CoefficientsForMspline(0.5506f, -0.1078f, -0.0544f, 0.0055f, 0.0088f, 0.0285f, 0.0106f, -0.003f);
    static CoefficientsForMspline fef2575Male = new CoefficientsForMspline(-6.9189f, 1.6895f, -0.1425f, -0.1384f, -0.0327f, -0.0094f, -0.0531f, -0.00063f);
    static CoefficientsForMspline fef2575Female = new CoefficientsForMspline(-5.1682f, 1.4066f, -0.2618f, -0.1244f, -0.0799f, -0.0398f, -0.0531f, -0.000022f);
}
