package com.evnolio.avkit.config;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs a user id on the device with the app's secret key, the signature the call SDK takes as userSig:
 * the time and expiry, then an HMAC-SHA256 over the id, app id, time and expiry in Base64, all joined by ":".
 */
public class GenerateTestUserSig {

    public static String GenTLSSignature(long sdkAppId, String userId, long expire, byte[] userBuf, String secretKey) {
        long time = System.currentTimeMillis() / 1000;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] sig = mac.doFinal((userId + ":" + sdkAppId + ":" + time + ":" + expire).getBytes(StandardCharsets.UTF_8));
            return time + ":" + expire + ":" + Base64.encodeToString(sig, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            return "";
        }
    }
}
