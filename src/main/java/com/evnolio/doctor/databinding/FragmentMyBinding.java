/*
 * Gives typed access to the fragment_my layout. It exposes a container, a RadiusImageView photo
 * and six text views: name, title grade, hospital, department, skills and resume. It also declares
 * three bindable variables: a MyViewModel, a View and the fragment's click proxy. The getters
 * return the stored fields, and the setters are abstract, leaving the storing and rebinding to the
 * concrete subclass. Static inflate and bind methods create or attach a binding for this layout.
 * The overloads without a component pass the library's default component on.
 */
package com.evnolio.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnolio.doctor.R;
import com.evnolio.doctor.business.my.fragment.MyFragment;
import com.evnolio.doctor.business.my.viewmodel.MyViewModel;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public abstract class FragmentMyBinding extends ViewDataBinding {
  /**
   * Container view of the layout. It is a field, so code can reach it directly.
   */
  @NonNull
  public final LinearLayout llMain;

  /**
   * Image view for the photo.
   */
  @NonNull
  public final RadiusImageView rivPhoto;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvGoodAt;

  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvResume;

  /**
   * The six text views are taken from the layout, and code that holds this binding can set their
   * text directly.
   */
  @NonNull
  public final TextView tvTitleGrade;

  @Bindable
  protected MyViewModel mViewmodel;

  @Bindable
  protected View mView;

  /**
   * Handler that the layout's click expressions can call. It may be null.
   */
  @Bindable
  protected MyFragment.ProxyClick mClick;

  /**
   * Stores the eight views that the subclass passes in. Only the component, the root and the field
   * count go to the base class.
   */
  protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llMain, RadiusImageView rivPhoto, TextView tvDepartment, TextView tvGoodAt, TextView tvHospital, TextView tvName, TextView tvResume, TextView tvTitleGrade) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMain = llMain;
    this.rivPhoto = rivPhoto;
    this.tvDepartment = tvDepartment;
    this.tvGoodAt = tvGoodAt;
    this.tvHospital = tvHospital;
    this.tvName = tvName;
    this.tvResume = tvResume;
    this.tvTitleGrade = tvTitleGrade;
  }

  /**
   * The implementation decides whether setting the view model triggers a rebind.
   */
  public abstract void setViewmodel(@Nullable MyViewModel viewmodel);

  @Nullable
  public MyViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setView(@Nullable View view);

  @Nullable
  public View getView() {
    return mView;
  }

  public abstract void setClick(@Nullable MyFragment.ProxyClick click);

  @Nullable
  public MyFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the view is not
    // added to it.
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the inflated view detached.
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, null, false, component);
  }

  public static FragmentMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from fragment_my. The cast expects that layout.
    return (FragmentMyBinding)bind(component, view, R.layout.fragment_my);
  }
}
