/*
 * Applies a finite-impulse-response filter. Each filter call shifts history left, dropping the
 * oldest sample, stores the new sample last, and returns the dot product with the coefficients.
 */
package filter;

import java.util.Arrays;

public class FirFilter {
    private final double[] coefficients;
    private final double[] history;

    public FirFilter(double[] coefficients)
    {
        this.coefficients = coefficients;
        history = new double[coefficients.length];
        reset();

    }

    /**
     * The last coefficient weights the newest sample. An empty coefficient array makes l equal to
     * −1, so history[l] throws.
     */
    public double filter(double input) {
        int l = history.length - 1;
        if (l >= 0) {
            System.arraycopy(history, 1, history, 0, l);
        }
        history[l] = input;

        double res = 0.0;
        for (int i = 0; i <= l; ++i) {
            res += this.history[i] * coefficients[i];
        }
        return res;
    }

    public void reset() {
        Arrays.fill(history, 0.0);
    }
}
