/*
 * Gives calculateMLS one q0/q1 pair per parameter and gender for computing L. Where q1 is 0, L
 * changes with age only through the looked-up spline offset.
 */
package com.example.glipredicted;

class CoefficientsForLspLineTable {
    static CoefficientsForLspLine fev1Male = new CoefficientsForLspLine(0.8866f, 0.085f);
    static CoefficientsForLspLine fev1Female = new CoefficientsForLspLine(1.154f, 0f);
    static CoefficientsForLspLine fvcMale = new CoefficientsForLspLine(0.9481f, 0f);
    static CoefficientsForLspLine fvcFemale = new CoefficientsForLspLine(0.8236f, 0f);
    /**
     * Example: male FEV1/FVC at age 20 gives L = 4.7101 − 0.6774·ln 20 ≈ 4.7101 − 2.029 ≈ 2.681,
     * before the offset.
     */
    static CoefficientsForLspLine fev1FvcMale = new CoefficientsForLspLine(4.7101f, -0.6774f);
    static CoefficientsForLspLine fev1FvcFemale = new CoefficientsForLspLine(7.0320f, -1.1970f);
    static CoefficientsForLspLine fef2575Male = new CoefficientsForLspLine(0.4986f, 0f);
    static CoefficientsForLspLine fef2575Female = new CoefficientsForLspLine(1.2172f, -0.1781f);
}
