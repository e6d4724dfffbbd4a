// Stand-in for MPAndroidChart's XAxis: the horizontal axis, its labels under the chart.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition {
        BOTTOM
    }

    public void setPosition(XAxisPosition position) {
    }

    /** Labels are centred on their value, also the first and last (its caller asks so). */
    public void setAvoidFirstLastClipping(boolean enabled) {
    }
}
