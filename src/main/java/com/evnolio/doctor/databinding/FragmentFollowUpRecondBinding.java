/*
 * Gives typed access to the fragment_follow_up_recond layout and declares its three bindable
 * variables: a follow-record view model, a View, and the fragment's click proxy. The getters
 * return the stored fields. The setters are abstract, so the concrete subclass decides whether
 * storing a value triggers a rebind. Static inflate and bind methods create or attach a binding
 * for this layout. The overloads without a component pass the library's default component on.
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
import com.evnolio.doctor.business.followup.fragment.FollowRecondFragment;
import com.evnolio.doctor.business.followup.viewmodel.FollowRecondViewModel;

public abstract class FragmentFollowUpRecondBinding extends ViewDataBinding {
  @Bindable
  protected FollowRecondViewModel mViewmodel;

  @Bindable
  protected View mView;

  /**
   * Handler object that the layout's click expressions can call.
   */
  @Bindable
  protected FollowRecondFragment.ProxyClick mClick;

  /**
   * The layout exposes no views as fields, so only the base arguments are passed up.
   */
  protected FragmentFollowUpRecondBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation may store the value with or without scheduling a rebind.
   */
  public abstract void setViewmodel(@Nullable FollowRecondViewModel viewmodel);

  @Nullable
  public FollowRecondViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setView(@Nullable View view);

  @Nullable
  public View getView() {
    return mView;
  }

  public abstract void setClick(@Nullable FollowRecondFragment.ProxyClick click);

  @Nullable
  public FollowRecondFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentFollowUpRecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFollowUpRecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false means the parent only supplies layout parameters.
    return ViewDataBinding.<FragmentFollowUpRecondBinding>inflateInternal(inflater, R.layout.fragment_follow_up_recond, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFollowUpRecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFollowUpRecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the inflated view detached.
    return ViewDataBinding.<FragmentFollowUpRecondBinding>inflateInternal(inflater, R.layout.fragment_follow_up_recond, null, false, component);
  }

  public static FragmentFollowUpRecondBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFollowUpRecondBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from this layout. The cast expects that layout.
    return (FragmentFollowUpRecondBinding)bind(component, view, R.layout.fragment_follow_up_recond);
  }
}
