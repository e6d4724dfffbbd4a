/*
 * Declares the view and variable surface for the temperature-input layout. The constructor stores
 * five child views as final fields, and three @Bindable fields hold the view model, a View and the
 * InputTempActivity.ProxyClick handler. The static inflate and bind methods create the binding for
 * R.layout.activity_input_temp. The setters are abstract, so a subclass decides which changes
 * trigger a rebind, while the getters return whatever was last stored.
 */
package com.evnolio.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landetor.lt.common.weight.toolbar.ToolBarView;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.evnolio.doctor.R;
import com.evnolio.doctor.business.resident.activity.InputTempActivity;
import com.evnolio.doctor.business.resident.viewmodel.InputTempViewModel;

public abstract class ActivityInputTempBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final RoundButton rbSave;

  @NonNull
  public final ToolBarView tbvToolbar;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTime;

  /**
   * These fields are written only through the subclass setters and stay null until set.
   */
  @Bindable
  protected InputTempViewModel mViewmodel;

  @Bindable
  protected View mView;

  @Bindable
  protected InputTempActivity.ProxyClick mClick;

  /**
   * Receives views already located in the inflated tree. _localFieldCount goes to ViewDataBinding,
   * which sizes its observable-field tracking from it.
   */
  protected ActivityInputTempBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTime, RoundButton rbSave, ToolBarView tbvToolbar, TextView tvTemp,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTime = llTime;
    this.rbSave = rbSave;
    this.tbvToolbar = tbvToolbar;
    this.tvTemp = tvTemp;
    this.tvTime = tvTime;
  }

  public abstract void setViewmodel(@Nullable InputTempViewModel viewmodel);

  @Nullable
  public InputTempViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setView(@Nullable View view);

  @Nullable
  public View getView() {
    return mView;
  }

  public abstract void setClick(@Nullable InputTempActivity.ProxyClick click);

  @Nullable
  public InputTempActivity.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityInputTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which is null unless one was set
    // there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInputTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns its binding cast to this type.
    return ViewDataBinding.<ActivityInputTempBinding>inflateInternal(inflater, R.layout.activity_input_temp, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInputTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInputTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view is inflated without a parent and the caller must
    // add it.
    return ViewDataBinding.<ActivityInputTempBinding>inflateInternal(inflater, R.layout.activity_input_temp, null, false, component);
  }

  @NonNull
  public static ActivityInputTempBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInputTempBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates a binding for an already inflated view of this layout rather than inflating a new
    // one.
    return (ActivityInputTempBinding)bind(component, view, R.layout.activity_input_temp);
  }
}
