/*
 * One row of the parameters table in the PDF export. The int constructor builds the header row
 * from string resources and records how many trial columns there are. The other constructors build
 * value rows and put "-" in the columns they have no data for. Trial cells are appended one at a
 * time through the setTrial overloads. Only the two constructors that take a z-score pick a
 * z-score icon.
 */
package io.rentenix.spirohome.models.viewModels;

import android.content.Context;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.application.ApplicationClass;

import java.util.ArrayList;
import java.util.List;

public class PdfParametersViewModel {
    private String parameter;
    private String best = "";
    private String predicted = "";
    private String percent = "";
    private String zscore = "";
    private String lln = "";
    private int lpImageId;

    private List<String> trials = new ArrayList<>();
    private String unit = "";

    /**
     * Taken from ApplicationClass once per instance, and used for header titles and the yes or no
     * trial text.
     */
    private Context context = ApplicationClass.getContext();

    /**
     * Set only by the header constructor, so value rows report 0.
     */
    private int trialSize = 0;

    /**
     * Header row: LLN and Z-Score are fixed text, the other titles come from resources, and
     * lpImageId stays 0.
     */
    public PdfParametersViewModel(int trialSize) {
        this.parameter = context.getString(R.string.pdf_export_parameters_title);
        this.best = context.getString(R.string.pdf_export_best_title);
        this.predicted = context.getString(R.string.pdf_export_predicted_title);
        this.percent = context.getString(R.string.pdf_export_percent_title);
        this.lln = "LLN";
        this.zscore = "Z-Score";
        this.trialSize = trialSize;
    }

    /**
     * For a parameter with only a measured value, 1.5f gives best "1.50" and "-" in the other four
     * columns.
     */
    public PdfParametersViewModel(String parameter, float best) {
        this.parameter = parameter;
        this.best = String.format("%.2f", best);
        this.predicted = "-";
        this.percent = "-";
        this.lln = "-";
        this.zscore = "-";
    }

    /**
     * Leaves best, predicted, percent, z-score and LLN as empty strings rather than "-".
     */
    public PdfParametersViewModel(String parameter) {
        this.parameter = parameter;
    }

    /**
     * Percent is rounded to a whole number: 92.5f gives "93", while best and predicted keep two
     * decimals.
     */
    public PdfParametersViewModel(String parameter, float best, float predicted, float percent) {
        this.parameter = parameter;
        this.best = String.format("%.2f", best);
        this.predicted = String.format("%.2f", predicted);
        this.percent = String.format("%.0f", percent);
        this.lln = "-";
        this.zscore = "-";
    }

    /**
     * The caller's format string is applied to best and predicted, for parameters that need a
     * precision other than two decimals.
     */
    public PdfParametersViewModel(String parameter, float best, float predicted, String format) {
        this.parameter = parameter;
        this.best = String.format(format, best);
        this.predicted = String.format(format, predicted);
        this.percent = "-";
        this.lln = "-";
        this.zscore = "-";
    }

    /**
     * Also chooses the z-score icon from the raw float, not from the rounded text.
     */
    public PdfParametersViewModel(String parameter, float best, float predicted, float percent, float zscore, float lln) {
        this.parameter = parameter;
        this.best = String.format("%.2f", best);
        this.predicted = String.format("%.2f", predicted);
        this.percent = String.format("%.0f", percent);
        this.zscore = String.format("%.2f", zscore);
        this.lln = String.format("%.2f", lln);

        lpImageId = detectLpImage(zscore);
    }

    /**
     * LLN uses the caller's format, like best and predicted, but the z-score always keeps two
     * decimals.
     */
    public PdfParametersViewModel(String parameter, float best, float predicted, String format, float zscore, float lln) {
        this.parameter = parameter;
        this.best = String.format(format, best);
        this.predicted = String.format(format, predicted);
        this.percent = "-";
        this.zscore = String.format("%.2f", zscore);
        this.lln = String.format(format, lln);

        lpImageId = detectLpImage(zscore);
    }

    public int getTrialSize() {
        return trialSize;
    }

    public String getBest() {
        return best;
    }

    public String getParameter() {
        return parameter;
    }

    public String getPercent() {
        return percent;
    }

    public String getPredicted() {
        return predicted;
    }

    /**
     * Each call appends one cell, so the cells must be added in trial order.
     */
    public void setTrial(float trial) {
        this.trials.add(String.format("%.2f", trial));
    }

    public void setTrial(float trial, String format) {
        this.trials.add(String.format(format, trial));
    }

    /**
     * Shows a boolean trial result as the localized yes or no string.
     */
    public void setTrial(boolean val) {
        if (val) {
            this.trials.add(context.getString(R.string.yes));
        } else {
            this.trials.add(context.getString(R.string.no));
        }
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit() {
        return unit;
    }

    public List<String> getTrials() {
        return trials;
    }

    public String getZscore() {
        return zscore;
    }

    public String getLln() {
        return lln;
    }

    public int getLpImageId() {
        return lpImageId;
    }

    /**
     * Uses five bands with closed upper bounds: -2 gives red, -1.8 and -1.645 give yellow, -1.0
     * and 0 give negative green, 1.5 gives positive green, and 2 or more gives blue.
     */
    int detectLpImage(float value) {
        if (value <= -2) {
            return R.drawable.ic_z_score_red;
        } else if (-2 < value && value <= -1.645) {
            return R.drawable.ic_zscore_yellow;
        } else if (-1.645 < value && value <= 0) {
            return R.drawable.ic_zscore_negative_green;
        } else if (0 < value && value < 2) {
            return R.drawable.ic_zscore_positive_green;
        } else {
            return R.drawable.ic_zscore_blue;
        }
    }
}
