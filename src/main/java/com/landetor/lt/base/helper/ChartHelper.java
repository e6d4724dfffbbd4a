/*
 * Configures an MPAndroidChart line chart for one of several measurement types and draws
 * normal-range bands and daily range bars. initChart styles the axes from a ChartBean, then calls
 * drawChartLine to add one thick limit line per normal range, then setData to build one styled
 * data set per value list. drawSugarLine works on its own, painting red bars onto a bitmap copy of
 * a view's background. The type number picks both the limit lines and the value label format, and
 * viewHeight is the fallback pixel height in both drawing paths.
 */
package com.landetor.lt.base.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.landetor.lt.base.R;
import com.landetor.lt.base.bean.recond.ChartBean;
import com.landetor.lt.base.bean.recond.LastBloodDataInfo;
import com.landetor.lt.base.constants.BaseConstant;
import com.landetor.lt.common.util.ClassUtil;

import java.util.ArrayList;
import java.util.List;

public class ChartHelper {
    /**
     * Fallback chart height in pixels (200 dp), used when the chart has not been measured yet and
     * as the vertical scale for the sugar bars.
     */
    private int viewHeight=ConvertUtils.dp2px(200);
    /**
     * Line colors are indexed by each value list's position in setData, so only positions 0 and 1
     * have a color here.
     */
    private int[] lineColors = new int[]{
            R.color.text_color_gren,
            R.color.text_color_blue_3};
    protected Typeface tfRegular;

    /**
     * Styles the chart and its axes from chartBean, then adds limit lines and data; type selects
     * the limit lines in drawChartLine and the value label format in setData.
     */
    public void initChart(Context context, LineChart chart, OnChartValueSelectedListener listener, ChartBean chartBean, int type) {
        chart.setBackgroundColor(Color.WHITE);
        chart.getDescription().setEnabled(false);
        //可点击
        chart.setTouchEnabled(true);
        chart.setOnChartValueSelectedListener(listener);
        //是否展示网格线
        chart.setDrawGridBackground(false);
        //设置不能拖拽
        chart.setDragEnabled(false);
        //设置不能缩放
        chart.setScaleEnabled(false);
        chart.setPinchZoom(true);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGridColor(context.getResources().getColor(R.color.margin_color_back));//网格颜色
        xAxis.setDrawLabels(true);
        xAxis.setTextSize(12);
        xAxis.setTextColor(context.getResources().getColor(R.color.text_color_main));
        xAxis.setValueFormatter(new MyXAxisValueFormatter(chartBean.getxValueList()));//X轴的内容
        xAxis.setAvoidFirstLastClipping(false);
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);//禁止X轴小数位
        xAxis.setAxisMinimum(0);
        // Spans index 0 to the last label plus a small margin; with 7 labels the axis runs from 0
        // to 6.1, so the last point is not flush with the edge.
        xAxis.setAxisMaximum(((float) chartBean.getxValueList().size() - 1) + 0.1f);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawLabels(true);
        // Forcing the label count to the list size gives one label per index, each resolved to
        // text by MyXAxisValueFormatter.
        xAxis.setLabelCount(chartBean.getxValueList().size(), true);


        YAxis leftAxis = chart.getAxisLeft();
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        leftAxis.setXOffset(15f);
        leftAxis.setYOffset(-3f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(chartBean.getMaxY());
        leftAxis.setAxisMinimum(chartBean.getMinY());
        leftAxis.setLabelCount(chartBean.getCountY());
        leftAxis.setDrawLimitLinesBehindData(true);
        leftAxis.setTextColor(context.getResources().getColor(R.color.text_color_main));
        leftAxis.setTextSize(12);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setGridColor(context.getResources().getColor(R.color.margin_color_back));
        // Before layout getMeasuredHeight returns 0, and drawChartLine then uses viewHeight
        // instead.
        drawChartLine(type, leftAxis, chart.getMeasuredHeight(), tfRegular);
        setData(context, chart, chartBean, type);
        chart.animateX(1000);


        // get the legend
        Legend legend = chart.getLegend();
        // With no legend form and white text on the white background, the legend does not show.
        legend.setForm(Legend.LegendForm.NONE);
        legend.setTextColor(Color.WHITE);
    }

    /**
     * Rebuilds the chart data with one data set per non-empty list in chartBean, colored by its
     * position; a null or empty value list leaves the chart cleared with no data.
     */
    private void setData(Context context, LineChart chart, ChartBean chartBean, int type) {

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        LineDataSet set ;
        if (chart != null) {
            chart.clear();
        }
        if (chartBean.getValueList() == null || chartBean.getValueList().size() == 0) {
            return;
        }
        if (chartBean.getValueList() != null && chartBean.getValueList().size() > 0) {
            // i counts every list, including skipped empty ones, so lineColors and the bean's
            // color lists stay matched to list position.
            int i=0;
            for (List<Entry> lineData : chartBean.getValueList()) {
                if (lineData != null && lineData.size() != 0) {

                    set = new LineDataSet(lineData, "");
                    set.setDrawIcons(false);
                    set.setColor(ContextCompat.getColor(context, lineColors[i]));
                    set.setDrawFilled(false);
                    set.setFillColor(ContextCompat.getColor(context, lineColors[i]));
                    // Circle and value text colors come from the bean's per-list color lists, so
                    // each point can have its own color.
                    set.setCircleColors(chartBean.getColorList().get(i));
                    set.setLineWidth(2f);
                    set.setCircleRadius(3f);
                    set.setDrawCircleHole(false);
                    set.setValueTextSize(12);
                    set.setValueTextColors(chartBean.getColorList().get(i));
                    set.setValueFormatter(new ValueFormatter() {
                        @Override
                        public String getFormattedValue(float value) {
                            // Types 2 and 5 show whole numbers, e.g. 36.6 becomes "37"; other
                            // types show one decimal, e.g. 7.24 becomes "7.2", formatted in the
                            // default locale.
                            if (type == 2 || type == 5) {
                                return "" + Math.round(value);
                            } else {
                                return String.format("%.1f", value);
                            }
                        }
                    });
                    set.setDrawValues(true);
                    set.enableDashedHighlightLine(10f, 5f, 0f);
                    set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                    dataSets.add(set);

                }
                i++;
            }
        }
        LineData data = new LineData(dataSets);
        chart.setData(data);
    }

    /**
     * Paints a red bar for each day with a positive maximum and minimum onto a bitmap made from
     * the view's background, then installs that bitmap as the new background; a null or empty list
     * changes nothing.
     */
    public void drawSugarLine(View view, List<LastBloodDataInfo.DailyMax> sugarList, ChartBean chartBean) {
        if (sugarList != null && sugarList.size() > 0) {
            float maxY = chartBean.getMaxY();
            float minY = chartBean.getMinY();
            // Pixels per y unit, taken from viewHeight rather than the view's own height; with
            // maxY 20, minY 0 and 600 px it is 30 px per unit.
            float yOne=viewHeight/(maxY-minY);
            // The slot width keeps its fraction, so 1000/7 gives 142.86.
            float xOne= (float) view.getMeasuredWidth()/chartBean.getxValueList().size();
            Bitmap bitmap= ConvertUtils.drawable2Bitmap(view.getBackground());
            Paint paint=new Paint();
            Canvas canvas=new Canvas(bitmap);
            for (int i = 0; i < sugarList.size(); i++) {
                // Days whose maximum is the string "0" are skipped; values that fail to parse
                // become 0 and are then skipped by the positive check.
                if (!"0".equals(sugarList.get(i).getMaxVal())) {
                    float valueMax = com.landetor.lt.common.util.ConvertUtils.string2float(sugarList.get(i).getMaxVal(), 0f);
                    float valueMin = com.landetor.lt.common.util.ConvertUtils.string2float(sugarList.get(i).getMinVal(), 0f);
                    if (valueMax > 0 && valueMin > 0) {
                        paint.setColor(Color.RED);
                        paint.setStyle(Paint.Style.FILL);
                        // The bar is 20 px wide, centred on slot i, and spans from the daily max
                        // to the daily min, measured from minY.
                        Rect rect=new Rect(Math.round(i*xOne-10),Math.round((valueMax-minY)*yOne),Math.round(i*xOne+10),Math.round((valueMin-minY)*yOne));
                        Log.d("2222",Math.round(i*xOne-10)+"   "+Math.round((valueMax-minY)*yOne)+ "   "+Math.round(i*xOne+10)+"   "+Math.round((valueMin-minY)*yOne));
                        // With i = 2 and a slot width of 142.86, the bar's horizontal edges round
                        // to 276 and 296.
                        canvas.drawRect(rect,paint);
                    }
                }
            }
            view.setBackground(ConvertUtils.bitmap2Drawable(bitmap));
        }
    }

    /**
     * Replaces the axis limit lines with one thick line per normal range of the given type: type 0
     * gets two, types 1, 2, 3 and 5 get one, and any other type ends with none. Each line sits at
     * its range midpoint and is as thick, in pixels, as the range spans on the chart.
     */
    public void drawChartLine(int type, YAxis leftAxis, int height, Typeface tfRegular) {
        List<Float> valueList = new ArrayList<>();
        List<Float> rangeList = new ArrayList<>();
        switch (type) {
            case 0://血压
                // valueList holds the range midpoint and rangeList its span, at the same index,
                // for use in the loop below.
                valueList.add((BaseConstant.Companion.getVALUE_SYS_BLOOD_PRESSURE_RANGE()[1] + BaseConstant.Companion.getVALUE_SYS_BLOOD_PRESSURE_RANGE()[0]) / 2);
                rangeList.add((BaseConstant.Companion.getVALUE_SYS_BLOOD_PRESSURE_RANGE()[1] - BaseConstant.Companion.getVALUE_SYS_BLOOD_PRESSURE_RANGE()[0]));
                valueList.add((BaseConstant.Companion.getVALUE_DIA_BLOOD_PRESSURE_RANGE()[1] + BaseConstant.Companion.getVALUE_DIA_BLOOD_PRESSURE_RANGE()[0]) / 2);
                rangeList.add((BaseConstant.Companion.getVALUE_DIA_BLOOD_PRESSURE_RANGE()[1] - BaseConstant.Companion.getVALUE_DIA_BLOOD_PRESSURE_RANGE()[0]));

                break;
            case 1://血糖
                valueList.add((BaseConstant.Companion.getVALUE_BLOOD_RANGE()[1] + BaseConstant.Companion.getVALUE_BLOOD_RANGE()[0]) / 2);
                rangeList.add((BaseConstant.Companion.getVALUE_BLOOD_RANGE()[1] - BaseConstant.Companion.getVALUE_BLOOD_RANGE()[0]));
                break;
            case 2://体温
                valueList.add((BaseConstant.Companion.getVALUE_TEMPERAURE_RANGE()[1] + BaseConstant.Companion.getVALUE_TEMPERAURE_RANGE()[0]) / 2);
                rangeList.add((BaseConstant.Companion.getVALUE_TEMPERAURE_RANGE()[1] - BaseConstant.Companion.getVALUE_TEMPERAURE_RANGE()[0]));
                break;
            case 3://心率
                valueList.add((BaseConstant.Companion.getVALUE_HEART_RATE_RANGE()[1] + BaseConstant.Companion.getVALUE_HEART_RATE_RANGE()[0]) / 2);
                rangeList.add((BaseConstant.Companion.getVALUE_HEART_RATE_RANGE()[1] - BaseConstant.Companion.getVALUE_HEART_RATE_RANGE()[0]));
                break;
            case 5://血氧
                valueList.add((BaseConstant.Companion.getVALUE_BLOOD_OXYGEN_RANGE()[1] + BaseConstant.Companion.getVALUE_BLOOD_OXYGEN_RANGE()[0]) / 2);
                rangeList.add((BaseConstant.Companion.getVALUE_BLOOD_OXYGEN_RANGE()[1] - BaseConstant.Companion.getVALUE_BLOOD_OXYGEN_RANGE()[0]));
                break;
        }
        leftAxis.removeAllLimitLines();
        for (int i = 0; i < valueList.size(); i++) {
            LimitLine limitLine ;
            // A height of 0 means the chart has not been measured, so viewHeight is used.
            if (height == 0) {
                height = viewHeight;
            }
            // Converts the range span from axis units to pixels: span 40, height 600 px and axis
            // range 200 give a 120 px thick line.
            float width = rangeList.get(i) * height / leftAxis.mAxisRange;
            limitLine = new LimitLine(valueList.get(i), "");
            // Colors are indexed by limit line, so the color list needs an entry for each range of
            // the type.
            limitLine.setLineColor(Color.parseColor(BaseConstant.Companion.getCHART_LIMIT_COLORS()[i]));
            // set the width directly, bypassing the clamping done by setLineWidth
            ClassUtil.setFieldFloatValue(limitLine, "mLineWidth", width);
            leftAxis.addLimitLine(limitLine);
            leftAxis.setDrawLimitLinesBehindData(true);
        }
    }
}
