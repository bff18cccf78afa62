/*
 * Reply to creating a session, adding to BaseResponse the measurementId string the server gives
 * the new session.
 */
package io.rentenix.spirohome.models.serviceModels.session;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.rentenix.spirohome.models.serviceModels.BaseResponse;

public class CreateSessionResponse extends BaseResponse {
    @Expose
    @SerializedName("measurementId")
    private String measurementId;

    public String getMeasurementId() {
        return measurementId;
    }

    public void setMeasurementId(String measurementId) {
        this.measurementId = measurementId;
    }
}
