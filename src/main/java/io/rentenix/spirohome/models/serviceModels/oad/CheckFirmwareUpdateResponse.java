/*
 * Server answer to a firmware check: whether an update exists, the id used to download it and the
 * MD5 of the firmware file, on top of the BaseResponse fields.
 */
package io.rentenix.spirohome.models.serviceModels.oad;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.rentenix.spirohome.models.serviceModels.BaseResponse;

public class CheckFirmwareUpdateResponse extends BaseResponse
{
    /**
     * A primitive, so it reads false when the reply has no "available" key.
     */
    @Expose
    @SerializedName("available")
    private boolean available;
    @Expose
    @SerializedName("downloadUUID")
    private String downloadUUID;
    @Expose
    @SerializedName("firmwareMD5")
    private String firmwareMD5;

    public boolean isAvailable() {
        return available;
    }

    /**
     * Getters only; the values come from JSON deserialization and are null when their key is
     * absent.
     */
    public String getDownloadUUID() {
        return downloadUUID;
    }

    public String getFirmwareMD5() {
        return firmwareMD5;
    }
}
