/*
 * Centered dialog with a text field capped at 50 characters, a live character count, and cancel
 * and confirm buttons. Its own init() sets a transparent background and center gravity before
 * building and showing the view, then hides the title. Confirm passes the field's text to
 * PopuClickInterface and closes the popup; cancel closes it without a callback.
 */
package com.landetor.lt.common.weight.popup;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.landetor.lt.common.R;
import com.landetor.lt.common.util.BackgroundUtil;

public class EditPopu extends BasePopupWindow {

    private View ll_main;
    private EditText et_content;
    private TextView tv_count;

    private int totalTextCount = 50;
    private String title, content;

    /**
     * These fields hide the base fields of the same name. BasePopupWindow code such as setParams
     * reads its own copies, which the base constructor fills.
     */
    protected LayoutInflater inflater;
    protected Activity mContext;

    protected PopuClickInterface popuClickInterface;

    public EditPopu(Activity mContext, View parent, String title, String content, PopuClickInterface popuClickInterface) {
        super(mContext);
        this.mContext = mContext;
        this.parentView = parent;
        this.title = title;
        this.content = content;
        this.popuClickInterface = popuClickInterface;
        init();
    }

    @Override
    protected void init() {
        // Set before building, because setParams reads these values when it first shows the popup.
        showBackground = true;
        noBackColor = true;
        gravity = Gravity.CENTER;

        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (popuView == null) {
            popuView = initView();
            initView(popuView);
            BackgroundUtil.backgroundAlpha(0.5f, mContext, showBackground);
            setParams(popuView, parentView);
        } else {
            show();
        }

        noTitle();
        canOutsideTouchable(true);
        // measure(0, 0) uses unspecified specs, so the measured height is the content's natural
        // height.
        getContentView().measure(0, 0);
        int height = getContentView().getMeasuredHeight();
        showAtLocation(parentView, Gravity.BOTTOM, 0, -height);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    protected View initView() {
        View view = inflater.inflate(R.layout.common_edit_popu, null);
        ll_main = view.findViewById(R.id.ll_main);
        et_content = view.findViewById(R.id.et_content);
        tv_count = view.findViewById(R.id.tv_count);

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Pasting 60 characters keeps the first 50 and moves the cursor to the end.
                // setText then calls this listener again with 50 characters, which passes the
                // check.
                if (s.length() > totalTextCount) {
                    et_content.setText(s.toString().substring(0, totalTextCount));
                    et_content.setSelection(totalTextCount);
                }

                // The counter reads the field after any trimming, for example 12/50.
                tv_count.setText("" + et_content.getText().toString().length() + "/" + totalTextCount);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        initView(view);

        // The supplied content goes to tv_content; the edit field is not prefilled here.
        tv_title.setText(title);
        tv_content.setText(content);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popuClickInterface != null) {
                    popuClickInterface.PopuClickListen(tv_sure, et_content.getText().toString());
                }
                hide();
            }
        });

        return view;
    }


    /**
     * Returns the current text of the field, which the watcher above keeps to at most 50
     * characters.
     */
    public String getEditTextString() {
        return et_content.getText().toString();
    }

    public interface PopuClickInterface {
        void PopuClickListen(View v, String content);
    }
}
