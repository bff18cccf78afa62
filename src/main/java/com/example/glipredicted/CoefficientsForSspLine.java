/*
 * Plain holder of seven float coefficients, set by the only constructor in the order p0 to p6; the
 * fields are package-private and not final.
 */
package com.example.glipredicted;

/**
 * Coefficients p0..p6 for the S equation in calculateMLS.
 */
class CoefficientsForSspLine {
    float p0;
    float p1;
    float p2;
    float p3;
    float p4;
    float p5;
    float p6;
    CoefficientsForSspLine(float p0, float p1, float p2, float p3, float p4, float p5, float p6){
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
        this.p6 = p6;
    }
}
