/*
 * Implements the follow-up tab binding. It maps the inflated tree into fields, tracks pending work
 * in a dirty-flag bitmask and routes button taps to the click proxy. The constructor fills a
 * bindings array, clears the binding tags and calls invalidateAll, which sets flag 0x8 and
 * requests a rebind. executeBindings later takes and clears the flags; when 0x8 is set, it
 * attaches mCallback5 to tvBtn. A tap reaches _internalCallbackOnClick, which reads mClick at that
 * moment, so swapping the proxy needs no re-attachment.
 */
package com.evnolio.doctor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnolio.doctor.R;

public class ActivityFollowUpTabBindingImpl extends ActivityFollowUpTabBinding implements com.evnolio.doctor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 2, 3 and 4 of the bindings array. Slot 0 is the root and slot 1
        // is tvBtn, which is located by its binding tag rather than by an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tbv_toolbar, 2);
        sViewsWithIds.put(R.id.tl_tablayout, 3);
        sViewsWithIds.put(R.id.viewpager, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public ActivityFollowUpTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array length: root, tvBtn and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFollowUpTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.landetor.lt.common.weight.toolbar.ToolBarView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.landetor.lt.common.weight.viewpager.MyNoScrollViewPage) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags only served to locate these views while mapping; they are cleared once the
        // references are held.
        this.mboundView0.setTag(null);
        this.tvBtn.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback5 = new com.evnolio.doctor.generated.callback.OnClickListener(this, 1);
        // Runs after the callback is created, because the first executeBindings it schedules
        // attaches mCallback5.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The all-ones start value is replaced here during
                // construction, so the first pass sees exactly 0x8 and attaches the listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; for example, after setClick the value 0x2 makes this
            // true until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids: 2 is the View, 1 the click proxy and 3 the view model. Any other id returns false,
        // so a caller can tell the variable is not part of this layout. A value of the wrong type
        // throws ClassCastException.
        if (2 == variableId) {
            setView((android.view.View) variable);
        }
        else if (1 == variableId) {
            setClick((com.evnolio.doctor.business.followup.activity.FollowUpTabActivity.ProxyClick) variable);
        }
        else if (3 == variableId) {
            setViewmodel((com.evnolio.doctor.business.followup.viewmodel.FollowUpTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable android.view.View View) {
        // Only stores the value; no flag is set and no rebind is requested, as executeBindings
        // never reads mView.
        this.mView = View;
    }
    @Override
    public void setClick(@Nullable com.evnolio.doctor.business.followup.activity.FollowUpTabActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x2 records a proxy change. executeBindings does not act on it, because the
            // callback reads mClick at tap time.
            mDirtyFlags |= 0x2L;
        }
        // Id 1 is the same id setVariable maps to the click proxy, so observers of that property
        // are notified.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.evnolio.doctor.business.followup.viewmodel.FollowUpTabViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    /**
     * The base was given zero local fields, so nothing is observed and every change is reported as
     * unhandled.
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
        // Copying and clearing under the lock means a setter that runs mid-pass marks new bits for
        // the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evnolio.doctor.business.followup.activity.FollowUpTabActivity.ProxyClick click = mClick;

        // Example: after construction the flags are 0x8, so the listener is set; after only
        // setClick they are 0x2 and tvBtn is left alone.
        if ((dirtyFlags & 0x8L) != 0) {
            this.tvBtn.setOnClickListener(mCallback5);
        }
    }
    /**
     * The only callback here uses source id 1, so sourceId needs no check.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.evnolio.doctor.business.followup.activity.FollowUpTabActivity.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;

        clickJavaLangObjectNull = (click) != (null);
        // With no proxy set, a tap is ignored instead of throwing NullPointerException.
        if (clickJavaLangObjectNull) {


            click.toAdd();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
