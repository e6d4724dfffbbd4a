// Stand-in for XUI's SuperTextView: a row of a label (android:text) and an edit box (android:hint, android:inputType).
package com.xuexiang.xui.widget.textview.supertextview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SuperTextView extends LinearLayout {
    // sorted, as obtainStyledAttributes needs
    private static final int[] ATTRS = {android.R.attr.text, android.R.attr.hint, android.R.attr.inputType};

    private final EditText centerEditText;

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Reads only android:text, android:hint and android:inputType, whereas XUI's SuperTextView
        // is set up through its own attributes and has more parts than this label and edit box.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        CharSequence label = a.getText(0);
        CharSequence hint = a.getText(1);
        int inputType = a.getInt(2, InputType.TYPE_CLASS_TEXT);
        a.recycle();

        int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
        TextView left = new TextView(context);
        left.setText(label);
        left.setPadding(pad, 0, pad, 0);
        addView(left, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        centerEditText = new EditText(context);
        centerEditText.setHint(hint);
        centerEditText.setInputType(inputType);
        centerEditText.setBackground(null);
        addView(centerEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public EditText getCenterEditText() {
        return centerEditText;
    }

    public String getCenterEditValue() {
        return centerEditText.getText().toString();
    }
}
