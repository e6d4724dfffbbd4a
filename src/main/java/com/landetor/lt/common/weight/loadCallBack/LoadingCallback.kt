/*
 * Supplies layout_loading as the view for the LoadSir loading state.
 */
package com.landetor.lt.common.weight.loadCallBack

import com.landetor.lt.common.R
import com.kingja.loadsir.callback.Callback

/**
 * 功能描述：加载
 */
class LoadingCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_loading
}
