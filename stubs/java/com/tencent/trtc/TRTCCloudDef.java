// Stands in for the TRTC SDK's TRTCCloudDef: the constants and parameter types the app uses (a signature is not checked).
package com.tencent.trtc;

public class TRTCCloudDef {
    public static final int TRTC_APP_SCENE_VIDEOCALL = 0;
    public static final int TRTCRoleAnchor = 0;
    public static final int TRTC_VIDEO_RENDER_MODE_FIT = 0;

    public static class TRTCParams {
        public String userId;
        public int roomId;
        public int role;

        public TRTCParams(int sdkAppId, String userId, String userSig, int roomId, String privateMapKey, String businessInfo) {
            this.userId = userId;
            this.roomId = roomId;
        }
    }

    public static class TRTCVolumeInfo {
    }

    public static class TRTCQuality {
    }
}
