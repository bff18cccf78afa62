/*
 * Records pre-test notes about the patient as yes/no flags plus a free-text note, for Gson to
 * serialize under the names given. Every flag starts false and the note starts as an empty string,
 * so a new instance reports that nothing was observed.
 */
package io.rentenix.spirohome.models.base.session;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ObservationsForPatient {
    @SerializedName("hasFirstAttemptAtSpirometry")
    @Expose
    private boolean hasFirstAttemptAtSpirometry = false;
    @SerializedName("hasEthnicityNotSuitable")
    @Expose
    private boolean hasEthnicityNotSuitable = false;
    @SerializedName("hasUsedBronchodilator")
    @Expose
    private boolean hasUsedBronchodilator = false;
    @SerializedName("hasSmokedRecently")
    @Expose
    private boolean hasSmokedRecently = false;
    @SerializedName("hasUnderstandingDifficulty")
    @Expose
    private boolean hasUnderstandingDifficulty = false;
    @SerializedName("hasUsedIntoxicant")
    @Expose
    private boolean hasUsedIntoxicant = false;
    @SerializedName("hasSymptomsObserved")
    @Expose
    private boolean hasSymptomsObserved = false;
    /**
     * Starts as "", so getOther returns a non-null value until setOther is given null.
     */
    @SerializedName("other")
    @Expose
    private String other = "";


    /**
     * Private, unlike the other getters. Outside this class the flag can be written through its
     * setter but read back only from the serialized form, since Gson reads fields directly.
     */
    private boolean isHasFirstAttemptAtSpirometry() {
        return hasFirstAttemptAtSpirometry;
    }

    public void setHasFirstAttemptAtSpirometry(boolean hasFirstAttemptAtSpirometry) {
        this.hasFirstAttemptAtSpirometry = hasFirstAttemptAtSpirometry;
    }

    public boolean isHasEthnicityNotSuitable() {
        return hasEthnicityNotSuitable;
    }

    public void setHasEthnicityNotSuitable(boolean hasEthnicityNotSuitable) {
        this.hasEthnicityNotSuitable = hasEthnicityNotSuitable;
    }

    public boolean isHasUsedBronchodilator() {
        return hasUsedBronchodilator;
    }

    public void setHasUsedBronchodilator(boolean hasUsedBronchodilator) {
        this.hasUsedBronchodilator = hasUsedBronchodilator;
    }

    public boolean isHasSmokedRecently() {
        return hasSmokedRecently;
    }

    public void setHasSmokedRecently(boolean hasSmokedRecently) {
        this.hasSmokedRecently = hasSmokedRecently;
    }

    public boolean isHasUnderstandingDifficulty() {
        return hasUnderstandingDifficulty;
    }

    public void setHasUnderstandingDifficulty(boolean hasUnderstandingDifficulty) {
        this.hasUnderstandingDifficulty = hasUnderstandingDifficulty;
    }

    public boolean isHasUsedIntoxicant() {
        return hasUsedIntoxicant;
    }

    public void setHasUsedIntoxicant(boolean hasUsedIntoxicant) {
        this.hasUsedIntoxicant = hasUsedIntoxicant;
    }

    public boolean isHasSymptomsObserved() {
        return hasSymptomsObserved;
    }

    public void setHasSymptomsObserved(boolean hasSymptomsObserved) {
        this.hasSymptomsObserved = hasSymptomsObserved;
    }

    public String getOther() {
        return other;
    }

    /**
     * Stores the value as given; a null replaces the "" default and then reaches getOther callers
     * and Gson unchanged.
     */
    public void setOther(String other) {
        this.other = other;
    }
}
