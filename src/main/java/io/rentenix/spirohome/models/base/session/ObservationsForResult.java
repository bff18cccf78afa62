/*
 * Records notes about how a test went as yes/no flags plus a free-text note, for Gson to serialize
 * under the names given. Flags default to false and the note to "". The fields are public, so
 * callers can write them directly as well as through the setters.
 */
package io.rentenix.spirohome.models.base.session;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ObservationsForResult {

    /**
     * Public field: a direct assignment and setHasBronchospasm have the same effect, and neither
     * validates anything.
     */
    @SerializedName("hasBronchospasm")
    @Expose
    public boolean hasBronchospasm = false;
    @SerializedName("hasIrregularMeasurements")
    @Expose
    public boolean hasIrregularMeasurements = false;
    @SerializedName("hasFev1Dropped")
    @Expose
    public boolean hasFev1Dropped = false;
    @SerializedName("hasPatientTooTired")
    @Expose
    public boolean hasPatientTooTired = false;
    @SerializedName("hasMotivationDifficulties")
    @Expose
    public boolean hasMotivationDifficulties = false;
    @SerializedName("hasCoordinationDifficulties")
    @Expose
    public boolean hasCoordinationDifficulties = false;
    /**
     * Defaults to "" so a new instance serializes an empty note rather than omitting it; assigning
     * null directly or through setOther removes that guarantee.
     */
    @SerializedName("other")
    @Expose
    public String other = "";

    public boolean isHasBronchospasm() {
        return hasBronchospasm;
    }

    public void setHasBronchospasm(boolean hasBronchospasm) {
        this.hasBronchospasm = hasBronchospasm;
    }

    public boolean isHasIrregularMeasurements() {
        return hasIrregularMeasurements;
    }

    public void setHasIrregularMeasurements(boolean hasIrregularMeasurements) {
        this.hasIrregularMeasurements = hasIrregularMeasurements;
    }

    public boolean isHasFev1Dropped() {
        return hasFev1Dropped;
    }

    public void setHasFev1Dropped(boolean hasFev1Dropped) {
        this.hasFev1Dropped = hasFev1Dropped;
    }

    public boolean isHasPatientTooTired() {
        return hasPatientTooTired;
    }

    public void setHasPatientTooTired(boolean hasPatientTooTired) {
        this.hasPatientTooTired = hasPatientTooTired;
    }

    public boolean isHasMotivationDifficulties() {
        return hasMotivationDifficulties;
    }

    public void setHasMotivationDifficulties(boolean hasMotivationDifficulties) {
        this.hasMotivationDifficulties = hasMotivationDifficulties;
    }

    public boolean isHasCoordinationDifficulties() {
        return hasCoordinationDifficulties;
    }

    public void setHasCoordinationDifficulties(boolean hasCoordinationDifficulties) {
        this.hasCoordinationDifficulties = hasCoordinationDifficulties;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

}
