/*
 * Holds the pre-test data of a virtual spirometry activity. That data is the measured parameters,
 * the raw flow data as one string, the start and end of the manoeuvre, which manoeuvre was best,
 * the trial count, the test date and its quality grades. It reuses the session types
 * MeasurementParameters and TestQualities, so the JSON under "parameters" and "testQuality" must
 * follow their layouts. Nothing here validates or derives values; the setters and Gson store
 * exactly what they receive.
 */
package io.rentenix.spirohome.models.base.virtualSpirometry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.rentenix.spirohome.models.base.session.MeasurementParameters;
import io.rentenix.spirohome.models.base.session.TestQualities;

import java.io.Serializable;

public class VirtualSpirometryActivityPreTest implements Serializable {
    @Expose
    @SerializedName("parameters")
    private MeasurementParameters parameters;
    /**
     * Kept as a single opaque string and never parsed in this class.
     */
    @Expose
    @SerializedName("flowData")
    private String flowData;
    /**
     * The index fields are boxed Integers, so an absent key leaves them null. Unboxing a null into
     * an int throws NullPointerException, so callers must check before doing so.
     */
    @Expose
    @SerializedName("manoeuvreStartIndex")
    private Integer manoeuvreStartIndex;
    @Expose
    @SerializedName("manoeuvreEndIndex")
    private Integer manoeuvreEndIndex;
    @Expose
    @SerializedName("bestManoeuvreIndex")
    private Integer bestManoeuvreIndex;
    @Expose
    @SerializedName("trialCount")
    private Integer trialCount;
    /**
     * A plain string that, unlike Test's date, is never parsed here.
     */
    @Expose
    @SerializedName("testDate")
    private String testDate;
    /**
     * Holds a TestQualities object under the key "testQuality". Its calculate method is not called
     * here, so the grades are only what the JSON or the setter supplied.
     */
    @Expose
    @SerializedName("testQuality")
    private TestQualities testQuality;

    public String getTestDate() {
        return testDate;
    }

    public void setTestDate(String testDate) {
        this.testDate = testDate;
    }

    public TestQualities getTestQuality() {
        return testQuality;
    }

    public void setTestQuality(TestQualities testQuality) {
        this.testQuality = testQuality;
    }

    public MeasurementParameters getParameters() {
        return parameters;
    }

    public void setParameters(MeasurementParameters parameters) {
        this.parameters = parameters;
    }

    public String getFlowData() {
        return flowData;
    }

    public void setFlowData(String flowData) {
        this.flowData = flowData;
    }

    public Integer getManoeuvreStartIndex() {
        return manoeuvreStartIndex;
    }

    public void setManoeuvreStartIndex(Integer manoeuvreStartIndex) {
        this.manoeuvreStartIndex = manoeuvreStartIndex;
    }

    public Integer getManoeuvreEndIndex() {
        return manoeuvreEndIndex;
    }

    public void setManoeuvreEndIndex(Integer manoeuvreEndIndex) {
        this.manoeuvreEndIndex = manoeuvreEndIndex;
    }

    public Integer getBestManoeuvreIndex() {
        return bestManoeuvreIndex;
    }

    public void setBestManoeuvreIndex(Integer bestManoeuvreIndex) {
        this.bestManoeuvreIndex = bestManoeuvreIndex;
    }

    public Integer getTrialCount() {
        return trialCount;
    }

    public void setTrialCount(Integer trialCount) {
        this.trialCount = trialCount;
    }
}
