/*
 * Holds reference values for one patient: predicted PEF, FVC, FEV1, FEV1/FVC and FEF25-75, plus
 * lower limits of normal. They come from the library's PredictedValue, given gender code, age,
 * height and ethnicity code. Ratio values are scaled to percents so MeasurementParameters can
 * compare them with its own FEV1/FVC percent. The FEF25-75 values are filled only for ages up to
 * 90. The full library result is kept for z-score work through getPredictedValues.
 */
package io.rentenix.spirohome.models.base.session;

import com.example.glipredicted.PredictedValue;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.rentenix.spirohome.models.base.patient.Patient;

import java.io.Serializable;

public class Prediction implements Serializable {
    @SerializedName("pef")
    @Expose
    private float pef;
    @SerializedName("fvc")
    @Expose
    private float fvc;
    @SerializedName("fev1")
    @Expose
    private float fev1;
    @SerializedName("fev1_fvc")
    @Expose
    private float fev1_fvc;
    @SerializedName("fvcLln")
    @Expose
    private float fvcLln;
    @SerializedName("fev1Lln")
    @Expose
    private float fev1Lln;
    @SerializedName("fev1_fvcLln")
    @Expose
    private float fev1_fvcLln;
    @SerializedName("fef2575Lln")
    @Expose
    private float fef2575Lln;
    @SerializedName("fef2575")
    @Expose
    private float fef2575;
    @Expose(serialize = false, deserialize = false)
    PredictedValue.Values predictedValues;

    /**
     * Leaves every value at 0 and predictedValues null, so the percent calculations in
     * MeasurementParameters would divide by zero on such an object.
     */
    public Prediction() { }

    public Prediction(Patient patient) throws Exception {
        try {
            float age = patient.getAge();
            predictedValues = new PredictedValue(patient.getGenderCode(), age,
                    patient.getHeight(), patient.getEthnicityCode()).calculatePredictedValue();

            this.pef = predictedValues.pefPredicted;
            this.fvc = predictedValues.fvcPredicted;
            this.fev1 = predictedValues.fev1Predicted;
            // A library fraction of 0.78 is stored as 78.0, the same scale as
            // MeasurementParameters.fev1_fvc; the LLN ratio below is scaled the same way.
            this.fev1_fvc = predictedValues.fev1FvcPredicted * 100F;

            fvcLln = predictedValues.fvcLLN;
            fev1Lln = predictedValues.fev1LLN;
            fev1_fvcLln = predictedValues.fev1FvcLLN * 100F;

            // The negated test also returns early for a NaN age, so FEF25-75 and its LLN stay 0
            // both for ages like 91 and for a NaN age; PEF, FVC and FEV1 are already set by then.
            if (!(age <= 90)) {
                return;
            }

            this.fef2575 = predictedValues.fef2575Predicted;
            this.fef2575Lln = predictedValues.fef2575LLN;
        } catch (Exception e) {
            // Any failure, including from patient getters or the library, is rethrown wrapped with
            // the original as its cause, so callers must handle a checked Exception.
            throw new Exception(e);
        }
    }

    //region getter & setter
    public float getFvcLln() {
        return fvcLln;
    }

    public float getFev1Lln() {
        return fev1Lln;
    }

    public float getFef2575Lln() {
        return fef2575Lln;
    }

    public float getFev1_fvcLln() {
        return fev1_fvcLln;
    }

    public float getPef() {
        return pef;
    }

    public void setPef(float pef) {
        this.pef = pef;
    }

    public float getFvc() {
        return fvc;
    }

    public void setFvc(float fvc) {
        this.fvc = fvc;
    }

    public float getFev1() {
        return fev1;
    }

    public void setFev1(float fev1) {
        this.fev1 = fev1;
    }

    public float getFev1_Fvc() {
        return fev1_fvc;
    }

    public void setFev1_fvc(float fev1_fvc) {
        this.fev1_fvc = fev1_fvc;
    }

    public float getFef2575() {
        return fef2575;
    }

    public void setFef2575(float fef2575) {
        this.fef2575 = fef2575;
    }

    public PredictedValue.Values getPredictedValues() {
        return predictedValues;
    }

    //endregion

}
