// Stand-in for MPAndroidChart's AxisBase: an axis' range, labels, grid and limit lines (mAxisRange is read by callers).
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    /** The span between the axis minimum and maximum, as last set. */
    public float mAxisRange;

    private float axisMinimum;
    private float axisMaximum;
    private boolean drawGridLines = true;
    private int gridColor;
    private boolean drawLabels = true;
    private ValueFormatter valueFormatter;
    private int labelCount;
    private boolean forceLabels;
    private final List<LimitLine> limitLines = new ArrayList<>();

    public void setAxisMinimum(float min) {
        axisMinimum = min;
        mAxisRange = Math.abs(axisMaximum - axisMinimum);
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
        mAxisRange = Math.abs(axisMaximum - axisMinimum);
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLines() {
        return drawGridLines;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isDrawLabels() {
        return drawLabels;
    }

    /** No axis line is drawn (its caller turns both off). */
    public void setDrawAxisLine(boolean enabled) {
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    /** The axis that sets these forces one label per index, so they change nothing. */
    public void setGranularity(float granularity) {
    }

    public void setGranularityEnabled(boolean enabled) {
    }

    public void setLabelCount(int count) {
        setLabelCount(count, false);
    }

    /** force: exactly count labels, evenly from the minimum to the maximum. */
    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(1, count);
        forceLabels = force;
    }

    /** The values that get a label between min and max. */
    public float[] labelValues(float min, float max) {
        if (forceLabels) {
            float[] values = new float[labelCount];
            float step = labelCount == 1 ? 0 : (max - min) / (labelCount - 1);
            for (int i = 0; i < labelCount; i++) {
                values[i] = min + i * step;
            }
            return values;
        }
        float raw = (max - min) / labelCount;
        float magnitude = (float) Math.pow(10, Math.floor(Math.log10(raw)));
        float digit = raw / magnitude;
        float interval = (digit <= 1 ? 1 : digit <= 2 ? 2 : digit <= 5 ? 5 : 10) * magnitude;
        float first = (float) Math.ceil(min / interval) * interval;
        int n = (int) Math.floor((max - first) / interval + 1e-4) + 1;
        float[] values = new float[Math.max(n, 0)];
        for (int i = 0; i < values.length; i++) {
            values[i] = first + i * interval;
        }
        return values;
    }

    /** Limit lines are drawn behind the data (its caller asks so). */
    public void setDrawLimitLinesBehindData(boolean behind) {
    }

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    public void removeAllLimitLines() {
        limitLines.clear();
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }
}
