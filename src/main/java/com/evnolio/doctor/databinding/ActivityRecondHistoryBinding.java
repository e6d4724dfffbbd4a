/*
 * Gives a typed handle on the record-history layout. The list, the line chart and its info view,
 * the toolbar, the state row and the count and time text views are public non-null fields. There
 * are three bindable variables (view model, view and click handler), and their setters are
 * abstract here. The static inflate and bind methods reach ViewDataBinding with
 * R.layout.activity_recond_history. The overloads without a component use DataBindingUtil's
 * default one.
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
import com.evnolio.doctor.business.resident.activity.RecondHistoryActivity;
import com.evnolio.doctor.business.resident.viewmodel.RecondHistoryViewModel;
import com.github.mikephil.charting.charts.LineChart;
import com.landetor.lt.base.weight.popu.ChartInfoView;
import com.landetor.lt.common.weight.recyclerview.CommonListView;
import com.landetor.lt.common.weight.toolbar.ToolBarView;

public abstract class ActivityRecondHistoryBinding extends ViewDataBinding {
  @NonNull
  public final CommonListView clvList;

  @NonNull
  public final LineChart lcChart;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final ToolBarView tbvToolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvCountHeight;

  @NonNull
  public final TextView tvCountLaw;

  @NonNull
  public final TextView tvCountNormal;

  @NonNull
  public final TextView tvCountTotal;

  @NonNull
  public final TextView tvCountWarning;

  @NonNull
  public final TextView tvHostoryTime;

  @NonNull
  public final TextView tvMeasureTime;

  @NonNull
  public final TextView tvStatisticsTime;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final ChartInfoView vChart;

  /**
   * The getters return whatever the last setter stored, or null before any set.
   */
  @Bindable
  protected RecondHistoryViewModel mViewmodel;

  @Bindable
  protected View mView;

  @Bindable
  protected RecondHistoryActivity.ProxyClick mClick;

  /**
   * The views arrive in the same order as the fields, and a concrete class must pass them in
   * exactly that order. Swapping two views of the same type, such as two TextViews, would still
   * compile but would mix them up.
   */
  protected ActivityRecondHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonListView clvList, LineChart lcChart, LinearLayout llState, ToolBarView tbvToolbar, TextView tv1, TextView tv2, TextView tvCountHeight, TextView tvCountLaw, TextView tvCountNormal, TextView tvCountTotal, TextView tvCountWarning, TextView tvHostoryTime, TextView tvMeasureTime, TextView tvStatisticsTime, TextView tvUnit, View v1, View v2, ChartInfoView vChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clvList = clvList;
    this.lcChart = lcChart;
    this.llState = llState;
    this.tbvToolbar = tbvToolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCountHeight = tvCountHeight;
    this.tvCountLaw = tvCountLaw;
    this.tvCountNormal = tvCountNormal;
    this.tvCountTotal = tvCountTotal;
    this.tvCountWarning = tvCountWarning;
    this.tvHostoryTime = tvHostoryTime;
    this.tvMeasureTime = tvMeasureTime;
    this.tvStatisticsTime = tvStatisticsTime;
    this.tvUnit = tvUnit;
    this.v1 = v1;
    this.v2 = v2;
    this.vChart = vChart;
  }

  /**
   * Abstract, so the concrete class decides whether a new value schedules a rebind.
   */
  public abstract void setViewmodel(@Nullable RecondHistoryViewModel viewmodel);

  @Nullable
  public RecondHistoryViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setView(@Nullable View view);

  @Nullable
  public View getView() {
    return mView;
  }

  public abstract void setClick(@Nullable RecondHistoryActivity.ProxyClick click);

  @Nullable
  public RecondHistoryActivity.ProxyClick getClick() {
    // Null until setClick stores a handler.
    return mClick;
  }

  @NonNull
  public static ActivityRecondHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecondHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the concrete binding that the app's mapper picks for this layout id, cast to this
    // type.
    return ViewDataBinding.<ActivityRecondHistoryBinding>inflateInternal(inflater, R.layout.activity_recond_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecondHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecondHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, for a caller that adds the root view itself.
    return ViewDataBinding.<ActivityRecondHistoryBinding>inflateInternal(inflater, R.layout.activity_recond_history, null, false, component);
  }

  public static ActivityRecondHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecondHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view that was already inflated from activity_recond_history.
    return (ActivityRecondHistoryBinding)bind(component, view, R.layout.activity_recond_history);
  }
}
