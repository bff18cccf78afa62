/*
 * Weather model that reads the JSON key _3h as an int, with a getter and a setter.
 */
package io.rentenix.spirohome.models.serviceModels.weather;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Rain {

    @Expose
    @SerializedName("_3h")
    private int _3h;

    public int get_3h() {
        return _3h;
    }

    public void set_3h(int _3h) {
        this._3h = _3h;
    }

}
