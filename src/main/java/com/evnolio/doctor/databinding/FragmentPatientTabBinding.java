/*
 * Declares the binding type for the patient tab layout. It exposes public handles to the layout's
 * toolbar, tab layout and view pager, along with three bindable variables that have getters here
 * while their setters are left to a subclass. The static inflate and bind methods create an
 * instance for the fragment_patient_tab layout or attach one to an existing view. They all end in
 * ViewDataBinding, using either the default binding component or one supplied by the caller.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.landetor.lt.common.weight.toolbar.ToolBarView;
import com.evnolio.doctor.R;
import com.evnolio.doctor.business.patient.fragment.PatientTabFragment;
import com.evnolio.doctor.business.patient.viewmodel.PatientTabViewModel;

public abstract class FragmentPatientTabBinding extends ViewDataBinding {
  @NonNull
  public final ToolBarView tbvToolbar;

  @NonNull
  public final TabLayout tlTablayout;

  @NonNull
  public final ViewPager viewpager;

  /**
   * The bindable variables start as null and hold whatever the subclass setters store, and the
   * getters return them unchanged.
   */
  @Bindable
  protected PatientTabViewModel mViewmodel;

  @Bindable
  protected View mView;

  @Bindable
  protected PatientTabFragment.ProxyClick mClick;

  /**
   * The subclass resolves these views from its mapped bindings array and passes them in here. The
   * local field count tells the parent how many observable fields to track.
   */
  protected FragmentPatientTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolBarView tbvToolbar, TabLayout tlTablayout, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tbvToolbar = tbvToolbar;
    this.tlTablayout = tlTablayout;
    this.viewpager = viewpager;
  }

  public abstract void setViewmodel(@Nullable PatientTabViewModel viewmodel);

  @Nullable
  public PatientTabViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setView(@Nullable View view);

  @Nullable
  public View getView() {
    return mView;
  }

  public abstract void setClick(@Nullable PatientTabFragment.ProxyClick click);

  @Nullable
  public PatientTabFragment.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Uses the default binding component. The attachToRoot flag decides whether the inflated layout
   * is added to root or only takes its layout parameters from root.
   */
  @NonNull
  public static FragmentPatientTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPatientTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPatientTabBinding>inflateInternal(inflater, R.layout.fragment_patient_tab, root, attachToRoot, component);
  }

  /**
   * With no parent, inflation passes null and false, so the root element's layout parameters are
   * not resolved against any parent.
   */
  @NonNull
  public static FragmentPatientTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPatientTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPatientTabBinding>inflateInternal(inflater, R.layout.fragment_patient_tab, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from fragment_patient_tab instead of inflating a
   * new one.
   */
  public static FragmentPatientTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from fragment_patient_tab, since the layout id passed is fixed.
   */
  @Deprecated
  public static FragmentPatientTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPatientTabBinding)bind(component, view, R.layout.fragment_patient_tab);
  }
}
