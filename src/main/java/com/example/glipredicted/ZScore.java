/*
 * Returns ((measured ÷ M)^L − 1) ÷ (L·S); a measured value equal to M gives zero.
 */
package com.example.glipredicted;

public class ZScore {

    public double calculate(double measuredValue, double mspline, double l, double s) {
        double power = Math.pow((measuredValue / mspline), l);
        return (power - 1) / (l * s);
    }
}
