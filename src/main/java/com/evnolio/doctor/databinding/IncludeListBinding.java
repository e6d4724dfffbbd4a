/*
 * Declares the binding type for include_list and exposes its floating action button. It can be
 * used on its own through inflate and bind, and it is also the child binding that
 * FragmentPatientAvListBindingImpl holds for its include.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class IncludeListBinding extends ViewDataBinding {
  /**
   * Set by the constructor from the view the subclass found, and never reassigned.
   */
  @NonNull
  public final FloatingActionButton floatbtn;

  /**
   * The subclass passes in the located button, so this class does no view lookup itself.
   */
  protected IncludeListBinding(Object _bindingComponent, View _root, int _localFieldCount, FloatingActionButton floatbtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatbtn = floatbtn;
  }

  /**
   * Uses the default component; with attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static IncludeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeListBinding>inflateInternal(inflater, R.layout.include_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static IncludeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncludeListBinding>inflateInternal(inflater, R.layout.include_list, null, false, component);
  }

  /**
   * The view must be the root of an inflated include_list layout.
   */
  public static IncludeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeListBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes component through to the library's lookup and casts the result to this type.
    return (IncludeListBinding)bind(component, view, R.layout.include_list);
  }
}
