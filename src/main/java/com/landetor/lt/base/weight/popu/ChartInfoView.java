/*
 * A custom View that draws one filled green bar per DailyMax entry, spanning its min to max value,
 * scaled into the ChartBean's Y range and spaced by the bean's x-axis label count. setList stores
 * both inputs and invalidates, and onDraw draws nothing until both are set and the list is
 * non-empty.
 */
package com.landetor.lt.base.weight.popu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.landetor.lt.base.bean.recond.ChartBean;
import com.landetor.lt.base.bean.recond.LastBloodDataInfo;
import com.landetor.lt.common.util.ConvertUtils;

import java.util.List;

public class ChartInfoView extends View {
    private ChartBean chartBean;
    private List<LastBloodDataInfo.DailyMax> list;

    public ChartInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setBackgroundColor(Color.TRANSPARENT);
        if (chartBean != null && list != null && list.size() > 0) {
            float maxY = chartBean.getMaxY();
            float minY = chartBean.getMinY();
            float rangeY = maxY - minY;
            //图表的高h
            float viewH = getMeasuredHeight() - 180;
            int xAxisSize = chartBean.getxValueList().size();
            //图表的宽度
            int viewW = getMeasuredWidth() - 70;
            //单位长度
            float unit = (float) viewW / xAxisSize;
            Paint paint = new Paint();
            for (int i = 0; i < list.size(); i++) {
                // Days whose max is "0", or whose max or min is missing, unparsable or
                // non-positive, draw no bar.
                if ("0".equals(list.get(i).getMaxVal())) {
                    continue;
                }
                float highVal = ConvertUtils.string2float(list.get(i).getMaxVal(), 0);
                float lowVal = ConvertUtils.string2float(list.get(i).getMinVal(), 0);
                if (highVal > 0 && lowVal > 0) {
                    paint.setColor(Color.parseColor("#01CE95"));
                    paint.setStyle(Paint.Style.FILL);
                    float x = (i * unit);
                    // Each bar is 40 px wide, 20 px on each side of its x position.
                    int width = 20;
                    int left = Math.round(x - width);
                    // The offset from the view's top edge grows with the value: with minY 40, maxY
                    // 150 and viewH 420, a value of 130 maps to 344 and 85 maps to 172.
                    float y = (highVal - minY) / rangeY * viewH;
                    int top = Math.round(y);
                    int right = Math.round(x + width);
                    float downY = (lowVal - minY) / rangeY * viewH;
                    int down = Math.round(downY);
                    Rect rect = new Rect(left, top, right, down);
                    // Logs every bar's rectangle on each draw.
                    Log.d("2222", left + "   " + top + "   " + right + "   " + down);
                    canvas.drawRect(rect, paint);
                }
            }
        }

    }

    public void setList(List<LastBloodDataInfo.DailyMax> list, ChartBean chartBean) {
        this.list = list;
        this.chartBean = chartBean;
        invalidate();
    }
}
