/*
 * Describes one virtual spirometry activity exchanged as JSON. It carries its identifier, creation
 * date and status strings, the ids of the staff member, subject and session it links to, and a
 * nested content object. Every value is stored as given, with no parsing or checks, so date and
 * status formats are whatever the sender supplies. Because the class is Serializable, the nested
 * content type must also be serializable for Java serialization of an activity to succeed.
 */
package io.rentenix.spirohome.models.base.virtualSpirometry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VirtualSpirometryActivity implements Serializable {
    /**
     * The JSON key keeps its leading underscore, and the accessors get_id and set_id follow the
     * same spelling.
     */
    @Expose
    @SerializedName("_id")
    private String _id;
    @Expose
    @SerializedName("creationDate")
    private String creationDate;
    @Expose
    @SerializedName("virtualSpirometryStatus")
    private String virtualSpirometryStatus;
    @Expose
    @SerializedName("staffId")
    private String staffId;
    @Expose
    @SerializedName("subjectId")
    private String subjectId;
    @Expose
    @SerializedName("sessionId")
    private String sessionId;
    /**
     * Read from and written to the "content" key.
     */
    @Expose
    @SerializedName("content")
    private VirtualSpirometryActivityContent virtualSpirometryActivityContent;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getVirtualSpirometryStatus() {
        return virtualSpirometryStatus;
    }

    public void setVirtualSpirometryStatus(String virtualSpirometryStatus) {
        this.virtualSpirometryStatus = virtualSpirometryStatus;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public VirtualSpirometryActivityContent getVirtualSpirometryActivityContent() {
        return virtualSpirometryActivityContent;
    }

    public void setVirtualSpirometryActivityContent(VirtualSpirometryActivityContent virtualSpirometryActivityContent) {
        this.virtualSpirometryActivityContent = virtualSpirometryActivityContent;
    }
}
