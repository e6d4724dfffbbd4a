/*
 * Builds and shows themed Dialog windows from fixed layouts, filling in the title, content, image
 * and button labels and wiring the button clicks. Each show method creates a new Dialog with the
 * MyDialogStyle theme and sets its content view. It then shows the dialog, finds the child views
 * through its Window and fills them. Each button keeps its Dialog as a view tag under R.id.text1,
 * and its click handler reads that tag back to dismiss the dialog after notifying the caller's
 * OnClickListener. showDlgByLayout instead hands the shown Window to a DialogListener, so the
 * caller wires the layout itself.
 */
package com.landetor.lt.common.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.landetor.lt.common.R;
import com.landetor.lt.common.callback.OnClickListener;
import com.landetor.lt.common.helper.GlideHelper;

public class DialogUtil {

    /**
     * Single shared instance, created lazily by getInstance. It is the class's only field, so one
     * instance serves every caller.
     */
    private static DialogUtil instance;

    /**
     * Double-checked lazy creation: the outer null check skips locking once the instance exists.
     * The second check, under the class lock, stops two threads that both saw null from each
     * building an instance.
     */
    public static DialogUtil getInstance() {
        if (null == instance) {
            synchronized (DialogUtil.class) {
                if (null == instance) {
                    instance = new DialogUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Shows a two-button dialog with an optional top image. image is a drawable resource id. type
     * 0 hides the whole button bar, 1 hides only the left (close) button, and any other value
     * keeps both. The listener may be null; it receives 1 for close and 0 for confirm, and the
     * dialog is dismissed after the callback.
     */
    public Dialog showTopImageDlg(Context context, int image, String title, String content, String sureStr, String closeStr, int type, final OnClickListener listener) {
        Dialog dlg = new Dialog(context, R.style.MyDialogStyle);
        Window win = dlg.getWindow();
        dlg.setContentView(R.layout.dlg_top_image_base);
        // An outside touch cancels the dialog without calling the listener, because only the two
        // button handlers call it.
        dlg.setCanceledOnTouchOutside(true);
        //设置window属性
        win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);   //全屏
        win.setGravity(Gravity.CENTER);  //设置对话框居中显示
        dlg.show();
        ImageView iv_image = win.findViewById(R.id.iv_image);
        TextView tv_title = win.findViewById(R.id.tv_title);
        TextView tv_content = win.findViewById(R.id.tv_content);
        TextView tv_close = win.findViewById(R.id.tv_close);
        TextView tv_sure = win.findViewById(R.id.tv_sure);
        View ll_btn = win.findViewById(R.id.ll_btn);
        View ll_left_btn = win.findViewById(R.id.ll_left_btn);

        // A resource id of 0 or less hides the image, and GONE frees its space in the layout.
        if (image > 0) {
            iv_image.setImageResource(image);
            iv_image.setVisibility(View.VISIBLE);
        } else {
            iv_image.setVisibility(View.GONE);
        }

        // StringUtils.isEmpty treats null and "" alike, so either one hides the title row. The
        // text is still set on it.
        if (StringUtils.isEmpty(title))
            tv_title.setVisibility(View.GONE);
        else
            tv_title.setVisibility(View.VISIBLE);
        tv_title.setText(title);

        tv_content.setText(content);

        // Blank labels fall back to the default cancel and confirm wording, so passing null keeps
        // the standard buttons.
        if (StringUtils.isEmpty(closeStr))
            closeStr = "取消";
        tv_close.setText(closeStr);
        if (StringUtils.isEmpty(sureStr))
            sureStr = "确定";
        tv_sure.setText(sureStr);

        switch (type) {
            case 0:
                ll_btn.setVisibility(View.GONE);
                break;
            case 1:
                ll_left_btn.setVisibility(View.GONE);
                break;
            default:
                break;

        }

        // The handler casts this tag back to a Dialog to dismiss it, so the tag must be set before
        // any click can arrive.
        tv_close.setTag(R.id.text1, dlg);
        tv_close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Dialog dlg = (Dialog) v.getTag(R.id.text1);
                if (listener != null) {
                    listener.click(v, 1);
                }
                dlg.dismiss();
            }
        });

        tv_sure.setTag(R.id.text1, dlg);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Dialog dlg = (Dialog) v.getTag(R.id.text1);
                if (listener != null) {
                    listener.click(v, 0);
                }
                dlg.dismiss();
            }
        });
        return dlg;
    }

    /**
     * Shows a dialog with one confirm button and no image. A non-null listener receives 0 on that
     * button before the dialog closes. An outside touch closes the dialog with no callback.
     */
    public Dialog showOneBtnDlg(Context context, String title, String content, String sureStr, final OnClickListener listener) {
        Dialog dlg = new Dialog(context, R.style.MyDialogStyle);
        Window win = dlg.getWindow();
        dlg.setContentView(R.layout.dlg_one_btn_base);
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();

        TextView tv_title = win.findViewById(R.id.tv_title);
        TextView tv_content = win.findViewById(R.id.tv_content);
        TextView tv_sure = win.findViewById(R.id.tv_sure);

        if (StringUtils.isEmpty(title))
            tv_title.setVisibility(View.GONE);
        else
            tv_title.setVisibility(View.VISIBLE);
        tv_title.setText(title);

        tv_content.setText(content);

        if (StringUtils.isEmpty(sureStr))
            sureStr = "确定";
        tv_sure.setText(sureStr);

        tv_sure.setTag(R.id.text1, dlg);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Dialog dlg = (Dialog) v.getTag(R.id.text1);
                if (listener != null) {
                    listener.click(v, 0);
                }
                dlg.dismiss();
            }
        });
        return dlg;
    }

    /**
     * type：0 隐藏按钮栏，1 隐藏左侧按钮
     * level：未使用；窗口类型按系统版本设为悬浮窗类型
     */
    public Dialog showTopImageDlg(Context context, int image, String title, String content, String sureStr, String closeStr, int type, int level, final OnClickListener listener) {
        // Builds the same dialog as the first showTopImageDlg, with close reporting 1 and confirm
        // 0. The difference is that the window is given an overlay type, so it can appear above
        // other apps; Android allows these types only when the app holds the overlay permission.
        Dialog dlg = new Dialog(context, R.style.MyDialogStyle);
        Window win = dlg.getWindow();
        dlg.setContentView(R.layout.dlg_top_image_base);
        dlg.setCanceledOnTouchOutside(true);
        //设置window属性
        win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);   //全屏
        win.setGravity(Gravity.CENTER);  //设置对话框居中显示
        // From Android O on, TYPE_APPLICATION_OVERLAY is the overlay type apps may use; older
        // releases use TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            win.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        } else {
            win.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        // The type is set before show(), which adds the window with that type.
        dlg.show();
        ImageView iv_image = win.findViewById(R.id.iv_image);
        TextView tv_title = win.findViewById(R.id.tv_title);
        TextView tv_content = win.findViewById(R.id.tv_content);
        TextView tv_close = win.findViewById(R.id.tv_close);
        TextView tv_sure = win.findViewById(R.id.tv_sure);
        View ll_btn = win.findViewById(R.id.ll_btn);
        View ll_left_btn = win.findViewById(R.id.ll_left_btn);

        if (image > 0) {
            iv_image.setImageResource(image);
            iv_image.setVisibility(View.VISIBLE);
        } else {
            iv_image.setVisibility(View.GONE);
        }

        if (StringUtils.isEmpty(title))
            tv_title.setVisibility(View.GONE);
        else
            tv_title.setVisibility(View.VISIBLE);
        tv_title.setText(title);

        tv_content.setText(content);

        if (StringUtils.isEmpty(closeStr))
            closeStr = "取消";
        tv_close.setText(closeStr);
        if (StringUtils.isEmpty(sureStr))
            sureStr = "确定";
        tv_sure.setText(sureStr);

        switch (type) {
            case 0:
                ll_btn.setVisibility(View.GONE);
                break;
            case 1:
                ll_left_btn.setVisibility(View.GONE);
                break;
            default:
                break;

        }

        tv_close.setTag(R.id.text1, dlg);
        tv_close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Dialog dlg = (Dialog) v.getTag(R.id.text1);
                if (listener != null) {
                    listener.click(v, 1);
                }
                dlg.dismiss();
            }
        });

        tv_sure.setTag(R.id.text1, dlg);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Dialog dlg = (Dialog) v.getTag(R.id.text1);
                if (listener != null) {
                    listener.click(v, 0);
                }
                dlg.dismiss();
            }
        });
        return dlg;
    }

    /**
     * Variant taking Spanned content, so formatted text keeps its spans in the content view.
     */
    public Dialog showTopImageDlg(Context context, int image, String title, Spanned content, String sureStr, String closeStr, int type, final OnClickListener listener) {
        Dialog dlg = new Dialog(context, R.style.MyDialogStyle);
        Window win = dlg.getWindow();
        dlg.setContentView(R.layout.dlg_top_image_base);
        dlg.setCanceledOnTouchOutside(true);
        //设置window属性
        win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);   //全屏
        win.setGravity(Gravity.CENTER);  //设置对话框居中显示
        dlg.show();
        ImageView iv_image = win.findViewById(R.id.iv_image);
        TextView tv_title = win.findViewById(R.id.tv_title);
        TextView tv_content = win.findViewById(R.id.tv_content);
        TextView tv_close = win.findViewById(R.id.tv_close);
        TextView tv_sure = win.findViewById(R.id.tv_sure);
        View ll_btn = win.findViewById(R.id.ll_btn);
        View ll_left_btn = win.findViewById(R.id.ll_left_btn);

        if (image > 0) {
            iv_image.setImageResource(image);
            iv_image.setVisibility(View.VISIBLE);
        } else {
            iv_image.setVisibility(View.GONE);
        }

        if (StringUtils.isEmpty(title))
            tv_title.setVisibility(View.GONE);
        else
            tv_title.setVisibility(View.VISIBLE);
        tv_title.setText(title);

        tv_content.setText(content);

        if (StringUtils.isEmpty(closeStr))
            closeStr = "取消";
        tv_close.setText(closeStr);
        if (StringUtils.isEmpty(sureStr))
            sureStr = "确定";
        tv_sure.setText(sureStr);

        switch (type) {
            case 0:
                ll_btn.setVisibility(View.GONE);
                break;
            case 1:
                ll_left_btn.setVisibility(View.GONE);
                break;
            default:
                break;

        }

        // Here close only dismisses and never calls the listener, so callers learn of confirm
        // clicks only.
        tv_close.setTag(R.id.text1, dlg);
        tv_close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Dialog dlg = (Dialog) v.getTag(R.id.text1);
                dlg.dismiss();
            }
        });

        tv_sure.setTag(R.id.text1, dlg);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Dialog dlg = (Dialog) v.getTag(R.id.text1);
                if (listener != null) {
                    listener.click(v, 0);
                }
                dlg.dismiss();
            }
        });
        return dlg;
    }

    /**
     * Shows a picture dialog with a close icon and returns nothing, so the caller holds no handle
     * to it. The close icon, an outside touch or back closes it.
     */
    public void showImageDlg(Context context, String imgPath, String code_str, String itemCode) {
        Dialog dlg = new Dialog(context, R.style.MyDialogStyle);
        Window win = dlg.getWindow();
        dlg.setContentView(R.layout.dlg_image_base);
        dlg.setCanceledOnTouchOutside(true);
        //设置window属性
        win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);   //全屏
        win.setGravity(Gravity.CENTER);  //设置对话框居中显示
        dlg.show();
        ImageView iv_image = win.findViewById(R.id.iv_image);
        ImageView iv_close = win.findViewById(R.id.iv_close);
        TextView tv_title = win.findViewById(R.id.tv_title);
        TextView tv_content = win.findViewById(R.id.tv_content);
        View ll_btn = win.findViewById(R.id.ll_btn);

        // A null or empty path clears the image instead of loading it; otherwise GlideHelper loads
        // the path into the view.
        if (StringUtils.isEmpty(imgPath)){
            iv_image.setImageBitmap(null);
        } else {
            GlideHelper.setDefaultImage(imgPath, iv_image, 80);
        }

        // code_str goes to the title row and itemCode to the content row; neither row is hidden
        // when blank.
        tv_title.setText(code_str);
        tv_content.setText(itemCode);

        iv_close.setTag(R.id.text1, dlg);
        iv_close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Dialog dlg = (Dialog) v.getTag(R.id.text1);
                dlg.dismiss();
            }
        });
    }

    /**
     * Shows any layout as a full-screen dialog on a transparent window, so the layout's own root
     * supplies the backdrop and placement. The outside flag decides whether a touch outside
     * cancels it. The listener runs once right after show() and gets the Window, so it can find
     * the layout's views and attach handlers.
     */
    public Dialog showDlgByLayout(Context context, int layoutId, boolean outside, final DialogListener listener) {
        Dialog dlg = new Dialog(context, R.style.MyDialogStyle);
        Window win = dlg.getWindow();
        dlg.setContentView(layoutId);
        dlg.setCanceledOnTouchOutside(outside);
        //设置window属性
        win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);   //全屏
        win.setBackgroundDrawableResource(R.color.transparent);  //背景设置为透明
        win.setGravity(Gravity.CENTER);  //设置对话框居中显示
        dlg.show();

        if (listener != null) {
            listener.viewListener(win);
        }

        return dlg;
    }


    /**
     * Callback for showDlgByLayout. Inside viewListener, win.findViewById reaches the views of the
     * custom layout.
     */
    public interface DialogListener {
        void viewListener(Window win);
    }

}
