/*
 * Five states a survey can be in, from NONE to COMPLETED_AND_EXPIRED.
 */
package io.rentenix.spirohome.definition;

public enum SurveyStatus {
    NONE,
    EXPIRED,
    UNANSWERED,
    COMPLETED,
    COMPLETED_AND_EXPIRED
}
