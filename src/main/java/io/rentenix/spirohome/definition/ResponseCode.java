package io.rentenix.spirohome.definition;

/**
 * Server result codes the app acts on, beyond the messages ErrorHelper maps.
 */
public enum ResponseCode {
    /** The subject no longer takes part in the survey it answered. */
    SUBJECT_NOT_PARTICIPANT(156);

    private final int value;

    ResponseCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
