/*
 * Builds a XUI TimePickerView with one fixed look: all six column flags on, cyclic wheels, Chinese
 * cancel and confirm texts, colours from the app resources, and no closing by an outside tap. The
 * chosen time goes to the given OnTimeSelectListener, and the caller shows the returned picker.
 */
package com.landetor.lt.common.weight.picker;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.landetor.lt.common.R;
import com.xuexiang.xui.widget.picker.widget.TimePickerView;
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder;
import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener;

public class MyTimePicker {

    public static TimePickerView getTimePicker(Context ctx, OnTimeSelectListener listener) {

        // The six setType flags turn on the year, month, day, hour, minute and second columns; the
        // title text is left empty.
        return new TimePickerBuilder(ctx, listener)
                .setType(true, true, true, true, true, true)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(16)
                .setTitleSize(20)
                .setTitleText("")
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(ContextCompat.getColor(ctx, R.color.text_color_gren))
                .setCancelColor(ContextCompat.getColor(ctx, R.color.text_color_ignore))
                .setTitleBgColor(0xff666666)
                .setBgColor(0xffffffff)
                .isCenterLabel(false)
                .isDialog(false)
                .build();

    }
}
