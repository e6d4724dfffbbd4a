// Stands in for the TRTC SDK's TRTCCloud: rooms kept by the replacement server's relay; video views only record their stream (a device).
package com.tencent.trtc;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.imsdk.RelayClient;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * enterRoom joins the relay's room and reports members already in it and those who come later
 * (onUserEnter, then onUserVideoAvailable(userId, true)) and those who leave (onUserExit), on the main
 * thread. A view given to startLocalPreview gets the content description "local", one given to
 * startRemoteView "remote:" + userId while that user is in the room; cleared when stopped.
 */
public class TRTCCloud {
    private static TRTCCloud instance;
    private volatile TRTCCloudListener listener;
    private volatile Object entry;
    private String base;
    private String roomId;
    private String userId;
    private TXCloudVideoView localView;
    private final Map<String, TXCloudVideoView> remoteViews = new HashMap<>();
    private final Set<String> present = new HashSet<>();

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) instance = new TRTCCloud();
        return instance;
    }

    /** Leaves the room (without callbacks) and drops the instance. */
    public static synchronized void destroySharedInstance() {
        if (instance != null) {
            instance.listener = null;
            instance.exitRoom();
        }
        instance = null;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        final Object token = new Object();
        final long start = System.currentTimeMillis();
        final String room = String.valueOf(params.roomId), me = params.userId;
        entry = token;
        roomId = room;
        userId = me;
        RelayClient.background("trtc-room", () -> {
            try {
                String b = RelayClient.url();
                base = b;
                JsonObject d = RelayClient.call(b, "room/enter", "roomId", room, "userId", me).getAsJsonObject();
                deliver(token, l -> l.onEnterRoom(System.currentTimeMillis() - start));
                for (JsonElement m : d.getAsJsonArray("members")) entered(token, m.getAsString());
                long seq = d.get("seq").getAsLong();
                while (entry == token) {
                    JsonObject ev = RelayClient.call(b, "room/events", "roomId", room, "since", seq, "wait", 2000).getAsJsonObject();
                    seq = ev.get("seq").getAsLong();
                    for (JsonElement e : ev.getAsJsonArray("events")) {
                        JsonObject o = e.getAsJsonObject();
                        String user = o.get("userId").getAsString();
                        if (user.equals(me)) continue;
                        if ("enter".equals(o.get("type").getAsString())) entered(token, user);
                        else deliver(token, l -> {
                            shown(user, false);
                            l.onUserExit(user, 0);
                        });
                    }
                }
            } catch (Exception e) {
                deliver(token, l -> l.onError(-1, String.valueOf(e.getMessage()), null));
            }
        });
    }

    private void entered(Object token, String user) {
        deliver(token, l -> {
            shown(user, true);
            l.onUserEnter(user);
            l.onUserVideoAvailable(user, true);
        });
    }

    /** A remote user's video reaches the view bound to them while they are in the room. */
    private void shown(String user, boolean in) {
        if (in) present.add(user);
        else present.remove(user);
        TXCloudVideoView v = remoteViews.get(user);
        if (v != null && in) v.setContentDescription("remote:" + user);
        else clear(v, "remote:" + user);
    }

    private interface Call {
        void on(TRTCCloudListener l);
    }

    /** Runs on the main thread while still in the same room and a listener is set. */
    private void deliver(Object token, Call call) {
        RelayClient.onMain(() -> {
            TRTCCloudListener l = listener;
            if (entry == token && l != null) call.on(l);
        });
    }

    public void exitRoom() {
        final String room = roomId, me = userId, b = base;
        entry = null;
        roomId = null;
        for (Map.Entry<String, TXCloudVideoView> v : remoteViews.entrySet()) clear(v.getValue(), "remote:" + v.getKey());
        remoteViews.clear();
        present.clear();
        if (room == null) return;
        RelayClient.background("trtc-exit", () -> {
            try {
                RelayClient.call(b != null ? b : RelayClient.url(), "room/exit", "roomId", room, "userId", me);
            } catch (Exception ignored) {
                // a relay that is gone has no room to leave
            }
        });
    }

    /** Rooms carry no sound here. */
    public void startLocalAudio() {
    }

    public void stopLocalAudio() {
    }

    public void muteAllRemoteAudio(boolean mute) {
    }

    public void setLocalViewFillMode(int mode) {
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        clear(localView, "local");
        localView = view;
        if (view != null) view.setContentDescription("local");
    }

    public void stopLocalPreview() {
        clear(localView, "local");
        localView = null;
    }

    public void switchCamera() {
    }

    public void startRemoteView(String userId, TXCloudVideoView view) {
        stopRemoteView(userId);
        remoteViews.put(userId, view);
        if (view != null && present.contains(userId)) view.setContentDescription("remote:" + userId);
    }

    public void stopRemoteView(String userId) {
        clear(remoteViews.remove(userId), "remote:" + userId);
    }

    /** A view stops showing a stream unless it shows another one by now. */
    private static void clear(TXCloudVideoView v, String stream) {
        if (v != null && stream.equals(String.valueOf(v.getContentDescription()))) v.setContentDescription(null);
    }
}
