/*
 * Query body for fetching a patient's sessions within a date range, with paging through skip and
 * limit and a fixed device type. The constructor fills the patient id from the shared preferences
 * and sets the paging defaults, so dates and any other limit are applied afterwards through the
 * setters.
 */
package io.rentenix.spirohome.models.serviceModels.session;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.rentenix.spirohome.data.pref.SharedPref;

public class SessionsRequest {

    @Expose
    @SerializedName("patientId")
    private String patientId;

    @Expose
    @SerializedName("startDate")
    private String startDate;

    @Expose
    @SerializedName("endDate")
    private String endDate;

    @Expose
    @SerializedName("skip")
    private int skip;

    @Expose
    @SerializedName("limit")
    private int limit;

    @Expose
    @SerializedName("deviceType")
    private String deviceType;

    /**
     * Needs a stored patient, because get_id() is called on whatever getPatient() returns;
     * defaults give the first 100 records (skip 0, limit 100) with deviceType "P".
     */
    public SessionsRequest()
    {
        patientId = SharedPref.getSharedInstance().getPatient().get_id();
        skip = 0;
        limit = 100;
        deviceType = "P";
    }

    /**
     * startDate and endDate stay null until these setters are called.
     */
    public void setStartDate(String startDate)
    {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate)
    {
        this.endDate = endDate;
    }

    public void setLimit(int limit)
    {
        this.limit = limit;
    }
}
