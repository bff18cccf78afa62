/*
 * Gson model of an incoming virtual spirometry call, and Serializable so it can travel between
 * components under INTENT_KEY. The five annotated fields take their values from the named JSON
 * keys. isShowDeviceConnectionStatusOnIncomingPop has no Gson annotations, starts false and is set
 * only from app code.
 */
package io.rentenix.spirohome.models.serviceModels.virtualSpirometry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IncomingVirtualSpirometry implements Serializable {
    /**
     * Key under which an instance is stored and read back as a Serializable extra.
     */
    public static final String INTENT_KEY = "IncomingVirtualSpirometryIntentKey";

    @Expose
    @SerializedName("_id")
    private String _id;

    @Expose
    @SerializedName("sessionId")
    private String sessionId;

    @Expose
    @SerializedName("organizationName")
    private String organizationName;

    @Expose
    @SerializedName("staffName")
    private String staffName;

    @Expose
    @SerializedName("staffSurname")
    private String staffSurname;

    private boolean isShowDeviceConnectionStatusOnIncomingPop = false;

    public String get_id() {
        return _id;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Joins first name and surname with one space, so a null part prints as "null": staffName
     * "Ana" with staffSurname null gives "Ana null".
     */
    public String getStaffFullName() {
        return staffName + " " + staffSurname;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public boolean isShowDeviceConnectionStatusOnIncomingPop() {
        return isShowDeviceConnectionStatusOnIncomingPop;
    }

    public void setShowDeviceConnectionStatusOnIncomingPop(boolean showDeviceConnectionStatusOnIncomingPop) {
        isShowDeviceConnectionStatusOnIncomingPop = showDeviceConnectionStatusOnIncomingPop;
    }
}
