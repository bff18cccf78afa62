/*
 * Holds q0 and q1 for L = q0 + q1·ln(age) + spline offset.
 */
package com.example.glipredicted;

class CoefficientsForLspLine {
    float q0;
    float q1;
    CoefficientsForLspLine(float q0, float q1){
        this.q0 = q0;
        this.q1 = q1;
    }
}
