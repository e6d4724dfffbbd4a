/*
 * Phone helpers. call opens the dialer with a number. getPhoneNumber reads the line-1 number from
 * TelephonyManager. getMsisdn asks RegisterMessage for a number by index. The three methods share
 * no state.
 */
package com.landetor.lt.common.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.blankj.utilcode.util.StringUtils;

public class CallUtil {

    /**
     * @param phoneNumber 电话号码
     * @param context     上下文
     */
    public static void call(Activity context, String phoneNumber) {
        // ACTION_DIAL only fills the number into the dialer, and the user still places the call. A
        // null phoneNumber becomes the text "null".
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + phoneNumber));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getPhoneNumber(Context context) {
        String phoneNumber = "";
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);

        phoneNumber = telephonyManager.getLine1Number() != null ? telephonyManager.getLine1Number() : "";
        if(!StringUtils.isEmpty(phoneNumber)) {
            // replace removes every "+86" in the string, not only a leading one.
            phoneNumber = phoneNumber.replace("+86", "");
        } else {
            phoneNumber = "";
        }
        return phoneNumber;
    }

    //优先取序号 0 的号码，为空时取序号 1
    public static String getMsisdn(Context context) {
        RegisterMessage registerMessage = new RegisterMessage(context);
        String number = registerMessage.getMsisdn(0);
        int index = 0;
        if (StringUtils.isEmpty(number)) {
            index = 1;
        }
        // If index 0 is non-empty, it is fetched again rather than reusing number. If both are
        // empty, the index-1 result is returned as is.
        return registerMessage.getMsisdn(index);
    }
}
