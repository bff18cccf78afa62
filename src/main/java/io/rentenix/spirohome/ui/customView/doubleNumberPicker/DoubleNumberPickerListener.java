/*
 * Callback that receives the picker's combined whole and fraction value.
 */
package io.rentenix.spirohome.ui.customView.doubleNumberPicker;

public interface DoubleNumberPickerListener {
    void onValueChange(Float values);
}
