/*
 * Implements the resident list binding for a LinearLayout root holding two search text views and
 * an included list layout whose binding is nested here. The constructor maps the tree into four
 * slots, registers the nested binding and creates one click listener per text view. A full
 * invalidate then makes executeBindings attach those listeners. At tap time, each listener calls
 * _internalCallbackOnClick with its source id, which turns the tap into ProxyClick.toSearch(0) or
 * toSearch(1) on the current click variable. The click setter is the only setter that raises a
 * flag, notifies observers and requests a rebind. Invalidation, pending checks and the lifecycle
 * owner all cascade to the nested list binding.
 */
package com.evnolio.doctor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class FragmentResidentListBindingImpl extends FragmentResidentListBinding implements com.evnolio.doctor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four slots: 0 is the root, 1 is tvSearch1, 2 is tvSearch2 and 3 is the
        // included list binding. No id map is needed, because the text views carry binding tags
        // that mapBindings matches on.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_list"},
            new int[] {3},
            new int[] {com.evnolio.doctor.R.layout.include_list});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.evnolio.doctor.databinding.IncludeListBinding mboundView01;
    /**
     * Each binding builds these listeners once. Their source ids, 2 here and 1 below, tell
     * _internalCallbackOnClick which text view was tapped.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    /**
     * The flags start with all bits set until the constructor's invalidateAll leaves just 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentResidentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentResidentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.evnolio.doctor.databinding.IncludeListBinding) bindings[3];
        setContainedBinding(this.mboundView01);
        // Clears the binding tags that mapBindings matched to find the two text views.
        this.tvSearch1.setTag(null);
        this.tvSearch2.setTag(null);
        setRootTag(root);
        // The listeners are final fields and must exist before executeBindings attaches them. That
        // happens on the pass requested by invalidateAll on the next line.
        mCallback14 = new com.evnolio.doctor.generated.callback.OnClickListener(this, 2);
        mCallback13 = new com.evnolio.doctor.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit that executeBindings tests before attaching the click listeners.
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
        // Pending work in the included list also counts as pending here.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 1, 2 and 3 map to click, view and view model. For example, setVariable(1, proxy)
        // runs setClick and its rebind. Any other id returns false.
        boolean variableSet = true;
        if (2 == variableId) {
            setView((android.view.View) variable);
        }
        else if (1 == variableId) {
            setClick((com.evnolio.doctor.business.resident.fragment.ResidentListFragment.ProxyClick) variable);
        }
        else if (3 == variableId) {
            setViewmodel((com.evnolio.doctor.business.resident.viewmodel.ResidentViewModel) variable);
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
     * Unlike the other setters, this one raises bit 0x2, notifies observers of property 1 (the
     * click id in setVariable) and requests a rebind. executeBindings tests only 0x8, so that pass
     * does not reattach listeners. The new click still takes effect, because the callback reads
     * mClick at tap time.
     */
    @Override
    public void setClick(@Nullable com.evnolio.doctor.business.resident.fragment.ResidentListFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.evnolio.doctor.business.resident.viewmodel.ResidentViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared together under the lock, so bits raised while the pass
        // runs are kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evnolio.doctor.business.resident.fragment.ResidentListFragment.ProxyClick click = mClick;
        // For example, after construction the flags are 0x8 and both listeners get attached. A
        // pass caused only by setClick carries 0x2 and skips this block.
        if ((dirtyFlags & 0x8L) != 0) {
            this.tvSearch1.setOnClickListener(mCallback13);
            this.tvSearch2.setOnClickListener(mCallback14);
        }
        // Runs the included list's pending bindings as part of this pass.
        executeBindingsOn(mboundView01);
    }

    // source 1 is tvSearch1, source 2 is tvSearch2
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean clickJavaLangObjectNull = false;
        // mClick is read at the moment of the tap, so a click proxy set after the listeners were
        // attached is used. While it is null, taps do nothing.
        com.evnolio.doctor.business.resident.fragment.ResidentListFragment.ProxyClick click = mClick;

        switch(sourceId) {
            case 1: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    // Tapping tvSearch1 arrives as source 1 and calls toSearch(0), while tvSearch2
                    // arrives as source 2 and calls toSearch(1).
                    click.toSearch(0);
                }
                break;
            }
            case 2: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.toSearch(1);
                }
                break;
            }
        }
    }
}
