package io.rentenix.spirohome.definition;

/**
 * Lowercase String constants, not an enum, so compare them with equals(). Any other string also
 * fits the String type.
 */
public class VirtualSpirometryStatus {
    /**
     * a record of scheduled virtual spirometry was created
     */
    public static final String STARTED = "started";
    /**
     * device connected and start moving
     */
    public static final String CONNECTED = "connected";
    /**
     * device not connected
     */
    public static final String MISSED = "missed";
    /**
     * measurement data uploaded
     */
    public static final String COMPLETED = "completed";
    /**
     * reject call
     */
    public static final String REJECTED = "rejected";
}
