/*
 * Concrete binding for the password-editing screen that locates its views in one pass and wires
 * the button to a click proxy. The constructor fills the view slots and calls invalidateAll, which
 * sets the 0x8 dirty bit and requests a rebind. executeBindings later clears the flags and,
 * because that bit is set, attaches the single OnClickListener to tvBtn. A tap reaches
 * _internalCallbackOnClick, which reads mClick at that moment and calls toSave, so the proxy can
 * be replaced without re-wiring. All access to mDirtyFlags is synchronized on this binding.
 */
package com.evnolio.doctor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnolio.doctor.R;

public class ActivityEditPwdBindingImpl extends ActivityEditPwdBinding implements com.evnolio.doctor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array; slots 0 and 1, the root and
        // tvBtn, are not listed because they are found by their binding tags, which the
        // constructor then clears.
        sViewsWithIds.put(R.id.tbv_toolbar, 2);
        sViewsWithIds.put(com.evnolio.doctor.R.id.stv_now_psw, 3);
        sViewsWithIds.put(com.evnolio.doctor.R.id.stv_new_psw, 4);
        sViewsWithIds.put(com.evnolio.doctor.R.id.stv_retry_psw, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public ActivityEditPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates six slots: the root, the button and the four id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityEditPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields because nothing observable is bound, and hands each slot to the
        // matching base field by position, e.g. slot 4 becomes stvNewPsw.
        super(bindingComponent, root, 0
            , (com.xuexiang.xui.widget.textview.supertextview.SuperTextView) bindings[4]
            , (com.xuexiang.xui.widget.textview.supertextview.SuperTextView) bindings[3]
            , (com.xuexiang.xui.widget.textview.supertextview.SuperTextView) bindings[5]
            , (com.landetor.lt.common.weight.toolbar.ToolBarView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.evnolio.doctor.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so any earlier bits such as 0x2 are replaced by the
                // full-rebind bit.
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
        // A numeric id selects the variable; any other id changes nothing and returns false, and a
        // value of the wrong type fails at the cast.
        if (2 == variableId) {
            setView((android.view.View) variable);
        }
        else if (1 == variableId) {
            setClick((com.evnolio.doctor.business.my.activity.EditPwdActivity.ProxyClick) variable);
        }
        else if (3 == variableId) {
            setViewmodel((com.evnolio.doctor.business.my.viewmodel.EditPwdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value; unlike setClick it marks nothing dirty and requests no rebind, and
     * setViewmodel below behaves the same way.
     */
    public void setView(@Nullable android.view.View View) {
        this.mView = View;
    }
    public void setClick(@Nullable com.evnolio.doctor.business.my.activity.EditPwdActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x2 records the click change, but executeBindings acts only on 0x8, so the
            // listener stays attached and simply sees the new proxy on the next tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.evnolio.doctor.business.my.viewmodel.EditPwdViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable fields are registered, so this never reports a change that needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags under the lock means a setter that runs during this
            // pass sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        com.evnolio.doctor.business.my.activity.EditPwdActivity.ProxyClick click = mClick;

        if ((dirtyFlags & 0x8L) != 0) {

            this.tvBtn.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.evnolio.doctor.business.my.activity.EditPwdActivity.ProxyClick click = mClick;



        // A null proxy makes the tap do nothing instead of throwing.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            click.toSave();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
