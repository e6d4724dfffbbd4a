package com.landetor.lt.common.weight.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landetor.lt.common.base.BaseAdapter;
import com.landetor.lt.common.callback.BaseAdapterListener;

import java.util.List;

/**
 * A vertical list placed inside a page: the rows use itemLayout and are filled by the listener.
 */
public class CommonListView extends RecyclerView {
    private BaseAdapter adapter;

    public CommonListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setNestedScrollingEnabled(false);
    }

    public void setData(int tag, @LayoutRes int itemLayout, List list, BaseAdapterListener listener) {
        adapter = new BaseAdapter(itemLayout, tag, listener);
        setAdapter(adapter);
        adapter.setNewData(list);
    }

    /** Set by setData, which the page calls first. */
    @NonNull
    @Override
    public BaseAdapter getAdapter() {
        return adapter;
    }
}
