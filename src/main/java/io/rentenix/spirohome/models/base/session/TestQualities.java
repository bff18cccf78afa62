/*
 * Holds quality grades as strings, one per lung parameter, for Gson and Java serialization.
 * calculate fills three of them from a measurement list through TestQualityHelper.
 * isShownFev075Quality compares two grades by their TestQuality index.
 */
package io.rentenix.spirohome.models.base.session;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.rentenix.spirohome.definition.TestQuality;
import io.rentenix.spirohome.helpers.TestQualityHelper;

import java.io.Serializable;
import java.util.List;

public class TestQualities implements Serializable {
    @Expose
    @SerializedName("vc")
    private String vc;
    @Expose
    @SerializedName("fev1")
    private String fev1;
    @Expose
    @SerializedName("fvc")
    private String fvc;
    @Expose
    @SerializedName("fev075")
    private String fev075;

    /**
     * Overwrites fev1, fvc and fev075 with one helper call each, passing a different QualityType.
     * vc is left untouched and keeps whatever was set or deserialised.
     */
    public void calculate(List<Measurement> measurements) {
        fev1 = TestQualityHelper.calculateFev1TestQuality(measurements, TestQualityHelper.QualityType.FEV1);
        fvc = TestQualityHelper.calculateFev1TestQuality(measurements, TestQualityHelper.QualityType.FVC);
        fev075 = TestQualityHelper.calculateFev1TestQuality(measurements, TestQualityHelper.QualityType.FEV075);
    }

    public String getVc() {
        return vc;
    }

    public void setVc(String vc) {
        this.vc = vc;
    }

    public String getFev1() {
        return fev1;
    }

    public void setFev1(String fev1) {
        this.fev1 = fev1;
    }

    public String getFvc() {
        return fvc;
    }

    public void setFvc(String fvc) {
        this.fvc = fvc;
    }

    public String getFev075() {
        return fev075;
    }

    public void setFev075(String fev075) {
        this.fev075 = fev075;
    }

    /**
     * True only when the fev1 grade's index is above that of "E" and the fev075 grade's index is
     * at or below it. The outcome therefore rests on the ordering TestQuality.getIndex assigns to
     * grades.
     */
    public boolean isShownFev075Quality() {
        int testQualityFev1 = TestQuality.getIndex(this.fev1);
        int qualityFev075 = TestQuality.getIndex(this.fev075);
        return testQualityFev1 > TestQuality.getIndex("E") && qualityFev075 <= TestQuality.getIndex("E");
    }
}
