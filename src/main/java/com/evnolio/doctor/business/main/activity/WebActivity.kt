/*
 * Shows a web page in a WebView. initView reads the url, title and id extras, colours the status
 * bar and titles the toolbar. It then enables JavaScript and DOM storage and loads the url. A
 * missing title or url becomes an empty string.
 */
package com.evnolio.doctor.business.main.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebViewClient
import com.landetor.lt.base.base.BaseActivity
import com.landetor.lt.common.util.SettingUtil
import com.landetor.lt.common.util.StatusBarUtil
import com.evnolio.doctor.R
import com.evnolio.doctor.business.main.viewmodel.WebViewModel
import com.evnolio.doctor.databinding.ActivityTxWebBinding
import kotlinx.android.synthetic.main.activity_tx_web.*

/**
 * The web viewer (route /deer/main/web): extras url, title and id (the record the page shows).
 */
class WebActivity : BaseActivity<WebViewModel, ActivityTxWebBinding>() {
    var id: String? = null

    override fun layoutId(): Int = R.layout.activity_tx_web

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, SettingUtil.getColor(this), 0)
        id = intent.getStringExtra("id")
        tbv_toolbar.setTitleBarType(1, intent.getStringExtra("title") ?: "")
        web_view.settings.javaScriptEnabled = true
        web_view.settings.domStorageEnabled = true
        // A plain WebViewClient keeps followed links inside this view instead of handing them to a
        // browser app.
        web_view.webViewClient = WebViewClient()
        web_view.loadUrl(intent.getStringExtra("url") ?: "")
    }

}
