// Stand-in for MPAndroidChart's Legend: not drawn, as the chart's data sets have no labels.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendForm {
        NONE
    }

    public void setForm(LegendForm form) {
    }
}
