/*
 * Connects the fragment_login_account views to the binding and forwards the login button's clicks
 * to the fragment's click proxy. The constructor takes the root, the button and the two edit texts
 * out of the mapped array and creates one click callback. invalidateAll sets the bit that makes
 * executeBindings attach that callback to the button. When the button is clicked, the callback
 * enters _internalCallbackOnClick, which reads mClick at that moment and calls its login method.
 */
package com.evnolio.doctor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentLoginAccountBindingImpl extends FragmentLoginAccountBinding implements com.evnolio.doctor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so the includes table is null.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evnolio.doctor.R.id.ce_account, 2);
        // The edit texts are found by id at slots 2 and 3. The button sits at slot 1 and the root
        // LinearLayout at slot 0, giving the four slots that mapBindings is asked for.
        sViewsWithIds.put(com.evnolio.doctor.R.id.pe_password, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Listener that passes clicks to _internalCallbackOnClick with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback51;
    /**
     * Starts with all bits set until invalidateAll assigns 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentLoginAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentLoginAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.xuexiang.xui.widget.edittext.ClearEditText) bindings[2]
            , (com.xuexiang.xui.widget.edittext.PasswordEditText) bindings[3]
            , (com.xuexiang.xui.widget.button.roundbutton.RoundButton) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag that the binding process used to find the button.
        this.rbLogin.setTag(null);
        setRootTag(root);
        // Creating the callback once means the same listener is reused on every binding pass.
        mCallback51 = new com.evnolio.doctor.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit that executeBindings checks, so the listener is attached
                // only after an invalidateAll.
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
        // Id 2 selects the view, 1 the click proxy and 3 the view model. Any other id returns
        // false.
        if (2 == variableId) {
            setView((android.view.View) variable);
        }
        else if (1 == variableId) {
            setClick((com.evnolio.doctor.business.login.fragment.LoginAccountFragment.ProxyClick) variable);
        }
        else if (3 == variableId) {
            setViewmodel((com.evnolio.doctor.business.login.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable android.view.View View) {
        // Only stores the value. No flag is set and no rebind is requested.
        this.mView = View;
    }
    @Override
    public void setClick(@Nullable com.evnolio.doctor.business.login.fragment.LoginAccountFragment.ProxyClick Click) {
        // Sets bit 0x2 and schedules a rebind. Because the callback reads mClick on each click,
        // the new proxy takes effect without the listener being attached again.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers that property id 1, the same id setVariable uses for the click proxy,
        // has changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.evnolio.doctor.business.login.viewmodel.LoginViewModel Viewmodel) {
        // Only stores the view model. No flag is set and no rebind is requested.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a copy and clears the flags under the lock, so bits set while the pass runs
            // stay recorded for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after construction the flags are 0x8 and the listener is attached. After a
        // later setClick the flags are 0x2, so this branch is skipped.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rbLogin.setOnClickListener(mCallback51);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the field once, so the null check and the call use the same proxy.
        com.evnolio.doctor.business.login.fragment.LoginAccountFragment.ProxyClick click = mClick;
        if (click != null) {
            // The source id is not checked, because the login button is the only callback source.
            click.login();
        }
    }
}
