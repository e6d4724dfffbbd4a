/*
 * Implements the patient tab binding for a LinearLayout root holding a toolbar, a tab layout and a
 * view pager. These three views have ids but no binding expressions. The constructor maps the tree
 * into four slots, hands the three views to the parent and marks the binding dirty. The view,
 * click and view-model variables are stored without any refresh being triggered. executeBindings
 * only clears the dirty flag, because no view depends on a variable and there is no included
 * layout.
 */
package com.evnolio.doctor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPatientTabBindingImpl extends FragmentPatientTabBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, slot 0 is the root and slots 1 to 3 are filled by matching the
        // toolbar, tab layout and view pager ids.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evnolio.doctor.R.id.tbv_toolbar, 1);
        sViewsWithIds.put(com.evnolio.doctor.R.id.tl_tablayout, 2);
        sViewsWithIds.put(com.evnolio.doctor.R.id.viewpager, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The flags start with all bits set, and the constructor's invalidateAll then narrows them to
     * 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentPatientTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentPatientTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.landetor.lt.common.weight.toolbar.ToolBarView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root layout that mapBindings used to locate it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first scheduled pass runs and clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x8 bit remains after this, and any earlier bits are overwritten.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flag is checked, because it has no nested binding to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 1, 2 and 3 route to click, view and view model. An unknown id, such as 4, returns
        // false and stores nothing.
        boolean variableSet = true;
        if (2 == variableId) {
            setView((android.view.View) variable);
        }
        else if (1 == variableId) {
            setClick((com.evnolio.doctor.business.patient.fragment.PatientTabFragment.ProxyClick) variable);
        }
        else if (3 == variableId) {
            setViewmodel((com.evnolio.doctor.business.patient.viewmodel.PatientTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The setters store the value only and neither mark the binding dirty nor request a rebind.
     */
    @Override
    public void setView(@Nullable android.view.View View) {
        this.mView = View;
    }
    @Override
    public void setClick(@Nullable com.evnolio.doctor.business.patient.fragment.PatientTabFragment.ProxyClick Click) {
        this.mClick = Click;
    }
    @Override
    public void setViewmodel(@Nullable com.evnolio.doctor.business.patient.viewmodel.PatientTabViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered, so no field change can ever dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to assign, so the pass consists only of resetting the flags under the
        // lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
