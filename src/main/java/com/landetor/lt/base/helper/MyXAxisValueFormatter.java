/*
 * Maps an x-axis position to a label from the given list by truncating it to an index, returning
 * an empty string outside the list.
 */
package com.landetor.lt.base.helper;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class MyXAxisValueFormatter extends ValueFormatter {
    private List<String> mValues;
    public MyXAxisValueFormatter(List<String> values) {
        this.mValues = values;
    }
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The cast truncates toward zero, so 2.9 gives index 2 and -0.5 gives 0.
        int valueInt= (int) value;
        if (valueInt >= 0 && valueInt < mValues.size()) {
            return mValues.get(valueInt);
        } else {
            return "";
        }
    }

}
