/*
 * Shows the privacy policy page: a toolbar titled with the policy name over the
 * activity_privacy_policy layout, with no input, observers or requests.
 */
package com.evnolio.doctor.business.my.activity

import android.os.Bundle
import com.landetor.lt.base.base.BaseActivity
import com.landetor.lt.common.weight.toolbar.ToolBarView
import com.evnolio.doctor.R
import com.evnolio.doctor.business.my.viewmodel.MyViewModel
import com.evnolio.doctor.databinding.ActivityPrivacyPolicyBinding

class PrivacyActivity : BaseActivity<MyViewModel, ActivityPrivacyPolicyBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        findViewById<ToolBarView>(R.id.tbv_toolbar)
            .setTitleBarType(1, "隐私政策")
    }

    override fun layoutId(): Int {
        return R.layout.activity_privacy_policy
    }
}
