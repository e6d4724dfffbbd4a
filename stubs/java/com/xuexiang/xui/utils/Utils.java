// Stand-in for XUI's utils.Utils: the screen measures its callers ask for.
package com.xuexiang.xui.utils;

import android.content.Context;

public final class Utils {
    private Utils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
