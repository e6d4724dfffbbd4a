package com.landetor.lt

import com.landetor.lt.common.base.BaseApp

/** The framework's Application for its tests (App itself needs the chat and call layers). */
class TestApp : BaseApp() {
    override fun goLogin(type: Int) {}

    override fun startAVChart(userAccount: String, userName: String, userPhoto: String, userSex: String, msgId: String) {}
}
