/*
 * Declares the binding type for fragment_resident_tab, which exposes a toolbar, a TabLayout and a
 * ViewPager as final fields and has no bindable variables. The static inflate and bind methods
 * return the library's binding for that layout, and callers then use the three fields directly.
 */
package com.evnolio.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evnolio.doctor.R;
import com.google.android.material.tabs.TabLayout;
import com.landetor.lt.common.weight.toolbar.ToolBarView;

public abstract class FragmentResidentTabBinding extends ViewDataBinding {
  /**
   * All three views are handed in by the subclass constructor and never reassigned.
   */
  @NonNull
  public final ToolBarView tbvToolbar;

  @NonNull
  public final TabLayout tlTablayout;

  @NonNull
  public final ViewPager viewpager;

  /**
   * The local field count says how many observable fields are watched; the Impl subclass passes 0.
   */
  protected FragmentResidentTabBinding(Object _bindingComponent, View _root, int _localFieldCount, ToolBarView tbvToolbar, TabLayout tlTablayout, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tbvToolbar = tbvToolbar;
    this.tlTablayout = tlTablayout;
    this.viewpager = viewpager;
  }

  /**
   * Uses the default component; with attachToRoot false, root only supplies layout params and the
   * views are not added to it.
   */
  @NonNull
  public static FragmentResidentTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResidentTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentResidentTabBinding>inflateInternal(inflater, R.layout.fragment_resident_tab, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static FragmentResidentTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResidentTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentResidentTabBinding>inflateInternal(inflater, R.layout.fragment_resident_tab, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_resident_tab layout.
   */
  public static FragmentResidentTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResidentTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes component through to the library's lookup and casts the result to this type.
    return (FragmentResidentTabBinding)bind(component, view, R.layout.fragment_resident_tab);
  }
}
