/*
 * Wires the views of the layout behind ActivityRecondHistoryBinding into that class's fields and
 * holds its three layout variables, but binds no expressions to them. The constructor fills a
 * 19-slot array with mapBindings using the id-to-slot table. It passes the slots to the superclass
 * in that constructor's parameter order, tags the root, and calls invalidateAll to schedule the
 * first pass. mDirtyFlags is the shared pending-work state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under the instance lock.
 */
package com.evnolio.doctor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityRecondHistoryBindingImpl extends ActivityRecondHistoryBinding {

    /**
     * No included layouts are mapped for this layout, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its index in the bindings array, and mapBindings stores the
        // found view at that index. Slot 0 is kept for the root, so the ids take 1 to 18; for
        // example clv_list goes to slot 18, which the constructor casts to CommonListView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evnolio.doctor.R.id.tbv_toolbar, 1);
        sViewsWithIds.put(com.evnolio.doctor.R.id.tv_statistics_time, 2);
        sViewsWithIds.put(com.evnolio.doctor.R.id.tv_count_total, 3);
        sViewsWithIds.put(com.evnolio.doctor.R.id.tv_count_law, 4);
        sViewsWithIds.put(com.evnolio.doctor.R.id.tv_count_warning, 5);
        sViewsWithIds.put(com.evnolio.doctor.R.id.tv_count_normal, 6);
        sViewsWithIds.put(com.evnolio.doctor.R.id.tv_count_height, 7);
        sViewsWithIds.put(com.evnolio.doctor.R.id.tv_measure_time, 8);
        sViewsWithIds.put(com.evnolio.doctor.R.id.tv_unit, 9);
        sViewsWithIds.put(com.evnolio.doctor.R.id.lc_chart, 10);
        sViewsWithIds.put(com.evnolio.doctor.R.id.v_chart, 11);
        sViewsWithIds.put(com.evnolio.doctor.R.id.ll_state, 12);
        sViewsWithIds.put(com.evnolio.doctor.R.id.v_1, 13);
        sViewsWithIds.put(com.evnolio.doctor.R.id.tv_1, 14);
        sViewsWithIds.put(com.evnolio.doctor.R.id.v_2, 15);
        sViewsWithIds.put(com.evnolio.doctor.R.id.tv_2, 16);
        sViewsWithIds.put(com.evnolio.doctor.R.id.tv_hostory_time, 17);
        sViewsWithIds.put(com.evnolio.doctor.R.id.clv_list, 18);
    }
    /**
     * The root LinearLayout, taken from slot 0 of the mapped array.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x8L.
     */
    private long mDirtyFlags = -1L;

    public ActivityRecondHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size: the root plus 18 mapped ids. It must stay at least one more than
        // the highest slot in sViewsWithIds, or mapBindings has nowhere to store that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityRecondHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields this binding tracks. The casts follow the
        // superclass constructor's parameter order, not slot order, so bindings[18], the list,
        // comes first and bindings[1], the toolbar, fourth.
        super(bindingComponent, root, 0
            , (com.landetor.lt.common.weight.recyclerview.CommonListView) bindings[18]
            , (com.github.mikephil.charting.charts.LineChart) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (com.landetor.lt.common.weight.toolbar.ToolBarView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[15]
            , (com.landetor.lt.base.weight.popu.ChartInfoView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapBindings has used it, before setRootTag stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by the single
                // full-rebind bit before a rebind is requested.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means an invalidation has not yet been followed by executeBindings;
            // it is read under the same lock that guards every write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2, 1 and 3 route to setView, setClick and setViewmodel. Any other id returns false,
        // telling the caller this layout has no such variable. A value of the wrong type throws
        // ClassCastException at the cast.
        if (2 == variableId) {
            setView((android.view.View) variable);
        }
        else if (1 == variableId) {
            setClick((com.evnolio.doctor.business.resident.activity.RecondHistoryActivity.ProxyClick) variable);
        }
        else if (3 == variableId) {
            setViewmodel((com.evnolio.doctor.business.resident.viewmodel.RecondHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This setter and the two below only store the value; they set no dirty bit and request no
     * rebind.
     */
    @Override
    public void setView(@Nullable android.view.View View) {
        this.mView = View;
    }
    @Override
    public void setClick(@Nullable com.evnolio.doctor.business.resident.activity.RecondHistoryActivity.ProxyClick Click) {
        this.mClick = Click;
    }
    @Override
    public void setViewmodel(@Nullable com.evnolio.doctor.business.resident.viewmodel.RecondHistoryViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable local fields registered, no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending state, since no view here depends on a variable.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
