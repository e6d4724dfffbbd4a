/*
 * A draggable floating window whose layout holds a Tencent cloud video view, which it keeps in a
 * field that callers may read or replace. Taps on the window are passed to an optional listener
 * through a click handler registered when the window initialises its listeners. A static helper
 * reports whether a process with a given name is running in the foreground.
 */
package com.evnolio.avkit.widgets;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.landetor.lt.common.base.BaseApp;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.xuexiang.xfloatview.XFloatView;
import com.evnolio.avkit.R;

import java.util.List;

public class AVChatFloatView extends XFloatView {
    /**
     * Read at click time, so it may be set or replaced after initListener has registered the
     * handler.
     */
    private AVChatFloatViewInterface listen;

    /**
     * Filled from the layout in initFloatView; setTvv_video can later swap in another view, and
     * getTvv_video returns whichever was stored last.
     */
    private TXCloudVideoView tvv_video;

    public AVChatFloatView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_av_float_view;
    }

    @Override
    protected void initFloatView() {
        tvv_video = findViewById(R.id.tvv_video);
    }

    @Override
    protected boolean canMoveOrTouch() {
        return true;
    }

    @Override
    protected void initListener() {
        setOnFloatViewClickListener(new View.OnClickListener() {
            @Override
        public void onClick (View view){
                Log.d("2222", "AVChatFloatView onClick1");
                // Until setListen supplies a receiver, taps are only logged.
                if (listen != null) {
                    Log.d("2222", "AVChatFloatView onClick3");
                    listen.avChatFloatViewOnClick();
                }

            }
        });
    }

    @Override
    protected boolean isAdsorbView() {
        return false;
    }

    public AVChatFloatView setTvv_video(TXCloudVideoView tvv_video) {
        this.tvv_video = tvv_video;
        return this;
    }

    public TXCloudVideoView getTvv_video() {
        return tvv_video;
    }

    @Override
    public void clear() {
        super.clear();
    }

    //静态方法
    public static boolean isAppForeground(String packageName) {
        // Uses the app-wide instance instead of this view's context, so it works without a view,
        // but BaseApp.instance must already be set.
        ActivityManager am = (ActivityManager) BaseApp.instance.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        // A null or empty process list counts as not in the foreground.
        if (appProcesses == null || appProcesses.size() == 0) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // Any foreground process whose name matches exactly makes the app foreground.
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(packageName)) {
                return true;
            }
        }
        // Reached when no process with that exact name has foreground importance, e.g. it runs
        // only as visible or cached.
        return false;
    }


    /**
     * Returns this so calls chain, e.g. new AVChatFloatView(ctx).setListen(l).
     */
    public AVChatFloatView setListen(AVChatFloatViewInterface listen) {
        this.listen = listen;
        return this;
    }

    /**
     * Implemented by the owner to react to taps on the floating window.
     */
    public interface AVChatFloatViewInterface {
        void avChatFloatViewOnClick();
    }

}
