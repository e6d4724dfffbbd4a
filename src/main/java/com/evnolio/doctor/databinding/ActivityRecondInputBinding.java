/*
 * Declares the typed view holder for the activity_recond_input layout. It has one final field per
 * view of that screen and three bindable slots: a RecondInputViewModel, a View and the
 * RecondInputActivity.ProxyClick handler. The class is abstract, so ActivityRecondInputBindingImpl
 * supplies the setters, while the getters only read the protected fields. Callers get an instance
 * from inflate, which builds a new tree from R.layout.activity_recond_input, or from bind, which
 * wraps a tree that already exists. They then hand it the click handler so the layout's listeners
 * have somewhere to route taps.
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

import com.landetor.lt.common.weight.recyclerview.SelectListView;
import com.landetor.lt.common.weight.ruler.JZTRulerView;
import com.landetor.lt.common.weight.toolbar.ToolBarView;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.evnolio.doctor.R;
import com.evnolio.doctor.business.resident.activity.RecondInputActivity;
import com.evnolio.doctor.business.resident.viewmodel.RecondInputViewModel;

public abstract class ActivityRecondInputBinding extends ViewDataBinding {
  @NonNull
  public final TextView etOtherValue;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llRulerTwo;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final RoundButton rbSave;

  @NonNull
  public final JZTRulerView rvRuler;

  @NonNull
  public final JZTRulerView rvTwoRuler;

  @NonNull
  public final SelectListView slvList;

  @NonNull
  public final ToolBarView tbvToolbar;

  @NonNull
  public final TextView tvTypeOtherName;

  @NonNull
  public final TextView tvTypeTime;

  @NonNull
  public final TextView tvTypeTwoName;

  @NonNull
  public final TextView tvTypeTwoUnit;

  @NonNull
  public final TextView tvTypeTwoValue;

  @NonNull
  public final TextView tvTypeUnit;

  @NonNull
  public final TextView tvTypeValue;

  @NonNull
  public final TextView tvTypeValueName;

  /**
   * Stored by setViewmodel in ActivityRecondInputBindingImpl, which keeps it without marking a
   * dirty bit or sending a notification.
   */
  @Bindable
  protected RecondInputViewModel mViewmodel;

  @Bindable
  protected View mView;

  /**
   * Read each time one of the screen's clickable views is tapped, so replacing it takes effect on
   * the next tap.
   */
  @Bindable
  protected RecondInputActivity.ProxyClick mClick;

  /**
   * Only stores the views the subclass hands over, already cast to these types. _localFieldCount
   * is the number of observed fields the binding tracks, and ActivityRecondInputBindingImpl passes
   * 0.
   */
  protected ActivityRecondInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView etOtherValue, LinearLayout llOther, LinearLayout llRulerTwo, LinearLayout llTime,
      RoundButton rbSave, JZTRulerView rvRuler, JZTRulerView rvTwoRuler, SelectListView slvList,
      ToolBarView tbvToolbar, TextView tvTypeOtherName, TextView tvTypeTime,
      TextView tvTypeTwoName, TextView tvTypeTwoUnit, TextView tvTypeTwoValue, TextView tvTypeUnit,
      TextView tvTypeValue, TextView tvTypeValueName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etOtherValue = etOtherValue;
    this.llOther = llOther;
    this.llRulerTwo = llRulerTwo;
    this.llTime = llTime;
    this.rbSave = rbSave;
    this.rvRuler = rvRuler;
    this.rvTwoRuler = rvTwoRuler;
    this.slvList = slvList;
    this.tbvToolbar = tbvToolbar;
    this.tvTypeOtherName = tvTypeOtherName;
    this.tvTypeTime = tvTypeTime;
    this.tvTypeTwoName = tvTypeTwoName;
    this.tvTypeTwoUnit = tvTypeTwoUnit;
    this.tvTypeTwoValue = tvTypeTwoValue;
    this.tvTypeUnit = tvTypeUnit;
    this.tvTypeValue = tvTypeValue;
    this.tvTypeValueName = tvTypeValueName;
  }

  /**
   * Implemented by ActivityRecondInputBindingImpl, which only stores the value. Null is accepted.
   */
  public abstract void setViewmodel(@Nullable RecondInputViewModel viewmodel);

  @Nullable
  public RecondInputViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setView(@Nullable View View);

  @Nullable
  public View getView() {
    return mView;
  }

  /**
   * Null is allowed. With no handler, every tap on the layout's clickable views is ignored.
   */
  public abstract void setClick(@Nullable RecondInputActivity.ProxyClick click);

  @Nullable
  public RecondInputActivity.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityRecondInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless the app has
    // registered one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecondInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added to root. With false, root only supplies layout
    // parameters and may be null.
    return ViewDataBinding.<ActivityRecondInputBinding>inflateInternal(inflater, R.layout.activity_recond_input, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecondInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecondInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root has no parent-derived layout parameters until
    // it is added somewhere.
    return ViewDataBinding.<ActivityRecondInputBinding>inflateInternal(inflater, R.layout.activity_recond_input, null, false, component);
  }

  public static ActivityRecondInputBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_recond_input instead of creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecondInputBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRecondInputBinding)bind(component, view, R.layout.activity_recond_input);
  }
}
