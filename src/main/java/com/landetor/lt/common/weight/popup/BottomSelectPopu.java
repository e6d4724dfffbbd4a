/*
 * Bottom sheet that lists one line of text per string, with an optional text color for each row.
 * The constructor stores the list, the colors and the tag, then calls init(), which inflates the
 * layout through initView() and shows it at once. Tapping a row reports its position and the tag
 * to PopuClickInterface and closes the popup; tapping cancel reports index -1. setData swaps the
 * list and colors on the RecyclerView that is already built.
 */
package com.landetor.lt.common.weight.popup;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.landetor.lt.common.R;
import com.landetor.lt.common.weight.picker.PickerView;

import java.util.List;

public class BottomSelectPopu extends BasePopupWindow implements View.OnClickListener {
    private RecyclerView rv_recycler_view;
    private String selectStr;
    private PickerView picker;

    protected PopuClickInterface popuClickInterface;
    private List<String> list;
    private List<Integer> colorlist;
    private int selectIndex = 0;

    /**
     * 单行选项列表
     *
     * @param mContext
     * @param parentView
     * @param popuClickInterface
     * @param list
     * @param tag
     */
    public BottomSelectPopu(Activity mContext, View parentView, PopuClickInterface popuClickInterface, List<String> list, int tag) {
        // Fields are assigned before init(), because init() builds the rows from list and shows
        // the popup right away.
        super(mContext);
        this.mContext = mContext;
        this.parentView = parentView;
        this.popuClickInterface = popuClickInterface;
        this.list = list;
        this.tag = tag;
        init();
    }

    /**
     * 单行选项列表
     *
     * @param mContext
     * @param parentView
     * @param popuClickInterface
     * @param list
     * @param colorlist
     * @param tag
     */
    public BottomSelectPopu(Activity mContext, View parentView, PopuClickInterface popuClickInterface, List<String> list, List<Integer> colorlist, int tag) {
        // Same as above, plus colorlist, whose entries are color resource ids matched to rows by
        // position.
        super(mContext);
        this.mContext = mContext;
        this.parentView = parentView;
        this.popuClickInterface = popuClickInterface;
        this.list = list;
        this.colorlist = colorlist;
        this.tag = tag;
        init();
    }


    @Override
    protected View initView() {
        View view = inflater.inflate(R.layout.common_bottom_select_popu, null);
        initView(view);
        rv_recycler_view = view.findViewById(R.id.rv_recycler_view);
        // Cancel is routed to onClick below, which reports -1 before hiding the popup.
        tv_cancel.setOnClickListener(this);

        initRecyclerView();

        return view;
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);

        rv_recycler_view.setLayoutManager(manager);
        rv_recycler_view.setHasFixedSize(true);
        SelectLineAdapter adapter = new SelectLineAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // With no callback set, tapping a row does nothing and the popup stays open.
                if (popuClickInterface != null) {
                    popuClickInterface.PopuClickListen(view, position, tag);
                    hide();
                }
            }
        });
        // The list is handed to the adapter here, while the popup is being built, and by setData.
        adapter.setNewData(list);
        rv_recycler_view.setAdapter(adapter);
    }

    public class SelectLineAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private List<String> medias;
        private boolean showRightPic = false;
        private Context context;

        public SelectLineAdapter() {
            super(R.layout.common_item_text_line, null);

        }

        @Override
        protected void convert(BaseViewHolder holder, String s) {
            holder.setText(R.id.tv_title, s);
            // Colors apply only to the rows the color list reaches: with 3 colors and 5 rows, rows
            // 3 and 4 are not recolored here.
            if (colorlist != null && colorlist.size() > holder.getAdapterPosition()) {
                TextView title = holder.getView(R.id.tv_title);
                title.setTextColor(ContextCompat.getColor(BottomSelectPopu.this.mContext, colorlist.get(holder.getLayoutPosition())));
            }
            // The divider is hidden only under the last row; every other row sets it visible
            // again, because holders are recycled.
            if (holder.getLayoutPosition() == getData().size() - 1) {
                holder.getView(R.id.v_line).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.v_line).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Replaces the fields and hands the new list to the adapter, which redraws its rows.
     */
    public BottomSelectPopu setData(List<String> list,List<Integer> colorlist) {
        // Needs the RecyclerView built in the constructor. The rows rebind with the new colorlist,
        // since convert reads this field.
        this.list = list;
        this.colorlist=colorlist;
        ((SelectLineAdapter) rv_recycler_view.getAdapter()).setNewData(list);
        return this;
    }


    @Override
    public void onClick(View v) {
        // Only the cancel view is wired to this listener, so index -1 signals a cancel; the popup
        // is hidden in either case.
        if (v.getId() == R.id.tv_cancel) {
            if (popuClickInterface != null)
                popuClickInterface.PopuClickListen(v, -1, tag);
        }

        super.onClick(v);
    }




    /**
     * Receives the tapped view, the row position (or -1 for cancel), and the tag given to the
     * constructor.
     */
    public interface PopuClickInterface {
        void PopuClickListen(View v, int index, int tag);
    }
}
