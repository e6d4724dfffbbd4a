/*
 * Prefixes a user id with a fixed string, e.g. "42" gives "deer42".
 */
package com.evnolio.avkit.utils;

public class AVHelperUtils {

    public static String getUserId(String userId) {
        return "deer" + userId;
    }
}
