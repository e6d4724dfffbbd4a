/*
 * Makes a view's height follow the window's visible area, so the view shrinks when the soft
 * keyboard covers part of the window. assistActivity builds an instance that registers a
 * global-layout listener on the view. On each layout pass the listener reads the bottom of the
 * visible frame. Only when that value differs from the last one applied does it write it into the
 * view's layout params and request a new layout.
 */
package com.landetor.lt.common.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Android软键盘的一些坑
 *
 */
public class AndroidBug5497Workaround {

    // To use this class, invoke assistActivity() with the view whose height should follow the visible window area.
    private View mChildOfContent;
    /**
     * Starts at 0, so the first layout pass applies a height unless the visible bottom is also 0.
     */
    private int usableHeightPrevious;
    private ViewGroup.LayoutParams frameLayoutParams;

    public static void assistActivity (View content) {
        new AndroidBug5497Workaround(content);
    }

    private AndroidBug5497Workaround(View content) {
        if(content != null) {
            mChildOfContent = content;
            mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        public void onGlobalLayout() {
                            possiblyResizeChildOfContent();
                        }
                    });
            frameLayoutParams = mChildOfContent.getLayoutParams();
        }
    }

    private void possiblyResizeChildOfContent() {
        //获取当前窗口实际的可见区域
        int usableHeightNow = computeUsableHeight();
        //当软键盘弹出时，高度变化
        if (usableHeightNow != usableHeightPrevious) {
            frameLayoutParams.height = usableHeightNow;
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // Uses bottom rather than height: with top 60 and bottom 1200 the view gets 1200, not
        // 1140.
        return (r.bottom);
    }
}
