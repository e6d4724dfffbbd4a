package com.evnolio.doctor.main

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import com.alibaba.android.arouter.launcher.ARouter
import com.evnolio.doctor.AppTestBase
import com.evnolio.doctor.R
import com.evnolio.doctor.business.main.activity.LoadPageActivity
import com.evnolio.doctor.business.main.activity.WebActivity
import com.evnolio.doctor.business.main.activity.WebHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 28 (the wake-up link) and job 29 (the web viewer). */
class WebTest : AppTestBase() {

    @Test
    fun wakeUpLinkOpensTheSplash() {
        val view = Intent(Intent.ACTION_VIEW, Uri.parse("doctor://wakeup/home?from=sms"))
        val app = RuntimeEnvironment.getApplication()
        // resolveActivity checks the manifest's intent filter for this scheme and host before the
        // activity is built.
        assertEquals(WebHomeActivity::class.java.name, app.packageManager.resolveActivity(view, 0)!!.activityInfo.name)
        val home = Robolectric.buildActivity(WebHomeActivity::class.java, view).setup().get()
        assertEquals(LoadPageActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // WebHomeActivity only forwards: it starts the splash and finishes itself.
        assertTrue(home.isFinishing)
    }

    @Test
    fun webViewerShowsTitleAndLoadsTheUrl() {
        val url = "${server.url()}h5/emr/index.html#/?token=t&personId=1001&source=doctor"
        ARouter.getInstance().build("/deer/main/web").withString("url", url).withString("title", "电子病历").navigation()
        val web = started<WebActivity>()
        assertEquals("电子病历", web.view(R.id.tbv_toolbar).findViewById<android.widget.TextView>(R.id.tv_title)!!.text.toString())
        // The shadow WebView's last loaded URL must match exactly, fragment and query included.
        assertEquals(url, shadowOf(web.findViewById<WebView>(R.id.web_view)!!).lastLoadedUrl)
    }
}
