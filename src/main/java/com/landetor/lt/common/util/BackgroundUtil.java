package com.landetor.lt.common.util;

import android.app.Activity;
import android.view.WindowManager;

public class BackgroundUtil {

    /**
     * Dims (alpha below 1) or restores the activity behind a popup; nothing happens when show is
     * false.
     */
    public static void backgroundAlpha(float alpha, Activity activity, boolean show) {
        if (!show || activity == null) {
            return;
        }
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}
