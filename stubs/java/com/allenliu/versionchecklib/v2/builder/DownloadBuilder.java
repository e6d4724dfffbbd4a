// Stand-in for the version checker's DownloadBuilder: the update dialog, then the download of the url into the cache dir, shown in a notification.
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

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

/**
 * On confirm the download runs on a plain thread and ends with a done or failed notification only;
 * unlike the library, which installs the fetched apk afterwards, this stub never installs it.
 */
public class DownloadBuilder {
    private static final String CHANNEL = "version_check";
    private static final int NOTIFICATION_ID = 0x7e51;

    private final UIData uiData;
    private NotificationBuilder notificationBuilder;
    private OnCancelListener onCancelListener;
    private ForceUpdateListener forceUpdateListener;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    /** Every download fetches the file anew, shows its notification and no dialog when it fails (its caller asks so). */
    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        // The argument is ignored here, unlike the library, which acts on this flag.
        return this;
    }

    /**
     * This flag and the fail-dialog flag below are both ignored, so a notification is always shown
     * and no fail dialog ever appears, while the library acts on both.
     */
    public DownloadBuilder setShowNotification(boolean showNotification) {
        return this;
    }

    public DownloadBuilder setShowDownloadFailDialog(boolean showDownloadFailDialog) {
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
                fetch(app, apk);
                notifyState(app, "下载完成", -1);
            } catch (IOException e) {
                notifyState(app, "下载失败", -1);
            }
        }, "version-download").start();
    }

    private void fetch(Context app, File apk) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(uiData.downloadUrl).openConnection();
        try {
            if (conn.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            long total = conn.getContentLength();
            long done = 0;
            int shown = 0;
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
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
    }

    /** progress in percent, or -1 once the download has ended. */
    private void notifyState(Context app, String text, int progress) {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL, "Update", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(app, CHANNEL)
                .setSmallIcon(notificationBuilder.icon)
                .setTicker(notificationBuilder.ticker)
                .setContentTitle(notificationBuilder.contentTitle)
                .setContentText(text)
                .setOnlyAlertOnce(true)
                .setOngoing(progress >= 0)
                .setDefaults(Notification.DEFAULT_SOUND);
        if (progress >= 0) {
            builder.setProgress(100, progress, false);
        }
        nm.notify(NOTIFICATION_ID, builder.build());
    }
}
