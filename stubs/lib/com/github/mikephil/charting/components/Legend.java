// Stand-in for MPAndroidChart's Legend (library not served here). The app turns it off on every
// chart and gives its data sets empty labels, so this stand-in never draws a legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
