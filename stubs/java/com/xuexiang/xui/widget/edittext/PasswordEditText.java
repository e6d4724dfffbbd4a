// Stand-in for XUI's PasswordEditText: a password EditText with a mark at its end that shows or hides the text.
package com.xuexiang.xui.widget.edittext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class PasswordEditText extends AppCompatEditText {
    private final Drawable hiddenIcon;
    private final Drawable shownIcon;
    private boolean shown;

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Two plain ovals of different shade stand in for XUI's show and hide icons; the
        // attributes that set those icons in XUI are not read.
        hiddenIcon = ClearEditText.icon(context, 0xFFCCCCCC);
        shownIcon = ClearEditText.icon(context, 0xFF555555);
        showPassword(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && ClearEditText.onEndIcon(this, event)) {
            showPassword(!shown);
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void showPassword(boolean show) {
        shown = show;
        int selection = getSelectionEnd();
        setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        if (selection >= 0) {
            setSelection(selection);
        }
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(d[0], d[1], show ? shownIcon : hiddenIcon, d[3]);
    }
}
