/*
 * A popup in which the user picks one of three follow-up categories and one of four follow-up
 * ways, then confirms. Selections are kept as 1-based indexes, with -1 meaning nothing is chosen,
 * and the confirm button passes them to PopuClickInterface. The constructor stores the activity,
 * parent view and callback, then runs init, which inflates the layout through initView, dims the
 * activity and positions the popup with setParams. Each tap updates one index and re-highlights
 * its button group through selectBtn.
 */
package com.landetor.lt.base.weight.popu;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.landetor.lt.base.R;
import com.landetor.lt.common.util.AppUtil;
import com.landetor.lt.common.util.BackgroundUtil;
import com.landetor.lt.common.util.ToastImgUtil;
import com.landetor.lt.common.weight.popup.BasePopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑随访分类popup
 */

public class FollowUpWayPopu extends BasePopupWindow {
    private TextView tv_type1;
    private TextView tv_type2;
    private TextView tv_type3;
    private TextView tv_way1;
    private TextView tv_way2;
    private TextView tv_way3;
    private TextView tv_way4;
    private TextView tv_btn;

    /**
     * List order matches the indexes: index n highlights element n - 1.
     */
    private List<TextView> typeViewList = new ArrayList<>();
    private List<TextView> wayViewList = new ArrayList<>();
    /**
     * -1 means nothing is chosen; the confirm handler rejects any index below 1.
     */
    private int typeIndex = -1;
    private int wayIndex = -1;

    protected Activity mContext;
    protected LayoutInflater inflater;
    protected PopuClickInterface popuClickInterface;

    /**
     * mContext and parentView are set before init runs, because init reads mContext for the
     * inflater and parentView for setParams.
     */
    public FollowUpWayPopu(Activity activity, View view, PopuClickInterface popuClickInterface) {
        super(activity);
        mContext = activity;
        parentView = view;
        this.popuClickInterface = popuClickInterface;
        init();
    }

    @Override
    protected void init() {
        showBackground = true;
        noBackColor = true;
        // The inflater has to exist before initView inflates the layout.
        inflater = (LayoutInflater) mContext.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // On the first call popuView is null, so the view is built and positioned; a later call
        // only shows the existing popup.
        if (popuView == null) {
            popuView = initView();
            initView(popuView);
            // Dims the activity behind the popup to 50% alpha.
            BackgroundUtil.backgroundAlpha(0.5f, mContext, showBackground);
            setParams(popuView, parentView);
        } else {
            show();
        }
        noTitle();
        canOutsideTouchable(true);

    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    protected View initView() {
        View view = inflater.inflate(R.layout.common_followup_way_popu, null);
        tv_type1 = view.findViewById(R.id.tv_type1);
        tv_type2 = view.findViewById(R.id.tv_type2);
        tv_type3 = view.findViewById(R.id.tv_type3);
        tv_way1 = view.findViewById(R.id.tv_way1);
        tv_way2 = view.findViewById(R.id.tv_way2);
        tv_way3 = view.findViewById(R.id.tv_way3);
        tv_way4 = view.findViewById(R.id.tv_way4);
        tv_btn = view.findViewById(R.id.tv_btn);
        typeViewList.add(tv_type1);
        typeViewList.add(tv_type2);
        typeViewList.add(tv_type3);
        wayViewList.add(tv_way1);
        wayViewList.add(tv_way2);
        wayViewList.add(tv_way3);
        wayViewList.add(tv_way4);
        initView(view);
        // With both indexes at -1, no element matches, so nothing starts highlighted.
        selectBtn(typeIndex, typeViewList);
        selectBtn(wayIndex, wayViewList);
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();
            }
        });
        // Each category button stores its fixed index (1–3) and re-highlights the category group,
        // so only one category stays selected.
        tv_type1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                typeIndex = 1;
                selectBtn(typeIndex, typeViewList);
            }
        });
        tv_type2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                typeIndex = 2;
                selectBtn(typeIndex, typeViewList);
            }
        });
        tv_type3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                typeIndex = 3;
                selectBtn(typeIndex, typeViewList);
            }
        });
        // Each way button stores its fixed index (1–4) and re-highlights the way group.
        tv_way1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wayIndex = 1;
                selectBtn(wayIndex, wayViewList);
            }
        });
        tv_way2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wayIndex = 2;
                selectBtn(wayIndex, wayViewList);
            }
        });
        tv_way3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wayIndex = 3;
                selectBtn(wayIndex, wayViewList);
            }
        });
        tv_way4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wayIndex = 4;
                selectBtn(wayIndex, wayViewList);
            }
        });
        // A missing category is checked before a missing way; either one shows a toast and leaves
        // the popup open. Only a full choice reaches the callback and then hides the popup.
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (typeIndex < 1) {
                    ToastImgUtil.showShort("请选择随访类别");
                    return;
                }
                if (wayIndex < 1) {
                    ToastImgUtil.showShort("请选择随访方式");
                    return;
                }
                if (popuClickInterface != null) {
                    popuClickInterface.PopuClickListen(tv_btn, typeIndex, wayIndex);
                }
                hide();
            }
        });
        return view;
    }

    /**
     * Highlights element index - 1 and clears the others, so an index of -1 or one past the list
     * clears the whole group.
     */
    private void selectBtn(int index, List<TextView> viewList) {
        for (int i = 0; i < viewList.size(); i++) {
            boolean isSelect = i == index - 1;
            AppUtil.selectBtn(mContext, isSelect, viewList.get(i));
        }
    }

    /**
     * Receives the confirm button and both 1-based selections.
     */
    public static interface PopuClickInterface {
        void PopuClickListen(View view, int typeIndex, int wayIndex);
    }
}
