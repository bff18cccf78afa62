/*
 * Constants for birthday entry: two year offsets and a default date in yyyy-MM-dd form.
 */
package io.rentenix.spirohome.definition;

public class BirthdayDefinition {
    public static final int YEARS_AGO_MIN = 95;
    public static final int YEARS_AGO_MAX = 5;

    public static final String DEFAULT_BIRTHDAY = "1985-01-01";

    private BirthdayDefinition() {
        throw new IllegalStateException("Utility class");
    }
}
