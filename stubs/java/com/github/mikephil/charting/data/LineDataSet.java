// Stand-in for MPAndroidChart's LineDataSet: a series of entries and how its line, circles and values look.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.Collections;
import java.util.List;

public class LineDataSet implements ILineDataSet {
    public enum Mode {
        LINEAR, CUBIC_BEZIER
    }

    private final List<Entry> entries;
    private final String label;
    private int color = Color.rgb(140, 234, 255);
    private boolean drawFilled;
    private int fillColor = Color.rgb(140, 234, 255);
    private List<Integer> circleColors = Collections.singletonList(Color.rgb(140, 234, 255));
    private float lineWidth = 1f;
    private float circleRadius = 4f;
    private boolean drawCircleHole = true;
    private float valueTextSize = 9f;
    private List<Integer> valueTextColors = Collections.singletonList(Color.BLACK);
    private ValueFormatter valueFormatter;
    private boolean drawValues = true;
    private DashPathEffect highlightDash;
    private Mode mode = Mode.LINEAR;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    /** Entries carry no icons here, so there is nothing to draw either way. */
    public void setDrawIcons(boolean enabled) {
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public void setCircleColors(List<Integer> colors) {
        circleColors = colors;
    }

    public void setLineWidth(float dp) {
        lineWidth = dp;
    }

    public void setCircleRadius(float dp) {
        circleRadius = dp;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    public void setValueTextSize(float dp) {
        valueTextSize = dp;
    }

    public void setValueTextColors(List<Integer> colors) {
        valueTextColors = colors;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
        highlightDash = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    @Override
    public List<Entry> getEntries() {
        return entries;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public boolean isDrawFilled() {
        return drawFilled;
    }

    @Override
    public int getFillColor() {
        return fillColor;
    }

    @Override
    public int getCircleColor(int i) {
        return circleColors == null || circleColors.isEmpty() ? color : circleColors.get(i % circleColors.size());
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
    public boolean isDrawCircleHole() {
        return drawCircleHole;
    }

    @Override
    public float getValueTextSize() {
        return valueTextSize;
    }

    @Override
    public int getValueTextColor(int i) {
        return valueTextColors == null || valueTextColors.isEmpty() ? Color.BLACK : valueTextColors.get(i % valueTextColors.size());
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    @Override
    public boolean isDrawValues() {
        return drawValues;
    }

    @Override
    public DashPathEffect getDashPathEffectHighlight() {
        return highlightDash;
    }

    @Override
    public Mode getMode() {
        return mode;
    }
}
