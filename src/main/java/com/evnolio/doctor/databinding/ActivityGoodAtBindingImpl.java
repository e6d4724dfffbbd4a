/*
 * Implements the good-at binding. It maps the inflated tree into fields, keeps pending work as
 * dirty-flag bits and sends save-button taps to the click proxy. Construction maps five slots,
 * clears the binding tags and invalidates with flag 0x8; executeBindings then takes and clears the
 * flags and attaches mCallback4 to tvBtn when 0x8 is set. Taps land in _internalCallbackOnClick,
 * which reads the current mClick, so a new proxy takes effect without re-attaching the listener.
 */
package com.evnolio.doctor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnolio.doctor.R;

public class ActivityGoodAtBindingImpl extends ActivityGoodAtBinding implements com.evnolio.doctor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 2 (toolbar), 3 (edit text) and 4 (count view); slot 0 is the root and
        // slot 1 is tvBtn, found by its binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tbv_toolbar, 2);
        sViewsWithIds.put(R.id.et_content, 3);
        sViewsWithIds.put(R.id.tv_count, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ActivityGoodAtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: root, tvBtn and three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityGoodAtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: bindings[3] (the edit
        // text) comes first, then slots 2, 1 and 4.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (com.landetor.lt.common.weight.toolbar.ToolBarView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags used to find views during mapping are cleared now that the references are held.
        this.tvBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.evnolio.doctor.generated.callback.OnClickListener(this, 1);
        // Must run after mCallback4 exists, since the first pass it schedules attaches that
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value, so the first pass sees exactly 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending whenever any bit is set, e.g. 0x2 after setClick until the next pass clears
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the View, 1 the click proxy and 3 the view model; unknown ids return false, and a
        // mistyped value throws ClassCastException.
        if (2 == variableId) {
            setView((android.view.View) variable);
        }
        else if (1 == variableId) {
            setClick((com.evnolio.doctor.business.my.activity.GoodAtActivity.ProxyClick) variable);
        }
        else if (3 == variableId) {
            setViewmodel((com.evnolio.doctor.business.my.viewmodel.GoodAtViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable android.view.View View) {
        // Stores only; no flag or rebind, since no binding step reads mView.
        this.mView = View;
    }
    @Override
    public void setClick(@Nullable com.evnolio.doctor.business.my.activity.GoodAtActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x2 marks a proxy change; the listener stays as is because it looks up mClick on
            // each tap.
            mDirtyFlags |= 0x2L;
        }
        // Property id 1 matches the click id in setVariable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.evnolio.doctor.business.my.viewmodel.GoodAtViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    /**
     * No fields are observed (local count 0), so changes are never handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock keeps bits set by concurrent setters for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evnolio.doctor.business.my.activity.GoodAtActivity.ProxyClick click = mClick;

        // Example: the flags are 0x8 after construction, so the listener is set; 0x2 alone skips
        // this.
        if ((dirtyFlags & 0x8L) != 0) {
            this.tvBtn.setOnClickListener(mCallback4);
        }
    }
    /**
     * Only one callback exists, with source id 1, so sourceId is ignored.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.evnolio.doctor.business.my.activity.GoodAtActivity.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;

        clickJavaLangObjectNull = (click) != (null);
        // A tap with no proxy set does nothing rather than throwing.
        if (clickJavaLangObjectNull) {


            click.toSave();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
