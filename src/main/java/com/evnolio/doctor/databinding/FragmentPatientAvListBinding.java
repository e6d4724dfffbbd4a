/*
 * Declares the binding type for the fragment_patient_av_list layout: three bindable variables
 * (view model, view and click handler) with getters, abstract setters and static factories.
 * Callers get an instance through inflate or bind, which return the library's binding for that
 * layout cast to this type, and then set the variables. FragmentPatientAvListBindingImpl
 * implements the setters.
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
import com.evnolio.doctor.business.patient.fragment.PatientAVListFragment;
import com.evnolio.doctor.business.patient.viewmodel.PatientAVListViewModel;

public abstract class FragmentPatientAvListBinding extends ViewDataBinding {
  @Bindable
  protected PatientAVListViewModel mViewmodel;

  @Bindable
  protected View mView;

  @Bindable
  protected PatientAVListFragment.ProxyClick mClick;

  /**
   * The local field count is the number of observable fields watched; the Impl subclass passes 0.
   */
  protected FragmentPatientAvListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewmodel(@Nullable PatientAVListViewModel viewmodel);

  /**
   * Returns whatever the last setter call stored, or null if no setter has been called.
   */
  @Nullable
  public PatientAVListViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setView(@Nullable View view);

  @Nullable
  public View getView() {
    return mView;
  }

  public abstract void setClick(@Nullable PatientAVListFragment.ProxyClick click);

  @Nullable
  public PatientAVListFragment.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Uses the default component; with attachToRoot false, root only supplies layout params and the
   * views are not added to it.
   */
  @NonNull
  public static FragmentPatientAvListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPatientAvListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPatientAvListBinding>inflateInternal(inflater, R.layout.fragment_patient_av_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets no layout params from a
   * parent.
   */
  @NonNull
  public static FragmentPatientAvListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPatientAvListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentPatientAvListBinding>inflateInternal(inflater, R.layout.fragment_patient_av_list, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_patient_av_list layout.
   */
  public static FragmentPatientAvListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPatientAvListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPatientAvListBinding)bind(component, view, R.layout.fragment_patient_av_list);
  }
}
