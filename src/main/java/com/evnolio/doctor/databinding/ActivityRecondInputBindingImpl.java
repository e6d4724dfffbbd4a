/*
 * Implements the concrete binding for activity_recond_input. It finds the screen's views, wires
 * five click listeners once, and forwards each tap to whichever RecondInputActivity.ProxyClick is
 * current. The constructor maps the view tree into an 18-slot array, passes the typed views to the
 * base class, then calls invalidateAll, which sets the all-bindings bit and schedules
 * executeBindings. That pass attaches the listeners. After that, each tap arrives in
 * _internalCallbackOnClick with the listener's source id, which picks the ProxyClick method.
 * Because the handler is read at tap time, a later setClick redirects taps without rebinding any
 * listener.
 */
package com.evnolio.doctor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnolio.doctor.R;

public class ActivityRecondInputBindingImpl extends ActivityRecondInputBinding implements com.evnolio.doctor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array built by mapBindings. Slot 0 holds the root,
        // and slots 1 to 5 are absent here because those views are found through their binding
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tbv_toolbar, 6);
        sViewsWithIds.put(com.evnolio.doctor.R.id.tv_type_value_name, 7);
        sViewsWithIds.put(com.evnolio.doctor.R.id.tv_type_unit, 8);
        sViewsWithIds.put(com.evnolio.doctor.R.id.tv_type_value, 9);
        sViewsWithIds.put(com.evnolio.doctor.R.id.rv_ruler, 10);
        sViewsWithIds.put(com.evnolio.doctor.R.id.ll_ruler_two, 11);
        sViewsWithIds.put(com.evnolio.doctor.R.id.tv_type_two_name, 12);
        sViewsWithIds.put(com.evnolio.doctor.R.id.tv_type_two_unit, 13);
        sViewsWithIds.put(com.evnolio.doctor.R.id.tv_type_two_value, 14);
        sViewsWithIds.put(com.evnolio.doctor.R.id.rv_two_ruler, 15);
        sViewsWithIds.put(com.evnolio.doctor.R.id.slv_list, 16);
        sViewsWithIds.put(com.evnolio.doctor.R.id.tv_type_other_name, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback25;
    /**
     * Each listener carries a source id, from 1 for mCallback22 up to 5 for mCallback26, and
     * _internalCallbackOnClick switches on that id.
     */
    private final View.OnClickListener mCallback23;
    private final View.OnClickListener mCallback26;
    private final View.OnClickListener mCallback24;
    private final View.OnClickListener mCallback22;

    public ActivityRecondInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count: the root plus 17 views, indices 0 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityRecondInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is fixed by the base constructor, so each slot's view must match that
        // parameter's type. For example, llRulerTwo comes from slot 11 through its id, while
        // llOther comes from slot 1 through its tag.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (com.xuexiang.xui.widget.button.roundbutton.RoundButton) bindings[5]
            , (com.landetor.lt.common.weight.ruler.JZTRulerView) bindings[10]
            , (com.landetor.lt.common.weight.ruler.JZTRulerView) bindings[15]
            , (com.landetor.lt.common.weight.recyclerview.SelectListView) bindings[16]
            , (com.landetor.lt.common.weight.toolbar.ToolBarView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the binding tags the layout left on the tagged views, so app code calling getTag
        // on them sees null.
        this.etOtherValue.setTag(null);
        this.llOther.setTag(null);
        this.llTime.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rbSave.setTag(null);
        this.tvTypeTime.setTag(null);
        // Records this binding on the root view so that a later lookup or bind on the same root
        // finds this instance.
        setRootTag(root);
        // listeners
        mCallback25 = new com.evnolio.doctor.generated.callback.OnClickListener(this, 4);
        mCallback23 = new com.evnolio.doctor.generated.callback.OnClickListener(this, 2);
        mCallback26 = new com.evnolio.doctor.generated.callback.OnClickListener(this, 5);
        mCallback24 = new com.evnolio.doctor.generated.callback.OnClickListener(this, 3);
        mCallback22 = new com.evnolio.doctor.generated.callback.OnClickListener(this, 1);
        // Schedules the first executeBindings, which is where the listeners are attached. Until
        // that runs, taps on these views do nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 stands for a full pass. Assigning it, rather than or-ing it in, drops
                // any pending 0x2 bit because the full pass covers it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True right after construction and after setClick, until executeBindings resets the
            // flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 to 3 select click, view and viewmodel. A value of the wrong type throws
        // ClassCastException at the cast, and any other id returns false to report that nothing
        // was set.
        if (2 == variableId) {
            setView((android.view.View) variable);
        }
        else if (1 == variableId) {
            setClick((com.evnolio.doctor.business.resident.activity.RecondInputActivity.ProxyClick) variable);
        }
        else if (3 == variableId) {
            setViewmodel((com.evnolio.doctor.business.resident.viewmodel.RecondInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable android.view.View View) {
        // Only stored. executeBindings never reads mView, so no dirty bit or rebind is needed.
        this.mView = View;
    }

    @Override
    public void setClick(@Nullable com.evnolio.doctor.business.resident.activity.RecondInputActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x2 marks the click variable. executeBindings never tests it, so the pass it
            // triggers only clears flags; the listeners already read mClick at tap time.
            mDirtyFlags |= 0x2L;
        }
        // Lets property-change callbacks registered on this binding observe the new handler.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewmodel(@Nullable com.evnolio.doctor.business.resident.viewmodel.RecondInputViewModel Viewmodel) {
        // Stored without marking a bit or notifying, because no binding reads mViewmodel.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the base was given a count of 0), so there is never a
        // field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset under the lock. A setter running at the same time
            // therefore sets its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evnolio.doctor.business.resident.activity.RecondInputActivity.ProxyClick click = mClick;

        // Listeners are set only on a full pass (bit 0x8), which follows construction or
        // invalidateAll. For example, the constructor sets 0x8 and the first pass attaches all
        // five listeners. A later setClick sets only 0x2, so its pass skips this block and the
        // listeners stay as they are.
        if ((dirtyFlags & 0x8L) != 0) {

            this.etOtherValue.setOnClickListener(mCallback23);
            this.llOther.setOnClickListener(mCallback22);
            this.llTime.setOnClickListener(mCallback24);
            this.rbSave.setOnClickListener(mCallback26);
            this.tvTypeTime.setOnClickListener(mCallback25);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.evnolio.doctor.business.resident.activity.RecondInputActivity.ProxyClick click = mClick;



        // mClick was copied once into a local, so a concurrent setClick(null) cannot null it
        // between the check and the call. Source ids 1 (llOther) and 2 (etOtherValue) open the
        // pick popup, 3 (llTime) and 4 (tvTypeTime) open the time picker, and 5 (rbSave) calls
        // toAdd. When no handler is set, a tap does nothing.
        switch(sourceId) {
            case 5: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.toAdd();
                }
                break;
            }
            case 4: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.toTimePicker();
                }
                break;
            }
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.toPickPopu();
                }
                break;
            }
            case 3: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.toTimePicker();
                }
                break;
            }
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.toPickPopu();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
