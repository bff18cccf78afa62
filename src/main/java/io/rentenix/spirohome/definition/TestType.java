/*
 * String codes for kinds of spirometry test; FVC here has the same text as ParameterType.FVC, so
 * the two compare equal.
 */
package io.rentenix.spirohome.definition;

public class TestType {
    public static final String FVC = "FVC";
    public static final String SVC = "SVC";
    public static final String FVC_TIDAL = "FVC_TIDAL";
    public static final String MVV = "MVV";
    public static final String FVL = "FVL";
    public static final String FVL_TIDAL = "FVL_TIDAL";

    private TestType() {
        throw new IllegalStateException("Utility class");
    }
}
