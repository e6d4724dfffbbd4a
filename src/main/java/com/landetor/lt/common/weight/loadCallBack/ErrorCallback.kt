/*
 * Supplies the layout_error layout as the view for the LoadSir error state.
 */
package com.landetor.lt.common.weight.loadCallBack

import com.landetor.lt.common.R
import com.kingja.loadsir.callback.Callback

/**
 * 功能描述：错误的布局
 */
class ErrorCallback: Callback() {
    override fun onCreateView(): Int {
        return R.layout.layout_error
    }
}
