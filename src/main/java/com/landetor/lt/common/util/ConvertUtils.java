package com.landetor.lt.common.util;

import java.math.BigDecimal;

/**
 * Parses server strings, falling back to a default on null, empty or unparsable text.
 */
public class ConvertUtils {

    public static int string2int(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    public static long string2long(String s, long def) {
        try {
            return Long.parseLong(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    public static float string2float(String s, float def) {
        try {
            return Float.parseFloat(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    /**
     * A price for display with two decimals: "12.5" gives "12.50"; unparsable text gives "0.00".
     */
    public static String getPrice(String price) {
        try {
            return new BigDecimal(price.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (Exception e) {
            return "0.00";
        }
    }
}
