/*
 * Builds one titled PickerView column per DataBean in a popup shown at the bottom. Each wheel
 * writes its choice straight into its DataBean, so the caller's list is changed in place. The sure
 * button hands that same list to the listener, with the anchor's id and the tag.
 */
package com.landetor.lt.common.weight.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landetor.lt.common.R;
import com.landetor.lt.common.weight.picker.PickListView;
import com.landetor.lt.common.weight.picker.PickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom popup with one wheel per DataBean. Sure hands the columns, with their choices, to the
 * listener; cancel closes it.
 */
public class PickerListPopu extends BasePopupWindow {
    private final List<DataBean> list;
    private LinearLayout ll_main, ll_title;
    private boolean childTitleShow = true;

    /**
     * @param canOutSideClose whether a tap outside closes the popup
     * @param tag             handed back to the listener
     */
    public PickerListPopu(Activity activity, View parent, PopupWindowListen listen, List<DataBean> list,
                          boolean canOutSideClose, int tag) {
        super(activity);
        this.parentView = parent;
        this.listen = listen;
        // A null list becomes an empty one, giving a popup with no wheels.
        this.list = list == null ? new ArrayList<>() : list;
        this.canOutSideClose = canOutSideClose;
        this.tag = tag;
        this.gravity = Gravity.BOTTOM;
        init();
    }

    @Override
    protected View initView() {
        View view = inflater.inflate(R.layout.common_picker_list_popu, null);
        // Called before tv_cancel and tv_sure are used below.
        initView(view);
        ll_main = view.findViewById(R.id.ll_main);
        ll_title = view.findViewById(R.id.ll_main_title);
        tv_cancel.setOnClickListener(this::onClick);
        tv_sure.setOnClickListener(v -> {
            if (listen != null) {
                // Without an anchor view the id passed is 0. Columns never touched keep the select
                // index their DataBean came with.
                listen.popupWindowBack(parentView == null ? 0 : parentView.getId(), list, tag);
            }
            // After the callback, sure goes through the same onClick as cancel.
            onClick(v);
        });
        for (int i = 0; i < list.size(); i++) {
            DataBean bean = list.get(i);
            // Width 0 with weight 1 splits the row evenly. Each title and its wheel share these
            // params, so the titles line up over their columns.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            TextView title = new TextView(mContext);
            title.setGravity(Gravity.CENTER);
            title.setText(bean.getTitle());
            // childTitleShow is only read while the columns are built; showChildTitle updates
            // titles that already exist.
            title.setVisibility(childTitleShow ? View.VISIBLE : View.GONE);
            ll_title.addView(title, params);
            PickerView pickerView = new PickerView(mContext);
            // The column index is passed as the wheel's tag, so the listener below can find its
            // DataBean.
            pickerView.setData(bean.getList(), bean.getSelectIndex(), selectedTextSize, normalTextSize, pickerWidth, i);
            pickerView.setOnSelectListener((text, selected, column) -> {
                list.get(column).setSelectIndex(selected);
                list.get(column).setSelectStr(text);
            });
            ll_main.addView(pickerView, params);
        }
        return view;
    }

    /** Shows or hides the title above each wheel. */
    public void showChildTitle(boolean show) {
        childTitleShow = show;
        // The null check lets this be called before the title row exists, when only the flag is
        // stored.
        for (int i = 0; ll_title != null && i < ll_title.getChildCount(); i++) {
            ll_title.getChildAt(i).setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /** One wheel: its title, values and choice. */
    public static class DataBean extends PickListView.DataBean {
    }

    public interface PopupWindowListen extends com.landetor.lt.common.weight.popup.PopupWindowListen {
    }
}
