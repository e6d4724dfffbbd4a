/*
 * A plain holder that the chart-building code fills and the chart view reads. It does no checks:
 * the lists are stored and returned as given, and nothing keeps their lengths in step.
 */
package com.landetor.lt.base.bean.recond;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

/**
 * What a reading chart draws: the x labels, one list of points per line with a colour per
 * point, the line names, and the y range.
 */
public class ChartBean {
    private int countY;
    private List<String> nameList;
    private List<String> xValueList;
    /**
     * The outer index picks a line. The list at the same index in colorList gives that line's
     * point colours, in the same order as its entries.
     */
    private List<List<Entry>> valueList;
    private List<List<Integer>> colorList;
    /**
     * maxY and minY start at 0 until they are set, so reading them before the setters gives an
     * empty y range.
     */
    private float maxY;
    private float minY;

    public int getCountY() {
        return countY;
    }

    public void setCountY(int countY) {
        this.countY = countY;
    }

    public void setNameList(List<String> nameList) {
        this.nameList = nameList;
    }

    public List<String> getxValueList() {
        return xValueList;
    }

    public void setxValueList(List<String> xValueList) {
        this.xValueList = xValueList;
    }

    public List<List<Entry>> getValueList() {
        return valueList;
    }

    public void setValueList(List<List<Entry>> valueList) {
        this.valueList = valueList;
    }

    public List<List<Integer>> getColorList() {
        return colorList;
    }

    public void setColorList(List<List<Integer>> colorList) {
        this.colorList = colorList;
    }

    public float getMaxY() {
        return maxY;
    }

    public void setMaxY(float maxY) {
        this.maxY = maxY;
    }

    public float getMinY() {
        return minY;
    }

    public void setMinY(float minY) {
        this.minY = minY;
    }
}
