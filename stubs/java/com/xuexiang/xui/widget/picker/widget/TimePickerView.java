// Stand-in for XUI's TimePickerView: wheels for the date fields asked for, over the Activity (or in a dialog).
package com.xuexiang.xui.widget.picker.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder options;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final FrameLayout overlay;
    private final LinearLayout panel;
    private Dialog dialog;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        Context ctx = options.context;
        int pad = Math.round(12 * ctx.getResources().getDisplayMetrics().density);

        panel = new LinearLayout(ctx);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(options.bgColor);
        panel.setClickable(true);

        LinearLayout bar = new LinearLayout(ctx);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(options.titleBgColor);
        TextView cancel = text(ctx, options.cancelText, options.cancelColor, pad);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = text(ctx, options.titleText, options.titleColor, pad);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.titleSize);
        title.setGravity(Gravity.CENTER);
        TextView submit = text(ctx, options.submitText, options.submitColor, pad);
        submit.setOnClickListener(this::submit);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        panel.addView(bar);

        LinearLayout row = new LinearLayout(ctx);
        row.setGravity(Gravity.CENTER);
        Calendar now = Calendar.getInstance();
        // The wheels always open on the present moment, and years span 1900 to 2100, because this
        // builder has no setDate or setRangeDate, unlike XUI's TimePickerBuilder.
        int[][] ranges = {{1900, 2100}, {1, 12}, {1, now.getActualMaximum(Calendar.DAY_OF_MONTH)}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < FIELDS.length; i++) {
            final String label = LABELS[i];
            // Platform NumberPicker wheels replace XUI's own wheel view, so scrolling, item layout
            // and labels follow NumberPicker, and the content text size only takes effect from API
            // 29.
            NumberPicker wheel = new NumberPicker(ctx);
            wheel.setMinValue(ranges[i][0]);
            wheel.setMaxValue(ranges[i][1]);
            wheel.setValue(now.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            wheel.setWrapSelectorWheel(options.cyclic);
            if (Build.VERSION.SDK_INT >= 29) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.contentTextSize,
                        ctx.getResources().getDisplayMetrics()));
            }
            wheel.setDisplayedValues(names(i, ranges[i][0], ranges[i][1]));
            wheels[i] = wheel;
            boolean shown = i < options.type.length && options.type[i];
            if (shown) {
                row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, i == 0 ? 1.4f : 1f));
                if (options.centerLabel) {
                    row.addView(text(ctx, label, options.titleColor, 0));
                }
            }
        }
        NumberPicker.OnValueChangeListener fit = (picker, oldVal, newVal) -> fitDays();
        wheels[0].setOnValueChangedListener(fit);
        wheels[1].setOnValueChangedListener(fit);
        panel.addView(row);

        overlay = new FrameLayout(ctx);
        overlay.setBackgroundColor(0x60000000);
        overlay.setOnClickListener(v -> {
            if (options.outSideCancelable) {
                dismiss();
            }
        });
        overlay.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void show() {
        Activity activity = activity(options.context);
        if (options.dialog || activity == null) {
            if (dialog == null) {
                overlay.removeView(panel);
                dialog = new Dialog(options.context);
                dialog.setContentView(panel);
                dialog.setCanceledOnTouchOutside(options.outSideCancelable);
            }
            dialog.show();
        } else if (overlay.getParent() == null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }

    private void submit(View v) {
        Calendar picked = Calendar.getInstance();
        picked.clear();
        for (int i = 0; i < FIELDS.length; i++) {
            picked.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
        }
        dismiss();
        if (options.listener != null) {
            options.listener.onTimeSelected(picked.getTime(), v);
        }
    }

    /** Keeps the day wheel within the chosen month. */
    private void fitDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        wheels[2].setDisplayedValues(null);
        wheels[2].setMaxValue(days);
        wheels[2].setDisplayedValues(names(2, 1, days));
        wheels[2].setWrapSelectorWheel(options.cyclic);
    }

    /** The wheel's items: two digits, with the field's label unless the label stands beside the wheel. */
    private String[] names(int field, int min, int max) {
        String[] names = new String[max - min + 1];
        for (int v = min; v <= max; v++) {
            names[v - min] = (v < 10 ? "0" + v : String.valueOf(v)) + (options.centerLabel ? "" : LABELS[field]);
        }
        return names;
    }

    private static TextView text(Context ctx, String text, int color, int pad) {
        TextView view = new TextView(ctx);
        view.setText(text);
        view.setTextColor(color);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private static Activity activity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
