/*
 * String keys for spirometry result parameters; FEV1_FVC holds "FEV1/FVC" and FEF25_75 holds
 * "FEF25-75", so name and value differ there.
 */
package io.rentenix.spirohome.definition;

public class ParameterType {
    public static final String PEF          = "PEF";
    public static final String FEV1         = "FEV1";
    public static final String FVC          = "FVC";
    public static final String FEV6         = "FEV6";
    public static final String FEV1_FVC     = "FEV1/FVC";
    public static final String FEF75        = "FEF75";
    public static final String FEF50        = "FEF50";
    public static final String FEF25        = "FEF25";
    public static final String FEF25_75     = "FEF25-75";
    public static final String FET          = "FET";
    public static final String TIME         = "TIME";
    public static final String BEV          = "BEV";

    /**
     * Throwing here means the class is never instantiated, even through reflection.
     */
    private ParameterType() {
        throw new IllegalStateException("Utility class");
    }
}
