/*
 * Records the quality flags of one FVC manoeuvre, together with the acceptable and usable verdicts
 * derived from them, all mapped to JSON keys by Gson. setErrorCodes copies six flags from an
 * FvcTest. It then computes the four verdicts from those flags plus the incomplete-inspiration
 * flag, so the verdicts match the flags only as of that call. The individual setters change one
 * flag or one verdict without recomputing anything else. getErrorCount tallies a subset of the
 * flags.
 */
package io.rentenix.spirohome.models.base.session;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.rentenix.spirohomesdk.spirometer.FvcTest;

public class ManoeuvreQuality {
    @Expose
    @SerializedName("hasHesitantStart")
    private boolean hasHesitantStart;

    @Expose
    @SerializedName("hasNoPlateau")
    private boolean hasNoPlateau;

    @Expose
    @SerializedName("hasCough")
    private boolean hasCough;

    /**
     * setErrorCodes never assigns this flag, so the verdicts use whatever it already holds: false
     * on a new instance, or the deserialized value.
     */
    @Expose
    @SerializedName("hasIncompleteInspirationPriorToFVC")
    private boolean hasIncompleteInspirationPriorToFVC;

    /**
     * Glottis closure, mouthpiece leak, obstructed mouthpiece and low final inspiration have no
     * setters in this class, so their values come from JSON or stay false.
     */
    @Expose
    @SerializedName("hasGlottisClosure")
    private boolean hasGlottisClosure;

    @Expose
    @SerializedName("hasLeakAroundMouthpiece")
    private boolean hasLeakAroundMouthpiece;

    @Expose
    @SerializedName("hasObstructedMouthpiece")
    private boolean hasObstructedMouthpiece;

    @Expose
    @SerializedName("hasSlowStart")
    private boolean hasSlowStart;

    @Expose
    @SerializedName("hasHesitationAtMaxVolume")
    private boolean hasHesitationAtMaxVolume;

    @Expose
    @SerializedName("hasSlowFilling")
    private boolean hasSlowFilling;

    @Expose
    @SerializedName("hasLowFinalInspiration")
    private boolean hasLowFinalInspiration;

    @Expose
    @SerializedName("fvcAcceptable")
    private boolean fvcAcceptable;

    @Expose
    @SerializedName("fvcUsable")
    private boolean fvcUsable;

    @Expose
    @SerializedName("fev1Acceptable")
    private boolean fev1Acceptable;

    @Expose
    @SerializedName("fev1Usable")
    private boolean fev1Usable;

    /**
     * Counts six flags: hesitant start, slow start, no plateau, slow filling, hesitation at
     * maximum volume and cough. Incomplete inspiration, glottis closure and the mouthpiece flags
     * do not count. For example, slow start plus cough gives 2.
     */
    public int getErrorCount() {
        int errorCount = 0;

        if(hasHesitantStart) {
            errorCount ++;
        }

        if(hasSlowStart) {
            errorCount ++;
        }

        if(hasNoPlateau) {
            errorCount ++;
        }

        if(hasSlowFilling) {
            errorCount ++;
        }

        if(hasHesitationAtMaxVolume) {
            errorCount ++;
        }

        if (hasCough) {
            errorCount ++;
        }

        return errorCount;
    }

    public void setErrorCodes(FvcTest fvcManoeuvreResults) {
        // Graphic information
        hasNoPlateau = fvcManoeuvreResults.isNoPlateau();
        hasSlowStart = fvcManoeuvreResults.isSlowStart();
        hasSlowFilling = fvcManoeuvreResults.isSlowFilling();
        hasHesitationAtMaxVolume = fvcManoeuvreResults.isHesitationAtMaximumVolume();

        hasHesitantStart = fvcManoeuvreResults.isHesitantStart();
        // Cough is taken from the test's cough-in-FEV1 result, which is why it affects the FEV1
        // verdicts below but not the FVC ones.
        hasCough = fvcManoeuvreResults.isCoughInFev1();

        // FVC acceptable is only false when the no plateau, hesitant start or incomplete inspiration error codes are present
        fvcAcceptable = !hasHesitantStart && !hasNoPlateau && !hasIncompleteInspirationPriorToFVC;

        // FEV1 acceptable is only false when the incomplete inspiration, hesitant start or cough error codes are present
        fev1Acceptable = !hasHesitantStart && !hasIncompleteInspirationPriorToFVC && !hasCough;

        // Usable is looser than acceptable. With only a cough flagged, fvcAcceptable and fvcUsable
        // are true while fev1Acceptable and fev1Usable are false. With only no plateau flagged,
        // fvcAcceptable is false but fvcUsable, fev1Acceptable and fev1Usable stay true.
        fvcUsable = !hasHesitantStart;
        fev1Usable = !hasHesitantStart && !hasCough;
    }

    public boolean hasHesitantStart() {
        return hasHesitantStart;
    }

    public boolean hasNoPlateau() {
        return hasNoPlateau;
    }

    public boolean hasCough() {
        return hasCough;
    }

    public boolean hasIncompleteInspirationPriorToFVC() {
        return hasIncompleteInspirationPriorToFVC;
    }

    public boolean hasSlowStart() {
        return hasSlowStart;
    }

    public boolean hasHesitationAtMaxVolume() {
        return hasHesitationAtMaxVolume;
    }

    public boolean hasSlowFilling() {
        return hasSlowFilling;
    }

    public boolean hasLowFinalInspiration() {
        return hasLowFinalInspiration;
    }

    public boolean isFvcAcceptable() {
        return fvcAcceptable;
    }

    public boolean isFvcUsable() {
        return fvcUsable;
    }

    public boolean isFev1Acceptable() {
        return fev1Acceptable;
    }

    /**
     * Overwrites the verdict directly without touching any flag, so it can disagree with what
     * setErrorCodes would compute.
     */
    public void setFev1Acceptable(boolean fev1Acceptable) {
        this.fev1Acceptable = fev1Acceptable;
    }

    public void setFev1Usable(boolean fev1Usable) {
        this.fev1Usable = fev1Usable;
    }

    public void setFvcAcceptable(boolean fvcAcceptable) {
        this.fvcAcceptable = fvcAcceptable;
    }

    public void setFvcUsable(boolean fvcUsable) {
        this.fvcUsable = fvcUsable;
    }

    /**
     * Setting a flag here does not recompute the verdicts that setErrorCodes stored, and
     * getErrorCount reads the new value at once.
     */
    public void setHasNoPlateau(boolean hasNoPlateau) {
        this.hasNoPlateau = hasNoPlateau;
    }

    public boolean isFev1Usable() {
        return fev1Usable;
    }

    public boolean hasGlottisClosure() {
        return hasGlottisClosure;
    }

    public boolean hasLeakAroundMouthpiece() {
        return hasLeakAroundMouthpiece;
    }

    public boolean hasObstructedMouthpiece() {
        return hasObstructedMouthpiece;
    }

    public void setHasSlowFilling(boolean hasSlowFilling) {
        this.hasSlowFilling = hasSlowFilling;
    }

    public void setHasHesitantStart(boolean hasHesitantStart) {
        this.hasHesitantStart = hasHesitantStart;
    }

    public void setHasSlowStart(boolean hasSlowStart) {
        this.hasSlowStart = hasSlowStart;
    }

    public void setHasHesitationAtMaxVolume(boolean hasHesitationAtMaxVolume) {
        this.hasHesitationAtMaxVolume = hasHesitationAtMaxVolume;
    }
}
