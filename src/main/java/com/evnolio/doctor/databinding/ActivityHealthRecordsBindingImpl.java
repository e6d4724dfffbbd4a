/*
 * Connects the health-records layout to its click handler. The constructor locates the root and
 * child views and clears their binding tags. It then wraps source ids 1 to 9 in OnClickListener
 * objects and calls invalidateAll to schedule a first pass. executeBindings attaches those
 * listeners to nine text views, and each tap comes back through _internalCallbackOnClick, which
 * maps the id to one method of the current HealthRecordsActivity.ProxyClick. The mDirtyFlags word
 * carries pending work from the setters and invalidateAll into executeBindings, and each method
 * that touches it holds the lock on this binding.
 */
package com.evnolio.doctor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnolio.doctor.R;

/**
 * Implements the callback Listener so that each wrapped OnClickListener can reach
 * _internalCallbackOnClick with the source id it was built with.
 */
public class ActivityHealthRecordsBindingImpl extends ActivityHealthRecordsBinding implements com.evnolio.doctor.generated.callback.OnClickListener.Listener {

    /**
     * A null value tells mapBindings there are no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view resource ids to slots of the bindings array so mapBindings can place views it
        // finds by id. Those are slots 10 to 18 here, while slot 0 holds the root and slots 1 to 9
        // hold the nine tagged text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tbv_toolbar, 10);
        sViewsWithIds.put(com.evnolio.doctor.R.id.tv_name, 11);
        sViewsWithIds.put(com.evnolio.doctor.R.id.iv_sex, 12);
        sViewsWithIds.put(com.evnolio.doctor.R.id.tv_age, 13);
        sViewsWithIds.put(com.evnolio.doctor.R.id.tv_pressure, 14);
        sViewsWithIds.put(com.evnolio.doctor.R.id.tv_sugar, 15);
        sViewsWithIds.put(R.id.iv_photo, 16);
        sViewsWithIds.put(com.evnolio.doctor.R.id.tv_address, 17);
        sViewsWithIds.put(R.id.clv_list, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    private final View.OnClickListener mCallback39;
    /**
     * Each listener field wraps one source id, which is its numeric suffix minus 38. For example,
     * mCallback47 reports id 9 and mCallback39 reports id 1.
     */
    private final View.OnClickListener mCallback47;
    private final View.OnClickListener mCallback45;
    private final View.OnClickListener mCallback43;
    private final View.OnClickListener mCallback42;
    private final View.OnClickListener mCallback40;
    private final View.OnClickListener mCallback46;
    private final View.OnClickListener mCallback44;
    private final View.OnClickListener mCallback41;

    /**
     * mapBindings walks the inflated tree into a 19-entry array, indexes 0 to 18, which the
     * private constructor then unpacks.
     */
    public ActivityHealthRecordsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityHealthRecordsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are tracked. A view of a
        // different type in any slot makes its cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (com.landetor.lt.common.weight.recyclerview.CommonListView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (com.landetor.lt.common.weight.toolbar.ToolBarView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags that mapBindings used to find each view frees View.setTag for other
        // code. The views in slots 10 to 18 were found by id and are not touched here.
        this.rootLayout.setTag(null);
        this.tvCall.setTag(null);
        this.tvChat.setTag(null);
        this.tvFollowUp.setTag(null);
        this.tvHealthHistory.setTag(null);
        this.tvHealthRecond.setTag(null);
        this.tvIntervention.setTag(null);
        this.tvMeasure.setTag(null);
        this.tvPersonData.setTag(null);
        this.tvQuestionnaire.setTag(null);
        // setRootTag records this binding on the root so it can be looked up from that view later,
        // for example through DataBindingUtil.getBinding.
        setRootTag(root);
        // listeners
        mCallback39 = new com.evnolio.doctor.generated.callback.OnClickListener(this, 1);
        // The listeners are built once and reused for the life of the binding. The number given to
        // each is the sourceId that _internalCallbackOnClick switches on.
        mCallback47 = new com.evnolio.doctor.generated.callback.OnClickListener(this, 9);
        mCallback45 = new com.evnolio.doctor.generated.callback.OnClickListener(this, 7);
        mCallback43 = new com.evnolio.doctor.generated.callback.OnClickListener(this, 5);
        mCallback42 = new com.evnolio.doctor.generated.callback.OnClickListener(this, 4);
        mCallback40 = new com.evnolio.doctor.generated.callback.OnClickListener(this, 2);
        mCallback46 = new com.evnolio.doctor.generated.callback.OnClickListener(this, 8);
        mCallback44 = new com.evnolio.doctor.generated.callback.OnClickListener(this, 6);
        mCallback41 = new com.evnolio.doctor.generated.callback.OnClickListener(this, 3);
        // Without this call, the listener assignments would never run, because only flag 0x8 makes
        // executeBindings attach them.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x8 rather than OR-ing it in, and that is the only bit
     * executeBindings acts on. requestRebind then schedules executeBindings instead of running it
     * immediately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, including 0x2 from setClick, which executeBindings
     * does not act on. The bits clear only when executeBindings runs.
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
        // An unknown id leaves variableSet false, so the caller learns the variable does not
        // belong to this layout. A value of the wrong type for a known id throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (2 == variableId) {
            setView((android.view.View) variable);
        }
        else if (1 == variableId) {
            setClick((com.evnolio.doctor.business.resident.activity.HealthRecordsActivity.ProxyClick) variable);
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
     * Only stores the value. No binding expression reads it, so no flag is set and no rebind is
     * requested.
     */
    @Override
    public void setView(@Nullable android.view.View View) {
        this.mView = View;
    }
    /**
     * Sets flag 0x2 and notifies observers of property id 1. The rebind this requests changes no
     * view, because each listener reads mClick at tap time, so a new handler takes effect on the
     * next tap without reattaching anything.
     */
    @Override
    public void setClick(@Nullable com.evnolio.doctor.business.resident.activity.HealthRecordsActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Like setView, this only stores the value, with no flag and no rebind.
     */
    @Override
    public void setViewmodel(@Nullable com.evnolio.doctor.business.resident.viewmodel.ResidentViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    /**
     * No observable fields are registered (the local field count is 0), so there is never a field
     * change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags inside the lock, so a setter running during this pass sets
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evnolio.doctor.business.resident.activity.HealthRecordsActivity.ProxyClick click = mClick;

        // Only bit 0x8 triggers work. The listeners are attached on the first pass and after each
        // invalidateAll, never on a click-handler change alone.
        if ((dirtyFlags & 0x8L) != 0) {

            // Pairs each view with a source id: tvCall 1, tvChat 2, tvFollowUp 3, tvIntervention
            // 4, tvMeasure 5, tvPersonData 6, tvHealthRecond 7, tvHealthHistory 8, tvQuestionnaire
            // 9.
            this.tvCall.setOnClickListener(mCallback39);
            this.tvChat.setOnClickListener(mCallback40);
            this.tvFollowUp.setOnClickListener(mCallback41);
            this.tvHealthHistory.setOnClickListener(mCallback46);
            this.tvHealthRecond.setOnClickListener(mCallback45);
            this.tvIntervention.setOnClickListener(mCallback42);
            this.tvMeasure.setOnClickListener(mCallback43);
            this.tvPersonData.setOnClickListener(mCallback44);
            this.tvQuestionnaire.setOnClickListener(mCallback47);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches a tap by source id to the matching ProxyClick method. The tapped view is not
        // passed on, and ids outside 1 to 9 match no case and do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.evnolio.doctor.business.resident.activity.HealthRecordsActivity.ProxyClick click = mClick;



                // Reading mClick once into a local means a concurrent setClick cannot null it
                // between the check and the call. With no handler set, the tap is dropped without
                // effect.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.toCall();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                com.evnolio.doctor.business.resident.activity.HealthRecordsActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.toChat();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.evnolio.doctor.business.resident.activity.HealthRecordsActivity.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.toFollowUp();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click
                com.evnolio.doctor.business.resident.activity.HealthRecordsActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.toIntervention();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.evnolio.doctor.business.resident.activity.HealthRecordsActivity.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    // This tap always passes the literal -1 to toMeasure.
                    click.toMeasure(-1);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // click
                com.evnolio.doctor.business.resident.activity.HealthRecordsActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.toPersonData();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.evnolio.doctor.business.resident.activity.HealthRecordsActivity.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.toHealthRecond();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // click
                com.evnolio.doctor.business.resident.activity.HealthRecordsActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.toHealthHistory();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // click
                com.evnolio.doctor.business.resident.activity.HealthRecordsActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.toQuestionnaire();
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
