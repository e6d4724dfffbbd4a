/*
 * Popup that shows a caller's list in a RecyclerView, laid out vertically, horizontally or as a
 * grid. BaseAdapter draws the rows from an item layout and listener that the caller supplies. The
 * constructors store these settings and call init(), which forces a transparent background, builds
 * the view and shows it at the given gravity, then hides the title and lets an outside touch close
 * the popup. setData and getAdapter let callers change or inspect the rows after the popup is
 * shown.
 */
package com.landetor.lt.common.weight.popup;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landetor.lt.common.R;
import com.landetor.lt.common.base.BaseAdapter;
import com.landetor.lt.common.callback.BaseAdapterListener;
import com.landetor.lt.common.util.BackgroundUtil;

import java.util.List;

public class ListPopu extends BasePopupWindow {
    /**
     * Values for layoutType; each one picks a layout manager in initRecycle.
     */
    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;
    public static final int GRID = 2;

    private View mainView;
    private int layoutResId;
    private List list;

    private int layoutType = VERTICAL;
    /**
     * Span count for GRID: a value of 3 lays out items three per row. The shorter constructor
     * keeps 1.
     */
    private int rowCount = 1;

    private BaseAdapterListener listener;
    private BaseAdapter adapter;

    private RecyclerView rv_RecyclerView;

    /**
     * These fields hide the base fields of the same name; base code reads its own copies.
     */
    protected LayoutInflater inflater;
    protected Activity mContext;

    protected PopuClickInterface popuClickInterface;


    public ListPopu(Activity mContext, View parent, int layoutType, @LayoutRes int layoutResId, int rowCount, List list, int gravity, BaseAdapterListener listener) {
        super(mContext);
        this.mContext = mContext;
        this.parentView = parent;
        this.layoutType = layoutType;
        this.layoutResId = layoutResId;
        this.rowCount = rowCount;
        this.list = list;
        this.listener = listener;
        // Passed to setParams, where -1 anchors the popup below parent instead of using
        // showAtLocation.
        this.gravity = gravity;
        init();
    }

    public ListPopu(Activity mContext, View parent, int layoutType, @LayoutRes int layoutResId, List list, int gravity, BaseAdapterListener listener) {
        super(mContext);
        this.mContext = mContext;
        this.parentView = parent;
        this.layoutType = layoutType;
        this.layoutResId = layoutResId;
        this.list = list;
        this.listener = listener;
        this.gravity = gravity;
        init();
    }


    @Override
    protected void init() {
        // Overrides the base defaults before the first show, because setParams reads these values
        // at that point.
        showBackground = true;
        noBackColor = true;

        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (popuView == null) {
            popuView = initView();
            initView(popuView);
            BackgroundUtil.backgroundAlpha(0.5f, mContext, showBackground);
            setParams(popuView, parentView);
        } else {
            show();
        }

        noTitle();
        canOutsideTouchable(true);
        getContentView().measure(0, 0);
        int height = getContentView().getMeasuredHeight();
        showAtLocation(parentView, Gravity.BOTTOM, 0, -height);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    protected View initView() {
        View view = inflater.inflate(R.layout.common_list_popu, null);
        rv_RecyclerView = view.findViewById(R.id.rv_RecyclerView);
        initView(view);

        initRecycle(mContext);
        return view;
    }
    private void initRecycle(Context context) {
            adapter = new BaseAdapter(layoutResId, 0, listener);
        RecyclerView.LayoutManager layoutManager = null;
        // layoutType must be VERTICAL, HORIZONTAL or GRID for a layout manager to be set.
        switch (layoutType) {
            case VERTICAL:
                layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                break;
            case HORIZONTAL:
                layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                break;
            case GRID:
                layoutManager = new GridLayoutManager(mContext, rowCount);
                break;
        }
        rv_RecyclerView.setAdapter(adapter);
        rv_RecyclerView.setLayoutManager(layoutManager);
        // The data is pushed last, after the adapter and the manager are attached.
        adapter.setNewData(list);
    }
    /**
     * Like BottomSelectPopu.setData, this pushes the new list to the adapter at once.
     */
    public void setData(List list) {
        this.list = list;
        adapter.setNewData(list);

    }
    /**
     * Exposes the adapter so callers can read or change rows directly.
     */
    public BaseAdapter getAdapter() {
        return adapter;
    }
    public interface PopuClickInterface {
        void PopuClickListen(View v);
    }
}
