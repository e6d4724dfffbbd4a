/*
 * Turns a list of health records into a ChartBean holding two line series of chart Entry points, a
 * colour per point, x-axis labels and a Y range. getChartBean picks a builder by type: 0 for
 * systolic/diastolic blood pressure, 1 for fasting/post-meal blood sugar. Both builders sort the
 * caller's list in place by measure time and widen the Y bounds through getMaxValue and
 * getMinValue as points are added. getXValue makes the "day/month"-style label that is used as
 * x-axis text and, for blood sugar, as the key that maps a record to its x index.
 */
package com.landetor.lt.base.utils;

import android.content.Context;

import com.github.mikephil.charting.data.Entry;
import com.landetor.lt.base.bean.recond.BaseHealthInfo;
import com.landetor.lt.base.bean.recond.ChartBean;
import com.landetor.lt.base.constants.BaseConstant;
import com.landetor.lt.common.util.ConvertUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 图表帮助类
 */

public class ChartUtil {
    //在最大点上增加百分之十作为Y轴最大值
    private static float MAX_PERCENT = 0.1f;
    //在最小点上减去基准值的百分之十作为Y轴最小值
    private static float MIN_PERCENT = 0.1f;
    /**
     * Copied into every bean built here through setCountY.
     */
    private static int countY = 6;

    /**
     * Returns null for a null or empty list; a type other than 0 or 1 returns a bare ChartBean
     * with no fields set. The unchecked cast lets any BaseHealthInfo subtype list reach the
     * builders, which reorder that same list.
     */
    public static <T extends BaseHealthInfo> ChartBean getChartBean(Context context, List<T> valueList, int type) {
        ChartBean bean = null;
        if (valueList != null && valueList.size() > 0) {
            bean = new ChartBean();
            switch (type) {
                //血压
                case 0:
                    bean = getBloodPressureBean(context, (List<BaseHealthInfo>) valueList);
                    break;
                //血糖
                case 1:
                    bean = getBloodSugarBean(context, (List<BaseHealthInfo>) valueList);
                    break;

            }
        }
        return bean;
    }

    /**
     * 获取血压数据
     */
    private static ChartBean getBloodPressureBean(Context context, List<BaseHealthInfo> valueList) {
        //按时间排序
        Collections.sort(valueList, new Comparator<BaseHealthInfo>() {
            @Override
            public int compare(BaseHealthInfo entity1, BaseHealthInfo entity2) {
                // Compares measure-time strings as text, so order is chronological only when every
                // timestamp has the same layout; a null element or a null measure time throws
                // NullPointerException.
                return entity1.getMeasuretime().compareTo(entity2.getMeasuretime());
            }
        });
        ChartBean bean = new ChartBean();
        bean.setCountY(countY);
        List<String> titleList = new ArrayList<>();
        titleList.add("收缩压");
        titleList.add("舒张压");
        bean.setNameList(titleList);

        // Start values that the first real reading replaces: systolic 120 gives round(132) = 132 >
        // 20, and diastolic 80 gives floor(80 - 6) = 74 < 220.
        int maxValue = 20;
        int minValue = 220;

        List<String> xValueList = new ArrayList<>();
        List<Entry> entrysOne = new ArrayList<>();
        List<Entry> entrysTwo = new ArrayList<>();
        List<Integer> colorListOne = new ArrayList<>();
        List<Integer> colorListTwo = new ArrayList<>();
        // Advances for every list element, including nulls and records without a systolic value,
        // so an entry's x is its position in the sorted list.
        int index = 0;
        for (BaseHealthInfo entity : valueList) {
            if (entity != null) {
                if (entity.getMeasuretime().length() >= 10) {
                    String value = getXValue(entity);
                    xValueList.add(value);
                }
                int systolic = ConvertUtils.string2int(entity.getSystolicpressure(), 0);
                // A missing, unparsable or non-positive systolic value adds no point to either
                // series; an unparsable diastolic becomes 0.
                if (systolic > 0) {
                    int diastolic = ConvertUtils.string2int(entity.getDiastolicpressure(), 0);
                    entrysOne.add(new Entry(index, systolic));
                    entrysTwo.add(new Entry(index, diastolic));

                    maxValue = getMaxValue(maxValue, systolic);
                    minValue = getMinValue(minValue, diastolic, 60);

                    // Only colour slots 0 (state 0) and 2 (any other state) are used for blood
                    // pressure.
                    colorListOne.add(BaseConstant.Companion.getSTATE_COLOR_LINE_ONE()[BaseHealthInfo.getHighPressureState(systolic) == 0 ? 0 : 2]);
                    colorListTwo.add(BaseConstant.Companion.getSTATE_COLOR_LINE_TWO()[BaseHealthInfo.getLowPressureState(diastolic) == 0 ? 0 : 2]);
                }
            }
            index++;
        }

        //最大值最小值
        maxValue = maxValue < 150 ? 150 : maxValue;
        // Together with the line above, the Y range always covers at least 40..150: readings of
        // 120/80 give max 132 → 150 and min 74 → 40.
        minValue = minValue > 40 ? 40 : minValue;

        bean.setxValueList(xValueList);
        List<List<Entry>> valueLists = new ArrayList<>();
        List<List<Integer>> valueColorLists = new ArrayList<>();
        valueLists.add(entrysOne);
        valueLists.add(entrysTwo);
        valueColorLists.add(colorListOne);
        valueColorLists.add(colorListTwo);
        bean.setValueList(valueLists);
        bean.setColorList(valueColorLists);

        bean.setMaxY(maxValue);
        // The lower bound is further capped at the first element of
        // VALUE_DIA_BLOOD_PRESSURE_RANGE.
        bean.setMinY(minValue > BaseConstant.Companion.getVALUE_DIA_BLOOD_PRESSURE_RANGE()[0]
                ? BaseConstant.Companion.getVALUE_DIA_BLOOD_PRESSURE_RANGE()[0] : minValue);
        return bean;
    }

    /**
     * 获取血糖数据
     */
    private static ChartBean getBloodSugarBean(Context context, List<BaseHealthInfo> valueList) {
        //按时间排序
        Collections.sort(valueList, new Comparator<BaseHealthInfo>() {
            @Override
            public int compare(BaseHealthInfo entity1, BaseHealthInfo entity2) {
                return entity1.getMeasuretime().compareTo(entity2.getMeasuretime());
            }
        });
        ChartBean bean = new ChartBean();
        // Blood-sugar bounds start at min 20 and max 0; a reading of 6.2 gives max round(6.82) = 7
        // and min floor(6.2 - 0.5) = 5.
        int minValue = 20;
        int maxValue = 0;
        bean.setCountY(countY);
        List<String> titleList = new ArrayList<>();
        titleList.add("空腹血糖");
        titleList.add("餐后血糖");
        bean.setNameList(titleList);

        List<String> xValueList = new ArrayList<>();
        List<Entry> entrysOne = new ArrayList<>();
        List<Entry> entrysTwo = new ArrayList<>();
        List<Integer> colorListOne = new ArrayList<>();
        List<Integer> colorListTwo = new ArrayList<>();

        for (BaseHealthInfo entity : valueList) {
            if (entity != null && entity.getMeasuretime().length() >= 10) {
                String value = getXValue(entity);
                // binarySearch needs a sorted list, so the list is re-sorted after each add; this
                // keeps each label only once.
                if (Collections.binarySearch(xValueList, value) < 0) {
                    xValueList.add(value);
                    //排序
                    Collections.sort(xValueList);
                }
            }
        }
        //根据是某一月和某一天的格式，将集合排序
        Collections.sort(xValueList, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                // Prefixing the last three characters ("/MM") orders labels by month and then by
                // day: "dd/MM" is compared as "/MMdd/MM". Labels from getXValue are always five
                // characters long, so the substring is in range.
                String s1 = String.valueOf(o1), s2 = String.valueOf(o2);
                s1 = s1.substring(s1.length() - 3, s1.length()) + s1;
                s2 = s2.substring(s2.length() - 3, s2.length()) + s2;
                return s1.compareTo(s2);
            }
        });
        int index = 0;
        for (BaseHealthInfo entity : valueList) {
            if (entity != null) {
                float bloodSugar = ConvertUtils.string2float(entity.getBloodsugar(), 0.0f);
                if (bloodSugar > 0.0f) {
                    maxValue = getMaxValue(maxValue, bloodSugar);
                    minValue = getMinValue(minValue, bloodSugar, 5);
                    // Several readings from the same day share one x index because they map to the
                    // same label.
                    index = xValueList.indexOf(getXValue(entity));
                    // The level from getResultType indexes the colour arrays for either series.
                    int level = BaseHealthInfo.getResultType(1, entity.getDiseaseLevel());
                    // Only measurestate "1" goes to the fasting series; any other value, including
                    // null, goes to the post-meal series.
                    if ("1".equals(entity.getMeasurestate())) {
                        //空腹
                        entrysOne.add(new Entry(index, bloodSugar));
                        colorListOne.add(BaseConstant.Companion.getSTATE_COLOR_LINE_ONE()[level]);
                    } else {
                        entrysTwo.add(new Entry(index, bloodSugar));
                        colorListTwo.add(BaseConstant.Companion.getSTATE_COLOR_LINE_TWO()[level]);
                    }
                }
            }

        }
        bean.setxValueList(xValueList);
        List<List<Entry>> valueLists = new ArrayList<>();
        List<List<Integer>> valueColorLists = new ArrayList<>();
        valueLists.add(entrysOne);
        valueLists.add(entrysTwo);
        valueColorLists.add(colorListOne);
        valueColorLists.add(colorListTwo);
        // With no fasting point the value list is null even if post-meal points exist, while the
        // colour list is still set.
        if (entrysOne.size() == 0) {
            //空腹没有数据时，数据为空
            bean.setValueList(null);
        } else {
            bean.setValueList(valueLists);
        }

        bean.setColorList(valueColorLists);
        bean.setMaxY(maxValue);
        // When the computed minimum is above the first element of VALUE_BLOOD_RANGE, the lower
        // bound becomes that element minus 1.
        bean.setMinY(minValue > BaseConstant.Companion.getVALUE_BLOOD_RANGE()[0]
                ? BaseConstant.Companion.getVALUE_BLOOD_RANGE()[0] - 1.0f : minValue);
        return bean;
    }

    /**
     * 根据最值判断最大值
     */
    public static int getMaxValue(int currentMax, float value) {
        // Adds 10% of the value and rounds, then keeps the larger of that and the current maximum:
        // 120 gives 132.
        int val = Math.round(value + value * MAX_PERCENT);
        if (currentMax < val) {
            return val;
        } else {
            return currentMax;
        }
    }

    /**
     * 根据最值判断最小值
     */
    public static int getMinValue(int currentMin, float value, float base) {
        // Subtracts 10% of base, not of the value, and floors: diastolic 80 with base 60 gives 74,
        // and sugar 4.3 with base 5 gives floor(3.8) = 3.
        int val = (int) Math.floor(value - base * MIN_PERCENT);
        if (currentMin > val) {
            return val;
        } else {
            return currentMin;
        }
    }

    private static String getXValue(BaseHealthInfo entity) {
        // Takes characters 8–9, a slash, then characters 5–6; the measure time needs at least 10
        // characters or substring throws StringIndexOutOfBoundsException.
        String xValue = entity.getMeasuretime().substring(8, 10) + "/" +
                entity.getMeasuretime().substring(5, 7);
        return xValue;
    }

}
