package com.evnolio.avkit.config;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs a user id on the device with the app's secret key (HMAC-SHA256 over the id, app id, time and
 * expiry), the signature the call SDK takes as userSig.
 */
public class GenerateTestUserSig {

    public static String GenTLSSignature(long sdkAppId, String userId, long expire, byte[] userBuf, String secretKey) {
        long time = System.currentTimeMillis() / 1000;
        try {
            String content = "identifier:" + userId + "\nsdkappid:" + sdkAppId + "\ntime:" + time + "\nexpire:" + expire + "\n";
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            String sig = Base64.encodeToString(mac.doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
            JSONObject json = new JSONObject()
                    .put("ver", "2.0")
                    .put("identifier", userId)
                    .put("sdkappid", sdkAppId)
                    .put("time", time)
                    .put("expire", expire)
                    .put("sig", sig);
            return Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (JSONException | java.security.GeneralSecurityException e) {
            return "";
        }
    }
}
