package com.evnolio.avkit.helper;

import android.os.Bundle;

import com.tencent.trtc.TRTCCloudListener;

/**
 * Hands the TRTC SDK's room callbacks on to the call screen's listener: the room's entry and errors, and
 * the users who come, publish video and go (the call screen only logs the others).
 */
public class TRTCCloudListenerImpl extends TRTCCloudListener {
    private final TRTCCloudManagerListener listener;

    public TRTCCloudListenerImpl(TRTCCloudManagerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(int errCode, String errMsg, Bundle extraInfo) {
        listener.onError(errCode, errMsg, extraInfo);
    }

    @Override
    public void onEnterRoom(long elapsed) {
        listener.onEnterRoom(elapsed);
    }

    @Override
    public void onUserEnter(String userId) {
        listener.onUserEnter(userId);
    }

    @Override
    public void onUserExit(String userId, int reason) {
        listener.onUserExit(userId, reason);
    }

    @Override
    public void onUserVideoAvailable(String userId, boolean available) {
        listener.onUserVideoAvailable(userId, available);
    }
}
