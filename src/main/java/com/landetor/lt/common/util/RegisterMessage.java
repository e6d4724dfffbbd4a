package com.landetor.lt.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

/**
 * Reads the phone numbers of the SIM cards.
 */
public class RegisterMessage {
    private final Context context;

    public RegisterMessage(Context context) {
        this.context = context;
    }

    /** The number of the SIM in slot slotIndex, or "" when there is none or it cannot be read. */
    @SuppressLint("MissingPermission")
    public String getMsisdn(int slotIndex) {
        try {
            SubscriptionInfo info = SubscriptionManager.from(context).getActiveSubscriptionInfoForSimSlotIndex(slotIndex);
            return info == null || info.getNumber() == null ? "" : info.getNumber();
        } catch (Exception e) {
            return "";
        }
    }
}
