/*
 * Carries a calibration record read through Gson: an error percentage, a date and a status. No
 * setters are declared, so values come from JSON. Otherwise date and status stay empty strings and
 * the percentage stays 0.
 */
package io.rentenix.spirohome.models.base.session;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CalibrationInformation {
    @Expose
    @SerializedName("errorPercentage")
    private float errorPercentage;

    @Expose
    @SerializedName("date")
    private String date = "";

    @Expose
    @SerializedName("status")
    private String status = "";

    public float getErrorPercentage() {
        return errorPercentage;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }
}
