/*
 * Format patterns: age to one decimal, measurements to two, and percent to a whole number, so
 * 82.46 prints as "82".
 */
package io.rentenix.spirohome.definition;

public class ValueFormat {
    public static final String AGE_FORMAT           = "%.1f";
    public static final String MEASUREMENT_FORMAT   = "%.2f";
    public static final String PERCENT_FORMAT       = "%.0f";

    private ValueFormat() {
        throw new IllegalStateException("Utility class");
    }
}
