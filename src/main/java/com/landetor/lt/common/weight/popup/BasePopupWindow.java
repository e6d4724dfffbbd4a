/*
 * Base for the app's popup windows. A subclass supplies its content through initView(). The first
 * init() call builds that view once, dims the activity and shows it through setParams; a later
 * call only shows it again. Flags such as gravity, hasAnim, noBackColor, canOutSideClose and
 * showBackground are read by setParams at show time, so they must be set before init() or show().
 * initView(View) binds the shared views tv_sure, tv_cancel, tv_title and tv_content when the
 * layout has those ids, and each dismiss resets the background alpha to 1.
 */
package com.landetor.lt.common.weight.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.landetor.lt.common.R;
import com.landetor.lt.common.util.BackgroundUtil;

public abstract class BasePopupWindow extends PopupWindow {
    protected View tv_sure, tv_cancel;
    protected TextView tv_title, tv_content;
    protected View popuView;

    protected LayoutInflater inflater;
    protected Activity mContext;
    protected View parentView;
    protected int selectedTextSize = 22; //选中的字体大小
    protected int normalTextSize = 16; //未被选中的字体大小
    protected int pickerWidth = 50; //滚轮选择器默认宽度
    /**
     * Caller-chosen number that BottomSelectPopu hands back in its click callback, so one listener
     * can tell popups apart.
     */
    protected int tag;

    /**
     * Gravity passed to showAtLocation; the value -1 makes setParams anchor the popup below
     * parentView with showAsDropDown instead.
     */
    protected int gravity = Gravity.BOTTOM; //显示位置

    protected boolean showBackground = true;

    protected PopupWindowListen listen;

    protected boolean canOutSideClose = true;
    protected boolean hasAnim = true; //动画
    protected boolean noBackColor = false; //背景色彩

    protected View main;

    public BasePopupWindow(Activity context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Subclasses must assign parentView and any data their initView() reads before calling this,
     * because the first call inflates the content and shows it at once.
     */
    protected void init() {
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (hasAnim)
            setAnimationStyle(R.style.popwin_anim_style);

        if (popuView == null) {
            popuView = initView();
            BackgroundUtil.backgroundAlpha(0.5f, mContext, showBackground);
            setParams(popuView, parentView);

        } else {
            show();
        }
    }


    /**
     * Binds the views that popup layouts share. findViewById gives null for an id the layout
     * lacks; noTitle, noCancel and setContent allow for that, but setTitle and setTitleShow do
     * not.
     */
    protected void initView(View view) {


        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_sure = view.findViewById(R.id.tv_sure);
        tv_title = view.findViewById(R.id.tv_title);
        tv_content = view.findViewById(R.id.tv_content);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                BackgroundUtil.backgroundAlpha(1f, mContext, showBackground);
            }
        });

    }

    public void show() {
        BackgroundUtil.backgroundAlpha(0.5f, mContext, showBackground);
        setParams(popuView, parentView);
    }

    /**
     * Restores full alpha and then dismisses; the dismiss listener sets alpha 1 a second time.
     */
    public void hide() {
        BackgroundUtil.backgroundAlpha(1f, mContext, showBackground);
        dismiss();
    }

    protected abstract View initView();


    public void setParams(View view, View parent) {

        // The cast requires the content view to carry an Activity context, as views inflated
        // through mContext's inflater do. An open soft keyboard is closed before the popup
        // appears.
        if (KeyboardUtils.isSoftInputVisible((Activity) view.getContext())) {
            KeyboardUtils.hideSoftInput((Activity) view.getContext());
        }
        if (hasAnim)
            view.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);

        // When noBackColor is false the window background is white; when it is true the background
        // is transparent, so the layout's own background shows.
        if (!noBackColor)
            setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        else
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Both settings follow canOutSideClose: when it is true, a touch outside the window
        // dismisses it.
        setFocusable(canOutSideClose);
        setOutsideTouchable(canOutSideClose);
        setContentView(view);
        if (gravity == -1) {
            showAsDropDown(parent);
        } else {
            showAtLocation(parent, gravity, 0, 0);
        }

        // Registered again on every show, so this listener replaces any dismiss listener set
        // earlier, including the one from initView(View).
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                BackgroundUtil.backgroundAlpha(1f, mContext, showBackground);
            }
        });
    }


    public BasePopupWindow noTitle() {
        if (tv_title != null)
            tv_title.setVisibility(View.GONE);

        return this;
    }

    public BasePopupWindow noCancel() {
        if (tv_cancel != null) {
            tv_cancel.setVisibility(View.GONE);
        }
        return this;
    }

    public void setTitle(String title) {
        // Concatenating with "" makes a null title display as the text null.
        tv_title.setText("" + title);
    }

    public void setTitleShow(boolean show) {
        tv_title.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * The default click handling only closes the popup; subclasses report the click first and then
     * call this.
     */
    protected void onClick(View v) {

        hide();
    }

    public int getGravity() {
        return gravity;
    }

    /**
     * Only read when setParams next runs, so a change on a showing popup takes effect at the next
     * show().
     */
    public BasePopupWindow setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public boolean isShowBackground() {
        return showBackground;
    }

    public BasePopupWindow setShowBackground(boolean showBackground) {
        this.showBackground = showBackground;
        return this;
    }

    /**
     * update() applies the new focus and outside-touch settings to a window that is already
     * showing; setParams also reapplies canOutSideClose on each show.
     */
    public void canOutsideTouchable(boolean canClose) {
        this.canOutSideClose = canClose;
        setFocusable(canOutSideClose);
        setOutsideTouchable(canOutSideClose);
        update();
    }

    /**
     * Null or empty content is shown as an empty string, and a layout without tv_content makes
     * this call do nothing.
     */
    public BasePopupWindow setContent(String content) {
        if (tv_content != null) {
            tv_content.setText(StringUtils.isEmpty(content) ? "" : content);
        }

        return this;
    }
}
