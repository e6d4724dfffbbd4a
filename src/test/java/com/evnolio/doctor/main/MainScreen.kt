package com.evnolio.doctor.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evnolio.doctor.R
import com.evnolio.doctor.business.main.activity.MainActivity
import com.evnolio.doctor.business.main.fragment.MainFragment
import com.flyco.tablayout.CommonTabLayout
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The main screen as login leaves it (the tests log in first), and what its pages show. */
class MainScreen {
    val activity: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val main get() = activity.supportFragmentManager.findFragmentById(R.id.main_navation)!!
        .childFragmentManager.fragments[0] as MainFragment

    /** Taps bottom tab i (0 首页, 1 健康咨询, 2 我的). */
    fun tab(i: Int) {
        ((activity.findViewById<CommonTabLayout>(R.id.tl_tab)!!.getChildAt(0) as ViewGroup).getChildAt(i)).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    inline fun <reified F : Fragment> page(parent: Fragment, pick: (F) -> Boolean = { true }) =
        parent.childFragmentManager.fragments.filterIsInstance<F>().first(pick)
}

fun Fragment.list() = requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView)!!

/** The rows the list's adapter holds (under the header / footer wrapper). */
fun SwipeRecyclerView.rows(): List<Any?> = (adapter!!.javaClass.getMethod("getOriginAdapter").apply { isAccessible = true }
    .invoke(adapter) as BaseQuickAdapter<*, *>).data

fun Fragment.rows() = list().rows()

/** The row view at position i. */
fun Fragment.row(i: Int): View {
    list().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    list().layout(0, 0, 1080, 4000)
    return list().findViewHolderForAdapterPosition(i)!!.itemView
}

/** Scrolls the list to its end as a finger does, which asks for the next page. */
fun Fragment.scrollToEnd() {
    list().smoothScrollToPosition(list().adapter!!.itemCount - 1)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
}
