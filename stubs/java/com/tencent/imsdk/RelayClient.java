// Stand-in internals (not in the IM SDK): the HTTP client of the replacement server's relay, shared by the IM and TRTC stand-ins.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * The setting: system property {@value #PROPERTY}, the relay's base url (the replacement server's url,
 * e.g. http://127.0.0.1:port/). Calls run on background threads; callbacks go to the main looper.
 */
public final class RelayClient {
    public static final String PROPERTY = "relay.url";

    private RelayClient() {
    }

    public static String url() throws IOException {
        String u = System.getProperty(PROPERTY);
        if (u == null || u.isEmpty()) throw new IOException("system property " + PROPERTY + " is not set");
        return u.endsWith("/") ? u : u + "/";
    }

    /** POSTs the parameters (name, value, ...) to base + path; answers the envelope's data, or throws with its msg. */
    public static JsonElement call(String base, String path, Object... kv) throws IOException {
        StringBuilder q = new StringBuilder();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            q.append(i == 0 ? "" : "&").append(kv[i]).append('=')
                    .append(URLEncoder.encode(kv[i + 1] == null ? "" : String.valueOf(kv[i + 1]), "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setConnectTimeout(5000);
        c.setReadTimeout(30000);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(q.toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) body.write(b, 0, n);
        } finally {
            c.disconnect();
        }
        JsonObject env = JsonParser.parseString(new String(body.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
        if (env.get("code").getAsInt() != 200) throw new IOException(env.get("msg").getAsString());
        return env.get("data");
    }

    public static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void background(String name, Runnable r) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
    }
}
