/*
 * Reports screen changes by registering itself as an activity lifecycle callback on the
 * Application. Each resume is reported as "foreground" and each pause as "background", together
 * with the activity's class name. Only activities whose ApplicationInfo.uid equals the stored uid
 * are reported. start() and close() add and remove the registration, and the started flag makes
 * repeated calls harmless.
 */
package com.evnolio.avkit.service;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Watches which of the app's screens is in front while the float window is up and tells the listener
 * when that changes (the screen's class name, and "foreground" / "background").
 */
public class AppMonitor implements Application.ActivityLifecycleCallbacks {
    private final Application application;
    private final OnAppListener listener;
    /**
     * Stays 0 until updateUid runs, and every resume or pause is compared against it.
     */
    private int uid;
    private boolean started;

    public interface OnAppListener {
        void onAppChanged(String activity, String state);
    }

    public AppMonitor(Context context, OnAppListener listener) {
        this.application = (Application) context.getApplicationContext();
        this.listener = listener;
    }

    /**
     * Returns this, so a caller can chain start() after setting the uid.
     */
    public AppMonitor updateUid(int uid) {
        this.uid = uid;
        return this;
    }

    /**
     * The flag prevents a second registration, which would deliver every callback twice.
     */
    public void start() {
        if (!started) {
            started = true;
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    public void close() {
        if (started) {
            started = false;
            application.unregisterActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (listener != null && activity.getApplicationInfo().uid == uid) {
            listener.onAppChanged(activity.getClass().getName(), "foreground");
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (listener != null && activity.getApplicationInfo().uid == uid) {
            listener.onAppChanged(activity.getClass().getName(), "background");
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
