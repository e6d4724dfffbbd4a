/*
 * Gives a typed handle on the login layout. The account and password fields, the login button and
 * the call text are public views. There are three bindable variables (view model, view and click
 * handler), and the concrete class supplies their setters. Every static inflate and bind overload
 * ends in ViewDataBinding, which uses the app's mapper to pick the concrete class for
 * R.layout.activity_login. The overloads without a component pass DataBindingUtil's default one.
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

import com.evnolio.doctor.R;
import com.evnolio.doctor.business.login.activity.LoginActivity;
import com.evnolio.doctor.business.login.viewmodel.LoginViewModel;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.ClearEditText;
import com.xuexiang.xui.widget.edittext.PasswordEditText;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText ceAccount;

  @NonNull
  public final PasswordEditText pePassword;

  @NonNull
  public final RoundButton rbLogin;

  @NonNull
  public final TextView tvCall;

  @Bindable
  protected LoginViewModel mViewmodel;

  @Bindable
  protected View mView;

  /**
   * The only variable whose setter requests a rebind. The login and call clicks are routed to it.
   */
  @Bindable
  protected LoginActivity.ProxyClick mClick;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the login layout
   * passes 0.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, ClearEditText ceAccount, PasswordEditText pePassword, RoundButton rbLogin, TextView tvCall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ceAccount = ceAccount;
    this.pePassword = pePassword;
    this.rbLogin = rbLogin;
    this.tvCall = tvCall;
  }

  public abstract void setViewmodel(@Nullable LoginViewModel viewmodel);

  @Nullable
  public LoginViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setView(@Nullable View view);

  @Nullable
  public View getView() {
    return mView;
  }

  public abstract void setClick(@Nullable LoginActivity.ProxyClick click);

  @Nullable
  public LoginActivity.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is whatever was last set through DataBindingUtil, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * Expects a view that was inflated from activity_login.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
