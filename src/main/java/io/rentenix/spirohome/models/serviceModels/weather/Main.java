package io.rentenix.spirohome.models.serviceModels.weather;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Boxed, so absent keys read as null. temp is in Kelvin, humidity in percent, pressure in hPa.
 */
public class Main {

    @Expose
    @SerializedName("temp")
    private Double temp;

    @Expose
    @SerializedName("humidity")
    private Double humidity;

    @Expose
    @SerializedName("pressure")
    private Double pressure;

    public Double getTemp() {
        return temp;
    }

    public Double getHumidity() {
        return humidity;
    }

    public Double getPressure() {
        return pressure;
    }
}
