package com.tencent.qcloud.tim.uikit.listener;

/**
 * Call events that IM messages from a patient carry: 0 dial (a video application), 1 answer,
 * 2 hang up, 3 video call hung up.
 */
public interface IMListener {
    void callVideo(int action);
}
