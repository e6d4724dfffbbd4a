/*
 * Splash screen that checks for app updates and then routes to the main or login screen. initView
 * shows the agreement panel on first launch and asks MainRequestModel for the newest server
 * version. The observer hands that result to update, which starts an optional or a forced download
 * through AllenVersionChecker, or else falls back to delayToMain. delayToMain keeps the splash
 * visible until LOAD_DELAY ms after BaseApp.startTime and then calls toJump. On first launch,
 * toJump waits until ProxyClick.toStart records the user's acceptance.
 */
package com.evnolio.doctor.business.main.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.alibaba.android.arouter.launcher.ARouter
import com.allenliu.versionchecklib.v2.AllenVersionChecker
import com.allenliu.versionchecklib.v2.builder.NotificationBuilder
import com.allenliu.versionchecklib.v2.builder.UIData
import com.blankj.utilcode.util.AppUtils
import com.landetor.lt.base.base.BaseActivity
import com.landetor.lt.base.bean.login.ServerInfoBean
import com.landetor.lt.base.utils.CacheUtil
import com.landetor.lt.common.base.BaseApp
import com.landetor.lt.common.network.manager.NetState
import com.landetor.lt.common.util.AppUtil
import com.landetor.lt.common.util.ToastImgUtil
import com.evnolio.doctor.R
import com.evnolio.doctor.business.login.activity.LoginActivity
import com.evnolio.doctor.business.main.requestmodel.MainRequestModel
import com.evnolio.doctor.business.main.viewmodel.MainViewModel
import com.evnolio.doctor.databinding.ActivityLoadPageBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_load_page.*
import java.util.Date
import java.util.concurrent.TimeUnit

class LoadPageActivity : BaseActivity<MainViewModel, ActivityLoadPageBinding>() {

    /**
     * Minimum splash time in milliseconds, measured from BaseApp.startTime rather than from this
     * activity's creation.
     */
    val LOAD_DELAY: Int = 2000
    private val resquestModel: MainRequestModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        ).get(MainRequestModel::class.java)
    }
    /**
     * Agreement checkbox state. It starts checked, is flipped by toChane, and toStart only
     * proceeds while it is true.
     */
    private var isCheck: Boolean = true
    /**
     * True until the user accepts the agreement on first launch; while it is true, toJump stays on
     * this screen.
     */
    private var isFristLoad = false;
    /**
     * Pending delayed call to toJump, disposed in onDestroy so it does not fire after the activity
     * is gone.
     */
    private var timer: Disposable? = null
    override fun layoutId(): Int {
        setTheme(R.style.LoadTheme)
        return R.layout.activity_load_page
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()

        isFristLoad = CacheUtil.isFirst()

        ll_frist_load.visibility = if (isFristLoad) View.VISIBLE else View.GONE
        resquestModel.getNewest()
    }


    override fun createObserver() {
        // Any failure to fetch version info skips the update check and goes straight to the
        // delayed jump.
        resquestModel.loadUIState.observe(this, Observer {
            if (it.isSuccess) {
                update(it.data)
            } else {
                delayToMain()
            }
        })
    }

    private fun update(bean: ServerInfoBean?) {
        if (bean == null) {
            delayToMain()
            return
        }

        // If version or versionMust cannot be parsed, toInt throws NumberFormatException and the
        // catch continues to the normal jump. A null bean reaches the same path earlier.
        try {
            bean?.type = -1;
            val newestCode: Int = bean.version.toInt()
            val mustCode: Int = bean.versionMust.toInt()
            val nowCode = AppUtils.getAppVersionCode()
            // type encodes the decision: 1 means forced, 0 optional, -1 none. The bound is
            // inclusive: with versionMust 5, an installed 5 is forced to update, an installed 6
            // with version 7 gets the optional dialog, and an installed 7 goes on to delayToMain.
            if (nowCode <= mustCode) {
                bean?.type = 1;
            } else if (nowCode < newestCode) {
                bean?.type = 0;
            }
            if (bean?.type == 0) {
                //有新版本
                AllenVersionChecker
                    .getInstance()
                    .downloadOnly(
                        UIData.create().setDownloadUrl(bean?.url)
                            .setTitle(bean?.title)
                            .setContent(bean?.content)
                    )
                    .setForceRedownload(true)
                    .setOnCancelListener {
                        // Cancelling the optional download continues into the app, because type is
                        // 0 in this branch.
                        if (bean?.type == 0) {
                            delayToMain()

                        } else {
                            AppUtils.exitApp()
                        }
                    }
                    .setShowNotification(true)
                    .setShowDownloadFailDialog(false)
                    .setNotificationBuilder(
                        NotificationBuilder.create()
                            .setRingtone(true)
                            .setIcon(R.mipmap.app_logo)
                            .setTicker(bean?.title)
                            .setContentTitle(bean?.title)
                            .setContentText(bean?.content)
                    )
                    .executeMission(this)
            } else if (bean?.type == 1) {
                //强制更新
                AllenVersionChecker
                    .getInstance()
                    .downloadOnly(
                        UIData.create().setDownloadUrl(bean?.url)
                            .setTitle(bean?.title)
                            .setContent(bean?.content)
                    )
                    .setForceRedownload(true)
                    .setOnCancelListener {
                        // In this branch type is 1, so cancelling the forced download exits the
                        // app.
                        if (bean?.type == 0) {
                            delayToMain()

                        } else {
                            AppUtils.exitApp()
                        }
                    }
                    .setShowNotification(true)
                    .setShowDownloadFailDialog(false)
                    .setNotificationBuilder(
                        NotificationBuilder.create()
                            .setRingtone(true)
                            .setIcon(R.mipmap.app_logo)
                            .setTicker(bean?.title)
                            .setContentTitle(bean?.title)
                            .setContentText(bean?.content)
                    )
                    .setForceUpdateListener {
                        // The forced-update callback closes the splash without opening any other
                        // screen.
                        finish()
                    }
                    .executeMission(this)
            } else {
                delayToMain()

            }
        } catch (ex: Exception) {
            delayToMain()
        }

    }


    override fun onSupportNavigateUp(): Boolean {
        return Navigation.findNavController(this, R.id.main_navation).navigateUp()
    }

    override fun onNetworkStateChanged(netState: NetState) {
        super.onNetworkStateChanged(netState)
    }

    inner class ProxyClick {
        fun toStart() {
            // Accepting clears the first-launch flag both in CacheUtil and in memory, so toJump,
            // called here at once rather than through delayToMain, can leave this screen.
            if (isCheck) {
                CacheUtil.setFirst(false)
                isFristLoad=false
                toJump()
            } else {
                ToastImgUtil.showShort("请同意以下协议")
            }

        }

        fun toChane() {
            isCheck = !isCheck
            // The start button's style, its enabled state and the checkbox icon are all switched
            // to match the new isCheck value.
            AppUtil.changeRadiusBtn(this@LoadPageActivity, isCheck, tv_start, 4)
            tv_start.isEnabled = isCheck
            iv_check.setImageResource(if (isCheck) R.mipmap.ic_check_on else R.mipmap.ic_check_no)
        }

        fun toService(){
            ARouter.getInstance().build("/deer/my/user_service").navigation()

        }

        fun toPolicy(){
            ARouter.getInstance().build("/deer/my/privacy_policy").navigation()

        }


    }


    fun delayToMain() {
        // Example: if the app started 500 ms ago, the timer waits 2000 - 500 = 1500 ms; if 2500 ms
        // have passed, toJump runs at once.
        if ((Date().time - BaseApp.startTime) >= LOAD_DELAY) {
            Log.d("1111","login jump");
            //如果在BaseApp冷启动的时间大于2秒则直接跳转
            toJump()
        } else {
            //否则就是剩余时间跳转
            timer = Observable.timer(
                Math.abs(LOAD_DELAY - Date().time + BaseApp.startTime),
                TimeUnit.MILLISECONDS
            )
                .subscribeOn(
                    Schedulers.io()
                ).observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    Log.d("1111","login jump timer");
                    toJump()

                }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a jump timer that is still pending; timer stays null when the jump happened
        // without one.
        timer?.dispose()
    }

    fun toJump(){
        Log.d("1111","login toJump");
        // During first launch nothing happens here, so the agreement panel stays until toStart
        // clears the flag.
        if(!isFristLoad){
            if (CacheUtil.isLogin()) {
                startActivity(Intent(this@LoadPageActivity, MainActivity::class.java))
            } else {
                startActivity(Intent(this@LoadPageActivity, LoginActivity::class.java))
            }
            // The splash is finished after starting either screen, so Back does not return to it.
            finish()
        }
    }
}
