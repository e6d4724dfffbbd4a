/*
 * Declares the binding for the activity_tx_web layout: it exposes the toolbar and the WebView as
 * public final fields and has no bindable variables. The static inflate and bind overloads follow
 * the usual pattern: those without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones, which call inflateInternal or bind with R.layout.activity_tx_web.
 */
package com.evnolio.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnolio.doctor.R;
import com.landetor.lt.common.weight.toolbar.ToolBarView;

public abstract class ActivityTxWebBinding extends ViewDataBinding {
  @NonNull
  public final ToolBarView tbvToolbar;

  @NonNull
  public final WebView webView;

  /**
   * Both views are assigned once here and never replaced.
   */
  protected ActivityTxWebBinding(Object _bindingComponent, View _root, int _localFieldCount, ToolBarView tbvToolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tbvToolbar = tbvToolbar;
    this.webView = webView;
  }

  @NonNull
  public static ActivityTxWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTxWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_tx_web and returns the binding made for it.
    return ViewDataBinding.<ActivityTxWebBinding>inflateInternal(inflater, R.layout.activity_tx_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTxWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTxWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the root's layout params are not resolved against a container.
    return ViewDataBinding.<ActivityTxWebBinding>inflateInternal(inflater, R.layout.activity_tx_web, null, false, component);
  }

  public static ActivityTxWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTxWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_tx_web.
    return (ActivityTxWebBinding)bind(component, view, R.layout.activity_tx_web);
  }
}
