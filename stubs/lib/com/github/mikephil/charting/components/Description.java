// Stand-in for MPAndroidChart's Description (library not served here). The app turns it off on
// every chart, so this stand-in never draws a description text.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
