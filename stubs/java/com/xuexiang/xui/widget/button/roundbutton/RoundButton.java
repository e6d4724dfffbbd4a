// Stand-in for XUI's RoundButton: a clickable centred text whose plain colour background is drawn round.
package com.xuexiang.xui.widget.button.roundbutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class RoundButton extends AppCompatTextView {

    public RoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setFocusable(true);
        setGravity(Gravity.CENTER);
        // Only a plain colour background carries over, unlike XUI's attribute-styled RoundButton.
        if (getBackground() instanceof ColorDrawable) {
            RoundDrawable drawable = new RoundDrawable();
            drawable.setBgData(ColorStateList.valueOf(((ColorDrawable) getBackground()).getColor()));
            setBackground(drawable);
        }
    }
}
