// Stands in for the TRTC SDK's TRTCCloudListener: the callbacks the room stand-in reports, each a no-op here.
package com.tencent.trtc;

import android.os.Bundle;

public abstract class TRTCCloudListener {
    public void onError(int errCode, String errMsg, Bundle extraInfo) {
    }

    /** elapsed ms, or a negative error code. */
    public void onEnterRoom(long elapsed) {
    }

    public void onUserEnter(String userId) {
    }

    public void onUserExit(String userId, int reason) {
    }

    public void onUserVideoAvailable(String userId, boolean available) {
    }
}
