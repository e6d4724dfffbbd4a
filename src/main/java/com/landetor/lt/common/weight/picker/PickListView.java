/*
 * Shows a row of wheel pickers, one per DataBean. The constructor inflates the layout; setList
 * stores the list, clears any old wheels and adds a wheel for each bean with its values and
 * selected index. When a wheel moves, its bean's selectIndex and selectStr are updated in place,
 * and the whole list goes to the listener with this view's tag. The list is kept by reference, so
 * the caller's own beans see each change.
 */
package com.landetor.lt.common.weight.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.landetor.lt.common.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PickListView extends LinearLayout {
    private View mainView;
    private LinearLayout ll_main;

    private Context mContext;

    protected int selectedTextSize = 22;
    protected int normalTextSize = 16;
    protected int pickerWidth = 50;

    //选择器的标志 一般用于多个选择器在一个页面进行区分
    protected int tag = 1;

    private List<DataBean> list;

    //选择好之后的监听
    private PickListViewInterface pickListViewInterface;

    public PickListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView(mContext);
    }


    private void initView(Context ctx) {
        mainView = View.inflate(ctx, R.layout.common_picker_list_view, this);

        ll_main = findViewById(R.id.ll_main);

    }


    /**
     * Does nothing for a null or empty list, which leaves the row empty.
     */
    private void setData() {
        if (list != null && list.size() > 0) {
            // All wheels share one LayoutParams with weight 1, so they split the spare width
            // evenly.
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1;

            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    PickerView pickerView = new PickerView(mContext);
                    pickerView.setLayoutParams(layoutParams);
                    // The column index i is passed as the picker's tag, so the wheel's tag is its
                    // position in list; the listener gets the tag field. selectIndex must be a
                    // valid index into that bean's values.
                    pickerView.setData(list.get(i).getList(), list.get(i).getSelectIndex(), selectedTextSize, normalTextSize, pickerWidth, i);

                    pickerView.setOnSelectListener(new PickerView.onSelectListener() {
                        @Override
                        public void onSelect(String text, int selected, int tag) {
                            // Here tag is the wheel's column index, which shadows the field;
                            // PickListView.this.tag is the view's own tag.
                            list.get(tag).setSelectIndex(selected);
                            list.get(tag).setSelectStr(text);
                            if (pickListViewInterface != null) {
                                pickListViewInterface.selectListen(PickListView.this.tag, list);
                            }

                        }
                    });
                    ll_main.addView(pickerView);
                }

            }
        }
    }

    /**
     * One column: its labels, the selected index and the selected text. The getters return "" or
     * an empty list in place of null. selectStr is filled only when the user moves that wheel, so
     * before that it reads "" even if selectIndex is set; title is not used when the wheels are
     * built.
     */
    public static class DataBean implements Serializable {
        private String title;
        private int selectIndex;
        private String selectStr;
        private List<String> values;

        public String getTitle() {
            return title == null ? "" : title;
        }

        public DataBean setTitle(String title) {
            this.title = title;
            return this;
        }

        public int getSelectIndex() {
            return selectIndex;
        }

        public DataBean setSelectIndex(int selectIndex) {
            this.selectIndex = selectIndex;
            return this;
        }

        public String getSelectStr() {
            return selectStr == null ? "" : selectStr;
        }

        public DataBean setSelectStr(String selectStr) {
            this.selectStr = selectStr;
            return this;
        }

        public List<String> getList() {
            // Returns a fresh list on each call when values is null, so adding to the returned
            // list stores nothing in the bean.
            return values == null ? new ArrayList<>() : values;
        }


        public DataBean setList(List<String> values) {
            this.values = values;
            return this;
        }
    }


    public interface PickListViewInterface {
        /**
         * 选择后的回调
         *
         * @param tag 选择器的标识
         * @param list 全部选择器的数据
         */
        void selectListen(int tag, List<DataBean> list);
    }

    /**
     * Replaces the wheels from any earlier call before building new ones. The listener may be set
     * before or after, since each wheel reads pickListViewInterface only when it fires.
     */
    public PickListView setList(List<DataBean> list) {

        this.list = list;
        ll_main.removeAllViews();
        setData();
        return this;
    }

    /**
     * 选择器的标志 一般用于多个选择器在一个页面进行区分
     *
     * @param tag 选择器的标识
     * @return this
     */
    public PickListView setTag(int tag) {
        // Only the value passed to the listener; the wheels carry their column index as their tag
        // instead.
        this.tag = tag;
        return this;
    }


    /**
     * 选择好之后的监听
     *
     * @param pickListViewInterface 选择好之后的监听
     * @return this
     */
    public PickListView setPickListViewInterface(PickListViewInterface pickListViewInterface) {
        this.pickListViewInterface = pickListViewInterface;
        return this;
    }
}
