// Stand-in for MPAndroidChart's LimitLine: a horizontal line at a value (its width in px is written by reflection as mLineWidth).
package com.github.mikephil.charting.components;

public class LimitLine {
    private final float mLimit;
    private float mLineWidth;
    private int mLineColor;

    /** Its caller gives no label, so none is drawn. */
    public LimitLine(float limit, String label) {
        mLimit = limit;
    }

    public float getLimit() {
        return mLimit;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineColor(int color) {
        mLineColor = color;
    }

    public int getLineColor() {
        return mLineColor;
    }
}
