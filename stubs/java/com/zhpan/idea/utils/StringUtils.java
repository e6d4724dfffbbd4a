// Stand-in for com.zhpan.idea.utils.StringUtils: the string check the app's adapters call.
package com.zhpan.idea.utils;

public class StringUtils {
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
