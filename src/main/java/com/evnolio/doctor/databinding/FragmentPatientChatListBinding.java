/*
 * Declares the binding type for fragment_patient_chat_list: a search bar found in the layout, plus
 * view model, view and click-handler variables with getters and abstract setters. Instances come
 * from the static inflate and bind methods, which return the library's binding for this layout
 * cast to this type. A concrete subclass passes the found view to the constructor and implements
 * the setters.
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
import com.evnolio.doctor.business.patient.fragment.PatientChatListFragment;
import com.evnolio.doctor.business.patient.viewmodel.PatientChatListViewModel;
import com.landetor.lt.common.weight.searchbar.SearchBar;

public abstract class FragmentPatientChatListBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and never reassigned.
   */
  @NonNull
  public final SearchBar sbSearchbar;

  @Bindable
  protected PatientChatListViewModel mViewmodel;

  @Bindable
  protected View mView;

  @Bindable
  protected PatientChatListFragment.ProxyClick mClick;

  /**
   * The subclass locates the search bar and passes it in, so this class never looks views up
   * itself.
   */
  protected FragmentPatientChatListBinding(Object _bindingComponent, View _root, int _localFieldCount, SearchBar sbSearchbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sbSearchbar = sbSearchbar;
  }

  public abstract void setViewmodel(@Nullable PatientChatListViewModel viewmodel);

  @Nullable
  public PatientChatListViewModel getViewmodel() {
    // Null until setViewmodel has stored a value.
    return mViewmodel;
  }

  public abstract void setView(@Nullable View view);

  @Nullable
  public View getView() {
    return mView;
  }

  public abstract void setClick(@Nullable PatientChatListFragment.ProxyClick click);

  @Nullable
  public PatientChatListFragment.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Uses the default component; with attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static FragmentPatientChatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPatientChatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPatientChatListBinding>inflateInternal(inflater, R.layout.fragment_patient_chat_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static FragmentPatientChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPatientChatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentPatientChatListBinding>inflateInternal(inflater, R.layout.fragment_patient_chat_list, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_patient_chat_list layout.
   */
  public static FragmentPatientChatListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPatientChatListBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes component through to the library's lookup and casts the result to this type.
    return (FragmentPatientChatListBinding)bind(component, view, R.layout.fragment_patient_chat_list);
  }
}
