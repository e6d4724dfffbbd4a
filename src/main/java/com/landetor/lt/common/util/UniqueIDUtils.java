/*
 * Returns a random UUID for this installation. It is created on the first call and stored in
 * private shared preferences, so later calls return the same value.
 */
package com.landetor.lt.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class UniqueIDUtils {

    /**
     * An id for this installation, made once and kept.
     */
    public static String getUniqueID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("unique_id", Context.MODE_PRIVATE);
        String id = prefs.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("id", id).apply();
        }
        return id;
    }
}
