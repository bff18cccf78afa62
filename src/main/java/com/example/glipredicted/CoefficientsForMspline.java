/*
 * Plain holder of eight float coefficients, all set once by the only constructor; the fields are
 * package-private and not final, so other code in the package can still change them.
 */
package com.example.glipredicted;

/**
 * Coefficients a0..a7 for the M equation in calculateMLS.
 */
class CoefficientsForMspline {
    float a0;
    float a1;
    float a2;
    float a3;
    float a4;
    float a5;
    float a6;
    float a7;
    CoefficientsForMspline(float a0, float a1, float a2, float a3, float a4, float a5, float a6, float a7){
        this.a0 = a0;
        this.a1 = a1;
        this.a2 = a2;
        this.a3 = a3;
        this.a4 = a4;
        this.a5 = a5;
        this.a6 = a6;
        this.a7 = a7;
    }
}
