package io.rentenix.spirohome.models.serviceModels.weather;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WeatherResult {

    /**
     * Null when the reply has no "main" key.
     */
    @Expose
    @SerializedName("main")
    private Main main;

    /**
     * Name of the place the weather is for.
     */
    @Expose
    @SerializedName("name")
    private String name;

    public Main getMain() {
        return main;
    }

    public String getName() {
        return name;
    }
}
