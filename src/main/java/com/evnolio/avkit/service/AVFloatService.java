/*
 * Keeps a floating call window on screen as a foreground service while a video consultation runs.
 * start stores the caller's listener and video view in static fields, sets isStart and launches
 * the service, as a foreground service on Android O and later. onCreate posts the ongoing
 * notification that foreground mode needs. onStartCommand then calls init, which builds the
 * floating view once, starts or re-targets an AppMonitor for the given uid and reports
 * initComplete. The static accessors for the floating view and its video view depend on init
 * having run and onDestroy not yet having cleared it.
 */
package com.evnolio.avkit.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.IBinder;

import com.blankj.utilcode.util.ConvertUtils;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.xuexiang.xui.XUI;
import com.xuexiang.xui.utils.Utils;
import com.evnolio.avkit.R;
import com.evnolio.avkit.widgets.AVChatFloatView;

import java.util.Objects;

public class AVFloatService extends Service {

    public static final String KEY_APP_UID = "com.evnolio.avkit.service.key_app_uid";
    public static final String KEY_APP_NAME = "com.evnolio.avkit.service.key_app_name";
    public static final String KEY_APP_PACKAGE_NAME = "com.evnolio.avkit.service.key_app_package_name";
    /**
     * Set in start before the service has actually started, and cleared both in stop and in
     * onDestroy, so it also resets when the system stops the service.
     */
    public static boolean isStart = false;
    public static final String CHANNEL_ID = "AVFloatService";
    /**
     * Static and set by start before the service runs, so init can call it even on the first
     * start.
     */
    public static AVFloatServiceInterface listen;
    private static AVChatFloatView avChatFloatView;
    private AppMonitor mAppMonitor;
    private static TXCloudVideoView tvv_video;

    public static void start(Context context, ApplicationInfo applicationInfo, TXCloudVideoView txCloudVideoView, AVFloatServiceInterface avFloatServiceInterface) {
        isStart = true;
        listen = avFloatServiceInterface;
        tvv_video = txCloudVideoView;
        Intent intent = new Intent(context, AVFloatService.class);
        if (applicationInfo != null) {
            intent.putExtra(KEY_APP_UID, applicationInfo.uid);
            intent.putExtra(KEY_APP_NAME, context.getPackageManager().getApplicationLabel(applicationInfo));
            intent.putExtra(KEY_APP_PACKAGE_NAME, applicationInfo.packageName);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From O on, a service started this way must call startForeground promptly, which
            // onCreate does.
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public static void stop(final Context context) {
        isStart = false;
        context.stopService(new Intent(context, AVFloatService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // A missing uid extra yields 0, which is then handed to AppMonitor.updateUid.
            init(intent.getIntExtra(KEY_APP_UID, 0), intent.getStringExtra(KEY_APP_NAME), intent.getStringExtra(KEY_APP_PACKAGE_NAME));
        } else {
            // A null intent is possible when the system restarts the service; it then falls back
            // to this app's own uid, label and package.
            init(getApplicationInfo().uid, getApplicationInfo().loadLabel(getPackageManager()).toString(), getPackageName());
        }
        // Returns the base Service's default start mode, which decides whether the system restarts
        // the service after killing it.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // High importance channel; creating it again with the same id on a later start does
            // not add a second channel.
            final NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "应用监测", NotificationManager.IMPORTANCE_HIGH);
            Objects.requireNonNull(manager).createNotificationChannel(channel);
            // Id 1000 and the ongoing flag keep the notification visible for the service's whole
            // lifetime.
            startForeground(1000, new Notification.Builder(this, CHANNEL_ID)
                    .setContentTitle("视频问诊")
                    .setContentText("正在与患者进行视频问诊")
                    .setSmallIcon(R.mipmap.app_logo)
                    .setAutoCancel(false)
                    .setOngoing(true)
                    .build());
        } else {
            // Before O there are no channels, so the builder takes no channel id.
            startForeground(1000, new Notification.Builder(this)
                    .setContentTitle("视频问诊")
                    .setContentText("正在与患者进行视频问诊")
                    .setSmallIcon(R.mipmap.app_logo)
                    .setAutoCancel(false)
                    .setOngoing(true)
                    .build());
        }
    }

    private void init(int uid, String appName, String packageName) {
        // Built only once, so repeated start calls reuse the existing window instead of stacking
        // new ones.
        if (avChatFloatView == null) {
            avChatFloatView = new AVChatFloatView(AVFloatService.this);
            // x = screen width minus 30dp and y = 50dp; on a 1080px-wide screen at density 3 that
            // is 1080 - 90 = 990px across and 150px down.
            avChatFloatView.initFloatViewPosition(Utils.getScreenWidth(XUI.getContext()) - ConvertUtils.dp2px(30), ConvertUtils.dp2px(50));
            avChatFloatView.show();
        }
        if (mAppMonitor == null) {
            mAppMonitor = new AppMonitor(AVFloatService.this, new AppMonitor.OnAppListener() {
                @Override
                public void onAppChanged(String activity, String state) {
                }
            });
            // The first start sets the uid and starts monitoring; later starts only update the uid
            // on the running monitor.
            mAppMonitor.updateUid(uid).start();
        } else {
            mAppMonitor.updateUid(uid);
        }
        // initComplete fires on every start command, not only the first, so the listener should
        // tolerate repeat calls.
        if (listen != null) {
            listen.initComplete();
        }
    }

    public static TXCloudVideoView getAVVideoView(){
        // Requires init to have built avChatFloatView; before that or after onDestroy it is null.
        return avChatFloatView.getTvv_video();
    }

    public static void setAVVideoView(TXCloudVideoView vidoView){
        avChatFloatView.setTvv_video(vidoView);
    }

    @Override
    public void onDestroy() {
        isStart = false;
        // Static references are cleared so that a later start builds a fresh window and does not
        // call a listener from a finished session.
        listen = null;
        tvv_video = null;
        if (mAppMonitor != null) {
            mAppMonitor.close();
            mAppMonitor = null;
        }
        if (avChatFloatView != null) {
            // The view is cleared before its static reference is dropped, so the window is taken
            // off screen and not just forgotten.
            avChatFloatView.clear();
            avChatFloatView = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static AVChatFloatView getAvChatFloatView() {
        return avChatFloatView;
    }

    public interface AVFloatServiceInterface {
        void initComplete();
    }
}
