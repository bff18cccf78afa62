/*
 * Holds where a measurement was taken: an address plus latitude, altitude and longitude, mapped to
 * JSON keys by Gson. The no-argument constructor leaves the address empty and the coordinates
 * null. The four-argument constructor sets all four at once.
 */
package io.rentenix.spirohome.models.base.session;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MeasurementLocation {

    @Expose
    @SerializedName("address")
    private String measurementAddress = "";
    /**
     * Boxed Double, so a missing coordinate stays null rather than 0.0, and callers that unbox it
     * must check for null first.
     */
    @Expose
    @SerializedName("latitude")
    private Double measurementLatitude;
    @Expose
    @SerializedName("altitude")
    private Double measurementAltitude;
    @Expose
    @SerializedName("longitude")
    private Double measurementLongitude;

    public MeasurementLocation() {

    }
    /**
     * Arguments run address, latitude, altitude, longitude, with altitude between the two
     * coordinates, so swapped arguments still compile without error.
     */
    public MeasurementLocation(String measurementAddress, Double measurementLatitude, Double measurementAltitude, Double measurementLongitude) {
        this.measurementAddress = measurementAddress;
        this.measurementLatitude = measurementLatitude;
        this.measurementAltitude = measurementAltitude;
        this.measurementLongitude = measurementLongitude;
    }

    public String getMeasurementAddress() {
        return measurementAddress;
    }

    public void setMeasurementAddress(String measurementAddress) {
        this.measurementAddress = measurementAddress;
    }

    public Double getMeasurementLatitude() {
        return measurementLatitude;
    }

    public void setMeasurementLatitude(Double measurementLatitude) {
        this.measurementLatitude = measurementLatitude;
    }

    public Double getMeasurementAltitude() {
        return measurementAltitude;
    }

    public void setMeasurementAltitude(Double measurementAltitude) {
        this.measurementAltitude = measurementAltitude;
    }

    public Double getMeasurementLongitude() {
        return measurementLongitude;
    }

    public void setMeasurementLongitude(Double measurementLongitude) {
        this.measurementLongitude = measurementLongitude;
    }
}
