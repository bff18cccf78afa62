/*
 * Holds the temperature, humidity and pressure recorded for a test as nullable Doubles, so a
 * missing reading stays null rather than becoming zero. Gson maps these fields by their own names,
 * not by the getMeasurement accessor names.
 */
package io.rentenix.spirohome.models.base.session;

import com.google.gson.annotations.Expose;

public class TestWeather {
    @Expose
    private Double temperature;
    @Expose
    private Double humidity;
    @Expose
    private Double pressure;

    public Double getMeasurementTemperature() {
        return temperature;
    }

    public void setMeasurementTemperature(Double temperature) {
        this.temperature = temperature;
    }

    public Double getMeasurementHumidity() {
        return humidity;
    }

    public void setMeasurementHumidity(Double humidity) {
        this.humidity = humidity;
    }

    public Double getMeasurementPressure() {
        return pressure;
    }

    public void setMeasurementPressure(Double pressure) {
        this.pressure = pressure;
    }
}
