/*
 * Configures the application at startup: picks server and web base URLs by isDebug, restores the
 * cached login, starts IM and the call kit, and turns IM call actions into AVChat events on the
 * bus. Base-class hooks hand logouts to AppModel and call starts to AVkitHelper, passing their
 * arguments unchanged.
 */
package com.evnolio.doctor.app

import com.landetor.lt.base.net.AppApi
import com.landetor.lt.base.utils.CacheUtil
import com.landetor.lt.common.base.BaseApp
import com.landetor.lt.common.eventbus.ActivityEvent
import com.landetor.lt.common.eventbus.BusManager
import com.tencent.qcloud.tim.uikit.helper.IMHelper
import com.tencent.qcloud.tim.uikit.listener.IMListener
import com.evnolio.avkit.controller.SoundPlayer
import com.evnolio.avkit.helper.AVkitHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 功能描述：App
 */

class App : BaseApp() {


    /**
     * Created on the first goLogin call, with this Application as the model's application.
     */
    val appModel by lazy { AppModel(this) }


    override fun onCreate() {
        // Set before super.onCreate() so base startup code that reads isDebug, and initUrls and
        // initIM here, see false.
        isDebug = false
        super.onCreate()

    }

    override fun initMainCreate() {
        // The cached login is read before initIM sets up IM and the call kit.
        CacheUtil.getLogin()
        initIM()
    }

    override fun initUrls() {
        // With isDebug set false in onCreate, the second pair of URLs is the one assigned.
        if (isDebug) {
            AppApi.BASE_URL = "https://dev.bsi.example/server/"
            AppApi.BASE_WEB_URL = "https://dev.oms.example/"
        } else if (!isDebug) {
            AppApi.BASE_URL = "https://bsi.example/server/"
            AppApi.BASE_WEB_URL = "https://oms.example/"
        }
    }

    protected fun initIM() {
        //im
        IMHelper.getInstance().init(isDebug)
        //视频通话
        AVkitHelper.getInstance().setAvKitInterface()
        //视频监听
        IMHelper.getInstance().setListener(object : IMListener {
            override fun callVideo(action: Int) {
                // Action values other than 0 to 3 match no branch and are ignored.
                when (action) {
                    0 -> {
                        //拨打电话
                        val clickDelay = Observable.just("click delay")
                        // Emits after 300 ms and is observed on the main thread, where the AVChat
                        // event of type 1 is posted.
                        clickDelay.delay(300, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(Consumer{
                                BusManager.getBus().post(ActivityEvent().setRouterValue("AVChat").setType(1))
                            })
                    }
                    1 -> {
                        //接听电话
                        SoundPlayer.instance().stop()
                        // Posts the type-4 event at once after stopping the sound, then again
                        // after 600 ms on the main thread; actions 2 and 3 run this same sequence.
                        BusManager.getBus().post(ActivityEvent().setRouterValue("AVChat").setType(4))
                        Observable.timer(600, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {

                                BusManager.getBus().post(ActivityEvent().setRouterValue("AVChat").setType(4))
                            }
                    }
                    2 -> {
                        //挂断电话
                        SoundPlayer.instance().stop()
                        BusManager.getBus().post(ActivityEvent().setRouterValue("AVChat").setType(4))
                        Observable.timer(600, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                BusManager.getBus().post(ActivityEvent().setRouterValue("AVChat").setType(4))
                            }
                    }

                    3 -> {
                        //视频通话挂断
                        SoundPlayer.instance().stop()
                        BusManager.getBus().post(ActivityEvent().setRouterValue("AVChat").setType(4))
                        Observable.timer(600, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                BusManager.getBus().post(ActivityEvent().setRouterValue("AVChat").setType(4))
                            }
                    }
                }
            }
        })

    }


    override fun goLogin(type: Int) {
        // Forwards type unchanged; AppModel.logout decides from it whether the server logout
        // request is also sent.
        appModel.logout(type)
    }

    override fun startAVChart(
        userAccount: String,
        userName: String,
        userPhoto: String,
        userSex: String,
        msgId: String
    ) {
        AVkitHelper.getInstance().startAV(userAccount, userName, userPhoto, userSex, msgId)
    }


}
