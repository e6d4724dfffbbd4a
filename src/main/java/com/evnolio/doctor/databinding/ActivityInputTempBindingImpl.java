/*
 * Wires the temperature-input layout's three clickable views to InputTempActivity.ProxyClick. The
 * constructor pulls six views out of the inflated tree, clears the tags of the four tagged ones,
 * and builds one OnClickListener for each source id from 1 to 3. It then calls invalidateAll, so
 * the first executeBindings pass attaches the listeners. Each tap returns through
 * _internalCallbackOnClick to toInput, toTime or toAdd. mDirtyFlags, guarded by the binding's
 * lock, carries pending work from the setters and invalidateAll to executeBindings.
 */
package com.evnolio.doctor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnolio.doctor.R;

public class ActivityInputTempBindingImpl extends ActivityInputTempBinding implements com.evnolio.doctor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar and the time text are found by id and placed in slots 4 and 5. Slot 0 is the
        // root, and slots 1 to 3 hold the tagged tvTemp, llTime and rbSave.
        sViewsWithIds.put(R.id.tbv_toolbar, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    private final View.OnClickListener mCallback3;
    /**
     * Here mCallbackN carries source id N: 1 for tvTemp, 2 for llTime and 3 for rbSave.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public ActivityInputTempBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indexes 0 to 5, matching the highest index used in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityInputTempBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor: llTime from slot 2, rbSave from 3,
        // tbvToolbar from 4, tvTemp from 1 and tvTime from 5.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (com.xuexiang.xui.widget.button.roundbutton.RoundButton) bindings[3]
            , (com.landetor.lt.common.weight.toolbar.ToolBarView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Clears lookup tags only on the views found by tag. tbvToolbar and tvTime were found by
        // id and are left untouched.
        this.llTime.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rbSave.setTag(null);
        this.tvTemp.setTag(null);
        // setRootTag links this binding to root so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback3 = new com.evnolio.doctor.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.evnolio.doctor.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.evnolio.doctor.generated.callback.OnClickListener(this, 2);
        // Marks the listener assignments dirty so the first executeBindings pass attaches them.
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x8, the single bit executeBindings acts on, then schedules a
     * pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Stays true while any bit remains, even the 0x2 left by setClick, until executeBindings
     * clears the word.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 1 = click, 2 = view, 3 = viewmodel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false. A wrong type for a known id throws ClassCastException at
        // the cast.
        boolean variableSet = true;
        if (2 == variableId) {
            setView((android.view.View) variable);
        }
        else if (1 == variableId) {
            setClick((com.evnolio.doctor.business.resident.activity.InputTempActivity.ProxyClick) variable);
        }
        else if (3 == variableId) {
            setViewmodel((com.evnolio.doctor.business.resident.viewmodel.InputTempViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable android.view.View View) {
        this.mView = View;
    }
    /**
     * Marks flag 0x2 and notifies property 1. executeBindings ignores that bit, and no
     * reattachment is needed because each tap reads mClick afresh.
     */
    @Override
    public void setClick(@Nullable com.evnolio.doctor.business.resident.activity.InputTempActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Only stores the value. executeBindings never reads it, so no flag is set.
     */
    @Override
    public void setViewmodel(@Nullable com.evnolio.doctor.business.resident.viewmodel.InputTempViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    /**
     * With a local field count of 0, no observed fields exist that could change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing it under the lock keeps any bit set during the pass for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evnolio.doctor.business.resident.activity.InputTempActivity.ProxyClick click = mClick;

        // This block runs only on the first pass and after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.llTime.setOnClickListener(mCallback2);
            this.rbSave.setOnClickListener(mCallback3);
            this.tvTemp.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Unknown source ids do nothing. Each case reads mClick into a local once, so the null
        // check and the call see the same handler, and a null handler drops the tap.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // click
                com.evnolio.doctor.business.resident.activity.InputTempActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.toAdd();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.evnolio.doctor.business.resident.activity.InputTempActivity.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.toInput();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.evnolio.doctor.business.resident.activity.InputTempActivity.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.toTime();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): click
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
