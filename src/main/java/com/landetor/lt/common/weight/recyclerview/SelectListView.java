/*
 * RecyclerView that keeps the selected position in one field and keeps rows in step with it in two
 * ways. convert paints each bound row as selected or not, and a tap repaints only the old and new
 * rows that are on screen. setData must run before any tap; it resets the selection and builds a
 * grid adapter.
 */
package com.landetor.lt.common.weight.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * A single-choice list: a tap selects a row and unselects the one selected before; the listener
 * draws both states.
 */
public class SelectListView extends RecyclerView {
    /**
     * -1 means no row is selected.
     */
    private int selected = -1;
    private SelectListener listener;

    public SelectListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }

    /**
     * @param layoutType ListPopu.GRID, the one layout asked for: rowCount items a row
     */
    public void setData(int layoutType, int tag, @LayoutRes int itemLayout, int rowCount, List list, SelectListener listener) {
        this.listener = listener;
        selected = -1;
        // rowCount is the grid's span count, that is, the number of items in one row.
        setLayoutManager(new GridLayoutManager(getContext(), rowCount));
        BaseQuickAdapter<Object, BaseViewHolder> adapter = new BaseQuickAdapter<Object, BaseViewHolder>(itemLayout, list) {
            @Override
            protected void convert(BaseViewHolder holder, Object item) {
                // The listener binds the item first, then the selection state is painted over it.
                SelectListView.this.listener.convert(holder, item);
                // The position is compared with the selected field each time a row is bound, so
                // recycled views show the right state.
                int position = holder.getAdapterPosition();
                if (position == selected) {
                    SelectListView.this.listener.onSelected(position, holder.itemView);
                } else {
                    SelectListView.this.listener.unSelected(position, holder.itemView);
                }
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> select(position));
        setAdapter(adapter);
    }

    private void select(int position) {
        int previous = selected;
        selected = position;
        LayoutManager manager = getLayoutManager();
        // A row scrolled off screen has no view. It is repainted by convert when it is bound
        // again.
        View previousView = previous < 0 || manager == null ? null : manager.findViewByPosition(previous);
        // Tapping the selected row again skips unSelected and only calls onSelected.
        if (previousView != null && previous != position) {
            listener.unSelected(previous, previousView);
        }
        View view = manager == null ? null : manager.findViewByPosition(position);
        if (view != null) {
            listener.onSelected(position, view);
        }
    }

    public interface SelectListener {
        void convert(BaseViewHolder helper, Object item);

        void onSelected(int position, View view);

        void unSelected(int position, View view);
    }
}
