/*
 * Exposes typed references to the three views of the sc_float_window_control layout, plus static
 * factories that produce a binding by inflating that layout or by wrapping a view already inflated
 * from it. Each overload without a component argument passes DataBindingUtil.getDefaultComponent()
 * to the overload that takes one. Those overloads hand the layout id to
 * ViewDataBinding.inflateInternal or to bind. ScFloatWindowControlBindingImpl fills the fields
 * through the protected constructor.
 */
package com.solneto.screencapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solneto.screencapture.R;

public abstract class ScFloatWindowControlBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRecordIcon;

  /**
   * Also the layout's root view: the subclass passes bindings[0], the root slot, into this field.
   */
  @NonNull
  public final RelativeLayout rlRecordButton;

  @NonNull
  public final TextView tvRecordSeconds;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the shown subclass
   * passes 0.
   */
  protected ScFloatWindowControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRecordIcon, RelativeLayout rlRecordButton, TextView tvRecordSeconds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRecordIcon = ivRecordIcon;
    this.rlRecordButton = rlRecordButton;
    this.tvRecordSeconds = tvRecordSeconds;
  }

  @NonNull
  public static ScFloatWindowControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScFloatWindowControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScFloatWindowControlBinding>inflateInternal(inflater, R.layout.sc_float_window_control, root, attachToRoot, component);
  }

  @NonNull
  public static ScFloatWindowControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, the same as the four-argument form with root null and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScFloatWindowControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScFloatWindowControlBinding>inflateInternal(inflater, R.layout.sc_float_window_control, null, false, component);
  }

  @NonNull
  public static ScFloatWindowControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScFloatWindowControlBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated sc_float_window_control layout for the binding
    // lookup and this cast to match.
    return (ScFloatWindowControlBinding)bind(component, view, R.layout.sc_float_window_control);
  }
}
