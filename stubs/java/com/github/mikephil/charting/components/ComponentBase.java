// Stand-in for MPAndroidChart's ComponentBase: what every chart part has (shown or not, offsets and text in dp).
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;
    private float xOffset;
    // The x axis' labels keep this gap under the chart; its caller leaves it as it is.
    private float yOffset = 5f;
    private float textSize;
    private int textColor;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setXOffset(float dp) {
        xOffset = dp;
    }

    public float getXOffset() {
        return xOffset;
    }

    public void setYOffset(float dp) {
        yOffset = dp;
    }

    public float getYOffset() {
        return yOffset;
    }

    public void setTextSize(float dp) {
        textSize = dp;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }
}
