/*
 * Declares the typed view holder for the follow-up tab layout. It holds four view references: a
 * toolbar, a tab layout, a button text view and a no-scroll view pager. It also holds three
 * bindable variables: a view model, a View and a click proxy. Callers get an instance from one of
 * the static inflate or bind methods, which resolve the layout resource and return an instance of
 * a concrete subclass. They then supply the variables through the abstract setters. The getters
 * only read the protected fields, so each returns null until its setter has run.
 */
package com.evnolio.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.landetor.lt.common.weight.toolbar.ToolBarView;
import com.landetor.lt.common.weight.viewpager.MyNoScrollViewPage;
import com.evnolio.doctor.R;
import com.evnolio.doctor.business.followup.activity.FollowUpTabActivity;
import com.evnolio.doctor.business.followup.viewmodel.FollowUpTabViewModel;

public abstract class ActivityFollowUpTabBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, so each view reference stays fixed for the life of
   * the binding and can be used without null checks.
   */
  @NonNull
  public final ToolBarView tbvToolbar;

  @NonNull
  public final TabLayout tlTablayout;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final MyNoScrollViewPage viewpager;

  @Bindable
  protected FollowUpTabViewModel mViewmodel;

  @Bindable
  protected View mView;

  @Bindable
  protected FollowUpTabActivity.ProxyClick mClick;

  /**
   * The views arrive already located in the inflated tree. _localFieldCount is handed to the base
   * class, which sizes its tracking of observed fields by it.
   */
  protected ActivityFollowUpTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ToolBarView tbvToolbar, @NonNull TabLayout tlTablayout, @NonNull TextView tvBtn,
      @NonNull MyNoScrollViewPage viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tbvToolbar = tbvToolbar;
    this.tlTablayout = tlTablayout;
    this.tvBtn = tvBtn;
    this.viewpager = viewpager;
  }

  public abstract void setViewmodel(@Nullable FollowUpTabViewModel viewmodel);

  @Nullable
  public FollowUpTabViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setView(@Nullable View view);

  @Nullable
  public View getView() {
    return mView;
  }

  public abstract void setClick(@Nullable FollowUpTabActivity.ProxyClick click);

  @Nullable
  public FollowUpTabActivity.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityFollowUpTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFollowUpTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with it false, root only
    // supplies layout parameters and may be null.
    return ViewDataBinding.<ActivityFollowUpTabBinding>inflateInternal(inflater, R.layout.activity_follow_up_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFollowUpTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFollowUpTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the layout parameters of the root element are not applied until the view
    // is added to a parent.
    return ViewDataBinding.<ActivityFollowUpTabBinding>inflateInternal(inflater, R.layout.activity_follow_up_tab, null, false, component);
  }

  public static ActivityFollowUpTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFollowUpTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an already inflated copy of this layout; the base lookup is
    // keyed by the layout id and its result is cast to this type.
    return (ActivityFollowUpTabBinding)bind(component, view, R.layout.activity_follow_up_tab);
  }
}
