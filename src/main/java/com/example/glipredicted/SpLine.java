/*
 * Holds the L, M and S spline offsets, which the constructor takes in that order.
 */
package com.example.glipredicted;

class SpLine {
    float Lspline = 0f;
    float Mspline = 0f;
    float Sspline = 0f;

    public SpLine(float lspline, float mspline, float sspline) {
        Lspline = lspline;
        Mspline = mspline;
        Sspline = sspline;
    }
}
