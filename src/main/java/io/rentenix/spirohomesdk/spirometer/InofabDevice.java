/*
 * Maps device model codes to constants, with NONE for an unrecognised code.
 */
package io.rentenix.spirohomesdk.spirometer;

public enum InofabDevice {
    SPIROHOME("S01"),
    SPIROHOME_LITE("S14"),
    SPIROCLINIC("S02"),
    SPIROCLINIC_COMPACT("S17"),
    SPIROCLINIC_PRO_HANDPIECE("S13"),
    SPIROCLINIC_PRO_DOCK("S15"),
    SPIRO_STAND("S19"),
    NONE("");

    private final String code;

    InofabDevice(String s) {
        this.code = s;
    }

    /**
     * Exact, case-sensitive linear match; null or an unknown code returns NONE, because equals
     * never matches null.
     */
    public static InofabDevice init(String deviceCode) {

        for(InofabDevice device: InofabDevice.values()) {
            if(device.getName().equals(deviceCode)) {
                return device;
            }
        }

        return InofabDevice.NONE;
    }

    public String getName() {
        return this.code;
    }
}
