/*
 * Shared base for record tests: it opens a resident's health record through the same route a
 * resident row uses. It exposes the record's reading rows and a text lookup on row views.
 * openRecord logs in first, so tests that use it need no separate login.
 */
package com.evnolio.doctor.resident

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.evnolio.doctor.AppTestBase
import com.evnolio.doctor.R
import com.evnolio.doctor.business.resident.activity.HealthRecordsActivity
import org.robolectric.annotation.Config

/** A resident's health record opened the way a resident row opens it, and its three reading rows. */
@Config(qualifiers = "h1400dp")
abstract class RecordScreens : AppTestBase() {

    /**
     * Waits until three rows are present and the name is filled, so callers can index rows 0 to 2
     * without waiting again.
     */
    fun openRecord(personId: String = "1001"): HealthRecordsActivity {
        logIn()
        ARouter.getInstance().build("/deer/resident/health_reconds").withString("personId", personId).navigation()
        return started<HealthRecordsActivity>().also { a ->
            waitUntil("record") { frame(); a.rows().size == 3 && a.tv(R.id.tv_name).text.isNotEmpty() }
        }
    }

    /**
     * Returns only the RecyclerView's current children, in on-screen order. The tall h1400dp
     * screen set on the class lets all three rows be laid out at once.
     */
    fun HealthRecordsActivity.rows(): List<View> =
        findViewById<RecyclerView>(R.id.clv_list)!!.let { l -> (0 until l.childCount).map { l.getChildAt(it) } }

    /**
     * Throws if the view has no TextView with that id.
     */
    fun View.text(id: Int): CharSequence = findViewById<TextView>(id)!!.text
}
