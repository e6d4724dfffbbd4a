/*
 * Gives typed access to the views of the activity_follow_up_list layout and holds three bindable
 * variables: a FollowUpListViewModel, a View and a FollowUpListActivity.ProxyClick. The views
 * include search and filter rows, date fields, a DatePickView, a toolbar and reset and save
 * buttons, each exposed as a final field. Every static inflate and bind overload ends in
 * ViewDataBinding with this layout resource. A concrete subclass supplies the setters and decides
 * which variable changes schedule a rebind, while the getters here only return the stored field.
 */
package com.evnolio.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landetor.lt.common.weight.picker.DatePickView;
import com.landetor.lt.common.weight.toolbar.ToolBarView;
import com.evnolio.doctor.R;
import com.evnolio.doctor.business.followup.activity.FollowUpListActivity;
import com.evnolio.doctor.business.followup.viewmodel.FollowUpListViewModel;

public abstract class ActivityFollowUpListBinding extends ViewDataBinding {
  /**
   * In the subclass, click listeners go on llSearchTop, the tvSearch and tvTimeSearch rows,
   * llEdStartTime, llEdEndTime, tvReset and tvSave; the other fields are located by id only.
   */
  @NonNull
  public final DatePickView dpvView;

  @NonNull
  public final RelativeLayout llEdEndTime;

  @NonNull
  public final RelativeLayout llEdStartTime;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSearchTop;

  @NonNull
  public final ToolBarView tbvToolbar;

  @NonNull
  public final TextView tvEdEndTime;

  @NonNull
  public final TextView tvEdStartTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSearch1;

  @NonNull
  public final TextView tvSearch2;

  @NonNull
  public final TextView tvSearch3;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTimeSearch1;

  @NonNull
  public final TextView tvTimeSearch2;

  @NonNull
  public final TextView tvTimeSearch3;

  @NonNull
  public final View vEdEndTime;

  @NonNull
  public final View vEdStartTime;

  /**
   * All three variables stay null until set, and the click proxy is read when a tap happens rather
   * than when it is assigned.
   */
  @Bindable
  protected FollowUpListViewModel mViewmodel;

  @Bindable
  protected View mView;

  @Bindable
  protected FollowUpListActivity.ProxyClick mClick;

  /**
   * Parameters arrive in alphabetical field order, not layout order, and several share a type, so
   * a subclass passing views in the wrong sequence would still compile but fill the wrong fields.
   */
  protected ActivityFollowUpListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DatePickView dpvView, RelativeLayout llEdEndTime, RelativeLayout llEdStartTime,
      LinearLayout llSearch, LinearLayout llSearchTop, ToolBarView tbvToolbar,
      TextView tvEdEndTime, TextView tvEdStartTime, TextView tvEndTime, TextView tvReset,
      TextView tvSave, TextView tvSearch1, TextView tvSearch2, TextView tvSearch3,
      TextView tvStartTime, TextView tvTimeSearch1, TextView tvTimeSearch2,
      TextView tvTimeSearch3, View vEdEndTime, View vEdStartTime) {
    // _localFieldCount tells the superclass how many observable fields it must track for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.dpvView = dpvView;
    this.llEdEndTime = llEdEndTime;
    this.llEdStartTime = llEdStartTime;
    this.llSearch = llSearch;
    this.llSearchTop = llSearchTop;
    this.tbvToolbar = tbvToolbar;
    this.tvEdEndTime = tvEdEndTime;
    this.tvEdStartTime = tvEdStartTime;
    this.tvEndTime = tvEndTime;
    this.tvReset = tvReset;
    this.tvSave = tvSave;
    this.tvSearch1 = tvSearch1;
    this.tvSearch2 = tvSearch2;
    this.tvSearch3 = tvSearch3;
    this.tvStartTime = tvStartTime;
    this.tvTimeSearch1 = tvTimeSearch1;
    this.tvTimeSearch2 = tvTimeSearch2;
    this.tvTimeSearch3 = tvTimeSearch3;
    this.vEdEndTime = vEdEndTime;
    this.vEdStartTime = vEdStartTime;
  }

  public abstract void setViewmodel(@Nullable FollowUpListViewModel viewmodel);

  @Nullable
  public FollowUpListViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setView(@Nullable View view);

  @Nullable
  public View getView() {
    return mView;
  }

  public abstract void setClick(@Nullable FollowUpListActivity.ProxyClick click);

  @Nullable
  public FollowUpListActivity.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityFollowUpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent and is otherwise identical to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFollowUpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes inflateInternal's generic result to this binding class, so
    // no cast is needed.
    return ViewDataBinding.<ActivityFollowUpListBinding>inflateInternal(inflater, R.layout.activity_follow_up_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFollowUpListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFollowUpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a
    // container itself.
    return ViewDataBinding.<ActivityFollowUpListBinding>inflateInternal(inflater, R.layout.activity_follow_up_list, null, false, component);
  }

  public static ActivityFollowUpListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFollowUpListBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for an existing view tree by layout id, and the cast narrows
    // the result to this type.
    return (ActivityFollowUpListBinding)bind(component, view, R.layout.activity_follow_up_list);
  }
}
