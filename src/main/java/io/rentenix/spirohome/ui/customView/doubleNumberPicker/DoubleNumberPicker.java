/*
 * Shows a decimal number as two wheels side by side, one for the whole part and one for the
 * fraction digits, and reports every change as a float to a single listener. The number of
 * fraction digits follows the fraction wheel's maximum. setIntegerMinMaxValue sets that maximum
 * from the US preference, so it must be called before getValue or setValue. getValue joins both
 * wheels into a string and parses it, and setValue splits the text of a rounded float back into
 * the two wheels.
 */
package io.rentenix.spirohome.ui.customView.doubleNumberPicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Locale;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.data.pref.SharedPref;
import io.rentenix.spirohome.utils.DoubleUtils;

public class DoubleNumberPicker extends LinearLayout {
    private NumberPicker integerPicker;
    private NumberPicker fractionPicker;
    private DoubleNumberPickerListener listener;
    /**
     * Digits kept when rounding: 2 with the US setting, otherwise 1. setDecimals can override
     * this.
     */
    private int decimals = SharedPref.getSharedInstance().isUSSelected() ? 2 : 1;

    public DoubleNumberPicker(Context context) {
        super(context);
    }

    public DoubleNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DoubleNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet set) {
        // Inflate the picker_double_number layout into this LinearLayout
        LayoutInflater.from(context).inflate(R.layout.picker_double_number, this);

        integerPicker = (NumberPicker) findViewById(R.id.pickerInteger);
        integerPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The listener is used without a null check, so setListener must be called before
                // the user can turn a wheel.
                listener.onValueChange(getValue());
            }
        });
        fractionPicker = (NumberPicker) findViewById(R.id.pickerFraction);
        fractionPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                listener.onValueChange(getValue());
            }
        });
    }

    public void setListener(DoubleNumberPickerListener listener) {
        this.listener = listener;
    }

    public float getValue() {
        // The fraction is padded to the wheel's width: with a maximum of 99, integer 36 and
        // fraction 5 give "36.05", not "36.5". Locale.US keeps the digits ASCII so that parseFloat
        // can read them.
        float value = Float.parseFloat(integerPicker.getValue() + "." + String.format(Locale.US, "%0" + fractionDigits() + "d", fractionPicker.getValue()));
        return DoubleUtils.round(value, decimals);
    }

    public void setIntegerMinMaxValue(int minValue, int maxValue) {
        integerPicker.setMinValue(minValue);
        integerPicker.setMaxValue(maxValue);
        setFractionMinMaxValue(0, SharedPref.getSharedInstance().isUSSelected() ? 99 : 9);
    }

    private int fractionDigits() {
        // Digit count of the fraction maximum: 99 gives 2 and 9 gives 1.
        return String.valueOf(fractionPicker.getMaxValue()).length();
    }

    private void setFractionMinMaxValue(int minValue, int maxValue) {
        fractionPicker.setMinValue(minValue);
        fractionPicker.setMaxValue(maxValue);
    }

    public void setDecimals(int decimals) {
        this.decimals = decimals;
    }

    public int getDecimals() {
        return decimals;
    }

    public void setValue(float floatValue) {
        float value = DoubleUtils.round(floatValue, decimals);
        String[] stringValues = String.valueOf(value).split("\\.");
        String fraction = stringValues[1];
        while (fraction.length() < fractionDigits()) fraction += "0";
        int[] values = {Integer.parseInt(stringValues[0]), Integer.parseInt(fraction.substring(0, fractionDigits()))};
        integerPicker.setValue(values[0]);
        fractionPicker.setValue(values[1]);
    }
}
