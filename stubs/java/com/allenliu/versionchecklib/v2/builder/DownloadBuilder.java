// Stand-in for the version checker's DownloadBuilder: the update dialog, then the download of the url into the cache dir.
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.allenliu.versionchecklib.v2.callback.OnCancelListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadBuilder {
    private static final String CHANNEL = "version_check";
    private static final int NOTIFICATION_ID = 0x7e51;

    private final UIData uiData;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean forceRedownload;
    private boolean showNotification = true;
    private boolean showDownloadFailDialog = true;
    private NotificationBuilder notificationBuilder = NotificationBuilder.create();
    private OnCancelListener onCancelListener;
    private ForceUpdateListener forceUpdateListener;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        this.forceRedownload = forceRedownload;
        return this;
    }

    public DownloadBuilder setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    public DownloadBuilder setShowDownloadFailDialog(boolean showDownloadFailDialog) {
        this.showDownloadFailDialog = showDownloadFailDialog;
        return this;
    }

    public DownloadBuilder setNotificationBuilder(NotificationBuilder notificationBuilder) {
        this.notificationBuilder = notificationBuilder;
        return this;
    }

    public DownloadBuilder setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
        return this;
    }

    /** Makes the update forced: the dialog cannot be dismissed, and declining calls this listener. */
    public DownloadBuilder setForceUpdateListener(ForceUpdateListener forceUpdateListener) {
        this.forceUpdateListener = forceUpdateListener;
        return this;
    }

    public void executeMission(Context context) {
        new AlertDialog.Builder(context)
                .setTitle(uiData.title)
                .setMessage(uiData.content)
                .setCancelable(forceUpdateListener == null)
                .setPositiveButton("立即升级", (dialog, which) -> download(context))
                .setNegativeButton("取消", (dialog, which) -> cancel())
                .setOnCancelListener(dialog -> cancel())
                .show();
    }

    private void cancel() {
        if (onCancelListener != null) {
            onCancelListener.onCancel();
        }
        if (forceUpdateListener != null) {
            forceUpdateListener.onShouldForceUpdate();
        }
    }

    private void download(Context context) {
        Context app = context.getApplicationContext();
        File dir = app.getExternalCacheDir() != null ? app.getExternalCacheDir() : app.getCacheDir();
        File apk = new File(dir, "update.apk");
        notifyState(app, notificationBuilder.contentText, 0);
        new Thread(() -> {
            try {
                if (forceRedownload || !apk.exists()) {
                    fetch(app, apk);
                }
                notifyState(app, "下载完成", -1);
            } catch (IOException e) {
                notifyState(app, "下载失败", -1);
                if (showDownloadFailDialog) {
                    main.post(() -> new AlertDialog.Builder(context)
                            .setMessage("下载失败")
                            .setCancelable(false)
                            .setPositiveButton("重试", (dialog, which) -> download(context))
                            .setNegativeButton("取消", (dialog, which) -> cancel())
                            .show());
                }
            }
        }, "version-download").start();
    }

    /** Downloads to a temporary file first, so a broken download is never taken for a whole one. */
    private void fetch(Context app, File apk) throws IOException {
        File part = new File(apk.getPath() + ".part");
        HttpURLConnection conn = (HttpURLConnection) new URL(uiData.downloadUrl).openConnection();
        try {
            if (conn.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            long total = conn.getContentLength();
            long done = 0;
            int shown = 0;
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    done += n;
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (percent >= shown + 5) {
                        shown = percent;
                        notifyState(app, notificationBuilder.contentText, percent);
                    }
                }
            }
        } finally {
            conn.disconnect();
        }
        if (!part.renameTo(apk)) {
            throw new IOException("cannot write " + apk);
        }
    }

    /** progress in percent, or -1 once the download has ended. */
    private void notifyState(Context app, String text, int progress) {
        if (!showNotification) {
            return;
        }
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL, "Update",
                    notificationBuilder.ringtone ? NotificationManager.IMPORTANCE_DEFAULT : NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(app, CHANNEL)
                .setSmallIcon(notificationBuilder.icon != 0 ? notificationBuilder.icon : android.R.drawable.stat_sys_download)
                .setTicker(notificationBuilder.ticker)
                .setContentTitle(notificationBuilder.contentTitle)
                .setContentText(text)
                .setOnlyAlertOnce(true)
                .setOngoing(progress >= 0);
        if (progress >= 0) {
            builder.setProgress(100, progress, false);
        }
        if (notificationBuilder.ringtone) {
            builder.setDefaults(Notification.DEFAULT_SOUND);
        }
        nm.notify(NOTIFICATION_ID, builder.build());
    }
}
