/*
 * Implements the resident search binding for a LinearLayout root holding a search bar and an
 * included list layout, whose binding is nested in this one. The constructor maps the tree into
 * three slots, passes the search bar to the parent, registers the nested binding and marks
 * everything dirty. The three variables are stored but never read during a pass. executeBindings
 * resets the dirty flag and runs the nested list's pending bindings, and invalidation, pending
 * checks and the lifecycle owner are forwarded the same way.
 */
package com.evnolio.doctor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class FragmentResidentSearchBindingImpl extends FragmentResidentSearchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 receives the include_list include found inside the root and
        // bound with the include_list layout, and slot 2 is the search bar.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_list"},
            new int[] {1},
            new int[] {com.evnolio.doctor.R.layout.include_list});
        sViewsWithIds = new android.util.SparseIntArray();
        // The search bar has no binding expressions, so it is matched by its id into slot 2.
        sViewsWithIds.put(com.evnolio.doctor.R.id.sb_searchbar, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.evnolio.doctor.databinding.IncludeListBinding mboundView01;
    /**
     * The flags start fully set, and invalidateAll in the constructor then leaves only 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentResidentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentResidentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.landetor.lt.common.weight.searchbar.SearchBar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.evnolio.doctor.databinding.IncludeListBinding) bindings[1];
        // Making this the container means the nested binding's rebind requests go through this
        // binding.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // Schedules the first pass even though no variable has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x8 and invalidates the included list too, so both
                // bindings rebind together.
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
        // A pending pass in the included list makes this layout report pending as well.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes id 1 to click, 2 to view and 3 to view model. Any other id leaves everything
        // unchanged and returns false.
        boolean variableSet = true;
        if (2 == variableId) {
            setView((android.view.View) variable);
        }
        else if (1 == variableId) {
            setClick((com.evnolio.doctor.business.resident.fragment.ResidentSearchFragment.ProxyClick) variable);
        }
        else if (3 == variableId) {
            setViewmodel((com.evnolio.doctor.business.resident.viewmodel.ResidentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The setters keep the value without marking anything dirty, since no binding pass reads these
     * variables.
     */
    @Override
    public void setView(@Nullable android.view.View View) {
        this.mView = View;
    }
    @Override
    public void setClick(@Nullable com.evnolio.doctor.business.resident.fragment.ResidentSearchFragment.ProxyClick Click) {
        this.mClick = Click;
    }
    @Override
    public void setViewmodel(@Nullable com.evnolio.doctor.business.resident.viewmodel.ResidentViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included list binding follows the same lifecycle owner as this one.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, because the parent was given zero, so this never reports a
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is reset under the lock before the nested pass, so a rebind requested during
        // that pass is not lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView01);
    }
}
