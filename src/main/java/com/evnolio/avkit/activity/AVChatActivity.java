/*
 * Runs the audio/video call screen. The static launchers start it as a new-task, single-top
 * activity. initView then reads the remote user id from IMHelper, builds NimAVChatUI over the
 * content view, shows the incoming call and asks for camera and microphone access. Lifecycle
 * callbacks forward to that UI, and onDestroy stops the sound and float service, posts a bus event
 * and clears the AVkitHelper on-show flag that initView set. While it is registered on the bus, an
 * ActivityEvent of type 4 with router value "AVChat" or "APP_NO_MAIN" closes it.
 */
package com.evnolio.avkit.activity;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.landetor.lt.common.eventbus.ActivityEvent;
import com.landetor.lt.common.eventbus.BusManager;
import com.landetor.lt.common.eventbus.IEvent;
import com.landetor.lt.common.eventbus.Subscribe;
import com.luck.picture.lib.permissions.RxPermissions;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.helper.IMHelper;
import com.evnolio.avkit.controller.SoundPlayer;
import com.evnolio.avkit.helper.AVkitHelper;
import com.evnolio.avkit.service.AVFloatService;
import com.evnolio.avkit.ui.NimAVChatUI;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class AVChatActivity extends AppCompatActivity {
    private NimAVChatUI avChatVideoUI;

    private String remoteUserId;

    /**
     * Clears AVFloatService.isStart before starting the activity. With FLAG_ACTIVITY_SINGLE_TOP,
     * an instance already on top gets the intent instead of being recreated, so onCreate and
     * initView do not run again.
     */
    public static void startAVChatAcitivity(Context context) {
        AVFloatService.isStart = false;
        Intent intent = new Intent(context, AVChatActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Starts the same activity through a PendingIntent with request code 0 and no flags. A
     * cancelled intent is only printed. Unlike startAVChatAcitivity, this leaves
     * AVFloatService.isStart unchanged.
     */
    public static void reStartAVChatAcitivity(Context context) {
        Log.d("2222", "reStartAVChatAcitivity1");
        Intent intent = new Intent(context, AVChatActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        try {
            Log.d("2222", "reStartAVChatAcitivity2");
            pendingIntent.send();
            Log.d("2222", "reStartAVChatAcitivity3");
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.MainActTheme);
        setContentView(com.evnolio.avkit.R.layout.activity_avchat);
        initView(savedInstanceState);
    }

    public void initView(Bundle savedInstanceState) {
        // initParam must run first, because the UI is constructed with remoteUserId.
        initParam();
        // When initParam has called finish(), no UI is built and the bus is never registered.
        // Android then goes straight to onDestroy, whose null check on avChatVideoUI covers this
        // path.
        if (isFinishing()) {
            return;
        }
        // Set to true only once the call screen is really being built. onDestroy resets it to
        // false.
        AVkitHelper.getInstance().setAVOnShow(true);
        avChatVideoUI = new NimAVChatUI(this, getWindow().getDecorView().findViewById(android.R.id.content), remoteUserId);
        avChatVideoUI.showIncomingCall();
        // Registering after the UI exists means a close event can never arrive before
        // avChatVideoUI is set.
        BusManager.getBus().register(this);
        getPermissions();
    }


    protected void initParam() {
        // A missing extra defaults to 0, so only an explicit value of 1 takes the close path.
        int fromNotify = getIntent().getIntExtra("AVChatList", 0);
        // finish() does not end onCreate: initView stops after this, so no call is set up.
        if (fromNotify == 1) {
            //如果有压后台通知的页面直接关闭，回到主页
            BusManager.getBus().post(new ActivityEvent().setRouterValue("APP_NO_MAIN").setType(4));
            BusManager.getBus().post(new ActivityEvent().setRouterValue("MAIN").setType(6).setState(1));
            finish();
        }
        remoteUserId = IMHelper.getInstance().getAvUserId();
    }

    public void getPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // The 10 ms timer is the upstream that ensure() waits on. ensure() emits a single Boolean
        // that is true only when both permissions are granted, delivered on the main thread.
        Observable.timer(10, TimeUnit.MILLISECONDS)
                .compose(rxPermissions.ensure(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        // the permission result is not acted upon
                        granted.booleanValue();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        avChatVideoUI.onResume();
        // Clears the pending notification for this call's remote user each time the screen comes
        // to the front.
        IMHelper.getInstance().cancelNotivication(remoteUserId, 2);
        Log.d("AVKIT", "onResume:" + AVkitHelper.getInstance().isAVOnShow());
    }

    @Override
    protected void onPause() {
        super.onPause();
        avChatVideoUI.onPause();
    }

    @Override
    protected void onDestroy() {
        if (avChatVideoUI != null) {
            avChatVideoUI.onDestroy();
        }
        // The remaining cleanup runs after the platform teardown. It includes stopping the float
        // service and posting the "Chat" event of type 5 before unregistering from the bus.
        super.onDestroy();
        SoundPlayer.instance().stop();
        AVkitHelper.getInstance().getRoomId();
        AVFloatService.stop(this);
        BusManager.getBus().post(new ActivityEvent().setRouterValue("Chat").setType(5));
        BusManager.getBus().unregister(this);
        AVkitHelper.getInstance().setAVOnShow(false);
        Log.d("AVKIT", "onDestroy:" + AVkitHelper.getInstance().isAVOnShow());
    }

    @Subscribe
    public void onBusEvent(IEvent event) {
        if (event != null && event instanceof ActivityEvent) {
            ActivityEvent activityEvent = (ActivityEvent) event;
            // Stops the ringing sound before finishing so it ends at once. onDestroy calls stop
            // again.
            if (activityEvent.getRouterValue().equals("AVChat")) {
                if (activityEvent.getType() == 4) {
                    Log.d("AVKIT", "avchatactivity close:" + AVkitHelper.getInstance().isAVOnShow());
                    SoundPlayer.instance().stop();
                    finish();
                }
            }
            // Handles the same event that initParam posts, so any other live instance of this
            // activity closes.
            if (activityEvent.getRouterValue().equals("APP_NO_MAIN")) {
                if (activityEvent.getType() == 4) {
                    finish();
                }
            }
        }
    }

}
