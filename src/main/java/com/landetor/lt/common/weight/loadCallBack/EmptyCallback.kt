/*
 * Supplies the layout_empty layout as the view for the LoadSir empty state.
 */
package com.landetor.lt.common.weight.loadCallBack

import com.landetor.lt.common.R
import com.kingja.loadsir.callback.Callback

/**
 * 功能描述：空的布局
 */
class EmptyCallback: Callback() {
    override fun onCreateView(): Int {
        return R.layout.layout_empty
    }
}
