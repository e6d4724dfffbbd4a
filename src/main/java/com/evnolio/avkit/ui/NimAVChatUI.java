/*
 * Drives the audio/video call screen: it binds the views under a root layout, reacts to TRTC room
 * callbacks from AVkitHelper, and switches between the waiting, outgoing and in-call layouts. A
 * call starts with one of showIncomingCall, doOutgoingCall or doCalling. Room entry, or the remote
 * user's first video, then moves it to the in-call state, where the ringtone stops, the 60 s
 * no-answer timeout is cancelled and the duration timer starts. Hang-up, refusal or timeout end in
 * closeSession. A floating window can take over the remote stream through AVFloatService until its
 * view is clicked.
 */
package com.evnolio.avkit.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.landetor.lt.base.utils.CacheUtil;
import com.landetor.lt.base.utils.IMResqustUtil;
import com.landetor.lt.common.callback.BaseCallBack;
import com.landetor.lt.common.eventbus.ActivityEvent;
import com.landetor.lt.common.eventbus.BusManager;
import com.landetor.lt.common.helper.GlideHelper;
import com.landetor.lt.common.util.AppUtil;
import com.landetor.lt.common.util.ToastImgUtil;
import com.landetor.lt.common.weight.textview.DigitalTimer;
import com.tencent.qcloud.tim.uikit.helper.IMHelper;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCStatistics;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.evnolio.avkit.R;
import com.evnolio.avkit.activity.AVChatActivity;
import com.evnolio.avkit.controller.SoundPlayer;
import com.evnolio.avkit.helper.AVkitHelper;
import com.evnolio.avkit.helper.TRTCCloudManagerListener;
import com.evnolio.avkit.service.AVFloatService;
import com.evnolio.avkit.widgets.AVChatFloatView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class NimAVChatUI implements View.OnClickListener, TRTCCloudManagerListener, AVFloatService.AVFloatServiceInterface, AVChatFloatView.AVChatFloatViewInterface , BaseCallBack {

    private final String[] BASIC_PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
    };


    /******************************** UI **************************************/



    private View root;                          // 根布局
    private View videoView;                    // 容器布局
    private View iv_retract;
    private View waitView;                     // 呼叫布局
    private View bottomView;                   // 操作布局

    private TextView tv_name;
    private TextView tv_state;

    private RadiusImageView riv_photo;
    private DigitalTimer dt_timer;
    private TXCloudVideoView av_big;
    private TXCloudVideoView av_small;

    // 呼叫
    private View ll_wait;             // 等待接听(拨打方，接听方)
    private View ll_wait_hang_up;     // 挂断 (拨打方，接听方共用)
    private View ll_wait_answer;      // 接听 (接听方)

    // 接听
    private View ll_call;             // 通话中
    private View ll_call_voice;       // 语音
    private ImageView iv_voice;       // 语音图片
    private View ll_call_hang_up;     // 挂断 (拨打方，接听方共用)
    private View ll_call_camera;      // 切换摄像头

    // 大小画面预览窗口布局
    private LinearLayout largeSizePreviewLayout;
    private View largeSizePreviewCoverLayout;

    // 画中画窗口布局
    private LinearLayout smallSizePreviewLayout;
    private FrameLayout smallSizePreviewFrameLayout;


    /******************************** params **********************************/
    private static String TAG = "Nim";
    /**
     * Set once findVideoViews has run, so the calls to it from doOutgoingCall and doCalling return
     * at once instead of binding views and initialising AVkitHelper again.
     */
    private boolean videoInit = false;
    private boolean isRecordWarning = false;
    private boolean isInReceiveing = false;
    private boolean isReleasedVideo = false;
    /**
     * Toggled only by case 2 of setVideoViewState; true means the local camera is in av_big. It is
     * not reset by the other cases.
     */
    private boolean changeVideo = false;      //是否大小窗口切换
    private boolean changeAudio = true;       //语音和静音切换
    private boolean showFloatView = false;
    /**
     * These point at av_big or av_small, never a new view; setVideoViewState reassigns them and
     * the start methods pass them to AVkitHelper.
     */
    private TXCloudVideoView  localRender;               //本地视图
    private TXCloudVideoView  remoteRender;              //远端视图
    private String largeAccount;                         // 大画面的用户id
    private String smallAccount;                         // 小画面的用户id
    public String remoteUserId;                      // 对方trtcId

    /**
     * Holds the epoch milliseconds when this object was built, until setTime replaces it.
     */
    Long time = new Date().getTime();

    /**
     * Only countDownOff assigns it, so it stays null on the outgoing and calling paths, and
     * closeCountDownOff then does nothing.
     */
    private Disposable closeObservable;                   //计时器
    /**
     * Seconds countDownOff waits before treating the call as unanswered.
     */
    private int closeSeconds = 60;                        //计时超过此秒数后关闭界面
    /**
     * Becomes true once the timeout is cancelled. The delayed timeout callback and
     * onUserVideoAvailable both return early when it is true.
     */
    private boolean closecls = false;
    private Context context;

    /**
     * Built with this as its callback, so its successful requests land in onSuccess below.
     */
    private IMResqustUtil imResqustUtil;

    // 初始化
    public NimAVChatUI(Context context, View root,String remoteUserId) {
        // The constructor already binds the views and registers this object with AVkitHelper, so
        // the TRTC callbacks below can arrive from then on.
        this.context = context;
        this.root = root;
        this.remoteUserId = remoteUserId;
        findVideoViews();
    }

    /**
     * 初始化控件
     */
    private void findVideoViews() {
        // Two of the public entry points call this again, so the guard keeps it to one run.
        if (videoInit) return;
        videoView = this.root.findViewById(R.id.avchat_surfaceview_layout);
        iv_retract = videoView.findViewById(R.id.iv_retract);
        av_big = videoView.findViewById(R.id.av_big);
        av_small = videoView.findViewById(R.id.av_small);
        largeSizePreviewLayout = videoView.findViewById(R.id.large_size_preview);

        largeSizePreviewCoverLayout = videoView.findViewById(R.id.notificationLayout);
        smallSizePreviewFrameLayout = videoView.findViewById(R.id.small_size_preview_layout);
        smallSizePreviewLayout = videoView.findViewById(R.id.small_size_preview);
        // 呼叫
        waitView = this.root.findViewById(R.id.avchat_wait_layout);
        riv_photo = waitView.findViewById(R.id.riv_photo);
        tv_name = waitView.findViewById(R.id.tv_name);
        tv_state = waitView.findViewById(R.id.tv_state);

        // 接听
        bottomView = this.root.findViewById(R.id.avchat_bottom_layout);
        dt_timer = bottomView.findViewById(R.id.dt_timer);
        ll_wait = bottomView.findViewById(R.id.ll_wait);
        ll_wait_hang_up = bottomView.findViewById(R.id.ll_wait_hang_up);
        ll_wait_answer = bottomView.findViewById(R.id.ll_wait_answer);
        ll_call = bottomView.findViewById(R.id.ll_call);
        ll_call_voice = bottomView.findViewById(R.id.ll_call_voice);
        iv_voice = bottomView.findViewById(R.id.iv_voice);
        ll_call_hang_up = bottomView.findViewById(R.id.ll_call_hang_up);
        ll_call_camera = bottomView.findViewById(R.id.ll_call_camera);


        // Every clickable control routes to onClick, which tells them apart by view id.
        iv_retract.setOnClickListener(this);
        ll_wait_hang_up.setOnClickListener(this);
        ll_wait_answer.setOnClickListener(this);
        ll_call_voice.setOnClickListener(this);
        ll_call_hang_up.setOnClickListener(this);
        ll_call_camera.setOnClickListener(this);
        smallSizePreviewLayout.setOnClickListener(this);

        videoInit = true;
        // The defaults match case 0 of setVideoViewState, with the local camera in av_big and the
        // remote in av_small.
        if (remoteRender == null && localRender== null) {
            localRender= av_big;
            remoteRender = av_small;
        }

        // Registers this object as the TRTCCloudManagerListener, so the room callbacks below come
        // from AVkitHelper.
        AVkitHelper.getInstance().init(context,this);
        imResqustUtil = new IMResqustUtil(this);
        closecls = false;
    }

    /**
     * 隐藏等待接听界面
     */
    public void hideWaitView() {
        waitView.setVisibility(View.GONE);
    }

    /**
     * 显示接听界面状态
     * 0 = 等待接听
     * 1 = 去电
     * 2 = 通话中
     */
    public void showCallBottom(int state) {
        // Example: state 0 shows only the wait row (hang-up and answer). State 1 shows the call
        // row with hang-up alone, because voice and camera need state > 1. State 2 shows the call
        // row with voice, hang-up and camera.
        ll_wait.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
        ll_call.setVisibility(state != 0 ? View.VISIBLE : View.GONE);
        ll_call_voice.setVisibility(state > 1 ? View.VISIBLE : View.GONE);
        ll_call_camera.setVisibility(state <= 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * 开启trtc
     */
    public void enterRoom() {
        // Local audio is started before the room is entered, so audio is already on when entry
        // succeeds and onEnterRoom fires.
        AVkitHelper.getInstance().startLocalAudio();
        AVkitHelper.getInstance().enterRoom();
    }

    /**
     * 退出房间
     */
    public void exitRoom() {
        // Case 3 stops the local preview and the remote view before AVkitHelper leaves the room.
        setVideoViewState(3);
        AVkitHelper.getInstance().exitRoom();
    }

    /**
     * 开启视频
     */
    private void startLocalPreview() {
        AVkitHelper.getInstance().startLocalPreview(true, localRender);
    }

    /**
     * 结束视频
     */
    public void stopLocalPreview() {
        AVkitHelper.getInstance().stopLocalPreview();
    }

    /**
     * 接受远端视频
     */
    public void startRemoteView() {
        // With an empty remoteUserId, no remote view is started. This covers the outgoing case before
        // the remote user has published.
        if (!StringUtils.isEmpty(remoteUserId)) {
            AVkitHelper.getInstance().startRemoteView(remoteUserId, remoteRender);
        }
    }

    /**
     * 结束接受远端视频
     */
    public void stopRemoteView() {
        if (!StringUtils.isEmpty(remoteUserId)) {
            AVkitHelper.getInstance().stopRemoteView(remoteUserId);
        }
    }


    //0 接通前  1 接通后  2 大小窗口切换  3 结束通话
    private void setVideoViewState(int type) {
        // Every case first resets this shared state. The cover goes away, the picture-in-picture
        // layout shows and the retract button hides; only onUserVideoAvailable shows that button
        // again, so a swap hides it.
        largeSizePreviewCoverLayout.setVisibility(View.GONE);
        smallSizePreviewLayout.setVisibility(View.VISIBLE);
        iv_retract.setVisibility(View.GONE);
        switch (type) {
            case 0:    //本地全画面，没远端
                localRender= av_big;
                remoteRender= av_small;
                av_big.setVisibility(View.VISIBLE);
                av_small.setVisibility(View.GONE);
                startLocalPreview();
                break;
            case 1:   //远端全画面，本地小画面
                localRender= av_small;
                remoteRender= av_big;
                av_big.setVisibility(View.VISIBLE);
                av_small.setVisibility(View.INVISIBLE); //不可见的
                startLocalPreview();
                startRemoteView();
                break;
            case 2: //大小窗口切换

                // Example: after onEnterRoom (case 1) the local camera is small and changeVideo is
                // false. The first tap makes it true and moves the local camera to av_big; a
                // second tap moves it back.
                changeVideo = !changeVideo;
                if (changeVideo) {
                    localRender= av_big;
                    remoteRender= av_small;
                } else {
                    localRender= av_small;
                    remoteRender= av_big;
                }
                av_big.setVisibility(View.VISIBLE);
                av_small.setVisibility(View.VISIBLE);
                startLocalPreview();
                startRemoteView();
                break;
            case 3: //结束通话
                // Stopping the remote view does nothing while remoteUserId is empty.
                stopLocalPreview();
                stopRemoteView();
                break;
        }

    }

    @Override
    public void onEnterRoom(long elapsed) {
        // Entering the room uses case 1: the remote stream goes to av_big and the local preview to
        // av_small, kept INVISIBLE until onUserVideoAvailable shows it.
        Log.d(TAG,"onEnterRoom");
        //自己加入房间成功
        setVideoViewState(1);

    }

    @Override
    public void onError(int errCode, String errMsg, Bundle extraInfo) {
        Log.d(TAG,"onError:"+errCode+"  "+errMsg);
    }


    @Override
    public void onUserEnter(String userId) {
        Log.d(TAG,"onUserEnter:"+userId);
    }

    @Override
    public void onUserExit(String userId, int reason) {
        Log.d(TAG,"onUserExit:"+userId+"退出"+reason);
        // A null remoteUserId makes equals return false, so an exit before any remote user is
        // known ends nothing. Only the tracked remote user's exit hangs up.
        if (userId.equals(remoteUserId)){
            doHangUp();
        }
    }


    @Override
    public void onUserVideoAvailable(String userId, boolean available) {
        Log.d(TAG,"onUserVideoAvailable:"+userId+"  "+available);
        if (!available || closecls) return;  // connected already: the timeout is off
        //远端用户有视频
        iv_retract.setVisibility(View.VISIBLE);
        // Whoever first publishes video becomes remoteUserId. Later start/stop of the remote view, and
        // the hang-up check in onUserExit, use this id.
        remoteUserId = userId;
        isInReceiveing = true;
        SoundPlayer.instance().stop();  //关闭铃声
        // On the incoming path this sets closecls, so a later video callback returns early at the
        // check above and the in-call setup runs once.
        closeCountDownOff();   //关闭计时器
        dt_timer.setVisibility(View.VISIBLE);  //显示录制时间框
        dt_timer.start();                      //开始录制时间
        waitView.setVisibility(View.GONE);     //关闭等待时间页面
        showCallBottom(2);                     //切换页面
        startRemoteView();
        // av_small was left INVISIBLE by case 1; showing it here reveals the local
        // picture-in-picture. Then two requests go out: updateVideoInvite with the cached IM
        // account, the remote id and "videoComplete", and startTranscode with the room id turned
        // into a string.
        av_small.setVisibility(View.VISIBLE);
        //回调开始录制请求
        imResqustUtil.updateVideoInvite("", CacheUtil.Companion.getDoctorIMAccount(),this.remoteUserId,"","videoComplete");
        //后台转推流请求
        imResqustUtil.startTranscode(AVkitHelper.getInstance().getRoomId()+"",AVkitHelper.getInstance().getSfId());
    }


    @Override
    public void onUserSubStreamAvailable(String userId, boolean available) {
        Log.d(TAG,"onUserVideoAvailable:"+userId);
    }

    @Override
    public void onUserAudioAvailable(String userId, boolean available) {
        Log.d(TAG,"onUserVideoAvailable:"+userId);
    }

    @Override
    public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
        Log.d(TAG,"onFirstVideoFrame:"+userId);

    }

    @Override
    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
        Log.d(TAG,"onUserVoiceVolume:");

    }

    @Override
    public void onStatistics(TRTCStatistics statistics) {
        Log.d(TAG,"onStatistics:");

    }

    @Override
    public void onConnectOtherRoom(String userId, int errCode, String errMsg) {
        Log.d(TAG,"onConnectOtherRoom:"+userId);
    }

    @Override
    public void onDisConnectOtherRoom(int errCode, String errMsg) {
        Log.d(TAG,"onDisConnectOtherRoom:"+errCode+"  "+errMsg);
    }

    /**
     * 被呼
     */
    public void showIncomingCall() {
        // The room is entered before the timeout starts, so the 60 s count runs while already in
        // the room and waiting for the other side's video.
        showCallBottom(0);                                  //隐藏底部
        showProfile();                                      //显示接听人姓名
        tv_state.setText("正在呼叫...");                      //设置文字显示状态
        enterRoom();                                        //加入房间
        countDownOff();                                     //开始计时

    }

    /**
     * 接受呼叫
     */
    public void showReceiveCall() {
        doReceiveCall();
        showCallBottom(2);
    }

    /**
     * 主呼
     */
    public void doOutgoingCall() {
        // findVideoViews returns at once here because the constructor has already run it. State 1
        // leaves only hang-up, and case 0 shows the local camera full screen with no remote view.
        findVideoViews();
        showCallBottom(1);
        showProfile();
        tv_state.setText("正在呼叫...");
        setVideoViewState(0);
    }

    public void doCalling(String roomId) {
        // Like the outgoing path, but it shows the answer/hang-up row and hides the waiting
        // profile. The roomId argument is not read here.
        findVideoViews();
        showCallBottom(0);
        waitView.setVisibility(View.GONE);
        setVideoViewState(0);
    }

    /**
     * 点击拒绝的方法
     */
    private void doRefuseCall() {
        // The timeout is cancelled first so it cannot fire after the refusal. Then state 2 is sent
        // to the user account from AVkitHelper, and the screen closes.
        closeCountDownOff();
        IMHelper.getInstance().sendMessagebyState(AVkitHelper.getInstance().getUserAccount(),2,null);
        closeSession();
    }

    public void onCalled() {
        hideWaitView();
        showCallBottom(2);
    }


    //关闭计时器
    private void closeCountDownOff() {
        // With no timeout ever started this is skipped, so closecls stays false.
        if (closeObservable != null) {
            closecls = true;
            closeObservable.dispose();
        }
    }


    //超时无人接听
    private void countDownOff() {
        // The delay runs on the io scheduler and the result is delivered on the main thread,
        // because the callback touches views and the Activity.
        closeObservable = Observable.just("close delay")
                .delay(closeSeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    try {
                        // The closecls check drops a timeout that fires after the call was
                        // answered or refused, and the isFinishing check drops one after the
                        // screen is closing. Any exception inside this block is caught and nothing
                        // further happens.
                        if (!closecls && !((Activity) context).isFinishing()) {
                            ToastImgUtil.showShort("超时无人接听");
                            // State 6 is sent for the unanswered call. Only on success, after
                            // another 300 ms on the main thread, is an ActivityEvent posted with
                            // router "Chat" and type 5.
                            IMHelper.getInstance().sendMessagebyState( AVkitHelper.getInstance().getUserAccount(),6, new BaseCallBack() {
                                @Override
                                public void onSuccess(int code, Object data, String msg) {
                                    // This second delay is independent of closeSession below,
                                    // which runs right away without waiting for the message
                                    // result.
                                    Observable.just("click delay")
                                            .delay(300, TimeUnit.MILLISECONDS)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(s1 -> {
                                                BusManager.getBus().post(new ActivityEvent().setRouterValue("Chat").setType(5));
                                            });
                                }
                                @Override
                                public void onError(int code, Object data, String msg) {
                                }
                            });
                            // The ringtone is stopped before the Activity finishes in
                            // closeSession.
                            SoundPlayer.instance().stop();
                            closeSession();
                        }
                    } catch (Exception e) {

                    }
                });
    }


    /**
     * 头像名称等设置
     */
    private void showProfile() {
        // An empty photo value falls back to the bundled avatar; otherwise GlideHelper loads the
        // value into riv_photo.
        if (StringUtils.isEmpty(AVkitHelper.getInstance().getUserPhoto())){
            riv_photo.setImageResource(R.mipmap.ic_ava);
        }else {
            String userPhoto = AVkitHelper.getInstance().getUserPhoto();
            GlideHelper.setDefaultImage(userPhoto, riv_photo);
        }
        tv_name.setText(AVkitHelper.getInstance().getUserName());
    }


    /**
     * 结束并返回
     */
    private void closeSession() {
        ((Activity) context).finish();
        //返回聊天框
        BusManager.getBus().post(new ActivityEvent().setRouterValue("AVChat").setType(4));

    }


    /**
     * Only on API 18 and below, the first child of each layout is removed and added back, which
     * attaches it to its parent again. Empty layouts are left alone.
     */
    private void surfaceViewFixBefore43(ViewGroup smallSizePreviewLayout, ViewGroup largeSizePreviewLayout) {
        // Android 4.2 / 4.3 surfaceview bug 修复
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (largeSizePreviewLayout.getChildCount() > 0) {
                View v = largeSizePreviewLayout.getChildAt(0);
                largeSizePreviewLayout.removeView(v);
                largeSizePreviewLayout.addView(v);
            }
            if (smallSizePreviewLayout.getChildCount() > 0) {
                View v = smallSizePreviewLayout.getChildAt(0);
                smallSizePreviewLayout.removeView(v);
                smallSizePreviewLayout.addView(v);
            }
        }
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick (View v){
        // The ids checked here are the views given this listener in findVideoViews.
        int id = v.getId();
        if (id == R.id.iv_retract) {
            startAVChatFloatView();
        } else if (id == R.id.ll_wait_hang_up) {
            doRefuseCall();
        } else if (id == R.id.ll_wait_answer) {
            // isInReceiveing is also set by onUserVideoAvailable, so answering after the remote
            // video arrived only shows a toast. Either way the full in-call controls are shown.
            if (!isInReceiveing) {
                doReceiveCall ();
            } else {
                ToastUtils.showShort(R.string.avchat_in_switch);
            }
            showCallBottom(2);
        } else if (id == R.id.ll_call_voice) {
            // changeAudio starts true, so the first tap passes false to switchAudio and shows the
            // btn_mute_not_clickable icon.
            changeAudio = !changeAudio;
            AVkitHelper.getInstance().switchAudio(changeAudio);
            changeVoiceView(changeAudio);

        } else if (id == R.id.ll_call_hang_up) {
            // The hang-up runs first. Then state 3 is sent with the timer's current second count
            // as a string, for example "75" after 75 counted seconds.
            doHangUp();
            IMHelper.getInstance().sendMessagebyState( AVkitHelper.getInstance().getUserAccount(),3,dt_timer.getmCurrentSecond()+"",null);
        } else if (id == R.id.ll_call_camera) {
            AVkitHelper.getInstance().switchCamera();

        } else if (id == R.id.small_size_preview) {
            setVideoViewState(2);

        }
    }


    //静音和语音切换
    private void changeVoiceView(boolean changeAudio){
        // The icon follows the same flag passed to switchAudio, so it tracks the last toggle.
        iv_voice.setImageResource(changeAudio?R.drawable.btn_mute_click:R.drawable.btn_mute_not_clickable);
    }
    /**
     * 点击接听时关闭铃声
     */
    private void doReceiveCall() {
        // The flag makes a second answer tap show a toast instead of running this again.
        isInReceiveing = true;
        SoundPlayer.instance().stop();  //关闭铃声
    }

    private void doHangUp() {
        // The order matters: the timeout is cancelled, then previews stop and the room is left,
        // and only then does the Activity finish.
        closeCountDownOff();
        exitRoom();
        closeSession();
    }


    /**
     * 返回上一个页面
     */
    public void finishActivity() {
        // The current top Activity's class is started again from the application context.
        // FLAG_ACTIVITY_NEW_TASK is needed to start from a non-Activity context, and SINGLE_TOP
        // reuses an existing top instance. This call's task then moves to the back.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity != null) {
            Log.d("2222", "activityName:" + activity.getClass().getName());
            Intent intent = new Intent();
            intent.setClass(context, activity.getClass());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.getApplicationContext().startActivity(intent);
            ((Activity) context).moveTaskToBack(true);
        }
    }

    /**
     * Returns the construction timestamp unless setTime has replaced it.
     */
    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public void onPause() {

    }

    public void onResume() {
        // The fix only has an effect on older devices, so on newer ones onResume does nothing.
        surfaceViewFixBefore43(smallSizePreviewLayout, largeSizePreviewLayout);

    }

    /**
     * The no-answer timeout is cancelled and the timer stops first so the shown duration freezes,
     * then the room is left and the previous Activity is brought forward.
     */
    public void onDestroy() {
        closeCountDownOff();
        dt_timer.stop();
        exitRoom();
        finishActivity();

    }



    /**
     * showFloatView always returns true, so the task is always sent back after the service is
     * requested.
     */
    public void showFloatViewAndTaskBack() {
        if (showFloatView()) {
            taskBack();
        }
    }

    public boolean showFloatView() {
        // The isStart check keeps a second service from starting. This object is passed as the
        // service interface, so the service later calls initComplete here.
        if (!AVFloatService.isStart) {
            Log.d("2222", "showFloatView: start");
            AVFloatService.start(context, null, null,this);
        }
        return true;
    }


    public void taskBack() {

        // This is the same relaunch as finishActivity. The task is also moved back when there is
        // no top Activity.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity != null) {
            LogUtils.d("2222", "activityName:" + activity.getClass().getName());
            Intent intent = new Intent();
            intent.setClass(context, activity.getClass());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.getApplicationContext().startActivity(intent);
            ((Activity) context).moveTaskToBack(true);
        }
        ((Activity) context).moveTaskToBack(true);
    }

    public void startAVChatFloatView() {
        // The floating window is used only when AppUtil.getSystemAlert returns true; otherwise the
        // tap does nothing.
        if (AppUtil.getSystemAlert((Activity) context)) {
            Log.d("2222", "startAVChatFloatView");

            //切换显示
            showFloatView = true;
            showFloatViewAndTaskBack();
        }
    }

    public void stopAVChatFloatView() {
        Log.d("2222", "stopAVChatFloatView");
        showFloatView = false;
        //主动启动视频聊天页面
        AVChatActivity.reStartAVChatAcitivity(context);
        // The remote stream is taken off the floating view and bound to its render again before the
        // float service stops.
        AVkitHelper.getInstance().stopRemoteView(remoteUserId);
        // The remote stream is stopped before it is started on remoteRender, so it is bound to one
        // view at a time.
        AVkitHelper.getInstance().startRemoteView(remoteUserId,remoteRender);
        AVFloatService.stop(context);
    }

    @Override
    public void initComplete() {
        // Called by the service once its window exists. The remote stream moves from remoteRender
        // to the floating view, and this object becomes the float view's click listener, which
        // leads back to stopAVChatFloatView.
        TXCloudVideoView avVideoView = AVFloatService.getAVVideoView();
        AVFloatService.getAvChatFloatView().setListen(this);
        AVkitHelper.getInstance().stopRemoteView(remoteUserId);
        AVkitHelper.getInstance().startRemoteView(remoteUserId,avVideoView);
    }

    @Override
    public void avChatFloatViewOnClick() {  //返回页面

        stopAVChatFloatView();
    }

    @Override
    public void onSuccess(int code, Object data, String msg) {
        // Each successful imResqustUtil request posts this event with router "AVChat" and type 5.
        BusManager.getBus().post(new ActivityEvent().setRouterValue("AVChat").setType(5));

    }

    @Override
    public void onError(int code, Object data, String msg) {

    }

    /**
     * These callbacks have no effect on the call screen.
     */
    @Override
    public void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] message) {

    }

    @Override
    public void onRecvSEIMsg(String userId, byte[] message) {

    }

    @Override
    public void onAudioEffectFinished(int effectId, int code) {

    }

    @Override
    public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {

    }
}
