/*
 * Connects a layout of fifteen views to a click handler. The constructor maps the views into
 * slots, creates six listeners numbered 1 to 6 and marks everything dirty. The next
 * executeBindings pass attaches those listeners to the views in slots 1 to 6. Each click then
 * reaches _internalCallbackOnClick, which calls the matching method on whatever ProxyClick is set
 * at that moment. mDirtyFlags, read and written under synchronized(this), is the state that the
 * setters, invalidateAll, hasPendingBindings and executeBindings share; the view and view-model
 * variables are stored but never read in this class.
 */
package com.evnolio.doctor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMyBindingImpl extends FragmentMyBinding implements com.evnolio.doctor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id go to slots 7 to 14 of the 15-slot array, while slots 0 to 6 hold the
        // root and the six clickable views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evnolio.doctor.R.id.ll_main, 7);
        sViewsWithIds.put(com.evnolio.doctor.R.id.riv_photo, 8);
        sViewsWithIds.put(com.evnolio.doctor.R.id.tv_name, 9);
        sViewsWithIds.put(com.evnolio.doctor.R.id.tv_title_grade, 10);
        sViewsWithIds.put(com.evnolio.doctor.R.id.tv_department, 11);
        sViewsWithIds.put(com.evnolio.doctor.R.id.tv_hospital, 12);
        sViewsWithIds.put(com.evnolio.doctor.R.id.tv_resume, 13);
        sViewsWithIds.put(com.evnolio.doctor.R.id.tv_good_at, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slots 1 to 5 are clickable rows and slot 6 is clickable text; slot 0 is the root and gets no
     * listener.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Each callback carries a source id, from 1 for mCallback52 up to 6 for mCallback57, and
     * _internalCallbackOnClick switches on that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    /**
     * Bit 0x2 marks a new click handler and bit 0x8 a full rebind; starting at -1L sets every bit,
     * so the binding counts as pending even before the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count: the highest slot index, 14, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the id-mapped views in its own parameter order (slots 7, 8, 11, 14,
        // 12, 9, 13, 10), so sViewsWithIds and this argument list must be kept in step.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (com.xuexiang.xui.widget.imageview.RadiusImageView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker used to find this view's slot, which leaves the tag
        // free for other code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Tags the root with this binding so a later lookup on the same view can return it.
        setRootTag(root);
        // Source ids 1 to 6 must match the cases in _internalCallbackOnClick and the view each
        // listener is attached to in executeBindings.
        mCallback52 = new com.evnolio.doctor.generated.callback.OnClickListener(this, 1);
        mCallback53 = new com.evnolio.doctor.generated.callback.OnClickListener(this, 2);
        mCallback54 = new com.evnolio.doctor.generated.callback.OnClickListener(this, 3);
        mCallback55 = new com.evnolio.doctor.generated.callback.OnClickListener(this, 4);
        mCallback56 = new com.evnolio.doctor.generated.callback.OnClickListener(this, 5);
        mCallback57 = new com.evnolio.doctor.generated.callback.OnClickListener(this, 6);
        // Runs last, after every field is assigned, because it requests a rebind that reads the
        // views and callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x2 bit is dropped; executeBindings
                // tests only 0x8 anyway.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setView((android.view.View) variable);
        }
        else if (1 == variableId) {
            setClick((com.evnolio.doctor.business.my.fragment.MyFragment.ProxyClick) variable);
        }
        else if (3 == variableId) {
            setViewmodel((com.evnolio.doctor.business.my.viewmodel.MyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable android.view.View View) {
        // Only stores the value, with no dirty bit and no change notification, so nothing is
        // rebound.
        this.mView = View;
    }
    @Override
    public void setClick(@Nullable com.evnolio.doctor.business.my.fragment.MyFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // The listeners read mClick at click time, so a new handler takes effect without
            // reattaching them; the 0x2 bit alone does not make executeBindings reattach.
            mDirtyFlags |= 0x2L;
        }
        // Property id 1 is the same id that setVariable routes to setClick.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.evnolio.doctor.business.my.viewmodel.MyViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the superclass got a local field count of 0), so there
        // is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock keeps any bit that another thread sets
        // during the updates below for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind attaches listeners; with flag 0x2 alone nothing is attached.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback52);
            this.mboundView2.setOnClickListener(mCallback53);
            this.mboundView3.setOnClickListener(mCallback54);
            this.mboundView4.setOnClickListener(mCallback55);
            this.mboundView5.setOnClickListener(mCallback56);
            this.mboundView6.setOnClickListener(mCallback57);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reading mClick once into a local keeps the null check and the call on the same object
        // even if setClick runs meanwhile; with no handler set, the click is dropped.
        com.evnolio.doctor.business.my.fragment.MyFragment.ProxyClick click = mClick;
        // Ids 1 to 5 come from the rows in slots 1 to 5 and id 6 from the text view in slot 6; an
        // unknown id does nothing.
        switch(sourceId) {
            case 1: {
                if (click != null) {
                    click.toResume();
                }
                break;
            }
            case 2: {
                if (click != null) {
                    click.toGoodAt();
                }
                break;
            }
            case 3: {
                if (click != null) {
                    click.toFollowUp();
                }
                break;
            }
            case 4: {
                if (click != null) {
                    click.toEditPwd();
                }
                break;
            }
            case 5: {
                if (click != null) {
                    click.toPrivacyPolicy();
                }
                break;
            }
            case 6: {
                if (click != null) {
                    click.toExit();
                }
                break;
            }
        }
    }
}
