/*
 * Default height and weight of 170 and 60, with input ranges in metric and US units.
 */
package io.rentenix.spirohome.definition;

public class HeightAndWeightDefinition {
    public static final float DEFAULT_HEIGHT = 170f;
    public static final float DEFAULT_WEIGHT = 60f;

    // cm
    public static final int HEIGHT_MIN = 30;
    public static final int HEIGHT_MAX = 280;

    // kg
    public static final int WEIGHT_MIN = 10;
    public static final int WEIGHT_MAX = 250;

    // pound
    public static final int WEIGHT_MIN_US = 22;
    public static final int WEIGHT_MAX_US = 550;

    // inch
    public static final int HEIGHT_MIN_US = 11;
    /**
     * The US bounds sit close to the metric ones converted: 280 cm is about 110.2 in, given as
     * 110.
     */
    public static final int HEIGHT_MAX_US = 110;

    private HeightAndWeightDefinition() {
        throw new IllegalStateException("Utility class");
    }
}
