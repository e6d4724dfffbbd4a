/*
 * Gives typed access to the views of the activity_edit_pwd layout and holds three bindable
 * variables: a view model, a View and an EditPwdActivity.ProxyClick. Instances come from the
 * static inflate and bind methods, and every one of them passes this single layout resource to
 * ViewDataBinding. Callers then assign variables through setters that a concrete subclass
 * supplies. The getters here only return whatever value was last stored.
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

import com.landetor.lt.common.weight.toolbar.ToolBarView;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.evnolio.doctor.R;
import com.evnolio.doctor.business.my.activity.EditPwdActivity;
import com.evnolio.doctor.business.my.viewmodel.EditPwdViewModel;

public abstract class ActivityEditPwdBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView stvNewPsw;

  @NonNull
  public final SuperTextView stvNowPsw;

  @NonNull
  public final SuperTextView stvRetryPsw;

  @NonNull
  public final ToolBarView tbvToolbar;

  @NonNull
  public final TextView tvBtn;

  /**
   * These variables are protected so the subclass setters can write them directly, and each one
   * stays null until its setter runs.
   */
  @Bindable
  protected EditPwdViewModel mViewmodel;

  @Bindable
  protected View mView;

  @Bindable
  protected EditPwdActivity.ProxyClick mClick;

  /**
   * Receives views the subclass has already located; _localFieldCount tells the superclass how
   * many observable fields to track.
   */
  protected ActivityEditPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTextView stvNewPsw, SuperTextView stvNowPsw, SuperTextView stvRetryPsw,
      ToolBarView tbvToolbar, TextView tvBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stvNewPsw = stvNewPsw;
    this.stvNowPsw = stvNowPsw;
    this.stvRetryPsw = stvRetryPsw;
    this.tbvToolbar = tbvToolbar;
    this.tvBtn = tvBtn;
  }

  public abstract void setViewmodel(@Nullable EditPwdViewModel viewmodel);

  @Nullable
  public EditPwdViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setView(@Nullable View view);

  @Nullable
  public View getView() {
    return mView;
  }

  public abstract void setClick(@Nullable EditPwdActivity.ProxyClick click);

  @Nullable
  public EditPwdActivity.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityEditPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent, which is the only difference from the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their LayoutInflater meaning, so the tree is added to root only
    // when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the binding's root view
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_pwd, null, false, component);
  }

  public static ActivityEditPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for an existing view tree by layout id, and the cast narrows
    // the result to this type.
    return (ActivityEditPwdBinding)bind(component, view, R.layout.activity_edit_pwd);
  }
}
