/*
 * Maps one clinic link entry from service JSON through Gson. SerializedName sends the server's _id
 * into id, and every other annotated field keeps its own name. cardType has no annotations and is
 * set only locally, through the constructor or setCardType.
 */
package io.rentenix.spirohome.models.serviceModels.clinicLink;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Link {

    @SerializedName("_id")
    @Expose
    private String id;

    @SerializedName("organizationName")
    @Expose
    private String organizationName;

    @SerializedName("staffName")
    @Expose
    private String staffName;

    @SerializedName("staffSurname")
    @Expose
    private String staffSurname;

    @SerializedName("staffEmail")
    @Expose
    private String staffEmail;

    @SerializedName("clinicPatientName")
    @Expose
    private String clinicPatientName;

    @SerializedName("clinicPatientSurname")
    @Expose
    private String clinicPatientSurname;

    /**
     * Boxed Boolean, so it is null when the JSON omits the key; callers that unbox it must check
     * for null first.
     */
    @SerializedName("isAccepted")
    @Expose
    private Boolean isAccepted;

    @SerializedName("modifiedDate")
    @Expose
    private String modifiedDate;

    /**
     * If the Gson instance excludes fields without Expose, this field is never read or written.
     * Because Link has no no-argument constructor, Gson creates instances without running this
     * initializer or the constructor, so parsed links hold 0 here, not -1.
     */
    private int cardType = -1;

    /**
     * The only constructor; links built in code get their card type here, while parsed links need
     * setCardType.
     */
    public Link(int cardType){this.cardType = cardType;}

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getStaffSurname() {
        return staffSurname;
    }

    public void setStaffSurname(String staffSurname) {
        this.staffSurname = staffSurname;
    }

    public String getStaffEmail() {
        return staffEmail;
    }

    public void setStaffEmail(String staffEmail) {
        this.staffEmail = staffEmail;
    }

    public String getClinicPatientName() {
        return clinicPatientName;
    }

    public void setClinicPatientName(String clinicPatientName) {
        this.clinicPatientName = clinicPatientName;
    }

    public String getClinicPatientSurname() {
        return clinicPatientSurname;
    }

    public void setClinicPatientSurname(String clinicPatientSurname) {
        this.clinicPatientSurname = clinicPatientSurname;
    }

    public Boolean getIsAccepted() {
        return isAccepted;
    }

    public void setIsAccepted(Boolean isAccepted) {
        this.isAccepted = isAccepted;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public int getCardType() {
        return cardType;
    }
}
