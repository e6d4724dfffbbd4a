/*
 * Colours the status bar with a darkened colour and makes the page content pad itself below the
 * bar.
 */
package com.landetor.lt.common.util

import android.app.Activity
import android.graphics.Color
import android.view.ViewGroup
import android.view.WindowManager

object StatusBarUtil {

    /** Paints the status bar in color, darkened by statusBarAlpha (0 to 255). */
    fun setColor(activity: Activity, color: Int, statusBarAlpha: Int) {
        // a is the share of brightness kept. statusBarAlpha 0 keeps the colour, 255 gives black,
        // and 51 scales each channel by 0.8.
        val a = 1 - statusBarAlpha / 255f
        val blended = Color.rgb(
            (Color.red(color) * a).toInt(), (Color.green(color) * a).toInt(), (Color.blue(color) * a).toInt()
        )
        activity.window.apply {
            // statusBarColor only shows once the translucent flag is cleared and the window draws
            // its own system bar background.
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = blended
        }
        setRootView(activity)
    }

    /** Keeps the content clear of the status bar. */
    fun setRootView(activity: Activity) {
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        for (i in 0 until content.childCount) {
            (content.getChildAt(i) as? ViewGroup)?.apply {
                // Only direct ViewGroup children of the content frame get the padding.
                // clipToPadding keeps their drawing out of the padded area.
                fitsSystemWindows = true
                clipToPadding = true
            }
        }
    }
}
