// Stand-in for MPAndroidChart's YAxis: the vertical axis of values.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
