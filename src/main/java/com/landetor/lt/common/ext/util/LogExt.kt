package com.landetor.lt.common.ext.util

import android.util.Log
import com.landetor.lt.common.base.BaseApp
import com.landetor.lt.common.constants.ComConstant

/** Logs this text as an error, in debug builds only. */
fun String.loge(tag: String = ComConstant.LOG_TAG) {
    if (BaseApp.isDebug) {
        Log.e(tag, this)
    }
}
