/*
 * Turns a Session into the strings, icon resource and chart data shown for one test. The Session
 * constructor takes the pretest's best measurement, fills its percentages from the prediction,
 * then derives every display field. The no-argument constructor leaves the fields for callers to
 * set. Instances sort by test date, and getTestDateForGrouping with the isFirstDataForDate flag
 * lets a sticky-header list group them by day.
 */
package io.rentenix.spirohome.models.viewModels;

import android.content.Context;
import android.view.View;

import com.github.mikephil.charting.data.LineData;
import com.saber.stickyheader.stickyData.StickyMainData;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.application.ApplicationClass;
import io.rentenix.spirohome.helpers.DateHelpers;
import io.rentenix.spirohome.helpers.GraphHelper;
import io.rentenix.spirohome.models.base.session.Measurement;
import io.rentenix.spirohome.models.base.session.MeasurementParameters;
import io.rentenix.spirohome.models.base.session.Session;
import io.rentenix.spirohome.models.base.session.Test;

import java.util.Date;

/**
 * Each instance holds ready-formatted strings, so the list adapter does no number formatting of
 * its own.
 */
public class MeasurementViewModel implements StickyMainData, Comparable<MeasurementViewModel> {
    private String id;

    private Date testDate;
    private String testTime;
    private String testType;
    private int testTypeResource;
    private boolean isFirstDataForDate = false;
    /**
     * Holds a View visibility constant rather than a boolean, so it can be passed straight to
     * setVisibility.
     */
    private int isTidal = View.GONE;
    private String clinicName = "";
    private boolean hasSurvey = false;

    private String pef;
    private String fev1;
    private String fvc;

    private String pefPercent;
    private String fev1Percent;
    private String fvcPercent;

    private LineData flowVolumeData;

    public MeasurementViewModel() {
    }

    /**
     * Order matters here: setFvcParametersPercent must run before setParameters, which reads the
     * percent values it fills. getPreTest() and getBestMeasurement() must not return null, or this
     * throws NullPointerException.
     */
    public MeasurementViewModel(Session session) {
        Test pretest = session.getPreTest();

        Measurement bestMeasurement = pretest.getBestMeasurement();
        bestMeasurement.setFvcParametersPercent(session.getPrediction());

        setTestType(session.getTestType());
        setId(session.get_id());
        setTestDate(pretest.getDate());
        setParameters(bestMeasurement.getParameters());
        setFlowVolumeData(GraphHelper.createFlowVolumeGraphDataForTimeline(bestMeasurement, session.getPrediction()));
        hasSurvey = session.hasSurvey();
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTestDate(Date testDate) {
        this.testDate = testDate;
        // Keeps testTime in step with testDate, so every date set through this method also
        // refreshes the "HH:mm" text.
        testTime = DateHelpers.convert(testDate, "HH:mm");
    }

    public void setTestType(String testType) {
        // The FVC and FVC_TIDAL cases share one label and icon and differ only in tidal
        // visibility. The FVL, MVV and SVC cases leave isTidal as it was. An unlisted type changes
        // no field, and a null type throws NullPointerException.
        switch (testType) {
            case "FVC":
                this.testType = "FVC";
                this.testTypeResource = R.drawable.bg_fvc;
                isTidal = View.GONE;
                break;
            case "FVC_TIDAL":
                this.testType = "FVC";
                this.testTypeResource = R.drawable.bg_fvc;
                isTidal = View.VISIBLE;
                break;
            case "FVL_TIDAL":
            case "FVL":
                this.testType = "FVL";
                this.testTypeResource = R.drawable.bg_fvl;
                break;
            case "MVV":
                this.testType = "MVV";
                this.testTypeResource = R.drawable.bg_mvv;
                break;
            case "SVC":
                this.testType = "SVC";
                this.testTypeResource = R.drawable.bg_svc;
                break;
        }
    }

    public void setClinicName(String clinicName) {
        this.clinicName = clinicName;
    }

    public String getClinicName() {
        return clinicName;
    }

    public String getTestType() {
        return testType;
    }

    public String getTestTime() {
        return testTime;
    }

    public int getTestTypeResource() {
        return testTypeResource;
    }

    /**
     * Values are formatted in the default locale, so the decimal separator can differ: a pef of
     * 3.456 becomes "3.46" plus the unit string. Percentages round half up to whole numbers, so
     * 87.5 becomes "88".
     */
    public void setParameters(MeasurementParameters parameters) {
        Context context = ApplicationClass.getContext();
        this.pef = String.format("%.2f", parameters.getPef()) + context.getString(R.string.measurement_pef_unit);
        this.fev1 = String.format("%.2f", parameters.getFev1()) + context.getString(R.string.measurement_fev1_unit);
        this.fvc = String.format("%.2f", parameters.getFvc()) + context.getString(R.string.measurement_fvc_unit);

        this.pefPercent = String.format("%.0f", parameters.getPefPercent());
        this.fev1Percent = String.format("%.0f", parameters.getFev1Percent());
        this.fvcPercent = String.format("%.0f", parameters.getFvcPercent());
    }

    public void setFlowVolumeData(LineData flowVolumeData) {
        this.flowVolumeData = flowVolumeData;
    }

    public LineData getFlowVolumeData() {
        return flowVolumeData;
    }

    public String getId() {
        return id;
    }

    public Date getTestDate() {
        return testDate;
    }

    /**
     * Day key used for grouping: two tests on the same calendar day give the same "yyyy-MM-dd"
     * string whatever their times.
     */
    public String getTestDateForGrouping() {
        return DateHelpers.convert(testDate, "yyyy-MM-dd");
    }

    /**
     * Set by the code that builds the list, for the first item of each date group.
     */
    public void setFirstDataForDate(boolean firstDataForDate) {
        this.isFirstDataForDate = firstDataForDate;
    }

    public boolean isFirstDataForDate() {
        return isFirstDataForDate;
    }

    public String getPef() {
        return pef;
    }

    public String getFev1() {
        return fev1;
    }

    public String getFvc() {
        return fvc;
    }

    public String getPefPercent() {
        return pefPercent;
    }

    public String getFev1Percent() {
        return fev1Percent;
    }

    public String getFvcPercent() {
        return fvcPercent;
    }

    public int isTidal() {
        return isTidal;
    }

    /**
     * Orders by test date, oldest first; a null date on either side throws NullPointerException.
     */
    @Override
    public int compareTo(MeasurementViewModel o) {
        return getTestDate().compareTo(o.getTestDate());
    }

    public boolean hasSurvey() {
        return hasSurvey;
    }
}
