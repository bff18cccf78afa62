/*
 * Converts objects to and from JSON with Gson, serializing only fields marked @Expose and allowing
 * NaN and infinite floats. It also converts length and weight between metric and imperial units.
 * Each unit result is rounded by DoubleUtils to a decimal count read from SharedPref when the
 * class loads: two places if US units are selected, otherwise one.
 */
package io.rentenix.spirohome.helpers;

import com.google.gson.GsonBuilder;

import io.rentenix.spirohome.analytics.Logger;
import io.rentenix.spirohome.data.pref.SharedPref;
import io.rentenix.spirohome.utils.DoubleUtils;

public class Convert {
    private static String TAG = "Convert";

    private static float cmToInchConstant = 0.3937007874f;
    private static float kgTolbConstant = 2.2046225f;
    /**
     * Evaluated once during class initialization, so a later change to the US setting does not
     * change the rounding while the process lives.
     */
    private static int decimal = SharedPref.getSharedInstance().isUSSelected() ? 2 : 1;

    public static String objectToString(Object object) {
        try {
            return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().serializeSpecialFloatingPointValues().create().toJson(object);
        } catch (Exception e) {
            Logger.logCatchError(e);
        }
        // Serialization failures are logged and give an empty string rather than an exception.
        return "";
    }

    public static <T> T stringToObject(String json, Class<T> tClass) {
        try {
            return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().serializeSpecialFloatingPointValues().create().fromJson(json, tClass);
        } catch (Exception e) {
            Logger.logCatchError(e);
        }
        // Parse failures are logged and give null, so callers must check the result.
        return null;
    }

    public static float cmToIn(float cm) {
        // E.g. 180 cm times the constant is about 70.866 inches before rounding.
        float result = cm * cmToInchConstant;
        return DoubleUtils.round(result, decimal);
    }

    public static float inToCm(float in) {
        // Inverse of cmToIn, dividing by the same constant; since each direction rounds, a round
        // trip can drift slightly from the starting value.
        float result = in / cmToInchConstant;
        return DoubleUtils.round(result, decimal);
    }

    public static float kgToLb(float kg) {
        // E.g. 70 kg gives about 154.32 lb before rounding.
        float result = kg * kgTolbConstant;
        return DoubleUtils.round(result, decimal);
    }

    public static float lbToKg(float lb) {
        float result = lb / kgTolbConstant;
        return DoubleUtils.round(result, decimal);
    }
}
