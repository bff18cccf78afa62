package io.rentenix.spirohome.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DoubleUtils {
    /**
     * Rounds half up on the value as printed, so 2.45f to 1 place gives 2.5. NaN and infinities
     * come back unchanged.
     */
    public static float round(float value, int places) {
        if (Float.isNaN(value) || Float.isInfinite(value)) return value;
        return new BigDecimal(Float.toString(value)).setScale(places, RoundingMode.HALF_UP).floatValue();
    }
}
