/*
 * Static UI helpers. Most of them take a Context, a flag and a view, then set a green or grey look
 * by building a new DrawableCreator or RoundDrawable background and a text colour from R.color
 * resources. Several also attach a touch listener that sets a pressed colour on ACTION_DOWN and
 * puts green back on release. The listener returns false, so clicks still reach the view. Whether
 * the enabled state is set, and whether a false call removes the listener, differs from method to
 * method. The rest covers process-name lookup, TextView truncation, radio-style image lists,
 * adapter row press colours, display strings, a one-button dialog, tab titles, the clipboard,
 * overlay permission and a few prebuilt shared drawables.
 */
package com.landetor.lt.common.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Layout;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.landetor.lt.common.R;
import com.landetor.lt.common.base.BaseApp;
import com.landetor.lt.common.callback.OnClickListener;
import com.noober.background.drawable.DrawableCreator;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.button.roundbutton.RoundDrawable;

import java.util.List;

public class AppUtil {
    /**
     * 根据 pid 获取进程名
     */
    public static String getProcessName(Context context, int pid) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = activityManager.getRunningAppProcesses();
        // getRunningAppProcesses can return null, and then no name can be found.
        if (runningApps == null) {
            return null;
        }
        // Returns the name of the first entry whose pid matches, or null when none matches.
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }


    /**
     * 获取TextView 行数
     *
     * @param textView TextView 控件
     * @param line     限制的行数
     * @return 是否超过行数
     */
    public static boolean getLastIndexForLimit(TextView textView, int line, String str) {
        TextPaint textPaint = textView.getPaint(); // 获取该textview的画笔
        // The wrap width is the screen width minus 40dp, not the TextView's own width, so the line
        // count only matches a view that spans that width.
        int width = textView.getContext().getResources().getDisplayMetrics().widthPixels;
        width = width - ConvertUtils.dp2px(40);
        // Measures str with the view's own paint, normal alignment, a spacing multiplier of 1, no
        // extra spacing and no font padding.
        StaticLayout staticLayout = new StaticLayout(str, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);

        if (staticLayout.getLineCount() > line) { // 把字符 --- 文字的行数
            int lineEndIndex = staticLayout.getLineStart(line) - 1; // 超出文字的第一行的字符角标
            // Allowed lines holding fewer than 7 characters leave only the "...".
            String truncated = str.substring(0, Math.max(0, lineEndIndex - 6));

            SpannableString spannableString = new SpannableString(truncated + "...");
            textView.setText(spannableString);
            return true;
        } else {
            // Text that fits within line lines is shown whole, and false is returned.
            textView.setText(str);
            return false;
        }
    }

    /**
     * 左按钮
     *
     * @param enabled  是否可用
     * @param textView
     * @param radiusDp 圆角 dp
     */
    public static void changeLeftBtn(Context context, boolean enabled, TextView textView, int radiusDp) {
        // Outlined style with a white fill: a green stroke when enabled, a grey stroke when not.
        // radiusDp is the corner radius in dp.
        Drawable background;
        if (enabled) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.text_color_gren));
            background = new DrawableCreator.Builder()
                    .setCornersRadius(ConvertUtils.dp2px(radiusDp))
                    .setStrokeWidth(1f)
                    .setStrokeColor(ContextCompat.getColor(context, R.color.text_color_gren))
                    .setSolidColor(ContextCompat.getColor(context, R.color.white))
                    .build();
        } else {
            textView.setTextColor(ContextCompat.getColor(context, R.color.text_color_btn_gray));
            background = new DrawableCreator.Builder()
                    .setCornersRadius(ConvertUtils.dp2px(radiusDp))
                    .setStrokeWidth(1f)
                    .setStrokeColor(ContextCompat.getColor(context, R.color.line_n_color))
                    .setSolidColor(ContextCompat.getColor(context, R.color.white))
                    .build();
        }
        textView.setBackground(background);
        // The enabled state always follows the flag, so a grey button also stops responding to
        // taps.
        textView.setEnabled(enabled);
    }

    /**
     * 可以点击或者移动的按钮
     */
    public static void changeBtn(Context context, boolean enabled, TextView textView) {
        Drawable background;
        // The fill has no corner radius: green with white text, or grey with grey text. The
        // enabled state follows the flag.
        if (enabled) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.white));
            background = new DrawableCreator.Builder()
                    .setSolidColor(ContextCompat.getColor(context, R.color.text_color_gren))
                    .build();
        } else {
            textView.setTextColor(ContextCompat.getColor(context, R.color.text_color_btn_gray));
            background = new DrawableCreator.Builder()
                    .setSolidColor(ContextCompat.getColor(context, R.color.line_n_color))
                    .build();
        }
        textView.setBackground(background);
        textView.setEnabled(enabled);
    }

    /**
     * 圆角背景，可用时为绿色
     */
    public static void radiusView(Context context, boolean enabled, View v, int dp) {
        Drawable background;
        // Only the background changes. Text colour and enabled state are left alone, which is why
        // this takes any View.
        if (enabled) {
            background = new DrawableCreator.Builder()
                    .setCornersRadius(ConvertUtils.dp2px(dp))
                    .setSolidColor(ContextCompat.getColor(context, R.color.text_color_gren))
                    .build();
        } else {
            background = new DrawableCreator.Builder()
                    .setCornersRadius(ConvertUtils.dp2px(dp))
                    .setSolidColor(ContextCompat.getColor(context, R.color.line_n_color))
                    .build();
        }
        v.setBackground(background);
    }


    /**
     * 可以点击或者移动的按钮
     */
    public static void changeRadiusBtn(Context context, boolean enabled, TextView textView, int radiusDp) {
        // The radius goes through dp2px. The enabled state is not touched.
        Drawable background;
        if (enabled) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.white));
            background = new DrawableCreator.Builder()
                    .setCornersRadius(ConvertUtils.dp2px(radiusDp))
                    .setSolidColor(ContextCompat.getColor(context, R.color.text_color_gren))
                    .build();
        } else {
            textView.setTextColor(ContextCompat.getColor(context, R.color.text_color_btn_gray));
            background = new DrawableCreator.Builder()
                    .setCornersRadius(ConvertUtils.dp2px(radiusDp))
                    .setSolidColor(ContextCompat.getColor(context, R.color.line_n_color))
                    .build();
        }
        textView.setBackground(background);
    }



    /**
     * 可以点击或者移动的按钮 无点击效果
     */
    public static void radiusTextNoEnabled(Context context, boolean enabled, TextView textView, int radiusDp) {
        Drawable background;
        // Builds the same backgrounds and text colours as changeRadiusBtn. It attaches no touch
        // listener and does not change the enabled state.
        if (enabled) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.white));
            background = new DrawableCreator.Builder()
                    .setCornersRadius(ConvertUtils.dp2px(radiusDp))
                    .setSolidColor(ContextCompat.getColor(context, R.color.text_color_gren))
                    .build();
        } else {
            textView.setTextColor(ContextCompat.getColor(context, R.color.text_color_btn_gray));
            background = new DrawableCreator.Builder()
                    .setCornersRadius(ConvertUtils.dp2px(radiusDp))
                    .setSolidColor(ContextCompat.getColor(context, R.color.line_n_color))
                    .build();
        }
        textView.setBackground(background);
    }

    /**
     * 可以点击或者移动的按钮
     */
    public static void changeCircleBtnWithEnabled(Context context, boolean enabled, RoundButton textView) {
        // The enabled state follows the flag. A false call leaves in place any listener attached
        // by an earlier true call, but with the view disabled, that listener's isEnabled check
        // keeps it from changing anything.
        textView.setEnabled(enabled);
        if (enabled) {
            RoundDrawable drawable = new RoundDrawable();
            drawable.setBgData(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.text_color_gren)));
            textView.setBackground(drawable);
            // A press sets the darker pressed green. Release, cancel or an outside touch puts the
            // normal green back. Returning false leaves the event unconsumed, so the button's own
            // touch and click handling still run.
            textView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // A drawable is created for every event but is only set for the four actions
                    // handled below.
                    RoundDrawable drawable = new RoundDrawable();
                    if (view.isEnabled()) {

                        switch (motionEvent.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                drawable.setBgData(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.layout_green_down_back)));
                                textView.setBackground(drawable);

                                break;
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                            case MotionEvent.ACTION_OUTSIDE:
                                drawable.setBgData(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.text_color_gren)));
                                textView.setBackground(drawable);
                                break;
                        }
                    }
                    return false;
                }
            });
        } else {
            RoundDrawable drawable = new RoundDrawable();
            drawable.setBgData(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.layout_btn_gray_back)));
            textView.setBackground(drawable);
        }
    }


    /**
     * 可以点击或者移动的按钮
     */
    public static void changeCircleBtn(Context context, boolean enabled, RoundButton textView) {
        // The enabled state is left as is. A false call removes the listener an earlier true call
        // attached.
        if (enabled) {
            RoundDrawable drawable = new RoundDrawable();
            drawable.setBgData(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.text_color_gren)));
            textView.setBackground(drawable);
            // Same press behaviour as changeCircleBtnWithEnabled. The isEnabled check means a
            // button disabled elsewhere keeps its colour when touched.
            textView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    RoundDrawable drawable = new RoundDrawable();
                    if (view.isEnabled()) {

                        switch (motionEvent.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                drawable.setBgData(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.layout_green_down_back)));
                                textView.setBackground(drawable);

                                break;
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                            case MotionEvent.ACTION_OUTSIDE:
                                drawable.setBgData(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.text_color_gren)));
                                textView.setBackground(drawable);
                                break;
                        }
                    }
                    return false;
                }
            });
        } else {
            RoundDrawable drawable = new RoundDrawable();
            drawable.setBgData(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.layout_btn_gray_back)));
            textView.setBackground(drawable);
            textView.setOnTouchListener(null);
        }
    }


    /**
     * 可以点击或者移动的按钮
     */
    public static void changeBtn(Context context, boolean enabled, TextView textView, int radiusDp) {
        Drawable background;
        if (enabled) {
            background = new DrawableCreator.Builder()
                    .setCornersRadius(ConvertUtils.dp2px(radiusDp))
                    .setSolidColor(ContextCompat.getColor(context, R.color.text_color_gren))
                    .build();

            // The listener captures context and radiusDp, so the pressed and released colours keep
            // the corner radius from this call.
            textView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    Drawable background;
                    if (view.isEnabled()) {
                        switch (motionEvent.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                background = new DrawableCreator.Builder()
                                        .setCornersRadius(ConvertUtils.dp2px(radiusDp))
                                        .setSolidColor(ContextCompat.getColor(context, R.color.layout_green_down_back))
                                        .build();
                                textView.setBackground(background);
                                break;
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                            case MotionEvent.ACTION_OUTSIDE:
                                background = new DrawableCreator.Builder()
                                        .setCornersRadius(ConvertUtils.dp2px(radiusDp))
                                        .setSolidColor(ContextCompat.getColor(context, R.color.text_color_gren))
                                        .build();
                                textView.setBackground(background);
                                break;
                        }
                    }

                    return false;
                }
            });
            // The text is white in both branches. Only the background and the listener differ.
            textView.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            background = new DrawableCreator.Builder()
                    .setCornersRadius(ConvertUtils.dp2px(radiusDp))
                    .setSolidColor(ContextCompat.getColor(context, R.color.layout_btn_gray_back))
                    .build();
            // The text stays white on grey. changeBtn without a radius uses grey text when
            // disabled.
            textView.setTextColor(ContextCompat.getColor(context, R.color.white));
            // Removing the listener keeps a later touch from painting the grey button green.
            textView.setOnTouchListener(null);
        }

        // The listener later replaces this background with a new drawable on each press and
        // release.
        textView.setBackground(background);
    }


    /**
     * 可以点击或者移动的按钮
     */
    public static void changeBtnWithEnable(Context context, boolean enabled, TextView textView, int radiusDp) {
        Drawable background;
        // Set before the branch. A false call leaves any earlier listener attached, but the
        // listener's isEnabled check keeps a disabled view from changing colour.
        textView.setEnabled(enabled);
        if (enabled) {
            background = new DrawableCreator.Builder()
                    .setCornersRadius(ConvertUtils.dp2px(radiusDp))
                    .setSolidColor(ContextCompat.getColor(context, R.color.text_color_gren))
                    .build();

            // Same pressed and released drawables as changeBtn with a radius. They are rebuilt on
            // each event from the captured radiusDp.
            textView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    Drawable background;
                    if (view.isEnabled()) {
                        switch (motionEvent.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                background = new DrawableCreator.Builder()
                                        .setCornersRadius(ConvertUtils.dp2px(radiusDp))
                                        .setSolidColor(ContextCompat.getColor(context, R.color.layout_green_down_back))
                                        .build();
                                textView.setBackground(background);
                                break;
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                            case MotionEvent.ACTION_OUTSIDE:
                                background = new DrawableCreator.Builder()
                                        .setCornersRadius(ConvertUtils.dp2px(radiusDp))
                                        .setSolidColor(ContextCompat.getColor(context, R.color.text_color_gren))
                                        .build();
                                textView.setBackground(background);
                                break;
                        }
                    }

                    return false;
                }
            });
            textView.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            background = new DrawableCreator.Builder()
                    .setCornersRadius(ConvertUtils.dp2px(radiusDp))
                    .setSolidColor(ContextCompat.getColor(context, R.color.layout_btn_gray_back))
                    .build();
            textView.setTextColor(ContextCompat.getColor(context, R.color.white));
        }

        textView.setBackground(background);
    }


    /**
     * 可以点击或者移动的按钮
     */
    public static void selectBtn(Context context, boolean selected, TextView textView) {
        Drawable background;
        if (selected) {
            // A fixed 80dp corner radius, whatever the view's size. Only colours change: no
            // listener is set and the enabled state is not touched.
            background = new DrawableCreator.Builder()
                    .setCornersRadius(ConvertUtils.dp2px(80))
                    .setSolidColor(ContextCompat.getColor(context, R.color.layout_yblue))
                    .build();
            textView.setTextColor(ContextCompat.getColor(context, R.color.btn_color_green));
        } else {
            background = new DrawableCreator.Builder()
                    .setCornersRadius(ConvertUtils.dp2px(80))
                    .setSolidColor(ContextCompat.getColor(context, R.color.base_color_line))
                    .build();
            textView.setTextColor(ContextCompat.getColor(context, R.color.text_color_main));
        }

        textView.setBackground(background);
    }


    /**
     * 可以点击或者移动的按钮
     */
    public static void selectCheckBtn(Context context, boolean selected, View v) {
        if (selected) {
            // Selected sets the checked image. Unselected replaces it with a plain white box with
            // 2dp corners, so a later true call brings the image back.
            v.setBackgroundResource(R.mipmap.common_img_select);
        } else {
            v.setBackground(new DrawableCreator.Builder()
                    .setCornersRadius(ConvertUtils.dp2px(2))
                    .setSolidColor(Color.parseColor("#ffffff"))
                    .build());
        }
    }

    /**
     * 可以点击或者移动的按钮
     */
    public static void selectCheckGrayBtn(Context context, boolean selected, View v) {
        if (selected) {
            // Same as selectCheckBtn, except the unselected box is filled with base_color_line
            // instead of white.
            v.setBackgroundResource(R.mipmap.common_img_select);
        } else {
            v.setBackground(new DrawableCreator.Builder()
                    .setCornersRadius(ConvertUtils.dp2px(2))
                    .setSolidColor(ContextCompat.getColor(context, R.color.base_color_line))
                    .build());
        }
    }

    /**
     * 选中的 checkbox 点击后效果
     *
     * @param list
     * @param position
     */
    public static void radioSelectImageList(List<ImageView> list, int position) {
        // Returns without changing any image when the list is null or empty, or when position is
        // past the end. A negative position passes this check and leaves every image in the normal
        // state.
        if (list == null || list.size() == 0 || list.size() - 1 < position) {
            return;
        }
        // Only the image at position gets the selected resource. Every other image is reset, which
        // gives radio-button behaviour.
        for (int i = 0; i < list.size(); i++) {
            if (i == position) {
                list.get(i).setImageResource(R.mipmap.common_form_select);
            } else {
                list.get(i).setImageResource(R.mipmap.common_form_normal);
            }
        }
    }

    /**
     * adapter ll_main 添加点击效果
     */
    public static void adapterAddClickStyle(BaseViewHolder helper, BaseQuickAdapter adapter) {
        // Each call attaches a new listener to the row's ll_main, replacing any earlier one.
        if (helper != null && helper.getView(R.id.ll_main) != null) {
            helper.getView(R.id.ll_main).setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (view.isEnabled()) {

                        switch (motionEvent.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                // A press tints the row with list_item_back. Release, cancel or an
                                // outside touch sets it back to white.
                                helper.getView(R.id.ll_main).setBackgroundColor(
                                        ContextCompat.getColor(helper.getView(R.id.ll_main).getContext(), R.color.list_item_back)
                                );
                                break;
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                            case MotionEvent.ACTION_OUTSIDE:
                                helper.getView(R.id.ll_main).setBackgroundColor(
                                        ContextCompat.getColor(helper.getView(R.id.ll_main).getContext(), R.color.white)
                                );
                                break;
                        }
                    }
                    // Returning false keeps the event going, so the child click registered below
                    // still fires.
                    return false;
                }
            });
            // Registers ll_main so that taps on it reach the adapter's child click listener.
            adapter.addChildClickViewIds(R.id.ll_main);
        }
    }

    /**
     * adapter ll_main 恢复白色背景
     */
    public static void adapterStyleBack(BaseQuickAdapter adapter, int position) {
        // Sets the ll_main view at position back to the white the touch listener uses on release.
        // Positions with no view are skipped.
        if (adapter != null && adapter.getViewByPosition(position, R.id.ll_main) != null) {
            adapter.getViewByPosition(position, R.id.ll_main).setBackgroundColor(
                    ContextCompat.getColor(adapter.getViewByPosition(position, R.id.ll_main).getContext(), R.color.white)
            );
        }
    }

    public static String getSex(String sex) {
        // Only the exact string "1" gives 男. Anything else, including null or an empty string,
        // gives 女.
        if ("1".equals(sex)) {
            return "男";
        } else {
            return "女";
        }
    }

    public static String getStringWithZW(String str) {
        // Null or an empty string gives 暂无. A string of spaces is returned unchanged.
        if (StringUtils.isEmpty(str)) {
            return "暂无";
        }
        return str;
    }

    /**
     * @param title
     * @param str
     */
    public static void showDialog(String title, String str, String left) {
        // If there is a top activity, the message shows in a one-button dialog whose button
        // callback does nothing. If not, only str is shown as a toast, and title and left are
        // ignored.
        if (ActivityUtils.getTopActivity() != null) {

            DialogUtil.getInstance().showOneBtnDlg(ActivityUtils.getTopActivity(), title, str,
                    left, new OnClickListener() {
                        @Override
                        public void click(View view, int index) {
                        }
                    });

        } else {
            ToastUtils.showShort(str);
        }
    }

    /**
     * control style
     *
     * @param strokeColor 边框颜色
     * @param fillColor   背景色
     * @return
     */
    public static RoundDrawable getRoundDrawable(Context context, @ColorInt int strokeColor, @ColorInt int fillColor) {
        RoundDrawable drawable = new RoundDrawable();
        drawable.setBgData(ColorStateList.valueOf(fillColor));//背景色
        // Stroke width 2 in strokeColor, drawn over a fill of fillColor.
        drawable.setStrokeData(2, ColorStateList.valueOf(strokeColor));
        // The corner radius follows the drawable's bounds instead of being a fixed value.
        drawable.setIsRadiusAdjustBounds(true);
        return drawable;
    }

    /**
     * These drawables are built once, when the class loads. Each one is a single instance shared
     * by every caller.
     */
    public final static Drawable gradientGreenDrawable = new DrawableCreator.Builder()
            .setGradientColor(Color.parseColor("#01CE95"), Color.parseColor("#01E2A3"))
            .build();

    public final static Drawable gradientGrayDrawable = new DrawableCreator.Builder()
            .setGradientColor(Color.parseColor("#A9A6A6"), Color.parseColor("#CFCFCF"))
            .build();

    public final static Drawable red_whiteDrawable = new DrawableCreator.Builder()
            .setCornersRadius(ConvertUtils.dp2px(3))
            .setStrokeWidth(1f)
            .setStrokeColor(Color.parseColor("#FF405F"))
            .setSolidColor(Color.parseColor("#FFFFFF"))
            .build();

    public final static Drawable gray_whiteDrawable = new DrawableCreator.Builder()
            .setCornersRadius(ConvertUtils.dp2px(3))
            .setStrokeWidth(1f)
            .setStrokeColor(Color.parseColor("#F5F5F5"))
            .setSolidColor(Color.parseColor("#FFFFFF"))
            .build();

    public final static Drawable greenDrawable = new DrawableCreator.Builder()
            .setCornersRadius(ConvertUtils.dp2px(3))
            .setSolidColor(Color.parseColor("#66D09F"))
            .build();

    public final static Drawable redDrawable = new DrawableCreator.Builder()
            .setCornersRadius(ConvertUtils.dp2px(3))
            .setSolidColor(Color.parseColor("#FF405F"))
            .build();

    /**
     * service code
     */
    public static boolean checkService(String serviceCode) {
        // True only for a non-empty code other than "B001". For example, null, "" and "B001" give
        // false, while "B002" gives true.
        return !StringUtils.isEmpty(serviceCode) && !"B001".equals(serviceCode);
    }

    /**
     * @param tabLayout
     * @param title
     * @param position
     * @param count
     */
    public static void setTabTitle(TabLayout tabLayout, String[] title, int position, int count) {
        // A null layout or a position outside the tabs, including a negative one, does nothing.
        // title must have an entry at position.
        if (tabLayout != null && position >= 0 && position <= tabLayout.getTabCount() - 1) {
            if (count == 0) {
                // A zero count resets the tab to its bare title.
                tabLayout.getTabAt(position).setText(title[position]);
            } else {
                if (tabLayout.getTabAt(position) != null) {
                    // A positive count is appended, so "消息" with 3 gives "消息(3)". A negative count
                    // gives the plain title.
                    tabLayout.getTabAt(position).setText(title[position] + (count > 0 ? "(" + count + ")" : ""));
                }
            }
        }
    }

    public static void clipTxt(String txt) {
        // Uses the application instance instead of a caller's context, so BaseApp.instance must be
        // set before this is called. The clip label is "text".
        ClipboardManager clipboardManager = (ClipboardManager) BaseApp.instance.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text", txt));
    }

    public static boolean getSystemAlert(Activity context) {
        // Below Android M the overlay permission is not checked, and true is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // Without overlay permission, this opens the system settings screen for this
                // package and returns false. The result comes back to the activity's
                // onActivityResult with request code 10.
                if (!Settings.canDrawOverlays(context)) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    intent.setData(Uri.parse("package:" + context.getPackageName()));
                    context.startActivityForResult(intent, 10);
                    return false;
                }
            } catch (Exception e) {
            }
        }
        // Also reached when permission is already granted or when the check throws.
        return true;
    }
}
