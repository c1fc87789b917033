/*
 * Gives typed access to three views of the activity_start layout: a TTSplashView, an ImageView and
 * a TextView. It also provides inflate and bind factories for that layout. Factories without a
 * component fetch DataBindingUtil's default component and delegate to the deprecated overloads.
 * Those send R.layout.activity_start to ViewDataBinding, and the concrete subclass supplies the
 * views through the protected constructor.
 */
package com.solneto.screencapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solneto.screencapture.R;
import com.solneto.xbqad.csj.TTSplashView;

public abstract class ActivityStartBinding extends ViewDataBinding {
  @NonNull
  public final TTSplashView adview;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final TextView tvAppName;

  /**
   * The subclass passes 0 for _localFieldCount, and the three views arrive already cast to the
   * field types.
   */
  protected ActivityStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TTSplashView adview, ImageView ivAppIcon, TextView tvAppName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adview = adview;
    this.ivAppIcon = ivAppIcon;
    this.tvAppName = tvAppName;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through as given, so attaching or not is entirely the caller's
    // choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, R.layout.activity_start, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached hierarchy that the caller has to
    // add to a window or parent itself.
    return ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, R.layout.activity_start, null, false, component);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStartBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view built from activity_start; the result of the base bind is cast to this type.
    return (ActivityStartBinding)bind(component, view, R.layout.activity_start);
  }
}
