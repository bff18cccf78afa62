/*
 * Holds one spirometry manoeuvre: its computed parameters, measured and observed quality, the raw
 * flow samples, manoeuvre start and end indices, and two chart datasets. setFvcMeasurement fills
 * the parameters, measured quality and indices from an FvcTest and predicted values. Flow samples
 * arrive separately through setFlowData, are stored as text and are parsed back by getFlowData.
 * The chart datasets are built by GraphHelper on first request from this object and a Prediction,
 * then cached, and they are left out of JSON.
 */
package io.rentenix.spirohome.models.base.session;

import com.example.glipredicted.PredictedValue;
import com.github.mikephil.charting.data.LineData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.rentenix.spirohome.analytics.Logger;
import io.rentenix.spirohome.helpers.GraphHelper;
import io.rentenix.spirohomesdk.spirometer.FvcTest;

import java.util.ArrayList;
import java.util.List;

public class Measurement {

    @Expose
    @SerializedName("parameters")
    private MeasurementParameters parameters;

    @Expose
    @SerializedName("measuredManoeuvreQuality")
    private ManoeuvreQuality measuredManoeuvreQuality;

    @Expose
    @SerializedName("observedManoeuvreQuality")
    private ManoeuvreQuality observedManoeuvreQuality;

    @Expose
    @SerializedName("flowData")
    private String flowData;

    @Expose
    @SerializedName("manoeuvreStartIndex")
    private int manoeuvreStartIndex;

    @Expose
    @SerializedName("manoeuvreEndIndex")
    private int manoeuvreEndIndex;

    @Expose
    @SerializedName("inspirationStartIndexOnManoeuvre")
    private int inspirationStartIndexOnManoeuvre;

    @Expose
    @SerializedName("filterFrequency")
    private int filterFrequency = 200;

    /**
     * Has no SerializedName, so Gson uses the field name itself as the JSON key.
     */
    @Expose
    private int bestMeasurementIndex = 0;

    /**
     * Excluded from both serialization and deserialization, so a loaded measurement starts with
     * null charts and builds them on demand.
     */
    @Expose(serialize = false, deserialize = false)
    private LineData flowVolumeChartData;

    @Expose(serialize = false, deserialize = false)
    private LineData volumeTimeChartData;

    public void setFvcMeasurement(FvcTest fvcManoeuvreResults, PredictedValue.Values predictionValues) {
        // A new parameters object replaces any previous one. Z-scores compare the test's FEV1, FVC
        // and FEF25-75 against the predicted values.
        MeasurementParameters parameters = new MeasurementParameters();
        parameters.setFvcTestParameters(fvcManoeuvreResults);
        parameters.setZScoreValues(predictionValues, fvcManoeuvreResults.getFev1(), fvcManoeuvreResults.getFvc(), fvcManoeuvreResults.getFef2575());

        ManoeuvreQuality quality = new ManoeuvreQuality();
        quality.setErrorCodes(fvcManoeuvreResults);

        this.manoeuvreStartIndex = fvcManoeuvreResults.getManoeuvreStartIndex();
        this.manoeuvreEndIndex = fvcManoeuvreResults.getManoeuvreEndIndex();
        this.parameters = parameters;
        this.measuredManoeuvreQuality = quality;
        // Fresh instances start at 200 from the field initializer; a measurement filled from a
        // test records 40 instead.
        this.filterFrequency = 40;
    }

    public void setFvcParametersPercent(Prediction prediction) {
        // Needs parameters to be set first, by setFvcMeasurement or setParameters; otherwise this
        // call dereferences null.
        this.parameters.setFvcParametersPercent(prediction);
    }

    // Stored as a comma-separated string
    public void setFlowData(List<Float> flowData) {
        // For example, [1.0, 2.5] encodes as "1.0,2.5" and an empty list gives an empty string. No
        // comma follows the last value.
        String encoded = "";
        for(int i = 0; i < flowData.size(); ++i) {
            if (i < (flowData.size() - 1) ){
                encoded += String.valueOf(flowData.get(i)) + ",";
            } else {
                encoded += String.valueOf(flowData.get(i));
            }
        }
        this.flowData = encoded;
    }

    public void setFlowVolumeChartData(LineData data) {
        this.flowVolumeChartData = data;
    }

    public LineData getFlowVolumeChartData()
    {
        return this.flowVolumeChartData;
    }
    public LineData getFlowVolumeChartData(Prediction prediction)
    {
        // Built once and cached, so later calls return the cached data even for a different
        // prediction until setFlowVolumeChartData replaces it.
        if(this.flowVolumeChartData == null) this.flowVolumeChartData = GraphHelper.createFlowVolumeGraphData(this, prediction);
        return this.flowVolumeChartData;
    }

    public LineData getVolumeTimeChartData(Prediction prediction){
        // Cached the same way but with no setter, so once built the data stays for the life of
        // this object.
        if(this.volumeTimeChartData == null) this.volumeTimeChartData = GraphHelper.createVolumeTimeGraphData(this, prediction);
        return this.volumeTimeChartData;
    }

    public List<Float> getFlowData()
    {
        // An empty string splits into one empty token whose parse fails, so the result is an empty
        // list after logging. A bad token midway keeps the values before it and drops the rest.
        String[] decoded = flowData.split(",");
        List<Float> convertedFlowData = new ArrayList<>();
        try {
            for (String indexValue : decoded) {
                convertedFlowData.add(Float.parseFloat(indexValue));
            }
        }
        catch (Exception e){
            Logger.logCatchError(e);
        }

        return convertedFlowData;
    }

    public int getManoeuvreStartIndex() {
        return this.manoeuvreStartIndex;
    }

    public int getManoeuvreEndIndex() {
        return this.manoeuvreEndIndex;
    }

    /**
     * Stays null unless set by setObservedManoeuvreQuality or JSON, because setFvcMeasurement
     * fills only the measured quality.
     */
    public ManoeuvreQuality getObservedManoeuvreQuality() {
        return observedManoeuvreQuality;
    }

    public MeasurementParameters getParameters() {
        return parameters;
    }

    public void setMeasuredManoeuvreQuality(ManoeuvreQuality quality) {
        this.measuredManoeuvreQuality = quality;
    }

    public void setObservedManoeuvreQuality(ManoeuvreQuality quality) {
        this.observedManoeuvreQuality = quality;
    }

    public ManoeuvreQuality getMeasuredManoeuvreQuality() {
        return this.measuredManoeuvreQuality;
    }

    public void setManoeuvreStartIndex(int startIndex) {
        this.manoeuvreStartIndex = startIndex;
    }

    public void setManoeuvreEndIndex(int endIndex) {
        this.manoeuvreEndIndex = endIndex;
    }

    public void setParameters(MeasurementParameters spirometerParameters) {
        this.parameters = spirometerParameters;
    }

    public void setBestMeasurementIndex(int index) {
        this.bestMeasurementIndex = index;
    }

    public int getBestMeasurementIndex() {
        return this.bestMeasurementIndex;
    }
}
