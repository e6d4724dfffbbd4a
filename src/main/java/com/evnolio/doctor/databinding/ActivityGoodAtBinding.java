/*
 * Declares the typed view holder for the good-at layout. It holds an edit text, a toolbar, a
 * button text view and a count text view, plus bindable slots for a view model, a View and a click
 * proxy. Instances come from the static inflate or bind methods, which resolve the layout resource
 * and return an instance of a concrete subclass. The variables are then supplied through the
 * abstract setters; each getter returns null until its setter has run.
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

import com.landetor.lt.common.weight.toolbar.ToolBarView;
import com.evnolio.doctor.R;
import com.evnolio.doctor.business.my.activity.GoodAtActivity;
import com.evnolio.doctor.business.my.viewmodel.GoodAtViewModel;

public abstract class ActivityGoodAtBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so each view reference stays fixed for the binding's
   * lifetime.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final ToolBarView tbvToolbar;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvCount;

  @Bindable
  protected GoodAtViewModel mViewmodel;

  @Bindable
  protected View mView;

  @Bindable
  protected GoodAtActivity.ProxyClick mClick;

  /**
   * Receives views already found in the inflated tree; _localFieldCount tells the base class how
   * many observed fields to track.
   */
  protected ActivityGoodAtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull EditText etContent, @NonNull ToolBarView tbvToolbar, @NonNull TextView tvBtn,
      @NonNull TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.tbvToolbar = tbvToolbar;
    this.tvBtn = tvBtn;
    this.tvCount = tvCount;
  }

  public abstract void setViewmodel(@Nullable GoodAtViewModel viewmodel);

  @Nullable
  public GoodAtViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setView(@Nullable View view);

  @Nullable
  public View getView() {
    return mView;
  }

  public abstract void setClick(@Nullable GoodAtActivity.ProxyClick click);

  @Nullable
  public GoodAtActivity.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityGoodAtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodAtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the layout to root; false uses root only for layout parameters.
    return ViewDataBinding.<ActivityGoodAtBinding>inflateInternal(inflater, R.layout.activity_good_at, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodAtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodAtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's XML layout parameters are not applied until the view is
    // added somewhere.
    return ViewDataBinding.<ActivityGoodAtBinding>inflateInternal(inflater, R.layout.activity_good_at, null, false, component);
  }

  public static ActivityGoodAtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodAtBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated copy of this layout; the base lookup is keyed by layout
    // id and the result is cast.
    return (ActivityGoodAtBinding)bind(component, view, R.layout.activity_good_at);
  }
}
