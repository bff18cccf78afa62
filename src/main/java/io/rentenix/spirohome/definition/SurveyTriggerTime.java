/*
 * Points where a survey may be triggered; each constant's string value equals its own name, as
 * name() would also return.
 */
package io.rentenix.spirohome.definition;

public enum SurveyTriggerTime {
    APPLICATION_LAUNCH("APPLICATION_LAUNCH"),
    BEFORE_PRETEST("BEFORE_PRETEST"),
    AFTER_PRETEST("AFTER_PRETEST"),
    BEFORE_POSTTEST("BEFORE_POSTTEST"),
    AFTER_POSTTEST("AFTER_POSTTEST");

    private final String value;

    SurveyTriggerTime(final String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
