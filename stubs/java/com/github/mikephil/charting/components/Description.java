// Stand-in for MPAndroidChart's Description: the chart's description, which has no text here and so draws nothing.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
