package com.landetor.lt.common.util

import android.content.Context
import androidx.core.content.ContextCompat
import com.landetor.lt.common.R

/**
 * The app's display settings.
 */
object SettingUtil {

    /** The theme colour: status bar, title bars, refresh spinner. */
    fun getColor(context: Context): Int = ContextCompat.getColor(context, R.color.btn_color_green)

    /** The list item animation, a BaseQuickAdapter.AnimationType index + 1; 0 for none. */
    fun getListMode(): Int = 0

    @get:JvmName("listModeProp")
    val listMode: Int
        get() = getListMode()
}
