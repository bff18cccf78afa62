package io.rentenix.spirohome.helpers;

import android.content.Context;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.definition.TestQuality;
import io.rentenix.spirohome.models.base.session.ManoeuvreQuality;
import io.rentenix.spirohome.models.base.session.Measurement;
import io.rentenix.spirohome.models.base.session.MeasurementParameters;
import io.rentenix.spirohome.models.base.session.TestQualities;
import io.rentenix.spirohome.models.viewModels.TrendParametersViewModel;

import java.util.List;

public class MeasurementHelper {
    /**
     * A z-score below this lies under the lower limit of normal (the 5th percentile).
     */
    private static final float LLN_Z_SCORE = -1.645f;

    /**
     * ATS/ERS: the trial with the largest FVC + FEV1 among the best-rated trials, rated first by
     * how many of FVC and FEV1 are acceptable, then by being usable. Its 1-based position in the
     * list is stored as its best-measurement index. Null for a null or empty list.
     */
    public static Measurement findBestMeasurement(List<Measurement> measurements) {
        if (measurements == null) return null;
        Measurement best = null;
        int bestRank = -1;
        float bestSum = 0;
        int bestIndex = 0;
        for (int i = 0; i < measurements.size(); i++) {
            Measurement measurement = measurements.get(i);
            if (measurement == null || measurement.getParameters() == null) continue;
            int rank = rank(measurement.getMeasuredManoeuvreQuality());
            float sum = measurement.getParameters().getFvc() + measurement.getParameters().getFev1();
            if (rank > bestRank || (rank == bestRank && sum > bestSum)) {
                best = measurement;
                bestRank = rank;
                bestSum = sum;
                bestIndex = i + 1;
            }
        }
        if (best != null) best.setBestMeasurementIndex(bestIndex);
        return best;
    }

    // 3: FVC and FEV1 acceptable, 2: one of them acceptable, 1: usable only, 0: neither
    private static int rank(ManoeuvreQuality quality) {
        if (quality == null) return 0;
        int acceptable = (quality.isFvcAcceptable() ? 1 : 0) + (quality.isFev1Acceptable() ? 1 : 0);
        if (acceptable > 0) return acceptable + 1;
        return quality.isFvcUsable() || quality.isFev1Usable() ? 1 : 0;
    }

    /**
     * Highest, lowest and mean PEF, FEV1, FVC and FEV1/FVC over the measurements, each value taken
     * on its own. Null entries are skipped; with none left every value is 0.
     */
    public static TrendParametersViewModel findTrendParameters(List<Measurement> measurements) {
        float[] best = null, worst = null, sum = new float[4];
        int count = 0;
        for (Measurement measurement : measurements) {
            if (measurement == null || measurement.getParameters() == null) continue;
            float[] values = values(measurement.getParameters());
            if (best == null) {
                best = values.clone();
                worst = values.clone();
            }
            for (int i = 0; i < values.length; i++) {
                best[i] = Math.max(best[i], values[i]);
                worst[i] = Math.min(worst[i], values[i]);
                sum[i] += values[i];
            }
            count++;
        }
        for (int i = 0; count > 0 && i < sum.length; i++) {
            sum[i] /= count;
        }
        TrendParametersViewModel trend = new TrendParametersViewModel();
        trend.setBestParameters(toParameters(best == null ? new float[4] : best));
        trend.setWorstParameters(toParameters(worst == null ? new float[4] : worst));
        trend.setAverageParameters(toParameters(sum));
        return trend;
    }

    private static float[] values(MeasurementParameters parameters) {
        return new float[]{parameters.getPef(), parameters.getFev1(), parameters.getFvc(), parameters.getFev1_Fvc()};
    }

    private static MeasurementParameters toParameters(float[] values) {
        MeasurementParameters parameters = new MeasurementParameters();
        parameters.setPef(values[0]);
        parameters.setFev1(values[1]);
        parameters.setFvc(values[2]);
        parameters.setFev1_fvc(values[3]);
        return parameters;
    }

    /**
     * Reads the best trial against the lower limits of normal: FEV1/FVC below it is obstruction,
     * FVC below it alone is possible restriction, both together a mixed pattern. A session with an
     * F grade for FEV1 or FVC (no usable trial) is not interpreted.
     */
    public static String calculateInterpretation(TestQualities testQualities, MeasurementParameters parameters, Context context) {
        if (testQualities != null && (TestQuality.getIndex(testQualities.getFev1()) == TestQuality.getIndex("F")
                || TestQuality.getIndex(testQualities.getFvc()) == TestQuality.getIndex("F"))) {
            return context.getString(R.string.interpretation_not_interpretable);
        }
        boolean obstruction = parameters.getFev1FvcZscore() < LLN_Z_SCORE;
        boolean lowFvc = parameters.getFvcZscore() < LLN_Z_SCORE;
        if (obstruction && lowFvc) return context.getString(R.string.interpretation_mixed);
        if (obstruction) return context.getString(R.string.interpretation_obstruction);
        if (lowFvc) return context.getString(R.string.interpretation_restriction);
        return context.getString(R.string.interpretation_normal);
    }
}
