/*
 * Setup helpers for list pages. They cover LoadSir state pages, SwipeRecyclerView layout and
 * load-more footer, SwipeRefreshLayout and Toolbar tinted with the SettingUtil colour, a
 * back-to-top button, and adapter item animations. Most helpers also have a plain-function form
 * for Java callers. Each plain form is given its own @JvmName because an extension and a top-level
 * function with the same receiver and parameters compile to the same JVM signature.
 */
package com.landetor.lt.common.ext

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.landetor.lt.common.R
import com.landetor.lt.common.util.SettingUtil
import com.landetor.lt.common.weight.loadCallBack.ErrorCallback
import com.landetor.lt.common.weight.loadCallBack.LoadingCallback
import com.landetor.lt.common.weight.recyclerview.DefineLoadMoreView
import com.yanzhenjie.recyclerview.SwipeRecyclerView

/**
 * Wraps view with the loading / empty / error pages, starting on loading; a tap on the empty or
 * error page calls callback (the retry).
 */
fun LoadServiceInit(view: View, callback: () -> Unit): LoadService<Any> {
    val loadsir = LoadSir.getDefault().register<Any>(view) { callback() }
    // The content stays hidden behind the loading page until the caller shows another callback.
    loadsir.showCallback(LoadingCallback::class.java)
    return loadsir
}

@JvmName("loadServiceInitOf")
fun View.LoadServiceInit(callback: () -> Unit): LoadService<Any> = LoadServiceInit(this, callback)

/** Shows message on the error page. */
fun setErrorText(loadsir: LoadService<Any>, message: String) {
    // The ?. leaves the page unchanged when the error layout has no tv_error view.
    loadsir.setCallBack(ErrorCallback::class.java) { _, view ->
        view.findViewById<TextView>(R.id.tv_error)?.text = message
    }
}

fun SwipeRecyclerView.init(
    layoutManger: RecyclerView.LayoutManager,
    bindAdapter: RecyclerView.Adapter<*>
): SwipeRecyclerView {
    layoutManager = layoutManger
    // Tells RecyclerView that adapter changes never resize the list itself, so it skips a full
    // relayout on item updates.
    setHasFixedSize(true)
    adapter = bindAdapter
    return this
}

fun SwipeRefreshLayout.init(onRefreshListener: () -> Unit) {
    // A single colour means the refresh spinner shows only the theme colour.
    setColorSchemeColors(SettingUtil.getColor(context))
    setOnRefreshListener { onRefreshListener() }
}

fun Toolbar.init(titleStr: String): Toolbar {
    setBackgroundColor(SettingUtil.getColor(context))
    title = titleStr
    return this
}

/** Adds the load-more footer; loadmoreListener asks for the next page. */
fun SwipeRecyclerView.initFooter(loadmoreListener: SwipeRecyclerView.LoadMoreListener): DefineLoadMoreView {
    // The footer is registered both as a footer view and as the load-more view. The same listener
    // goes to the footer and to the list.
    val footerView = DefineLoadMoreView(context)
    footerView.setLoadMoreListener(loadmoreListener)
    addFooterView(footerView)
    setLoadMoreView(footerView)
    setLoadMoreListener(loadmoreListener)
    return footerView
}

@JvmName("initFooterOf")
fun initFooter(recyclerView: SwipeRecyclerView, loadmoreListener: SwipeRecyclerView.LoadMoreListener): DefineLoadMoreView =
    recyclerView.initFooter(loadmoreListener)

/** The button shows once the list is scrolled down and takes it back to the top. */
fun RecyclerView.initFloatBtn(floatbtn: FloatingActionButton) {
    floatbtn.visibility = View.INVISIBLE
    floatbtn.backgroundTintList = ColorStateList.valueOf(SettingUtil.getColor(context))
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // canScrollVertically(-1) is true whenever the list can still scroll up, meaning it is
            // not at the top. The check runs on each scroll event, so the button stays invisible
            // until the first scroll.
            floatbtn.visibility = if (recyclerView.canScrollVertically(-1)) View.VISIBLE else View.INVISIBLE
        }
    })
    floatbtn.setOnClickListener { scrollToPosition(0) }
}

@JvmName("initFloatBtnOf")
fun initFloatBtn(recyclerView: RecyclerView, floatbtn: FloatingActionButton) = recyclerView.initFloatBtn(floatbtn)

/** mode 0: no item animation; else the BaseQuickAdapter.AnimationType at mode - 1. */
fun BaseQuickAdapter<*, *>.setAdapterAnimion(mode: Int) {
    if (mode == 0) {
        animationEnable = false
    } else {
        animationEnable = true
        // For example, mode 1 uses values()[0], the first AnimationType. A mode below 0 or above
        // the number of types throws ArrayIndexOutOfBoundsException.
        setAnimationWithDefault(BaseQuickAdapter.AnimationType.values()[mode - 1])
    }
}

@JvmName("setAdapterAnimionOf")
fun setAdapterAnimion(adapter: BaseQuickAdapter<*, *>, mode: Int) = adapter.setAdapterAnimion(mode)
