/*
 * Declares the typed view holder for the health records layout. It holds a list view, two image
 * views, a toolbar and fourteen text views, plus bindable slots for a resident view model, a View
 * and a click proxy. Callers obtain an instance from the static inflate or bind methods, which
 * resolve the layout resource and return an instance of a concrete subclass. They then supply the
 * variables through the abstract setters. Each getter only reads its protected field and returns
 * null until the matching setter has run.
 */
package com.evnolio.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landetor.lt.common.weight.recyclerview.CommonListView;
import com.landetor.lt.common.weight.toolbar.ToolBarView;
import com.evnolio.doctor.R;
import com.evnolio.doctor.business.resident.activity.HealthRecordsActivity;
import com.evnolio.doctor.business.resident.viewmodel.ResidentViewModel;

public abstract class ActivityHealthRecordsBinding extends ViewDataBinding {
  /**
   * Like every view field here, it is final, marked non-null and assigned once in the constructor.
   */
  @NonNull
  public final CommonListView clvList;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ToolBarView tbvToolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvFollowUp;

  @NonNull
  public final TextView tvHealthHistory;

  @NonNull
  public final TextView tvHealthRecond;

  @NonNull
  public final TextView tvIntervention;

  @NonNull
  public final TextView tvMeasure;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPersonData;

  @NonNull
  public final TextView tvPressure;

  @NonNull
  public final TextView tvQuestionnaire;

  @NonNull
  public final TextView tvSugar;

  @Bindable
  protected ResidentViewModel mViewmodel;

  /**
   * Plain View slot, separate from the root returned by getRoot.
   */
  @Bindable
  protected View mView;

  /**
   * Click proxy for the screen; a subclass decides how taps reach it.
   */
  @Bindable
  protected HealthRecordsActivity.ProxyClick mClick;

  /**
   * Parameters are in alphabetical order of field name, not layout order. Fourteen of them share
   * the TextView type, so a caller passing views out of order still compiles but wires the wrong
   * view to a field.
   */
  protected ActivityHealthRecordsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull CommonListView clvList, @NonNull ImageView ivPhoto,
      @NonNull ImageView ivSex, @NonNull ToolBarView tbvToolbar, @NonNull TextView tvAddress,
      @NonNull TextView tvAge, @NonNull TextView tvCall, @NonNull TextView tvChat,
      @NonNull TextView tvFollowUp, @NonNull TextView tvHealthHistory,
      @NonNull TextView tvHealthRecond, @NonNull TextView tvIntervention,
      @NonNull TextView tvMeasure, @NonNull TextView tvName, @NonNull TextView tvPersonData,
      @NonNull TextView tvPressure, @NonNull TextView tvQuestionnaire, @NonNull TextView tvSugar) {
    // _localFieldCount tells the base class how many observed fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.clvList = clvList;
    this.ivPhoto = ivPhoto;
    this.ivSex = ivSex;
    this.tbvToolbar = tbvToolbar;
    this.tvAddress = tvAddress;
    this.tvAge = tvAge;
    this.tvCall = tvCall;
    this.tvChat = tvChat;
    this.tvFollowUp = tvFollowUp;
    this.tvHealthHistory = tvHealthHistory;
    this.tvHealthRecond = tvHealthRecond;
    this.tvIntervention = tvIntervention;
    this.tvMeasure = tvMeasure;
    this.tvName = tvName;
    this.tvPersonData = tvPersonData;
    this.tvPressure = tvPressure;
    this.tvQuestionnaire = tvQuestionnaire;
    this.tvSugar = tvSugar;
  }

  /**
   * Abstract, so whether setting this schedules a rebind is up to the subclass.
   */
  public abstract void setViewmodel(@Nullable ResidentViewModel viewmodel);

  /**
   * Returns null until setViewmodel has been called.
   */
  @Nullable
  public ResidentViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setView(@Nullable View view);

  @Nullable
  public View getView() {
    return mView;
  }

  /**
   * A subclass may read this lazily on each tap or bind it eagerly; the base only stores it.
   */
  public abstract void setClick(@Nullable HealthRecordsActivity.ProxyClick click);

  @Nullable
  public HealthRecordsActivity.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityHealthRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHealthRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the layout to root; false uses root only for layout parameters.
    return ViewDataBinding.<ActivityHealthRecordsBinding>inflateInternal(inflater, R.layout.activity_health_records, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHealthRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHealthRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's XML layout parameters are not applied until the view is
    // attached.
    return ViewDataBinding.<ActivityHealthRecordsBinding>inflateInternal(inflater, R.layout.activity_health_records, null, false, component);
  }

  public static ActivityHealthRecordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHealthRecordsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an inflated copy of this layout; the base lookup is keyed by layout id
    // and the result is cast to this type.
    return (ActivityHealthRecordsBinding)bind(component, view, R.layout.activity_health_records);
  }
}
