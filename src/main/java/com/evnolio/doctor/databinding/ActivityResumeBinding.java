/*
 * Declares the binding for the activity_resume layout: it exposes four views as public final
 * fields and three bindable variables whose setters a subclass must supply. The static inflate and
 * bind overloads create a binding or attach one to an existing view. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which call
 * inflateInternal or bind with R.layout.activity_resume.
 */
package com.evnolio.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnolio.doctor.R;
import com.evnolio.doctor.business.my.activity.ResumeActivity;
import com.evnolio.doctor.business.my.viewmodel.ResumeViewModel;
import com.landetor.lt.common.weight.toolbar.ToolBarView;

public abstract class ActivityResumeBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final ToolBarView tbvToolbar;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvCount;

  @Bindable
  protected ResumeViewModel mViewmodel;

  @Bindable
  protected View mView;

  @Bindable
  protected ResumeActivity.ProxyClick mClick;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views arrive
   * already cast and are assigned once.
   */
  protected ActivityResumeBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etContent, ToolBarView tbvToolbar, TextView tvBtn, TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.tbvToolbar = tbvToolbar;
    this.tvBtn = tvBtn;
    this.tvCount = tvCount;
  }

  /**
   * Abstract so the subclass decides whether a new value marks anything dirty or requests a
   * rebind.
   */
  public abstract void setViewmodel(@Nullable ResumeViewModel viewmodel);

  @Nullable
  public ResumeViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setView(@Nullable View view);

  @Nullable
  public View getView() {
    return mView;
  }

  public abstract void setClick(@Nullable ResumeActivity.ProxyClick click);

  @Nullable
  public ResumeActivity.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityResumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout params; when attachToRoot is true, the inflated view is also added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_resume and returns the binding created for it, typed by
    // the explicit type argument.
    return ViewDataBinding.<ActivityResumeBinding>inflateInternal(inflater, R.layout.activity_resume, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the root's layout params are not resolved against
    // a container.
    return ViewDataBinding.<ActivityResumeBinding>inflateInternal(inflater, R.layout.activity_resume, null, false, component);
  }

  public static ActivityResumeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResumeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_resume; the layout id passed here
    // selects which binding is made.
    return (ActivityResumeBinding)bind(component, view, R.layout.activity_resume);
  }
}
