/*
 * Logs the user out: ends the IM session, clears the cached login, and opens LoginActivity with
 * the given type, started from the top activity; only for type 1 is a server logout request then
 * sent.
 */
package com.evnolio.doctor.app

import android.app.Application
import android.content.Intent
import android.util.Log
import com.blankj.utilcode.util.ActivityUtils
import com.landetor.lt.base.net.NetworkApi
import com.landetor.lt.base.utils.CacheUtil
import com.landetor.lt.common.base.viewmodel.BaseResquestModel
import com.tencent.qcloud.tim.uikit.helper.IMHelper
import com.evnolio.doctor.business.login.activity.LoginActivity

class AppModel(application: Application) : BaseResquestModel(application) {

    fun logout(type: Int) {
        Log.d("1111", "logout toJump")
        IMHelper.getInstance().loginOut()
        CacheUtil.loginOut()


        val intent = Intent(application, LoginActivity::class.java)
        // NEW_TASK with CLEAR_TASK clears the task's existing activities so LoginActivity becomes
        // its root.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra("type", type)
        val activity = ActivityUtils.getTopActivity()
        activity.startActivity(intent)
        if (type == 1) {
            request({ NetworkApi.getInstance().service.logout() }, {


            }, {})

        }
    }
}
