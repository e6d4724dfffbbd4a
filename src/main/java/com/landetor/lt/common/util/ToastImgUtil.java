/*
 * Shows a short toast centred on the screen, using the application context. It posts to the main
 * thread, so any thread may call it. Null or empty text shows nothing.
 */
package com.landetor.lt.common.util;

import android.view.Gravity;
import android.widget.Toast;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;

/**
 * Short toasts in the middle of the screen, from any thread.
 */
public class ToastImgUtil {

    public static void showShort(String msg) {
        if (StringUtils.isEmpty(msg)) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> {
            Toast toast = Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        });
    }
}
