/*
 * Carries the staff and subject names, the organization, a prediction and a pre-test block for a
 * virtual spirometry activity. It also builds a one-line label from the organization and the staff
 * member's name. All values pass through the accessors unchanged, and the pre-test block starts
 * non-null.
 */
package io.rentenix.spirohome.models.base.virtualSpirometry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.rentenix.spirohome.models.base.session.Prediction;

import java.io.Serializable;

public class VirtualSpirometryActivityContent implements Serializable {
    @Expose
    @SerializedName("staffName")
    private String staffName;
    @Expose
    @SerializedName("staffSurname")
    private String staffSurname;
    @Expose
    @SerializedName("subjectName")
    private String subjectName;
    @Expose
    @SerializedName("subjectSurname")
    private String subjectSurname;
    @Expose
    @SerializedName("organization")
    private String organization;
    @Expose
    @SerializedName("prediction")
    private Prediction prediction;
    /**
     * Starts as an empty pre-test object rather than null, so getPreTest on a new instance returns
     * an object. Gson runs the implicit no-argument constructor, so this default also survives
     * when "preTest" is absent from the JSON. setPreTest can still replace it with null.
     */
    @Expose
    @SerializedName(("preTest"))
    private VirtualSpirometryActivityPreTest preTest = new VirtualSpirometryActivityPreTest();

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

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSubjectSurname() {
        return subjectSurname;
    }

    public void setSubjectSurname(String subjectSurname) {
        this.subjectSurname = subjectSurname;
    }

    public Prediction getPrediction() {
        return prediction;
    }

    public void setPrediction(Prediction prediction) {
        this.prediction = prediction;
    }

    public VirtualSpirometryActivityPreTest getPreTest() {
        return preTest;
    }

    public void setPreTest(VirtualSpirometryActivityPreTest preTest) {
        this.preTest = preTest;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getOrganization() {
        return organization;
    }

    /**
     * Joins organization, staff name and surname with fixed separators. For example, "Clinic",
     * "Ana" and "Lee" give "Clinic - Ana Lee". A null part appears as the text "null", because
     * Java string concatenation does that.
     */
    public String getContentText() {
        return getOrganization() + " - " + getStaffName() + " " + getStaffSurname();
    }
}
