// Stand-in for XFloatView: a view inflated from the subclass's layout and shown in its own window; it can be dragged and tapped.
package com.xuexiang.xfloatview;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

public abstract class XFloatView {
    private final WindowManager windowManager;
    private final View floatRootView;
    private final WindowManager.LayoutParams params;
    private boolean showing;

    public XFloatView(Context context) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        floatRootView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        if (canMoveOrTouch()) {
            floatRootView.setOnTouchListener(new Dragger(ViewConfiguration.get(context).getScaledTouchSlop()));
        } else {
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        }
        initFloatView();
        initListener();
    }

    protected abstract int getLayoutId();

    protected abstract void initFloatView();

    protected abstract void initListener();

    protected abstract boolean canMoveOrTouch();

    /** Whether a dragged view snaps to the nearer side of the screen when let go. */
    protected abstract boolean isAdsorbView();

    public <T extends View> T findViewById(int id) {
        return floatRootView.findViewById(id);
    }

    public void setOnFloatViewClickListener(View.OnClickListener listener) {
        floatRootView.setOnClickListener(listener);
    }

    public void initFloatViewPosition(int x, int y) {
        params.x = x;
        params.y = y;
        if (showing) {
            windowManager.updateViewLayout(floatRootView, params);
        }
    }

    public void show() {
        if (!showing) {
            windowManager.addView(floatRootView, params);
            showing = true;
        }
    }

    public void clear() {
        if (showing) {
            windowManager.removeViewImmediate(floatRootView);
            showing = false;
        }
    }

    /** Moves the window with the finger; a touch that does not move is left to the click listener. */
    private class Dragger implements View.OnTouchListener {
        private final int slop;
        private float downX, downY;
        private int startX, startY;
        private boolean moved;

        Dragger(int slop) {
            this.slop = slop;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startX = params.x;
                    startY = params.y;
                    moved = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downX;
                    float dy = event.getRawY() - downY;
                    if (moved || Math.abs(dx) > slop || Math.abs(dy) > slop) {
                        moved = true;
                        v.setPressed(false);
                        initFloatViewPosition(startX + Math.round(dx), startY + Math.round(dy));
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (moved && isAdsorbView()) {
                        int screenWidth = v.getResources().getDisplayMetrics().widthPixels;
                        int x = params.x + v.getWidth() / 2 < screenWidth / 2 ? 0 : screenWidth - v.getWidth();
                        initFloatViewPosition(x, params.y);
                    }
                    break;
                default:
                    break;
            }
            return moved;
        }
    }
}
