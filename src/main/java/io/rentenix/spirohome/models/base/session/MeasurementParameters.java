/*
 * Holds one spirometry test's measured values and the values derived from them, for Gson (field
 * names from @SerializedName) and Java serialization. setFvcTestParameters copies raw values from
 * an FvcTest and computes the ratios. setFvcParametersPercent then expresses five stored values as
 * a percent of a Prediction, so it must run after the copy. setZScoreValues works separately: it
 * turns post-bronchodilator values passed in by the caller into z-scores using a library ZScore.
 * Plain setters overwrite single fields without recomputing anything that was derived from them.
 */
package io.rentenix.spirohome.models.base.session;

import com.example.glipredicted.PredictedValue;
import com.example.glipredicted.ZScore;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.rentenix.spirohomesdk.spirometer.FvcTest;

import java.io.Serializable;

public class MeasurementParameters implements Serializable {
	@SerializedName("pef")
	@Expose
	private float pef;
	@SerializedName("fev1")
	@Expose
	private float fev1;
	@SerializedName("fvc")
	@Expose
	private float fvc;
	@SerializedName("fef25")
	@Expose
	private float fef25;
	@SerializedName("fef50")
	@Expose
	private float fef50;
    @SerializedName("fef75")
    @Expose
    private float fef75;
	@SerializedName("fef2575")
	@Expose
	private float fef2575;
	@SerializedName("fet")
	@Expose
	private float fet;
	@SerializedName("fif50")
	@Expose
	private float fif50;
	@SerializedName("fev075")
	@Expose
	private float fev075;
	@SerializedName("fev075_fvc")
	@Expose
	private float fev075_fvc;
	@SerializedName("fev1_fvc")
	@Expose
	private float fev1_fvc;
	@SerializedName("fev3")
	@Expose
	private float fev3;
	@SerializedName("fev6")
	@Expose
	private float fev6;
	@SerializedName("fev1_fev6")
	@Expose
	private float fev1_fev6;
	@SerializedName("bev")
	@Expose
	private float bev = 0f;
	@SerializedName("tidalCount")
	@Expose
	private float tidalCount;
	@SerializedName("met2575")
	@Expose
	private float met2575;
	@SerializedName("fet2575")
	@Expose
	private float fet2575;
	@SerializedName("hesitationTime")
	@Expose
	private float hesitationTime;
	@SerializedName("pefRiseTime")
	@Expose
	private float pefRiseTime;
	@SerializedName("timeZero")
	@Expose
	private float timeZero = 0;
	@SerializedName("r50")
	@Expose
	private float r50;
	@SerializedName("fvcZscore")
	@Expose
	private float fvcZscore;
	@SerializedName("fev1Zscore")
	@Expose
	private float fev1Zscore;
	@SerializedName("fev1FvcZscore")
	@Expose
	private float fev1FvcZscore;
	@SerializedName("fef2575Zscore")
	@Expose
	private float fef2575Zscore;
	@SerializedName("pefIndex")
	@Expose
	private float pefIndex;
    private float fev1Percent;
    private float fev1FvcPercent;
    private float pefPercent;
    private float fvcPercent;
    private float fef2575Percent;

	@SerializedName("mvv")
    @Expose
    private float mvv;
	@SerializedName("mvv6")
	@Expose
	private float mvv6;
	@SerializedName("mvvTime")
	@Expose
	private float mvvTime;
	@SerializedName("mvv6Time")
	@Expose
	private float mvv6Time;
	@SerializedName("pif")
	@Expose
	private float pif;

	@SerializedName("irv")
	@Expose
	private float irv;
	@SerializedName("fiv1")
	@Expose
	private float fiv1;
	@SerializedName("vt")
	@Expose
	private float vt;
	@SerializedName("ic")
	@Expose
	private float ic;
	@SerializedName("rf")
	@Expose
	private float rf;
	@SerializedName("vPef")
	@Expose
	private float vPef;
	@SerializedName("erv")
	@Expose
	private float erv;
	@SerializedName("vcEx")
	@Expose
	private float vcEx;
	@SerializedName("vcIn")
	@Expose
	private float vcIn;
	@SerializedName("mmef")
	@Expose
	private float mmef;
	@SerializedName("vc")
	@Expose
	private float vc;
	@SerializedName("fivc")
	@Expose
	private float fivc;

	/**
	 * Call this before setFvcParametersPercent, which reads pef, fev1, fvc, fev1_fvc and fef2575
	 * from the fields filled here. The ratios use float division, so an FVC or FEV6 of 0 gives
	 * Infinity, or NaN for 0/0, rather than an exception.
	 */
	public void setFvcTestParameters(FvcTest fvcTest) {
		this.pef = fvcTest.getPef();
		this.fvc = fvcTest.getFvc();
		this.fef25 = fvcTest.getFef25();
		this.fef50 = fvcTest.getFef50();
		this.fef75 = fvcTest.getFef75();
		this.fef2575 = fvcTest.getFef2575();
		this.fev075 = fvcTest.getFev075();
		this.fev1 = fvcTest.getFev1();
		this.fev3 = fvcTest.getFev3();
		this.fev6 = fvcTest.getFev6();
		this.fet = fvcTest.getFet();
        this.fet2575 = fvcTest.getFet2575();
        this.met2575 = fvcTest.getMet2575();
        this.mmef = fvcTest.getMMef();
        // Only this ratio is scaled to a percent: FEV1 3.0 and FVC 4.0 give 75.0, which matches
        // Prediction's fev1_fvc, also stored times 100.
        this.fev1_fvc = (fvcTest.getFev1() / fvcTest.getFvc()) * 100;
		// Kept as a fraction: FEV0.75 2.4 and FVC 4.0 give 0.6, and the same applies to FEV1/FEV6
		// below.
		this.fev075_fvc = fvcTest.getFev075() / fvcTest.getFvc();
        this.fev1_fev6 = fvcTest.getFev1() / fvcTest.getFev6();
		this.hesitationTime = fvcTest.getHesitationTime();
		this.pefRiseTime = fvcTest.getPefRiseTime();
		this.bev = fvcTest.getBev();
		this.timeZero = fvcTest.getT0();
	}

	/**
	 * Each value is times 100 divided by its predicted value, so FEV1 3.0 against a predicted 3.75
	 * gives 80. The FEV1/FVC ratio works because both sides are already percents, for example 75 /
	 * 78 * 100 ≈ 96.2. Prediction leaves fef2575 at 0 for ages over 90, and then fef2575Percent
	 * becomes Infinity or NaN.
	 */
	public void setFvcParametersPercent(Prediction prediction) {
		this.pefPercent = (pef*100) / prediction.getPef();
		this.fev1Percent = (fev1*100) / prediction.getFev1();
		this.fvcPercent = (fvc*100) / prediction.getFvc();
		this.fev1FvcPercent = (fev1_fvc*100) / prediction.getFev1_Fvc();
		this.fef2575Percent = (fef2575*100) / prediction.getFef2575();
	}

	/**
	 * Uses the three post-bronchodilator arguments, not the stored fields. Each call passes the
	 * measured value, the predicted value, and the L and S parameters of the matching variable in
	 * that order.
	 */
	public void setZScoreValues(PredictedValue.Values values, float afterBd_fev1, float afterBd_fvc, float afterBd_fef2575) {
		ZScore zScore = new ZScore();
		this.fev1Zscore = (float) zScore.calculate((double) afterBd_fev1, (double) values.fev1Predicted, (double) values.fev1L, (double) values.fev1S);
		this.fvcZscore = (float) zScore.calculate((double) afterBd_fvc, (double) values.fvcPredicted, (double) values.fvcL, (double) values.fvcS);
		// The ratio is a plain fraction, for example 3.0 / 4.0 = 0.75, to match fev1FvcPredicted
		// as the library returns it; Prediction scales only its own copy to a percent.
		this.fev1FvcZscore = (float) zScore.calculate((afterBd_fev1 / afterBd_fvc), (double) values.fev1FvcPredicted, (double) values.fev1FvcL, (double) values.fev1FvcS);
		this.fef2575Zscore = (float) zScore.calculate((double) afterBd_fef2575, (double) values.fef2575Predicted, (double) values.fef2575L, (double) values.fef2575S);
	}
	//region getter & setter
	public float getPef() {
		return pef;
	}

	public float getBev() {
		return bev;
	}

	public float getHesitationTime() {
		return hesitationTime;
	}

	public float getPefRiseTime() {
		return pefRiseTime;
	}

	public float getFev1() {
		return fev1;
	}

	public float getFev075() {
		return fev075;
	}

	/**
	 * Computed from the current fev075 and fvc rather than read from the stored fev075_fvc field,
	 * so it follows later calls to setFev075 or setFvc.
	 */
	public float getFev075_Fvc() {
		return fev075/fvc;
	}

	/**
	 * Also computed at call time, as a fraction, from the fev1 and fev6 fields.
	 */
	public float getFev1_Fev6() {
		return fev1/fev6;
	}

    public float getFev6() {
        return fev6;
    }

	/**
	 * Returns the stored percent, which setFvcTestParameters or setFev1_fvc last wrote; setFev1
	 * and setFvc do not update it.
	 */
	public float getFev1_Fvc() {
		return fev1_fvc;
	}

	public float getFef2575() {
		return fef2575;
	}

	public float getFet() {
		return fet;
	}

	public float getFvc() {
		return fvc;
	}

	public float getPefPercent() {
		return pefPercent;
	}

	public float getFev1Percent() {
		return fev1Percent;
	}

	public float getFev1FvcPercent() {
		return fev1FvcPercent;
	}

	public float getFef2575Percent() {
		return fef2575Percent;
	}

	public float getFvcPercent() {
		return fvcPercent;
	}

	public void setPef(float pef) {
		this.pef = pef;
	}

	/**
	 * Changes only fev1. The fev1_fvc ratio and all percent fields keep their earlier values until
	 * they are recomputed.
	 */
	public void setFev1(float fev1) {
		this.fev1 = fev1;
	}

	public void setFvc(float fvc) {
		this.fvc = fvc;
	}

	public void setFet(float fet) {
		this.fet = fet;
	}

	public void setBev(float bev) {
		this.bev = bev;
	}

	public void setFev1_fvc(float fev1_fvc) {
		this.fev1_fvc = fev1_fvc;
	}

	public void setFef2575(float fef2575) {
		this.fef2575 = fef2575;
	}

	public void setFev6(float fev6) {
		this.fev6 = fev6;
	}

	public void setFev075(float fev075) {
		this.fev075 = fev075;
	}

	public void setPefRiseTime(float pefRiseTime) {
		this.pefRiseTime = pefRiseTime;
	}

	public void setHesitationTime(float hesitationTime) {
		this.hesitationTime = hesitationTime;
	}

	public float getTimeZero() {
		return timeZero;
	}

	public float getFvcZscore() {
		return fvcZscore;
	}

	public float getFev1Zscore() {
		return fev1Zscore;
	}

	public float getFev1FvcZscore() {
		return fev1FvcZscore;
	}

	public float getFef2575Zscore() {
		return fef2575Zscore;
	}
	//endregion

    public void setFvcZscore(float fvcZscore) {
        this.fvcZscore = fvcZscore;
    }

    public void setFev1Zscore(float fev1Zscore) {
        this.fev1Zscore = fev1Zscore;
    }

    public void setFev1FvcZscore(float fev1FvcZscore) {
        this.fev1FvcZscore = fev1FvcZscore;
    }

    public void setFef2575Zscore(float fef2575Zscore) {
        this.fef2575Zscore = fef2575Zscore;
    }

    public void setFev1Percent(float fev1Percent) {
        this.fev1Percent = fev1Percent;
    }

    public void setFvcPercent(float fvcPercent) {
        this.fvcPercent = fvcPercent;
    }
}
