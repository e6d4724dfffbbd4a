/*
 * Acts as a link entry point: when the launching intent carries a data string containing
 * "wakeup/home", it opens LoadPageActivity and closes itself; other or missing data leaves it
 * showing its own layout.
 */
package com.evnolio.doctor.business.main.activity

import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.StringUtils
import com.landetor.lt.base.base.BaseActivity
import com.evnolio.doctor.R
import com.evnolio.doctor.business.main.viewmodel.WebViewModel
import com.evnolio.doctor.databinding.ActivityWebBinding

class WebHomeActivity : BaseActivity<WebViewModel, ActivityWebBinding>() {
    override fun layoutId(): Int {
        return R.layout.activity_web
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (intent == null) return
        intent.let {
            if (!StringUtils.isEmpty(it.dataString)) {
                val data: String = intent.getDataString() ?: ""
                // This is a plain substring test, so the text may appear anywhere in the data
                // string, including its query.
                if (data.contains("wakeup/home")) {
                    //判断是某个页面
                    startActivity(
                        Intent(
                            this@WebHomeActivity,
                        LoadPageActivity::class.java
                    )
                )
                    // Finishing removes this screen from the back stack, so leaving
                    // LoadPageActivity does not return here.
                    finish()
                }
            }
        }
    }
}
