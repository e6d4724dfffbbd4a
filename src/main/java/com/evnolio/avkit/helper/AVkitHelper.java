/*
 * Runs one process-wide TRTC video call controller. init configures the shared TRTCCloud, its
 * listener and the room-entry parameters: the app id, the own account from CacheUtil, a generated
 * signature and the room id from IMHelper. enterRoom, the preview, remote-view and audio methods
 * then drive the call, and exitRoom and close tear it down. startAV stores the peer's details,
 * sends a state message and opens AVChatActivity, which can read those details back through
 * getters that turn null into "". init must run before enterRoom and the unguarded media methods,
 * and again after close, which nulls the engine.
 */
package com.evnolio.avkit.helper;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.NotificationUtils;
import com.blankj.utilcode.util.Utils;
import com.landetor.lt.base.utils.CacheUtil;
import com.landetor.lt.common.base.BaseApp;
import com.landetor.lt.common.util.ConvertUtils;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.constants.Constants;
import com.tencent.qcloud.tim.uikit.helper.IMHelper;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.evnolio.avkit.activity.AVChatActivity;
import com.evnolio.avkit.config.GenerateTestUserSig;

public class AVkitHelper {
    /**
     * Volatile so the double-checked locking in getInstance never publishes a half-built instance
     * to another thread.
     */
    private static volatile AVkitHelper instance;
    private TRTCCloudDef.TRTCParams mTRTCParams;
    private TRTCCloud mTRTCCloud;
    private int mAppScene = TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL;
    private int sdkAppId;
    private int roomId;
    private String SECRETKEY;
    /**
     * Signature lifetime in seconds: 60 * 60 * 24 * 7 = 604800, i.e. seven days.
     */
    private int EXPIRETIME = 60 * 60 * 24 * 7;
    /**
     * Copied into mTRTCParams.role by init, so changing it afterwards has no effect until init
     * runs again.
     */
    private int role = TRTCCloudDef.TRTCRoleAnchor;
    /**
     * Only written through setAVOnShow and read through isAVOnShow, for example in the
     * notification log below.
     */
    private boolean isAVOnShow = false;

    private String userAccount;
    private String userName;
    private String userPhoto;
    private String userSex;
    private String sfId;
    private String msgId;

    private static final String TAG = "AVKIT";

    public static AVkitHelper getInstance() {
        if (instance == null) {
            synchronized (AVkitHelper.class) {
                if (instance == null) {
                    instance = new AVkitHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Reads sdkAppId and SECRETKEY, which init sets; called before init, it passes 0 and null.
     */
    public String genTestUserSig(String userId) {
        return GenerateTestUserSig.GenTLSSignature(sdkAppId, userId, EXPIRETIME, null, SECRETKEY);
    }

    public void setAvKitInterface() {
        IMHelper.getInstance().setAvKitInterface(new IMHelper.AVKitInterface() {
            @Override
            public void AVKitNotification(String id) {
                Log.d(TAG, "AVKitNotification:" + AVkitHelper.getInstance().isAVOnShow());
                // The notification id comes from IMHelper for the given id with 2 passed alongside
                // it, so repeat calls for the same id reuse one notification slot.
                int notifyId = IMHelper.getInstance().getNotificationId(id, 2);
                Intent intent = new Intent(BaseApp.instance, AVChatActivity.class);
                intent.putExtra("AVChatList", 1);
                // Request code 0 with FLAG_UPDATE_CURRENT means every call notification shares one
                // PendingIntent whose extras are refreshed, not a new one per call.
                final PendingIntent contentIntent = PendingIntent.getActivity(
                        BaseApp.instance, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                NotificationUtils.notify(notifyId, new Utils.Consumer<NotificationCompat.Builder>() {
                    @Override
                    public void accept(final NotificationCompat.Builder notificationCompat) {
                        notificationCompat.setSmallIcon(R.mipmap.app_logo)
                                .setContentTitle("视频申请")
                                .setContentText(Constants.CUSTOM_MSG_EXTENSION[0])
                                .setPriority(NotificationCompat.PRIORITY_MAX)
                                .setCategory(NotificationCompat.CATEGORY_CALL)
                                .setContentIntent(contentIntent)
                                .setFullScreenIntent(contentIntent, true);
                    }
                });
            }
        });
    }

    public void startAV(String userAccount,
                        String userName,
                        String userPhoto,
                        String userSex, String msgId) {
        // Callers without an sfId get "" stored, so getSfId returns "" either way.
        startAV(userAccount, userName, userPhoto, userSex, msgId, "");
    }

    public void startAV(String userAccount,
                        String userName,
                        String userPhoto,
                        String userSex,
                        String msgId,
                        String sfId) {
        // Each call overwrites the peer details of the previous one, so only one call's details
        // are held at a time.
        this.userAccount = userAccount;
        this.userName = userName;
        this.userPhoto = userPhoto;
        this.userSex = userSex;
        this.msgId = msgId;
        this.sfId = sfId;

        // State 0 is sent to the peer before the activity opens.
        IMHelper.getInstance().sendMessagebyState(userAccount, 0, null);
        AVChatActivity.startAVChatAcitivity(BaseApp.instance);
    }

    public void init(Context context, TRTCCloudManagerListener listener) {
        if (BaseApp.Companion.isDebug()) {
            sdkAppId = 0;
            SECRETKEY = "DEBUG_SECRET_KEY_PLACEHOLDER";
        } else {
            sdkAppId = 0;
            SECRETKEY = "RELEASE_SECRET_KEY_PLACEHOLDER";
        }
        // The engine is the SDK's shared instance; close destroys it, so this must run again
        // before the next call.
        mTRTCCloud = TRTCCloud.sharedInstance(context);
        mTRTCCloud.setListener(new TRTCCloudListenerImpl(listener));
        // The room id string from IMHelper is converted with 0 passed as the fallback, and it is
        // fixed here until the next init.
        roomId = ConvertUtils.string2int(IMHelper.getInstance().getAvRoomId(), 0);
        // Both the user id and the signature use the same doctor account; the signature is
        // computed now with EXPIRETIME.
        mTRTCParams = new TRTCCloudDef.TRTCParams(sdkAppId,
                CacheUtil.Companion.getDoctorIMAccount(),
                genTestUserSig(CacheUtil.Companion.getDoctorIMAccount()),
                roomId,
                "", "");
        mTRTCParams.role = role;
        Log.d("Nim", "myAccount:" + CacheUtil.Companion.getDoctorIMAccount() + " roomId:"
                + roomId + " sdkAppId:" + sdkAppId + " ");
    }

    public void startLocalAudio() {
        mTRTCCloud.startLocalAudio();
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView txCloudVideoView) {
        // The fill mode is set before the preview starts so the first frames already render in FIT
        // mode.
        mTRTCCloud.setLocalViewFillMode(TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT);
        mTRTCCloud.startLocalPreview(frontCamera, txCloudVideoView);
    }

    public void stopLocalPreview() {
        mTRTCCloud.stopLocalPreview();
    }

    public void startRemoteView(String userId, TXCloudVideoView txCloudVideoView) {
        mTRTCCloud.startRemoteView(userId, txCloudVideoView);
    }

    public void stopRemoteView(String userId) {
        mTRTCCloud.stopRemoteView(userId);
    }

    public void enterRoom() {
        //根据appScene 选择不同的模式进入房间
        mTRTCCloud.enterRoom(mTRTCParams, mAppScene);
    }

    public String getDoctorName() {
        return "";
    }

    public void exitRoom() {
        if (mTRTCCloud != null) {
            mTRTCCloud.exitRoom();
        }
    }

    public void switchCamera() {
        if (mTRTCCloud != null) {
            mTRTCCloud.switchCamera();
        }
    }

    public void switchAudio(boolean isAudioOn) {
        if (mTRTCCloud != null) {
            if (isAudioOn) {
                mTRTCCloud.muteAllRemoteAudio(false);
                mTRTCCloud.startLocalAudio();
            } else {
                mTRTCCloud.muteAllRemoteAudio(false);
                mTRTCCloud.stopLocalAudio();
            }
        }
    }

    public void close() {
        if (mTRTCCloud != null) {
            // The listener is detached before the shared instance is destroyed, so no late
            // callback reaches it; after this, the null-guarded methods become no-ops.
            mTRTCCloud.setListener(null);
        }
        mTRTCCloud = null;
        TRTCCloud.destroySharedInstance();
    }

    public TRTCCloudDef.TRTCParams getmTRTCParams() {
        return mTRTCParams;
    }

    public boolean isAVOnShow() {
        return isAVOnShow;
    }

    public AVkitHelper setAVOnShow(boolean AVOnShow) {
        isAVOnShow = AVOnShow;
        return this;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getUserAccount() {
        return userAccount == null ? "" : userAccount;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public String getUserPhoto() {
        return userPhoto == null ? "" : userPhoto;
    }

    public String getUserSex() {
        return userSex == null ? "" : userSex;
    }

    public String getMsgId() {
        return msgId == null ? "" : msgId;
    }

    public String getSfId() {
        return sfId == null ? "" : sfId;
    }
}
