/*
 * Callback that fills one list row; tag tells which adapter called it.
 */
package com.landetor.lt.common.callback;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public interface BaseAdapterListener {
    void convert(int tag, BaseViewHolder holder, Object data);
}
