/*
 * Holds one spirometry test record that Gson maps to and from JSON. It keeps the test date as a
 * string, interpretation and device labels, two float values, and nested calibration, observation,
 * weather, clinic and quality objects. It also holds the list of measurements taken. The
 * no-argument constructor fills defaults, and Gson keeps those for any key missing from incoming
 * JSON. The date string is parsed only when needed for ordering and grouping. The best measurement
 * is either one stored explicitly or one picked from the list by MeasurementHelper.
 */
package io.rentenix.spirohome.models.base.session;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.rentenix.spirohome.helpers.DateHelpers;
import io.rentenix.spirohome.helpers.MeasurementHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Test implements Comparable<Test> {
    @Expose
    @SerializedName("testDate")
    private String testDate;
    @Expose
    @SerializedName("deviceSerialNumber")
    private String deviceSerialNumber;
    @Expose
    @SerializedName("interpretation")
    private String interpretation;
    @Expose
    @SerializedName("inhalationBtps")
    private float inhalationBtps;
    @Expose
    @SerializedName("exhalationBtps")
    private float exhalationBtps;
    @Expose
    @SerializedName("calibration")
    private CalibrationInformation calibration;
    @Expose
    @SerializedName("observationsForPatient")
    private ObservationsForPatient observationsForPatient;
    /**
     * This JSON key starts with a capital letter, unlike the other keys, and Gson matches keys
     * case-sensitively, so incoming data must use exactly this spelling.
     */
    @Expose
    @SerializedName("ObservationsForResult")
    private ObservationsForResult observationsForResult;
    /**
     * The JSON key is "weather", not the field name.
     */
    @Expose
    @SerializedName("weather")
    private TestWeather testWeather;
    @Expose
    @SerializedName("comment")
    private String comment;
    @Expose
    @SerializedName("clinicInformation")
    private ClinicInformation clinicInformation;
    @Expose
    @SerializedName("modifiedDate")
    private String modifiedDate;
    /**
     * Starts as an empty list from the constructor. getMeasurements returns this same list, so
     * callers that add to it change this test directly.
     */
    @Expose
    @SerializedName("measurements")
    private List<Measurement> measurements;
    @Expose
    @SerializedName("testQuality")
    private TestQualities testQualities;
    @Expose
    private Measurement bestMeasurement;

    /**
     * Sets the test date to the value DateHelpers.createTestDate gives, and sets the
     * interpretation label and the two float fields to fixed defaults. An object that is only
     * deserialised keeps these wherever its JSON lacks the key.
     */
    public Test() {
        testDate = DateHelpers.createTestDate();
        interpretation = "GOLD/Hardie";
        inhalationBtps = 1.092f;
        exhalationBtps = 1.0256f;
        measurements = new ArrayList<>();
    }

    /**
     * Parses testDate with DateHelpers.TEST_TIME_FORMAT on every call, so strings given to
     * setTestDate are read with that pattern.
     */
    public Date getDate() {

        return DateHelpers.convert(testDate, DateHelpers.TEST_TIME_FORMAT);
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public String getTestDate() {
        return testDate;
    }

    public void setTestDate(String testDate) {
        this.testDate = testDate;
    }

    public String getDeviceSerialNumber() {
        return deviceSerialNumber;
    }

    public void setDeviceSerialNumber(String deviceSerialNumber) {
        this.deviceSerialNumber = deviceSerialNumber;
    }

    public String getInterpretation() {
        return interpretation;
    }

    public void setInterpretation(String interpretation) {
        this.interpretation = interpretation;
    }

    public float getInhalationBtps() {
        return inhalationBtps;
    }

    public void setInhalationBtps(float inhalationBtps) {
        this.inhalationBtps = inhalationBtps;
    }

    public float getExhalationBtps() {
        return exhalationBtps;
    }

    public void setExhalationBtps(float exhalationBtps) {
        this.exhalationBtps = exhalationBtps;
    }

    public CalibrationInformation getCalibration() {
        return calibration;
    }

    public void setCalibration(CalibrationInformation calibration) {
        this.calibration = calibration;
    }

    public ClinicInformation getClinicInformation() {
        return clinicInformation;
    }

    public void setClinicInformation(ClinicInformation clinicInformation) {
        this.clinicInformation = clinicInformation;
    }

    public TestQualities getTestQualities() {
        return testQualities;
    }

    public void setTestQualities(TestQualities testQualities) {
        this.testQualities = testQualities;
    }

    public ObservationsForPatient getObservationsForPatient() {
        return observationsForPatient;
    }

    public void setObservationsForPatient(ObservationsForPatient observationsForPatient) {
        this.observationsForPatient = observationsForPatient;
    }

    public ObservationsForResult getObservationsForResult() {
        return observationsForResult;
    }

    public void setObservationsForResult(ObservationsForResult observationsForResult) {
        this.observationsForResult = observationsForResult;
    }

    public TestWeather getTestWeather() {
        return testWeather;
    }

    public void setTestWeather(TestWeather testWeather) {
        this.testWeather = testWeather;
    }

    public List<Measurement> getMeasurements() {
        return measurements;
    }

    public void setMeasurements(List<Measurement> measurements) {
        this.measurements = measurements;
    }

    /**
     * A stored best measurement wins. Otherwise MeasurementHelper is asked on every call and the
     * result is not cached, so later edits to the list are reflected.
     */
    public Measurement getBestMeasurement() {
        return bestMeasurement != null ?
                bestMeasurement : MeasurementHelper.findBestMeasurement(measurements);
    }

    /**
     * Returns the first measurements in list order, at most three, without sorting or ranking
     * them. For example, five measurements give the first three, and two give both. The result is
     * a new list, so changing it does not touch this test.
     */
    public List<Measurement> getBestThreeMeasurement() {
        List<Measurement> measurementList = new ArrayList<>();
        int count = 0;
        for (Measurement measurement : getMeasurements()) {
            count += 1;
            measurementList.add(measurement);
            if (count >= 3) {
                break;
            }
        }

        return measurementList;
    }

    public void setBestMeasurement(Measurement bestMeasurement) {
        this.bestMeasurement = bestMeasurement;
    }

    /**
     * Parses testDate, then hands the Date and the caller's pattern to DateHelpers.convert, so the
     * pattern alone decides how coarse the grouping key is.
     */
    public String getTestDateForGrouping(String pattern) {
        return DateHelpers.convert(this.getDate(), pattern);
    }

    /**
     * An empty string is stored as null. With Gson's default settings a null comment is then left
     * out of the JSON output.
     */
    public void setComment(String comment) {
        if (!comment.equals("")) {
            this.comment = comment;
        } else {
            this.comment = null;
        }
    }

    public String getComment() {
        return this.comment;
    }

    /**
     * Orders tests by their parsed dates, earliest first. Two tests with equal timestamps compare
     * as 0.
     */
    @Override
    public int compareTo(Test test) {
        return getDate().compareTo(test.getDate());
    }
}
