/*
 * Shows the user service agreement under a titled toolbar. The status bar is tinted from
 * SettingUtil's stored color when the view is built. After that it follows the shared appColor
 * LiveData, whose non-null values override the first color. Data binding receives the view model
 * and a click proxy.
 */
package com.evnolio.doctor.business.my.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.landetor.lt.base.base.BaseActivity
import com.landetor.lt.common.util.SettingUtil
import com.landetor.lt.common.util.StatusBarUtil
import com.landetor.lt.common.weight.toolbar.ToolBarView
import com.evnolio.doctor.R
import com.evnolio.doctor.business.my.requestmodel.UserServiceRequestModel
import com.evnolio.doctor.business.my.viewmodel.UserServiceViewModel
import com.evnolio.doctor.databinding.ActivityUserServiceBinding

class UserServiceActivity : BaseActivity<UserServiceViewModel, ActivityUserServiceBinding>() {

    /**
     * Lazily created through an AndroidViewModelFactory scoped to this activity.
     */
    private val resquestModel by lazy {
        ViewModelProvider(
            this, ViewModelProvider.AndroidViewModelFactory
                (application)
        ).get(UserServiceRequestModel::class.java);
    }


    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()
        // Sets the tint up front so the bar is colored before any appColor value arrives.
        StatusBarUtil.setColor(this, SettingUtil.getColor(this), 0);

        findViewById<ToolBarView>(R.id.tbv_toolbar)
            .setTitleBarType(1, "用户服务协议")
    }


    override fun createObserver() {

        getShareViewModel().appColor.observe(this, {
            // A null color is skipped, so the earlier tint stays.
            if (it != null) {
                StatusBarUtil.setColor(this, it, 0)
            }
        })
    }

    override fun layoutId(): Int {
        return R.layout.activity_user_service
    }

    inner class ProxyClick {
        fun toChat() {

        }
    }
}
