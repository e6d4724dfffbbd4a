package com.landetor.lt.common.base

import android.app.Application
import android.os.Process
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import com.landetor.lt.common.weight.loadCallBack.EmptyCallback
import com.landetor.lt.common.weight.loadCallBack.ErrorCallback
import com.landetor.lt.common.util.AppUtil
import com.landetor.lt.common.weight.loadCallBack.LoadingCallback
import com.tencent.mmkv.MMKV
import com.xuexiang.xui.XUI

/**
 * Sets up the libraries the app uses, then calls initUrls() and, in the main process,
 * initMainCreate(). Also the owner of the app-wide view models.
 */
abstract class BaseApp : Application(), ViewModelStoreOwner {

    companion object {
        @get:JvmName("instanceOrThrow")
        lateinit var instance: BaseApp

        @JvmStatic
        fun getInstance(): BaseApp = instance

        var isDebug: Boolean = true

        /** Epoch ms of the cold start. */
        var startTime: Long = 0
    }

    private val appViewModelStore = ViewModelStore()

    override fun getViewModelStore(): ViewModelStore = appViewModelStore

    override fun onCreate() {
        super.onCreate()
        instance = this
        startTime = System.currentTimeMillis()
        Utils.init(this)
        MMKV.initialize(this)
        if (isDebug) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        ARouter.init(this)
        XUI.init(this)
        LoadSir.beginBuilder()
            .addCallback(LoadingCallback())
            .addCallback(ErrorCallback())
            .addCallback(EmptyCallback())
            .setDefaultCallback(SuccessCallback::class.java)
            .commit()
        initUrls()
        val processName = AppUtil.getProcessName(this, Process.myPid())
        if (processName == null || processName == packageName) {
            initMainCreate()
        }
    }

    /** Sets the server roots; runs before any request. */
    open fun initUrls() {}

    /** Start-up work of the main process only. */
    open fun initMainCreate() {}

    /** Back to the login screen; type 1 after a logout or a password change, 2 when forced offline. */
    abstract fun goLogin(type: Int)

    abstract fun startAVChart(userAccount: String, userName: String, userPhoto: String, userSex: String, msgId: String)
}
