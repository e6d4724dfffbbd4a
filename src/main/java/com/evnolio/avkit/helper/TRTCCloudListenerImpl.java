package com.evnolio.avkit.helper;

import android.os.Bundle;

import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.tencent.trtc.TRTCStatistics;

import java.util.ArrayList;

/**
 * Hands the TRTC SDK's room callbacks on to the call screen's listener.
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

    @Override
    public void onUserSubStreamAvailable(String userId, boolean available) {
        listener.onUserSubStreamAvailable(userId, available);
    }

    @Override
    public void onUserAudioAvailable(String userId, boolean available) {
        listener.onUserAudioAvailable(userId, available);
    }

    @Override
    public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
        listener.onFirstVideoFrame(userId, streamType, width, height);
    }

    @Override
    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
        listener.onUserVoiceVolume(userVolumes, totalVolume);
    }

    @Override
    public void onStatistics(TRTCStatistics statistics) {
        listener.onStatistics(statistics);
    }

    @Override
    public void onConnectOtherRoom(String userId, int errCode, String errMsg) {
        listener.onConnectOtherRoom(userId, errCode, errMsg);
    }

    @Override
    public void onDisConnectOtherRoom(int errCode, String errMsg) {
        listener.onDisConnectOtherRoom(errCode, errMsg);
    }

    @Override
    public void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] message) {
        listener.onRecvCustomCmdMsg(userId, cmdID, seq, message);
    }

    @Override
    public void onRecvSEIMsg(String userId, byte[] data) {
        listener.onRecvSEIMsg(userId, data);
    }

    @Override
    public void onAudioEffectFinished(int effectId, int code) {
        listener.onAudioEffectFinished(effectId, code);
    }

    @Override
    public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
        listener.onNetworkQuality(localQuality, remoteQuality);
    }
}
