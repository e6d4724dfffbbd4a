/*
 * Declares the typed view holder for the activity_recond_report layout. It has final fields for
 * the toolbar, the value and unit texts, the step view, and the assessment, guide, tips, share and
 * history sections. It also has three bindable slots: a RecondReportViewModel, a View and the
 * RecondReportActivity.ProxyClick handler. The setters are abstract and supplied by
 * ActivityRecondReportBindingImpl, and the getters read the protected fields directly. An instance
 * comes from inflate, which builds a new tree from R.layout.activity_recond_report, or from bind,
 * which wraps an existing one.
 */
package com.evnolio.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landetor.lt.common.weight.step.LineStepView;
import com.landetor.lt.common.weight.toolbar.ToolBarView;
import com.evnolio.doctor.R;
import com.evnolio.doctor.business.resident.activity.RecondReportActivity;
import com.evnolio.doctor.business.resident.viewmodel.RecondReportViewModel;

public abstract class ActivityRecondReportBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llAssessment;

  @NonNull
  public final LinearLayout llGuide;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final LineStepView lsvStep;

  @NonNull
  public final ToolBarView tbvToolbar;

  @NonNull
  public final TextView tvAssessmentContent;

  @NonNull
  public final TextView tvAssessmentTitle;

  @NonNull
  public final TextView tvGuideContent;

  @NonNull
  public final TextView tvGuideTitle;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTipsContent;

  @NonNull
  public final TextView tvTipsTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvWarningInfo;

  /**
   * Kept by setViewmodel in ActivityRecondReportBindingImpl, which stores it without any
   * notification.
   */
  @Bindable
  protected RecondReportViewModel mViewmodel;

  @Bindable
  protected View mView;

  /**
   * Read when the history row is tapped. When it is null, the tap is ignored.
   */
  @Bindable
  protected RecondReportActivity.ProxyClick mClick;

  /**
   * Takes the views in this fixed order, and the subclass must pass each one cast to these types.
   * _localFieldCount is the number of observed fields, and ActivityRecondReportBindingImpl passes
   * 0.
   */
  protected ActivityRecondReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivShare, LinearLayout llAssessment, LinearLayout llGuide,
      LinearLayout llHistory, LinearLayout llShare, LinearLayout llTips, LineStepView lsvStep,
      ToolBarView tbvToolbar, TextView tvAssessmentContent, TextView tvAssessmentTitle,
      TextView tvGuideContent, TextView tvGuideTitle, TextView tvHistory, TextView tvOther,
      TextView tvShare, TextView tvTipsContent, TextView tvTipsTitle, TextView tvUnit,
      TextView tvValue, TextView tvWarningInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivShare = ivShare;
    this.llAssessment = llAssessment;
    this.llGuide = llGuide;
    this.llHistory = llHistory;
    this.llShare = llShare;
    this.llTips = llTips;
    this.lsvStep = lsvStep;
    this.tbvToolbar = tbvToolbar;
    this.tvAssessmentContent = tvAssessmentContent;
    this.tvAssessmentTitle = tvAssessmentTitle;
    this.tvGuideContent = tvGuideContent;
    this.tvGuideTitle = tvGuideTitle;
    this.tvHistory = tvHistory;
    this.tvOther = tvOther;
    this.tvShare = tvShare;
    this.tvTipsContent = tvTipsContent;
    this.tvTipsTitle = tvTipsTitle;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
    this.tvWarningInfo = tvWarningInfo;
  }

  public abstract void setViewmodel(@Nullable RecondReportViewModel viewmodel);

  @Nullable
  public RecondReportViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * The parameter named View shadows the android.view.View type inside implementations of this
   * method.
   */
  public abstract void setView(@Nullable View View);

  @Nullable
  public View getView() {
    return mView;
  }

  /**
   * Null is accepted and turns the history row's click into a no-op.
   */
  public abstract void setClick(@Nullable RecondReportActivity.ProxyClick click);

  @Nullable
  public RecondReportActivity.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityRecondReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent, which is null unless the app registered one
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecondReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root and this binding is still
    // returned. With false, root, if any, is used only for layout parameters.
    return ViewDataBinding.<ActivityRecondReportBinding>inflateInternal(inflater, R.layout.activity_recond_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecondReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecondReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent: the tree is created detached, with no parent-supplied layout
    // parameters.
    return ViewDataBinding.<ActivityRecondReportBinding>inflateInternal(inflater, R.layout.activity_recond_report, null, false, component);
  }

  public static ActivityRecondReportBinding bind(@NonNull View view) {
    // Use this for a view already inflated from activity_recond_report; no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecondReportBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRecondReportBinding)bind(component, view, R.layout.activity_recond_report);
  }
}
