package com.landetor.lt.common.base.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.landetor.lt.common.util.SettingUtil

/**
 * App-wide state shared by every screen (BaseActivity.shareViewModel), kept by BaseApp.
 */
class AppViewModel(application: Application) : BaseViewModel(application) {
    /** The theme colour; screens tint their status bar with it. */
    val appColor = MutableLiveData(SettingUtil.getColor(application))
}
