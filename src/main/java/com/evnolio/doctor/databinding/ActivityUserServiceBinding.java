/*
 * Declares the binding for the activity_user_service layout: it exposes the toolbar and three
 * bindable variables, a UserServiceViewModel, a View and a UserServiceActivity.ProxyClick. The
 * getters return the stored fields; the setters are abstract. The static inflate and bind
 * overloads pass DataBindingUtil.getDefaultComponent() through to inflateInternal or bind with
 * R.layout.activity_user_service.
 */
package com.evnolio.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnolio.doctor.R;
import com.evnolio.doctor.business.my.activity.UserServiceActivity;
import com.evnolio.doctor.business.my.viewmodel.UserServiceViewModel;
import com.landetor.lt.common.weight.toolbar.ToolBarView;

public abstract class ActivityUserServiceBinding extends ViewDataBinding {
  @NonNull
  public final ToolBarView tbvToolbar;

  @Bindable
  protected UserServiceViewModel mViewmodel;

  @Bindable
  protected View mView;

  @Bindable
  protected UserServiceActivity.ProxyClick mClick;

  /**
   * The toolbar view arrives already cast and is assigned once.
   */
  protected ActivityUserServiceBinding(Object _bindingComponent, View _root, int _localFieldCount, ToolBarView tbvToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tbvToolbar = tbvToolbar;
  }

  /**
   * Abstract so the subclass decides whether setting a value triggers a rebind.
   */
  public abstract void setViewmodel(@Nullable UserServiceViewModel viewmodel);

  @Nullable
  public UserServiceViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setView(@Nullable View view);

  @Nullable
  public View getView() {
    return mView;
  }

  public abstract void setClick(@Nullable UserServiceActivity.ProxyClick click);

  @Nullable
  public UserServiceActivity.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityUserServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_user_service and returns its binding.
    return ViewDataBinding.<ActivityUserServiceBinding>inflateInternal(inflater, R.layout.activity_user_service, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach.
    return ViewDataBinding.<ActivityUserServiceBinding>inflateInternal(inflater, R.layout.activity_user_service, null, false, component);
  }

  public static ActivityUserServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_user_service.
    return (ActivityUserServiceBinding)bind(component, view, R.layout.activity_user_service);
  }
}
