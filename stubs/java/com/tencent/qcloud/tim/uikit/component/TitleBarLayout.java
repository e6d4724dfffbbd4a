// Stands in for the chat UI library's TitleBarLayout: a "back" text, a title and a right group.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBarLayout extends LinearLayout {
    private final TextView left;
    private final TextView title;
    private final LinearLayout rightGroup;

    public TitleBarLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        left = text(context, "返回", pad);
        title = text(context, "", pad);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(17);
        rightGroup = new LinearLayout(context);
        rightGroup.addView(text(context, "···", pad));
        addView(left);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(rightGroup);
    }

    private static TextView text(Context context, String s, int pad) {
        TextView t = new TextView(context);
        t.setText(s);
        t.setTextColor(Color.parseColor("#333333"));
        t.setTextSize(15);
        t.setPadding(pad, pad, pad, pad);
        return t;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public LinearLayout getRightGroup() {
        return rightGroup;
    }

    public void setOnLeftClickListener(View.OnClickListener listener) {
        left.setOnClickListener(listener);
    }

    public void setOnRightClickListener(View.OnClickListener listener) {
        rightGroup.setOnClickListener(listener);
    }
}
