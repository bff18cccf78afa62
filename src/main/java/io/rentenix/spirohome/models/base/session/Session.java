/*
 * Top-level record of one spirometry session: its id, patient, prediction, location and pre- and
 * post-bronchodilator tests, serialized by Gson. Several field initializers read the SharedPref
 * singleton. So building a Session needs a stored patient, and the test type reflects the tidal
 * preference at that moment. Gson uses the implicit no-arg constructor, so these initializers also
 * run during deserialization before the JSON values overwrite them.
 */
package io.rentenix.spirohome.models.base.session;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.rentenix.spirohome.data.pref.SharedPref;
import io.rentenix.spirohome.ui.fragments.signUp.ObjectIdGenerator;

public class Session {
    @SerializedName("surveyId")
    @Expose
    private String surveyId;

    public void setSurveyId(String surveyId) {
        this.surveyId = surveyId;
    }

    /**
     * False for both null and an empty id.
     */
    public boolean hasSurvey() {
        return surveyId != null && !surveyId.isEmpty();
    }

	@SerializedName("_id")
	@Expose
	private String _id = ObjectIdGenerator.generate();
	@SerializedName("isDeleted")
	@Expose
	private boolean isDeleted = false;
	@SerializedName("version")
	@Expose
	private int version = 2;
	@SerializedName("patientId")
	@Expose
	private String patientId = SharedPref.getSharedInstance().getPatient().get_id();
	@SerializedName("patientInformation")
	@Expose
	private PatientInformation patientInformation;
	@SerializedName("predictionModel")
	@Expose
	private String predictionModel = "GLI-2012";
	@SerializedName("testType")
	@Expose
	private String testType = SharedPref.getSharedInstance().isStartWithTidal() ? "FVC_TIDAL" : "FVC";
	@SerializedName("prediction")
	@Expose
	private Prediction prediction;
	@SerializedName("location")
	@Expose
	private MeasurementLocation location;
	/**
	 * The pre test exists from the start, but postTest stays null until setPostTest is called, so
	 * callers must check it before use.
	 */
	@SerializedName("preTest")
	@Expose
	private Test preTest = new Test();
	@SerializedName("postTest")
	@Expose
	private Test postTest;
	@SerializedName("virtualSpirometryActivityId")
	@Expose
	private String virtualSpirometryActivityId;
	@SerializedName("modifiedDate")
	@Expose
	private String modifiedDate;


	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public boolean isDeleted() {
		return isDeleted;
	}

	/**
	 * Treats a missing pre test and a pre test with no measurements the same way, as deleted; the
	 * session's own isDeleted flag is not consulted.
	 */
	public boolean isDeletedMeasurements(){
		if (preTest == null || preTest.getMeasurements().size() == 0)
			return true;
		else
			return false;
	}

	public void setDeleted(boolean deleted) {
		isDeleted = deleted;
	}

	public String getPatientId() {
		return patientId;
	}

	public void setPatientId(String patientId) {
		this.patientId = patientId;
	}

	public PatientInformation getPatientInformation() {
		return patientInformation;
	}

	public void setPatientInformation(PatientInformation patientInformation) {
		this.patientInformation = patientInformation;
	}

	public String getPredictionModel() {
		return predictionModel;
	}

	public void setPredictionModel(String predictionModel) {
		this.predictionModel = predictionModel;
	}

	public String getTestType() {
		return testType;
	}

	public void setTestType(String testType) {
		this.testType = testType;
	}

	public Prediction getPrediction() {
		return prediction;
	}

	public void setPrediction(Prediction prediction) {
		this.prediction = prediction;
	}

	public MeasurementLocation getLocation() {
		return location;
	}

	public void setLocation(MeasurementLocation location) {
		this.location = location;
	}

	public Test getPreTest() {
		return preTest;
	}

	public void setPreTest(Test preTest) {
		this.preTest = preTest;
	}

	public Test getPostTest() {
		return postTest;
	}

	public void setPostTest(Test postTest) {
		this.postTest = postTest;
	}

	public String getModifiedDate() {
		return modifiedDate;
	}

	public boolean isAts2019(){
		return this.version == 2;
	}

	public boolean isTidal(){
		return this.testType.equals("FVC_TIDAL") || this.testType.equals("FVL_TIDAL");
	}

	public void setVirtualSpirometryActivityId(String activityId){
		this.virtualSpirometryActivityId = activityId;
	}
	public String getVirtualSpirometryActivityId(){
		return this.virtualSpirometryActivityId;
	}

	/**
	 * Shows FEV0.75 only for ages 6 and under, for example 5 or 6 but not 6.5. With no
	 * PatientInformation, the default of 90 gives false. A PatientInformation whose age lookup
	 * failed holds 0 and so gives true.
	 */
	public boolean isShownFev075(){
		float age = 90;
		if (patientInformation != null){
			age = patientInformation.getAge();
		}
		if (age <= 6){
			return true;
		}
		return false;
	}

}
