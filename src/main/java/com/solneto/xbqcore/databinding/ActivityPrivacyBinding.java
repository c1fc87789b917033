/*
 * Gives typed access to the four id-bearing views of the activity_privacy layout: a Button, a
 * CheckBox, a WebView and a plain View. It also offers static entry points that inflate the layout
 * or attach to an inflated tree. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). They then call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_privacy.
 */
package com.solneto.xbqcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solneto.xbqcore.R;

public abstract class ActivityPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOK;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final View titlebar;

  @NonNull
  public final WebView webview;

  /**
   * Each parameter has a distinct type, so a mix-up between any two of them would fail to compile,
   * and the fields are assigned by position.
   */
  protected ActivityPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOK, CheckBox cbAgreement, View titlebar, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOK = btnOK;
    this.cbAgreement = cbAgreement;
    this.titlebar = titlebar;
    this.webview = webview;
  }

  /**
   * With attachToRoot true, the layout is added under root. A null root returns it detached.
   */
  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPrivacyBinding>inflateInternal(inflater, R.layout.activity_privacy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller places the returned root itself.
   */
  @NonNull
  @Deprecated
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPrivacyBinding>inflateInternal(inflater, R.layout.activity_privacy, null, false, component);
  }

  /**
   * The view must be the root of activity_privacy, because the lookup result is cast to
   * ActivityPrivacyBinding.
   */
  public static ActivityPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPrivacyBinding)bind(component, view, R.layout.activity_privacy);
  }
}
