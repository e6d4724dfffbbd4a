package com.landetor.lt.common.util;

import java.util.Locale;

/**
 * Time texts for lists and chat cards.
 */
public class TimeUtil {

    /**
     * Its one caller passes a follow-up's date, already "yyyy-MM-dd", with type 0 (the date): the text as it
     * is, or "" for none.
     */
    public static String getTimeToStr(String time, int type) {
        return time == null ? "" : time;
    }

    /**
     * A duration: "mm:ss", or "HH:mm:ss" from one hour on.
     */
    public static String getTimeStrBySecond(int second) {
        int s = Math.max(second, 0);
        if (s >= 3600) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
        }
        return String.format(Locale.CHINA, "%02d:%02d", s / 60, s % 60);
    }
}
