/*
 * Request body asking the server whether a newer firmware exists for one device, sent as
 * "deviceSerialNumber" and "firmwareRevision"; the setters let a caller reuse the object for
 * another device.
 */
package io.rentenix.spirohome.models.serviceModels.oad;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckFirmwareUpdateRequest
{
    @Expose
    @SerializedName("deviceSerialNumber")
    private String deviceSerialNumber;
    @Expose
    @SerializedName("firmwareRevision")
    private String firmwareRevision;

    /**
     * Only constructor, so every instance is built with both values; nothing checks either
     * argument for null or empty.
     */
    public CheckFirmwareUpdateRequest(String deviceSerialNumber, String firmwareRevision)
    {
        this.deviceSerialNumber = deviceSerialNumber;
        this.firmwareRevision = firmwareRevision;
    }

    public String getDeviceSerialNumber() {
        return deviceSerialNumber;
    }

    public void setDeviceSerialNumber(String deviceSerialNumber) {
        this.deviceSerialNumber = deviceSerialNumber;
    }

    public String getFirmwareRevision() {
        return firmwareRevision;
    }

    public void setFirmwareRevision(String firmwareRevision) {
        this.firmwareRevision = firmwareRevision;
    }
}
