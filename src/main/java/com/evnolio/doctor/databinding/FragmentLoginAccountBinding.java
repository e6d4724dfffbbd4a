/*
 * Gives typed access to the fragment_login_account layout. It exposes the account field, the
 * password field and the login button, and declares three bindable variables: a LoginViewModel, a
 * View and the fragment's click proxy. The getters return the stored fields. The setters are
 * abstract, so the concrete subclass decides how storing a value affects rebinding. Static inflate
 * and bind methods create or attach a binding for this layout. The overloads without a component
 * pass the library's default component on.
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
import com.evnolio.doctor.business.login.fragment.LoginAccountFragment;
import com.evnolio.doctor.business.login.viewmodel.LoginViewModel;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.ClearEditText;
import com.xuexiang.xui.widget.edittext.PasswordEditText;

public abstract class FragmentLoginAccountBinding extends ViewDataBinding {
  /**
   * ClearEditText for the account entry. The subclass finds it by id.
   */
  @NonNull
  public final ClearEditText ceAccount;

  /**
   * PasswordEditText for the password entry. The subclass finds it by id.
   */
  @NonNull
  public final PasswordEditText pePassword;

  /**
   * The login button. The concrete subclass installs its click listener during the first binding
   * pass.
   */
  @NonNull
  public final RoundButton rbLogin;

  @Bindable
  protected LoginViewModel mViewmodel;

  @Bindable
  protected View mView;

  /**
   * Click proxy that the layout's login button calls. It may be null, and then clicks do nothing.
   */
  @Bindable
  protected LoginAccountFragment.ProxyClick mClick;

  /**
   * Stores the three views that the subclass took from the mapped bindings array. The base class
   * receives only the component, the root and the field count.
   */
  protected FragmentLoginAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, ClearEditText ceAccount, PasswordEditText pePassword, RoundButton rbLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ceAccount = ceAccount;
    this.pePassword = pePassword;
    this.rbLogin = rbLogin;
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

  /**
   * The implementation stores the proxy, notifies observers and requests a rebind.
   */
  public abstract void setClick(@Nullable LoginAccountFragment.ProxyClick click);

  @Nullable
  public LoginAccountFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentLoginAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters.
    return ViewDataBinding.<FragmentLoginAccountBinding>inflateInternal(inflater, R.layout.fragment_login_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the view detached.
    return ViewDataBinding.<FragmentLoginAccountBinding>inflateInternal(inflater, R.layout.fragment_login_account, null, false, component);
  }

  public static FragmentLoginAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from fragment_login_account. The cast expects that
    // layout.
    return (FragmentLoginAccountBinding)bind(component, view, R.layout.fragment_login_account);
  }
}
