package com.landetor.lt.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time texts for lists and chat cards.
 */
public class TimeUtil {

    /**
     * time is epoch ms or "yyyy-MM-dd HH:mm:ss" (or its date part); type 0 gives "yyyy-MM-dd",
     * other types "yyyy-MM-dd HH:mm". Unreadable text comes back unchanged.
     */
    public static String getTimeToStr(String time, int type) {
        if (time == null || time.isEmpty()) {
            return "";
        }
        Date date = null;
        if (time.matches("\\d{10,13}")) {
            long value = Long.parseLong(time);
            date = new Date(time.length() == 10 ? value * 1000 : value);
        } else {
            String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
            for (String pattern : patterns) {
                try {
                    date = new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
                    break;
                } catch (Exception ignored) {
                }
            }
        }
        if (date == null) {
            return time;
        }
        return new SimpleDateFormat(type == 0 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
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
