/*
 * Declares the binding type for the resident search layout. It exposes the layout's search bar as
 * a public field and holds three bindable variables: the view model, a view and the search
 * fragment's click proxy, all set through abstract setters. The static inflate and bind methods
 * produce an instance for fragment_resident_search. They either inflate the layout fresh or attach
 * to an existing view, using the default binding component unless one is passed.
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

import com.landetor.lt.common.weight.searchbar.SearchBar;
import com.evnolio.doctor.R;
import com.evnolio.doctor.business.resident.fragment.ResidentSearchFragment;
import com.evnolio.doctor.business.resident.viewmodel.ResidentViewModel;

public abstract class FragmentResidentSearchBinding extends ViewDataBinding {
  /**
   * The subclass locates this search bar by its id and passes it to the constructor.
   */
  @NonNull
  public final SearchBar sbSearchbar;

  /**
   * Each variable is null until its setter runs, and the getters return the stored value as is.
   */
  @Bindable
  protected ResidentViewModel mViewmodel;

  @Bindable
  protected View mView;

  @Bindable
  protected ResidentSearchFragment.ProxyClick mClick;

  protected FragmentResidentSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SearchBar sbSearchbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sbSearchbar = sbSearchbar;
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

  public abstract void setClick(@Nullable ResidentSearchFragment.ProxyClick click);

  @Nullable
  public ResidentSearchFragment.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Uses the default binding component. The inflated layout is added to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentResidentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResidentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentResidentSearchBinding>inflateInternal(inflater, R.layout.fragment_resident_search, root, attachToRoot, component);
  }

  /**
   * Passes null and false, so the layout is inflated detached and gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static FragmentResidentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResidentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentResidentSearchBinding>inflateInternal(inflater, R.layout.fragment_resident_search, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_resident_search rather than inflating a new one.
   */
  public static FragmentResidentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast on the assumption that the view was inflated from fragment_resident_search.
   */
  @Deprecated
  public static FragmentResidentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentResidentSearchBinding)bind(component, view, R.layout.fragment_resident_search);
  }
}
