/*
 * Binds the patient chat list layout, which is a root LinearLayout holding a search bar and an
 * included list layout. The included list layout's binding is nested inside this one. The
 * constructor maps the view tree into three slots, gives the search bar to the parent class,
 * registers the nested binding and marks everything dirty. The view, click and view-model
 * variables are only stored, and executeBindings clears the dirty flag before forwarding the pass
 * to the nested list binding. Invalidation, pending checks and the lifecycle owner all cascade to
 * that nested binding.
 */
package com.evnolio.doctor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class FragmentPatientChatListBindingImpl extends FragmentPatientChatListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are three slots: 0 is the root, 1 is the included list binding and 2 is the search
        // bar. setIncludes places the include_list include found inside slot 0 into slot 1, bound
        // as the include_list layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_list"},
            new int[] {1},
            new int[] {com.evnolio.doctor.R.layout.include_list});
        sViewsWithIds = new android.util.SparseIntArray();
        // The search bar carries no binding expressions, so mapBindings finds it by its id and
        // puts it in slot 2.
        sViewsWithIds.put(com.evnolio.doctor.R.id.sb_searchbar, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.evnolio.doctor.databinding.IncludeListBinding mboundView01;
    /**
     * The flags start with every bit set, but the constructor's invalidateAll replaces this with
     * 0x8 before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentPatientChatListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentPatientChatListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.landetor.lt.common.weight.searchbar.SearchBar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.evnolio.doctor.databinding.IncludeListBinding) bindings[1];
        // Registering the nested binding makes this binding its container, so the nested binding's
        // rebind requests are routed through this one.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // This ensures a first pass is scheduled even though no variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the flags rather than OR-ing them drops any earlier bits and leaves
                // only 0x8. The nested list is invalidated as well, so both bindings run on the
                // next pass.
                mDirtyFlags = 0x8L;
        }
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
        // Pending work in the included list counts as pending for this layout too.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 1 maps to click, 2 to view and 3 to view model. For example, setVariable(3,
        // vm) ends in setViewmodel(vm). Any other id returns false, telling the caller that this
        // layout has no such variable.
        boolean variableSet = true;
        if (2 == variableId) {
            setView((android.view.View) variable);
        }
        else if (1 == variableId) {
            setClick((com.evnolio.doctor.business.patient.fragment.PatientChatListFragment.ProxyClick) variable);
        }
        else if (3 == variableId) {
            setViewmodel((com.evnolio.doctor.business.patient.viewmodel.PatientChatListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The three setters only store the value and raise no flag or rebind, because executeBindings
     * reads none of these variables.
     */
    @Override
    public void setView(@Nullable android.view.View View) {
        this.mView = View;
    }
    @Override
    public void setClick(@Nullable com.evnolio.doctor.business.patient.fragment.PatientChatListFragment.ProxyClick Click) {
        this.mClick = Click;
    }
    @Override
    public void setViewmodel(@Nullable com.evnolio.doctor.business.patient.viewmodel.PatientChatListViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down ties the included list binding to the same lifecycle as this one.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given zero local fields, so no observed field exists that could dirty
        // this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared under the lock before the nested pass runs, so a rebind
            // requested meanwhile sets a fresh bit rather than being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView01);
    }
}
