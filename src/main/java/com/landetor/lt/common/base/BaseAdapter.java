/*
 * Generic list adapter that binds each row by handing the row holder, its item and the fixed tag
 * to the listener.
 */
package com.landetor.lt.common.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.landetor.lt.common.callback.BaseAdapterListener;

public class BaseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    protected int tag;
    protected BaseAdapterListener listener;

    public BaseAdapter(int layoutResId, int tag, BaseAdapterListener listener) {
        super(layoutResId, null);
        this.tag = tag;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, T data) {
        // Without a listener, rows keep their inflated layout unchanged.
        if (listener != null) {
            listener.convert(tag, holder, data);
        }
    }
}
