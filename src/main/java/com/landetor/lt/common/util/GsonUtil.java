/*
 * Shares one Gson instance, made with default settings, across the app.
 */
package com.landetor.lt.common.util;

import com.google.gson.Gson;

public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static Gson gson() {
        return GSON;
    }
}
