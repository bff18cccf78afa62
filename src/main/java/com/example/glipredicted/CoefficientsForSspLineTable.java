/*
 * Gives calculateMLS one set of fields p0 to p6 per parameter and gender. S is exp(p0 + p1·ln(age)
 * + one ethnic term + the spline offset), so height never affects S. The ethnic term is p2 for
 * AfricanAmericans, p3 for NorthEastAsians, p4 for SouthEastAsians, p5 for Other and p6 for
 * Caucasian. The other four terms are multiplied by zero flags and drop out.
 */
package com.example.glipredicted;

class CoefficientsForSspLineTable {
    static CoefficientsForSspLine fev1Male = new CoefficientsForSspLine(-2.3268f, 0.0798f, 0.1096f, -0.3973f, 0.0327f, 0.0114f, -0.00153f);
    static CoefficientsForSspLine fev1Female = new CoefficientsForSspLine(-2.3765f, 0.0972f, 0.1016f, -0.0109f, 0.0733f, 0.0114f, -0.00191f);
    static CoefficientsForSspLine fvcMale = new CoefficientsForSspLine(-2.2963f, 0.0718f, 0.0794f, -0.46f, 0.0325f, -0.0503f, -0.00234f);
    static CoefficientsForSspLine fvcFemale = new CoefficientsForSspLine(-2.3549f, 0.1017f, 0.081f, -0.1809f, 0.0459f, -0.0503f, -0.0000767f);
    static CoefficientsForSspLine fev1FvcMale = new CoefficientsForSspLine(-2.9595f, 0.1156f, -0.0381f, -0.2227f, -0.1414f, -0.086f, -0.00985f);
    static CoefficientsForSspLine fev1FvcFemale = new CoefficientsForSspLine(-3.2395f, 0.1850f, -0.0307f, -0.1640f, -0.1521f, -0.086f, -0.0288f);
    static CoefficientsForSspLine fef2575Male = new CoefficientsForSspLine(-2.1034f, 0.2463f, 0.1625f, -0.1413f, -0.1039f, 0.0057f, -0.00128f);
    static CoefficientsForSspLine fef2575Female = new CoefficientsForSspLine(-2.2968f, 0.2847f, 0.1869f, -0.0114f, -0.0473f, 0.0057f, -0.002f);
}
