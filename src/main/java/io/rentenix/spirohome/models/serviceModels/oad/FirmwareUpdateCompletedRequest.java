/*
 * Request body that reports a finished firmware update for one device, sending its serial number
 * with the revision it had before and the revision it now runs. The revisions are plain strings,
 * so nothing here compares them or checks that they differ. Built through the single
 * three-argument constructor, with setters available to change any field before the object is
 * serialized.
 */
package io.rentenix.spirohome.models.serviceModels.oad;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FirmwareUpdateCompletedRequest
{
    @Expose
    @SerializedName("deviceSerialNumber")
    private String deviceSerialNumber;
    @Expose
    @SerializedName("oldFirmwareRevision")
    private String oldFirmwareRevision;
    @Expose
    @SerializedName("newFirmwareRevision")
    private String newFirmwareRevision;

    /**
     * Arguments go in the order serial number, old revision, new revision; swapping the two
     * revisions would report the update backwards.
     */
    public FirmwareUpdateCompletedRequest(String deviceSerialNumber, String oldFirmwareRevision, String newFirmwareRevision)
    {
        this.deviceSerialNumber = deviceSerialNumber;
        this.oldFirmwareRevision = oldFirmwareRevision;
        this.newFirmwareRevision = newFirmwareRevision;
    }

    public String getDeviceSerialNumber() {
        return deviceSerialNumber;
    }

    public void setDeviceSerialNumber(String deviceSerialNumber) {
        this.deviceSerialNumber = deviceSerialNumber;
    }

    public String getOldFirmwareRevision() {
        return oldFirmwareRevision;
    }

    public void setOldFirmwareRevision(String oldFirmwareRevision) {
        this.oldFirmwareRevision = oldFirmwareRevision;
    }

    public String getNewFirmwareRevision() {
        return newFirmwareRevision;
    }

    public void setNewFirmwareRevision(String newFirmwareRevision) {
        this.newFirmwareRevision = newFirmwareRevision;
    }
}
