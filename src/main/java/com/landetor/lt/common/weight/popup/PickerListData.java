/*
 * Static builders for the column data of PickerListPopu. Each column is a DataBean holding a
 * title, its string values, a start index and the string at that index. Numeric columns list
 * min..max inclusive as strings, and unit columns wrap a fixed string array. The preset lists
 * combine these, usually as a number column followed by a one-entry unit or separator column.
 */
package com.landetor.lt.common.weight.popup;

import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PickerListData {

    /**
     * 获取dataBean
     *
     * @param title       title
     * @param min         最小数字
     * @param max         最大数字
     * @param selectIndex 开始index
     * @return
     */
    public static PickerListPopu.DataBean getListDataBean(String title, int min, int max, int selectIndex) {
        PickerListPopu.DataBean dataBean = new PickerListPopu.DataBean();
        // A null or empty title becomes an empty string.
        dataBean.setTitle(StringUtils.isEmpty(title) ? "" : title);
        List<String> dataList = new ArrayList<>();

        // getListDataBean(t, 8000, 9000, 0) yields 1001 strings, from "8000" to "9000".
        for (int i = min; i <= max; i++) {
            dataList.add(i + "");
        }
        // A start index out of range falls back to the first value: 0..270 with index 300 starts
        // at "0".
        if (selectIndex < 0 || selectIndex > Math.abs(max - min))
            selectIndex = 0;

        dataBean.setList(dataList);
        dataBean.setSelectIndex(selectIndex);
        dataBean.setSelectStr(dataList.get(selectIndex));

        return dataBean;
    }

    /**
     * @param arrayData 任意多选择组
     * @return
     */
    public static List<PickerListPopu.DataBean> getPickerList(String[]... arrayData) {
        // Passes no titles, so the title of every column is empty.
        return getPickerList(null, false, arrayData);
    }

    /**
     * @param title         多个选择组的标题
     * @param hasDifTittle  设置标题组是否一一对应
     * @param arrayListData
     * @return
     */

    public static List<PickerListPopu.DataBean> getPickerList(String[] title, boolean hasDifTittle, String[]... arrayListData) {
        List<PickerListPopu.DataBean> pickerList = new ArrayList<>();

        if (arrayListData != null) {
            int index = 0;
            for (String[] arrayData : arrayListData) {
                int size = arrayData.length;
                // Integer division picks the middle entry: 5 entries start at index 2, and 4
                // entries also start at 2.
                int selectIndex = Math.round(size / 2);
                PickerListPopu.DataBean dataBean = new PickerListPopu.DataBean();
                dataBean.setTitle(title == null || title.length <= index ? "" : title[index]);
                // The title ends up as title[index] when hasDifTittle is true and empty otherwise;
                // titles are matched to columns by position.
                if (hasDifTittle) {
                    dataBean.setTitle(title[index]);
                } else {
                    dataBean.setTitle("");
                }
                // Arrays.asList wraps the caller's array as a fixed-size list backed by that
                // array.
                dataBean.setList(Arrays.asList(arrayData));
                dataBean.setSelectIndex(selectIndex);
                dataBean.setSelectStr(arrayData[selectIndex]);
                pickerList.add(dataBean);
                index++;
            }
        }

        return pickerList;
    }

    /**
     * @param min         数字开始index
     * @param max         数字结束
     * @param selectIndex 开始index
     * @param arrayData   单位数据
     * @return
     */
    public static List<PickerListPopu.DataBean> getPickerList(int min, int max, int selectIndex, String[] arrayData) {

        // The unit column starts at its first entry.
        return getPickerList(min, max, selectIndex, arrayData, 0);
    }

    /**
     * @param min             数字开始index
     * @param max             数字结束
     * @param selectIndex     开始index
     * @param arrayData       单位数据
     * @param arrayDataIndexc 单位默认选中index
     * @return
     */
    public static List<PickerListPopu.DataBean> getPickerList(int min, int max, int selectIndex, String[] arrayData, int arrayDataIndexc) {
        // Returns null when selectIndex is not a position in min..max, or when arrayDataIndexc is
        // outside arrayData. With min 20, index 40 selects "60".
        if (selectIndex < 0
                || selectIndex > max - min
                || arrayDataIndexc < 0
                || arrayDataIndexc > arrayData.length - 1)
            return null;

        List<PickerListPopu.DataBean> pickerList = new ArrayList<>();

        PickerListPopu.DataBean dataBean = new PickerListPopu.DataBean();
        dataBean.setTitle("");
        List<String> dataList = new ArrayList<>();
        for (int i = min; i <= max; i++) {
            dataList.add(i + "");
        }
        dataBean.setList(dataList);
        dataBean.setSelectIndex(selectIndex);
        dataBean.setSelectStr(dataList.get(selectIndex));
        pickerList.add(dataBean);

        // The second column holds the unit strings, with arrayDataIndexc selected.
        PickerListPopu.DataBean unitBean = new PickerListPopu.DataBean();
        unitBean.setTitle("");
        unitBean.setList(Arrays.asList(arrayData));
        unitBean.setSelectIndex(arrayDataIndexc);
        unitBean.setSelectStr(arrayData[arrayDataIndexc]);
        pickerList.add(unitBean);

        return pickerList;
    }

    public static List<PickerListPopu.DataBean> getUrlPickerList() {
        List<PickerListPopu.DataBean> arrayDataList = new ArrayList<>();

        // Builds nine columns: four 0..255 number columns, each followed by a one-entry separator
        // column, then a port column from 8000 to 9000. Because min is 0, the start indices 10, 2,
        // 140 and 150 are also the start values.
        arrayDataList.addAll(getPickerList(0, 255, 10, new String[]{"."}));
        arrayDataList.addAll(getPickerList(0, 255, 2, new String[]{"."}));
        arrayDataList.addAll(getPickerList(0, 255, 140, new String[]{"."}));
        arrayDataList.addAll(getPickerList(0, 255, 150, new String[]{":"}));
        arrayDataList.add(getListDataBean("端口", 8000, 9000, 0));

        return arrayDataList;
    }

    /**
     * 血压
     *
     * @return
     */
    public static List<PickerListPopu.DataBean> getBloodPresurePickerList(int systolicIndex, int diastolicIndex) {
        List<PickerListPopu.DataBean> arrayDataList = new ArrayList<>();
        // Both columns span 0..270, and an index outside that range starts the column at 0.
        arrayDataList.add(getListDataBean("收缩压", 0, 270, systolicIndex));
        arrayDataList.add(getListDataBean("舒张压", 0, 270, diastolicIndex));

        return arrayDataList;
    }

    /**
     * 心率
     *
     * @return
     */
    public static List<PickerListPopu.DataBean> getHeightratePickerList() {
        // Two columns: counts from 20 to 150, then the unit.
        return getPickerList(20, 150, 40, new String[]{"次/分钟"});

    }

    /**
     * 身高数据
     *
     * @return
     */
    public static List<PickerListPopu.DataBean> getHeightPickerList() {
        List<PickerListPopu.DataBean> defauldataList = new ArrayList<>();

        // Three columns: a whole number 0..200 starting at 160, a single digit 0..9 starting at 0,
        // and the unit.
        defauldataList.add(PickerListData.getListDataBean("", 0, 200, 160));
        defauldataList.addAll(getPickerList(0, 9, 0, new String[]{"CM"}));

        return defauldataList;

    }

    /**
     * 体重数据
     *
     * @return
     */
    public static List<PickerListPopu.DataBean> getWeightPickerList() {
        List<PickerListPopu.DataBean> defauldataList = new ArrayList<>();
        // Same three-column shape as height, starting at 55, with the KG unit.
        defauldataList.add(PickerListData.getListDataBean("", 0, 200, 55));
        defauldataList.addAll(getPickerList(0, 9, 0, new String[]{"KG"}));

        return defauldataList;
    }

    /**
     * 腰围周长
     *
     * @return
     */
    public static List<PickerListPopu.DataBean> getWaistPickerList() {

        List<PickerListPopu.DataBean> defauldataList = new ArrayList<>();

        // Same shape again, starting at 85, with the CM unit.
        defauldataList.add(PickerListData.getListDataBean("", 0, 200, 85));
        defauldataList.addAll(getPickerList(0, 9, 0, new String[]{"CM"}));

        return defauldataList;
    }


    /**
     * 所有日期
     *
     * @param beginYear
     * @param endYear
     * @param defaultYear
     * @param defaultMonth
     * @param defaultDay
     * @return
     */
    public static List<PickerListPopu.DataBean> getDatePickerList(int beginYear, int endYear, int defaultYear, int defaultMonth, int defaultDay) {
        List<PickerListPopu.DataBean> arrayDataList = new ArrayList<>();
        // The default year, month and day become positions in their columns.
        arrayDataList.addAll(getPickerList(beginYear, endYear, defaultYear - beginYear, new String[]{"年"}));
        // Month and day subtract 1 because their columns start at 1, so month 3 is index 2. The
        // day column always has 31 entries, whatever the month.
        arrayDataList.addAll(getPickerList(1, 12, defaultMonth - 1, new String[]{"月"}));
        arrayDataList.addAll(getPickerList(1, 31, defaultDay - 1, new String[]{"日"}));

        return arrayDataList;
    }


    /**
     * 体温
     *
     * @return
     */
    public static List<PickerListPopu.DataBean> getTemperaturePickerList() {
        List<PickerListPopu.DataBean> defauldataList = new ArrayList<>();

        // Four columns: 1..49 with index 35, which starts at "36"; a "." separator; a digit 0..9;
        // and the ℃ unit.
        defauldataList.addAll(getPickerList(1, 49, 35, new String[]{"."}));
        defauldataList.addAll(getPickerList(0, 9, 0, new String[]{"℃"}));

        return defauldataList;
    }


}
