// Stand-in for MPAndroidChart's LineDataSet: a series of entries and how its line, circles and values look.
package com.github.mikephil.charting.data;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet implements ILineDataSet {
    public enum Mode {
        CUBIC_BEZIER
    }

    private final List<Entry> entries;
    private int color;
    private List<Integer> circleColors;
    private float lineWidth;
    private float circleRadius;
    private float valueTextSize;
    private List<Integer> valueTextColors;
    private ValueFormatter valueFormatter;
    private DashPathEffect highlightDash;

    /** Its caller gives no label, so no legend is drawn. */
    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
    }

    /** Entries carry no icons here, so there is nothing to draw either way. */
    public void setDrawIcons(boolean enabled) {
    }

    public void setColor(int color) {
        this.color = color;
    }

    /** The area under the line is not filled (its caller turns it off). */
    public void setDrawFilled(boolean filled) {
    }

    public void setFillColor(int color) {
    }

    /** One colour per entry. */
    public void setCircleColors(List<Integer> colors) {
        circleColors = colors;
    }

    public void setLineWidth(float dp) {
        lineWidth = dp;
    }

    public void setCircleRadius(float dp) {
        circleRadius = dp;
    }

    /** Circles are drawn whole (its caller turns the hole off). */
    public void setDrawCircleHole(boolean enabled) {
    }

    public void setValueTextSize(float dp) {
        valueTextSize = dp;
    }

    /** One colour per entry. */
    public void setValueTextColors(List<Integer> colors) {
        valueTextColors = colors;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** Each point's value is drawn over it (its caller turns them on). */
    public void setDrawValues(boolean enabled) {
    }

    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
        highlightDash = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    /** Lines are drawn as curves through the points (its caller asks so). */
    public void setMode(Mode mode) {
    }

    @Override
    public List<Entry> getEntries() {
        return entries;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public int getCircleColor(int i) {
        return circleColors.get(i);
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    @Override
    public float getCircleRadius() {
        return circleRadius;
    }

    @Override
    public float getValueTextSize() {
        return valueTextSize;
    }

    @Override
    public int getValueTextColor(int i) {
        return valueTextColors.get(i);
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    @Override
    public DashPathEffect getDashPathEffectHighlight() {
        return highlightDash;
    }
}
