package io.rentenix.spirohome.models.serviceModels.weather;

/**
 * The position to ask the weather for; sent as the lat and lon query parameters.
 */
public class WeatherRequest {

    private double lat;

    private double lon;

    public WeatherRequest(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
