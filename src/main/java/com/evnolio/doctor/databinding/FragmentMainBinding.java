/*
 * Gives typed access to the fragment_main layout and exposes its no-scroll view pager and its tab
 * layout as fields. Static inflate methods inflate the layout, and bind attaches to an existing
 * view of it. The overloads without a component pass the data binding library's default component
 * to the overloads that take one, and those do the actual inflating or binding.
 */
package com.evnolio.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnolio.doctor.R;
import com.flyco.tablayout.CommonTabLayout;
import com.landetor.lt.common.weight.viewpager.NoScrollViewPager;

public abstract class FragmentMainBinding extends ViewDataBinding {
  /**
   * Pager found by id. The concrete subclass passes it to the constructor.
   */
  @NonNull
  public final NoScrollViewPager mainViewpager;

  /**
   * CommonTabLayout found by id. The concrete subclass passes it to the constructor.
   */
  @NonNull
  public final CommonTabLayout tlTab;

  /**
   * Stores the two views that the subclass took from its bindings array. The field count goes
   * unchanged to the base class.
   */
  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount, NoScrollViewPager mainViewpager, CommonTabLayout tlTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainViewpager = mainViewpager;
    this.tlTab = tlTab;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the inflated view detached.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, component);
  }

  public static FragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_main, because the result is cast to this type.
    return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
  }
}
