/*
 * Holds the average, best and worst MeasurementParameters for the trend screen.
 */
package io.rentenix.spirohome.models.viewModels;

import io.rentenix.spirohome.models.base.session.MeasurementParameters;

public class TrendParametersViewModel {

    /**
     * All three stay null until their setters are called, so readers must check for null first.
     */
    private MeasurementParameters averageParameters;
    private MeasurementParameters bestParameters;
    private MeasurementParameters worstParameters;

    public void setAverageParameters(MeasurementParameters averageParameters) {
        this.averageParameters = averageParameters;
    }

    public void setBestParameters(MeasurementParameters bestParameters) {
        this.bestParameters = bestParameters;
    }

    public void setWorstParameters(MeasurementParameters worstParameters) {
        this.worstParameters = worstParameters;
    }

    public MeasurementParameters getAverageParameters() {
        return averageParameters;
    }

    public MeasurementParameters getBestParameters() {
        return bestParameters;
    }

    public MeasurementParameters getWorstParameters() {
        return worstParameters;
    }
}
