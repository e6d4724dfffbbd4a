package com.evnolio.doctor

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.evnolio.doctor.business.login.activity.LoginActivity
import com.evnolio.doctor.business.main.activity.LoadPageActivity
import com.evnolio.doctor.business.main.activity.MainActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.Store
import java.io.File

/**
 * The start (README "Start", `mvn -q test -Pstart`; not part of the test run): the replacement server, then App and
 * the launcher screen as a user goes through them on the first run, a PNG of each screen in target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartTour : AppTestBase() {
    private val dir = File("target/screens").apply { mkdirs() }

    private fun shoot(activity: Activity, name: String) {
        idle()
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${File(dir, "$name.png").absolutePath}")
    }

    /** The screen that [from] opens next (waiting for it), started as the system would. */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        var intent: Intent? = null
        waitUntil(type.simpleName) { intent = shadowOf(from).nextStartedActivity; intent?.component?.className == type.name }
        return Robolectric.buildActivity(type, intent).setup().visible().get()
    }

    @Test
    fun start() {
        println("replacement server: ${server.url()}")
        val app = RuntimeEnvironment.getApplication()
        val splash = Robolectric.buildActivity(LoadPageActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().visible().get()
        shoot(splash, "1-splash")
        Thread.sleep(2000)  // the splash's own wait; on the first run it stays for the consent
        splash.requireViewById<View>(R.id.tv_start).performClick()

        val login = next(splash, LoginActivity::class.java)
        login.requireViewById<EditText>(R.id.ce_account).setText(Store.DOCTOR_LOGIN)
        login.requireViewById<EditText>(R.id.pe_password).setText(Store.DOCTOR_PASSWORD)
        shoot(login, "2-login")
        login.requireViewById<View>(R.id.rb_login).performClick()

        val main = next(login, MainActivity::class.java)
        waitUntil("the doctor online in IM") { server.relay.isOnline(Store.DOCTOR_IM) }
        waitUntil("the residents list") { (main.findViewById<RecyclerView>(R.id.recyclerView)?.childCount ?: 0) > 0 }
        shoot(main, "3-main")
    }
}
