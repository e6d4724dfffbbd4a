/*
 * Declares the fields and factories for the load-page layout. The constructor stores five child
 * views, and three @Bindable fields hold a MainViewModel, a View and the
 * LoadPageActivity.ProxyClick handler. The static inflate and bind methods produce the binding for
 * R.layout.activity_load_page. Setting the variables is left abstract for a subclass, and the
 * getters return the stored values.
 */
package com.evnolio.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnolio.doctor.R;
import com.evnolio.doctor.business.main.activity.LoadPageActivity;
import com.evnolio.doctor.business.main.viewmodel.MainViewModel;

public abstract class ActivityLoadPageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout llFristLoad;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvServiceInfo;

  @NonNull
  public final TextView tvStart;

  /**
   * All three fields stay null until a subclass setter runs.
   */
  @Bindable
  protected MainViewModel mViewmodel;

  @Bindable
  protected View mView;

  @Bindable
  protected LoadPageActivity.ProxyClick mClick;

  /**
   * The views arrive already resolved from the inflated tree, and this constructor only stores
   * them.
   */
  protected ActivityLoadPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCheck, LinearLayout llFristLoad, TextView tvPolicy, TextView tvServiceInfo,
      TextView tvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.llFristLoad = llFristLoad;
    this.tvPolicy = tvPolicy;
    this.tvServiceInfo = tvServiceInfo;
    this.tvStart = tvStart;
  }

  public abstract void setViewmodel(@Nullable MainViewModel viewmodel);

  @Nullable
  public MainViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setView(@Nullable View view);

  @Nullable
  public View getView() {
    return mView;
  }

  public abstract void setClick(@Nullable LoadPageActivity.ProxyClick click);

  @Nullable
  public LoadPageActivity.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityLoadPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoadPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_load_page into root, attaching it only when attachToRoot
    // is true.
    return ViewDataBinding.<ActivityLoadPageBinding>inflateInternal(inflater, R.layout.activity_load_page, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoadPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoadPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityLoadPageBinding>inflateInternal(inflater, R.layout.activity_load_page, null, false, component);
  }

  @NonNull
  public static ActivityLoadPageBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout instead of inflating a new one, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoadPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoadPageBinding)bind(component, view, R.layout.activity_load_page);
  }
}
