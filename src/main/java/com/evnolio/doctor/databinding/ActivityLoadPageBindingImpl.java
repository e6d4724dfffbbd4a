/*
 * Connects the load-page layout's four clickable views to LoadPageActivity.ProxyClick. The
 * constructor fills six binding slots from the view tree, clears tags on the root and four tagged
 * views, creates listeners for source ids 1 to 4, and calls invalidateAll. The first
 * executeBindings pass then attaches the listeners, and a tap flows through
 * _internalCallbackOnClick to toStart, toChane, toService or toPolicy. mDirtyFlags, accessed under
 * the binding's lock in each method that touches it, carries pending work from setClick and
 * invalidateAll into executeBindings.
 */
package com.evnolio.doctor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLoadPageBindingImpl extends ActivityLoadPageBinding implements com.evnolio.doctor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // llFristLoad is the only view found by id, placed in slot 5. Because it is not found by
        // tag, the constructor neither clears its tag nor gives it a listener.
        sViewsWithIds.put(com.evnolio.doctor.R.id.ll_frist_load, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    private final View.OnClickListener mCallback12;
    /**
     * The listener fields mCallback9 to mCallback12 carry source ids 1 to 4; each id is the
     * field's suffix minus 8.
     */
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback9;

    public ActivityLoadPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indexes 0 to 5, with slot 0 holding the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLoadPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to the superclass parameters as ivCheck 2, llFristLoad 5, tvPolicy 4,
        // tvServiceInfo 3 and tvStart 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared only on views found by tag, which frees View.setTag for other use.
        this.ivCheck.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvPolicy.setTag(null);
        this.tvServiceInfo.setTag(null);
        this.tvStart.setTag(null);
        // setRootTag lets the binding be retrieved from root later.
        setRootTag(root);
        // listeners
        mCallback12 = new com.evnolio.doctor.generated.callback.OnClickListener(this, 4);
        mCallback10 = new com.evnolio.doctor.generated.callback.OnClickListener(this, 2);
        mCallback11 = new com.evnolio.doctor.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.evnolio.doctor.generated.callback.OnClickListener(this, 1);
        // invalidateAll queues the first pass, which attaches the four listeners.
        invalidateAll();
    }

    /**
     * Resets the flags to 0x8 alone and schedules executeBindings rather than running it now.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings clears the flags, and again after
     * setClick or invalidateAll.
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
        // Unknown ids return false. Known ids cast the value and throw ClassCastException on a
        // wrong type.
        boolean variableSet = true;
        if (2 == variableId) {
            setView((android.view.View) variable);
        }
        else if (1 == variableId) {
            setClick((com.evnolio.doctor.business.main.activity.LoadPageActivity.ProxyClick) variable);
        }
        else if (3 == variableId) {
            setViewmodel((com.evnolio.doctor.business.main.viewmodel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value. No flag or rebind follows, because no binding reads the View.
     */
    @Override
    public void setView(@Nullable android.view.View View) {
        this.mView = View;
    }
    /**
     * Sets flag 0x2 and notifies observers of property 1, but executeBindings acts only on 0x8, so
     * no listener is reattached. Taps read the new mClick directly.
     */
    @Override
    public void setClick(@Nullable com.evnolio.doctor.business.main.activity.LoadPageActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Stores the view model without scheduling work, because nothing in this binding reads it.
     */
    @Override
    public void setViewmodel(@Nullable com.evnolio.doctor.business.main.viewmodel.MainViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    /**
     * With zero local fields nothing is observed, so this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing inside the lock keeps any bit set mid-pass for the next run.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evnolio.doctor.business.main.activity.LoadPageActivity.ProxyClick click = mClick;

        // Entered on the first pass and after invalidateAll. It pairs tvStart with id 1, ivCheck
        // with 2, tvServiceInfo with 3 and tvPolicy with 4.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivCheck.setOnClickListener(mCallback10);
            this.tvPolicy.setOnClickListener(mCallback12);
            this.tvServiceInfo.setOnClickListener(mCallback11);
            this.tvStart.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids outside 1 to 4 are ignored. Each case takes one local copy of mClick, so the
        // null check and the call use the same handler, and a tap with no handler set does
        // nothing.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // click
                com.evnolio.doctor.business.main.activity.LoadPageActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.toPolicy();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                com.evnolio.doctor.business.main.activity.LoadPageActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.toChane();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click
                com.evnolio.doctor.business.main.activity.LoadPageActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.toService();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.evnolio.doctor.business.main.activity.LoadPageActivity.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.toStart();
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
