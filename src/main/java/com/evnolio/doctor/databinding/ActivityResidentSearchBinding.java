/*
 * Declares the typed view holder for the activity_resident_search layout. It exposes the list,
 * search bar, toolbar and bottom view, along with bindable slots for a ResidentViewModel, a View
 * and a ResidentSearchActivity.ProxyClick. The setters are abstract and left to an implementing
 * subclass, and the getters return the protected fields. Instances come from inflate, which builds
 * the tree from R.layout.activity_resident_search, or from bind, which wraps an existing root.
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

import com.landetor.lt.common.weight.recyclerview.CommonListView;
import com.landetor.lt.common.weight.searchbar.SearchBar;
import com.landetor.lt.common.weight.toolbar.ToolBarView;
import com.evnolio.doctor.R;
import com.evnolio.doctor.business.resident.activity.ResidentSearchActivity;
import com.evnolio.doctor.business.resident.viewmodel.ResidentViewModel;

public abstract class ActivityResidentSearchBinding extends ViewDataBinding {
  @NonNull
  public final CommonListView clvList;

  @NonNull
  public final SearchBar sbSearchbar;

  @NonNull
  public final ToolBarView tbvToolbar;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vBottom;

  @Bindable
  protected ResidentViewModel mViewmodel;

  @Bindable
  protected View mView;

  @Bindable
  protected ResidentSearchActivity.ProxyClick mClick;

  /**
   * Stores the four views in the order given. _localFieldCount is passed straight to
   * ViewDataBinding as the number of observed fields.
   */
  protected ActivityResidentSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonListView clvList, SearchBar sbSearchbar, ToolBarView tbvToolbar,
      View vBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clvList = clvList;
    this.sbSearchbar = sbSearchbar;
    this.tbvToolbar = tbvToolbar;
    this.vBottom = vBottom;
  }

  /**
   * Abstract: whichever subclass implements it stores the value, and getViewmodel reads it back
   * from mViewmodel.
   */
  public abstract void setViewmodel(@Nullable ResidentViewModel viewmodel);

  @Nullable
  public ResidentViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setView(@Nullable View View);

  @Nullable
  public View getView() {
    return mView;
  }

  public abstract void setClick(@Nullable ResidentSearchActivity.ProxyClick click);

  @Nullable
  public ResidentSearchActivity.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityResidentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which is null unless one was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResidentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root. With false, root only lends its layout
    // parameters and may be null.
    return ViewDataBinding.<ActivityResidentSearchBinding>inflateInternal(inflater, R.layout.activity_resident_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResidentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResidentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always detached: the tree has no parent and is not attached anywhere.
    return ViewDataBinding.<ActivityResidentSearchBinding>inflateInternal(inflater, R.layout.activity_resident_search, null, false, component);
  }

  public static ActivityResidentSearchBinding bind(@NonNull View view) {
    // Wraps an already inflated activity_resident_search root instead of creating views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResidentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityResidentSearchBinding)bind(component, view, R.layout.activity_resident_search);
  }
}
