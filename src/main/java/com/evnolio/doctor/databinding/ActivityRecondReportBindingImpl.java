/*
 * Implements the activity_recond_report binding, whose only dynamic behaviour is one click
 * listener on the history row. The constructor maps the tree into 21 slots, passes the typed views
 * up, and calls invalidateAll so that the first executeBindings attaches that listener. A tap
 * reaches _internalCallbackOnClick, which calls toHistory on whichever
 * RecondReportActivity.ProxyClick is current at that moment. The view and viewmodel variables are
 * only stored. setClick marks a bit and schedules a pass, but the listener needs no rebinding
 * because it looks up the handler on each tap.
 */
package com.evnolio.doctor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnolio.doctor.R;

public class ActivityRecondReportBindingImpl extends ActivityRecondReportBinding implements com.evnolio.doctor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 20 are found by view id. Slot 1 (llHistory) is found by its binding tag, and
        // slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tbv_toolbar, 2);
        sViewsWithIds.put(com.evnolio.doctor.R.id.iv_share, 3);
        sViewsWithIds.put(com.evnolio.doctor.R.id.tv_value, 4);
        sViewsWithIds.put(com.evnolio.doctor.R.id.tv_unit, 5);
        sViewsWithIds.put(com.evnolio.doctor.R.id.tv_other, 6);
        sViewsWithIds.put(com.evnolio.doctor.R.id.lsv_step, 7);
        sViewsWithIds.put(com.evnolio.doctor.R.id.tv_warning_info, 8);
        sViewsWithIds.put(com.evnolio.doctor.R.id.ll_assessment, 9);
        sViewsWithIds.put(com.evnolio.doctor.R.id.tv_assessment_title, 10);
        sViewsWithIds.put(com.evnolio.doctor.R.id.tv_assessment_content, 11);
        sViewsWithIds.put(com.evnolio.doctor.R.id.ll_guide, 12);
        sViewsWithIds.put(com.evnolio.doctor.R.id.tv_guide_title, 13);
        sViewsWithIds.put(com.evnolio.doctor.R.id.tv_guide_content, 14);
        sViewsWithIds.put(com.evnolio.doctor.R.id.ll_tips, 15);
        sViewsWithIds.put(com.evnolio.doctor.R.id.tv_tips_title, 16);
        sViewsWithIds.put(com.evnolio.doctor.R.id.tv_tips_content, 17);
        sViewsWithIds.put(com.evnolio.doctor.R.id.ll_share, 18);
        sViewsWithIds.put(com.evnolio.doctor.R.id.tv_share, 19);
        sViewsWithIds.put(com.evnolio.doctor.R.id.tv_history, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback38;

    public ActivityRecondReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots, indices 0 to 20, matching the highest index in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityRecondReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two history views: llHistory, the clickable row, comes from slot 1, and
        // tvHistory comes from slot 20. Each cast must match the parameter type at its position.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (com.landetor.lt.common.weight.step.LineStepView) bindings[7]
            , (com.landetor.lt.common.weight.toolbar.ToolBarView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        // Only the tagged views need their tags cleared, because views found by id carry no
        // binding tag.
        this.llHistory.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new com.evnolio.doctor.generated.callback.OnClickListener(this, 1);
        // Sets the full-pass bit and schedules the pass that attaches mCallback38. Until that pass
        // runs, the history row ignores taps.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-pass bit. It replaces whatever was pending, including 0x2,
                // because a full pass covers everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings, and again after each
            // setClick until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 1, 2 and 3 select click, view and viewmodel. Any other id returns false,
        // and a mismatched type throws ClassCastException at the cast.
        if (2 == variableId) {
            setView((android.view.View) variable);
        }
        else if (1 == variableId) {
            setClick((com.evnolio.doctor.business.resident.activity.RecondReportActivity.ProxyClick) variable);
        }
        else if (3 == variableId) {
            setViewmodel((com.evnolio.doctor.business.resident.viewmodel.RecondReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable android.view.View View) {
        // Stored only. No binding reads it, so nothing is scheduled.
        this.mView = View;
    }

    @Override
    public void setClick(@Nullable com.evnolio.doctor.business.resident.activity.RecondReportActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Marks the click bit under the same lock that executeBindings uses to read and reset
            // the flags.
            mDirtyFlags |= 0x2L;
        }
        // Notifies callbacks registered on this binding that variable 1 changed, before the rebind
        // is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewmodel(@Nullable com.evnolio.doctor.business.resident.viewmodel.RecondReportViewModel Viewmodel) {
        // Stored only, with no dirty bit and no notification.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero observed fields there is nothing to rebind on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags together means a setter that runs during the pass sets
            // a bit that survives until the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evnolio.doctor.business.resident.activity.RecondReportActivity.ProxyClick click = mClick;

        // Only a full pass sets the listener. After setClick, which sets only 0x2, the existing
        // listener stays and finds the new handler on the next tap.
        if ((dirtyFlags & 0x8L) != 0) {

            this.llHistory.setOnClickListener(mCallback38);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        com.evnolio.doctor.business.resident.activity.RecondReportActivity.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        // click != null
        clickJavaLangObjectNull = (click) != (null);
        // There is a single listener, so sourceId is never checked. Any tap calls toHistory on the
        // handler captured in the local variable, or does nothing if that handler is null.
        if (clickJavaLangObjectNull) {
            click.toHistory();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
