// Stand-in for MPAndroidChart's ILineDataSet: what the line chart reads of a data set (sizes in dp).
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public interface ILineDataSet {
    List<Entry> getEntries();

    int getColor();

    /** The colour of the i-th point's circle. */
    int getCircleColor(int i);

    float getLineWidth();

    float getCircleRadius();

    float getValueTextSize();

    /** The colour of the i-th point's value label. */
    int getValueTextColor(int i);

    ValueFormatter getValueFormatter();

    /** null: a solid highlight line. */
    DashPathEffect getDashPathEffectHighlight();
}
