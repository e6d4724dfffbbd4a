/*
 * Concrete binding for the follow-up list screen that wires eleven clickable views to one click
 * proxy and hosts an included include_list binding. The constructor fills 22 view slots, registers
 * the child binding, creates one OnClickListener per clickable view with its own source id, and
 * calls invalidateAll. The next executeBindings sees the 0x8 bit, attaches those listeners, and
 * also runs the child's pending bindings on every pass. Each tap lands in
 * _internalCallbackOnClick, which switches on the source id and calls the matching ProxyClick
 * method with a fixed argument, so the proxy can be swapped without re-wiring. Invalidation,
 * pending checks and the lifecycle owner are all forwarded to the child.
 */
package com.evnolio.doctor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnolio.doctor.R;

public class ActivityFollowUpListBindingImpl extends ActivityFollowUpListBinding implements com.evnolio.doctor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table covers all 22 slots; only the root, at index 0, contains an include,
        // and that include's binding goes into slot 12 using the include_list layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"include_list"},
            new int[] {12},
            new int[] {R.layout.include_list});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 13 to 21 hold views found by id alone; slots 1 to 11 hold the clickable views,
        // which are located through their binding tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.tbv_toolbar, 13);
        sViewsWithIds.put(R.id.tv_start_time, 14);
        sViewsWithIds.put(R.id.tv_end_time, 15);
        sViewsWithIds.put(R.id.ll_search, 16);
        sViewsWithIds.put(R.id.tv_ed_start_time, 17);
        sViewsWithIds.put(R.id.v_ed_start_time, 18);
        sViewsWithIds.put(R.id.tv_ed_end_time, 19);
        sViewsWithIds.put(R.id.v_ed_end_time, 20);
        sViewsWithIds.put(R.id.dpv_view, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Binding of the included layout; this parent forwards its lifecycle owner, invalidation and
     * execution to it.
     */
    @NonNull
    private final com.evnolio.doctor.databinding.IncludeListBinding mboundView01;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Listener field names follow a creation counter rather than source ids; the constructor pairs
     * them, e.g. mCallback37 gets source id 11 and is attached to tvSave.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public ActivityFollowUpListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 22 slots are the root, the eleven clickable views, the include, and nine id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityFollowUpListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to base fields by position, e.g. slot 9 becomes llEdEndTime and slot 8
        // llEdStartTime, so swapping two indices would silently exchange the two date containers.
        super(bindingComponent, root, 0
            , (com.landetor.lt.common.weight.picker.DatePickView) bindings[21]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , (com.landetor.lt.common.weight.toolbar.ToolBarView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[18]
            );
        // Clearing the binding tags once the views are captured leaves them with no leftover tag.
        this.llEdEndTime.setTag(null);
        this.llEdStartTime.setTag(null);
        this.llSearchTop.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.evnolio.doctor.databinding.IncludeListBinding) bindings[12];
        // Makes this binding the child's container, so a rebind the child requests is routed
        // through this parent.
        setContainedBinding(this.mboundView01);
        this.tvReset.setTag(null);
        this.tvSave.setTag(null);
        this.tvSearch1.setTag(null);
        this.tvSearch2.setTag(null);
        this.tvSearch3.setTag(null);
        this.tvTimeSearch1.setTag(null);
        this.tvTimeSearch2.setTag(null);
        this.tvTimeSearch3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.evnolio.doctor.generated.callback.OnClickListener(this, 1);
        mCallback37 = new com.evnolio.doctor.generated.callback.OnClickListener(this, 11);
        mCallback35 = new com.evnolio.doctor.generated.callback.OnClickListener(this, 9);
        mCallback33 = new com.evnolio.doctor.generated.callback.OnClickListener(this, 7);
        mCallback29 = new com.evnolio.doctor.generated.callback.OnClickListener(this, 3);
        mCallback30 = new com.evnolio.doctor.generated.callback.OnClickListener(this, 4);
        mCallback28 = new com.evnolio.doctor.generated.callback.OnClickListener(this, 2);
        mCallback36 = new com.evnolio.doctor.generated.callback.OnClickListener(this, 10);
        mCallback34 = new com.evnolio.doctor.generated.callback.OnClickListener(this, 8);
        mCallback32 = new com.evnolio.doctor.generated.callback.OnClickListener(this, 6);
        mCallback31 = new com.evnolio.doctor.generated.callback.OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 forces the full pass that attaches all listeners and discards any
                // other pending bits.
                mDirtyFlags = 0x8L;
        }
        // Invalidates the child as well so that both trees are rebound in the same pass.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child alone is enough to report pending bindings, because
        // executeBindings always runs the child.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A numeric id selects the variable; any other id changes nothing and returns false, and a
        // value of the wrong type fails at the cast.
        if (2 == variableId) {
            setView((android.view.View) variable);
        }
        else if (1 == variableId) {
            setClick((com.evnolio.doctor.business.followup.activity.FollowUpListActivity.ProxyClick) variable);
        }
        else if (3 == variableId) {
            setViewmodel((com.evnolio.doctor.business.followup.viewmodel.FollowUpListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value without marking anything dirty, as setViewmodel below also does.
     */
    public void setView(@Nullable android.view.View View) {
        this.mView = View;
    }
    public void setClick(@Nullable com.evnolio.doctor.business.followup.activity.FollowUpListActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x2 records the click change, but executeBindings checks only 0x8, so existing
            // listeners stay in place and read the new proxy when tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.evnolio.doctor.business.followup.viewmodel.FollowUpListViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the same owner keeps the included binding on the parent's lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags under the lock lets setters running during this pass
            // set bits for the next one.
            mDirtyFlags = 0;
        }
        com.evnolio.doctor.business.followup.activity.FollowUpListActivity.ProxyClick click = mClick;

        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a pass that follows invalidateAll, since setters never set 0x8.
            this.llEdEndTime.setOnClickListener(mCallback35);
            this.llEdStartTime.setOnClickListener(mCallback34);
            this.llSearchTop.setOnClickListener(mCallback27);
            this.tvReset.setOnClickListener(mCallback36);
            this.tvSave.setOnClickListener(mCallback37);
            this.tvSearch1.setOnClickListener(mCallback28);
            this.tvSearch2.setOnClickListener(mCallback29);
            this.tvSearch3.setOnClickListener(mCallback30);
            this.tvTimeSearch1.setOnClickListener(mCallback31);
            this.tvTimeSearch2.setOnClickListener(mCallback32);
            this.tvTimeSearch3.setOnClickListener(mCallback33);
        }
        // Runs on every pass, so the child's own dirty state is flushed even when this binding has
        // nothing to update.
        executeBindingsOn(mboundView01);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.evnolio.doctor.business.followup.activity.FollowUpListActivity.ProxyClick click = mClick;



        // Each source id maps to one proxy call with a fixed argument, e.g. a tap on tvTimeSearch2
        // arrives as id 6 and calls toTimeSearch(1); an id outside 1 to 11 matches no case and
        // does nothing.
        switch(sourceId) {
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                // Each case checks click for null again, so a tap made before a proxy is set does
                // nothing.
                if (clickJavaLangObjectNull) {




                    click.toShowSearch();
                }
                break;
            }
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // tvSearch1, tvSearch2 and tvSearch3 pass 0, 1 and 2 in that order, and the
                    // tvTimeSearch rows below follow the same pattern.
                    click.toTypeSearch(0);
                }
                break;
            }
            case 3: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.toTypeSearch(1);
                }
                break;
            }
            case 4: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.toTypeSearch(2);
                }
                break;
            }
            case 5: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.toTimeSearch(0);
                }
                break;
            }
            case 6: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.toTimeSearch(1);
                }
                break;
            }
            case 7: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.toTimeSearch(2);
                }
                break;
            }
            case 8: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // llEdStartTime passes 0 and llEdEndTime passes 1 to the same method.
                    click.toEdTimeSelct(0);
                }
                break;
            }
            case 9: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.toEdTimeSelct(1);
                }
                break;
            }
            case 10: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.toReSet();
                }
                break;
            }
            case 11: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.toSave();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
