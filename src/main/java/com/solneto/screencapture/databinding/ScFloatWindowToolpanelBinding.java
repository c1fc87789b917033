/*
 * Declares six typed view fields for the sc_float_window_toolpanel layout: four TextViews and two
 * ImageViews. It also offers static factories that inflate the layout or bind a view already
 * inflated from it. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. That overload calls
 * ViewDataBinding.inflateInternal or bind with the layout id. The root LinearLayout has no public
 * field here; ScFloatWindowToolpanelBindingImpl keeps it privately.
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

public abstract class ScFloatWindowToolpanelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStartRecord;

  /**
   * Declared as a TextView despite the iv prefix; the subclass casts its slot to TextView to
   * match.
   */
  @NonNull
  public final TextView ivToolApp;

  @NonNull
  public final TextView ivToolHideThis;

  @NonNull
  public final TextView ivToolScreenshot;

  /**
   * One of the two ImageViews, with ivStartRecord; the other four fields are TextViews.
   */
  @NonNull
  public final ImageView ivToolStopRecord;

  @NonNull
  public final TextView tvTime;

  /**
   * The six views come in this fixed order, which differs from the slot order the subclass uses,
   * so any reordering must change both sides together.
   */
  protected ScFloatWindowToolpanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStartRecord, TextView ivToolApp, TextView ivToolHideThis,
      TextView ivToolScreenshot, ImageView ivToolStopRecord, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStartRecord = ivStartRecord;
    this.ivToolApp = ivToolApp;
    this.ivToolHideThis = ivToolHideThis;
    this.ivToolScreenshot = ivToolScreenshot;
    this.ivToolStopRecord = ivToolStopRecord;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ScFloatWindowToolpanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScFloatWindowToolpanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScFloatWindowToolpanelBinding>inflateInternal(inflater, R.layout.sc_float_window_toolpanel, root, attachToRoot, component);
  }

  @NonNull
  public static ScFloatWindowToolpanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: root is null and attachToRoot is false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScFloatWindowToolpanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScFloatWindowToolpanelBinding>inflateInternal(inflater, R.layout.sc_float_window_toolpanel, null, false, component);
  }

  @NonNull
  public static ScFloatWindowToolpanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScFloatWindowToolpanelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Only valid when view is the root of an inflated sc_float_window_toolpanel layout.
    return (ScFloatWindowToolpanelBinding)bind(component, view, R.layout.sc_float_window_toolpanel);
  }
}
