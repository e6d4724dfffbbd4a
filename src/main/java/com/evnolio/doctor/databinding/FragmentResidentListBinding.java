/*
 * Declares the binding type for the resident list layout. It exposes its two search text views as
 * public fields and holds three bindable variables: the view model, a view and the fragment's
 * click proxy. A subclass supplies the setters. The static inflate and bind methods inflate
 * fragment_resident_list or attach to an already-inflated view, using either the default binding
 * component or a given one.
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
import com.evnolio.doctor.business.resident.fragment.ResidentListFragment;
import com.evnolio.doctor.business.resident.viewmodel.ResidentViewModel;

public abstract class FragmentResidentListBinding extends ViewDataBinding {
  /**
   * These two text views are the search entry points. The subclass hooks their taps to the click
   * proxy's toSearch method.
   */
  @NonNull
  public final TextView tvSearch1;

  @NonNull
  public final TextView tvSearch2;

  /**
   * The bindable variables stay null until a setter stores a value, and the getters simply return
   * them.
   */
  @Bindable
  protected ResidentViewModel mViewmodel;

  @Bindable
  protected View mView;

  @Bindable
  protected ResidentListFragment.ProxyClick mClick;

  /**
   * The subclass extracts both text views from its mapped bindings array before calling this.
   */
  protected FragmentResidentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSearch1, TextView tvSearch2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSearch1 = tvSearch1;
    this.tvSearch2 = tvSearch2;
  }

  public abstract void setViewmodel(@Nullable ResidentViewModel viewmodel);

  @Nullable
  public ResidentViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setView(@Nullable View view);

  @Nullable
  public View getView() {
    return mView;
  }

  public abstract void setClick(@Nullable ResidentListFragment.ProxyClick click);

  @Nullable
  public ResidentListFragment.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * parameters for the inflated layout.
   */
  @NonNull
  public static FragmentResidentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResidentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentResidentListBinding>inflateInternal(inflater, R.layout.fragment_resident_list, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, passing null and false, so no parent-based layout parameters are
   * applied.
   */
  @NonNull
  public static FragmentResidentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResidentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentResidentListBinding>inflateInternal(inflater, R.layout.fragment_resident_list, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_resident_list instead of inflating a new
   * one.
   */
  public static FragmentResidentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view coming from fragment_resident_list, since that is the layout id
   * passed.
   */
  @Deprecated
  public static FragmentResidentListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentResidentListBinding)bind(component, view, R.layout.fragment_resident_list);
  }
}
