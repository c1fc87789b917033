/*
 * Binds the sc_bottom_sheet_video_operation layout while exposing no named views, so callers only
 * get the root through the base class. The inflate overloads create the hierarchy from the layout,
 * while bind wraps one that already exists. Each overload lacking a component delegates to the
 * deprecated one that takes it, passing DataBindingUtil's default component.
 */
package com.solneto.screencapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solneto.screencapture.R;

public abstract class ScBottomSheetVideoOperationBinding extends ViewDataBinding {
  /**
   * There are no view fields to set, so construction only hands the component, the root and the
   * local field count to the base class.
   */
  protected ScBottomSheetVideoOperationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ScBottomSheetVideoOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root provides layout parameters only and the hierarchy stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScBottomSheetVideoOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This layout id determines both the inflated XML and the binding type the base class
    // constructs.
    return ViewDataBinding.<ScBottomSheetVideoOperationBinding>inflateInternal(inflater, R.layout.sc_bottom_sheet_video_operation, root, attachToRoot, component);
  }

  @NonNull
  public static ScBottomSheetVideoOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScBottomSheetVideoOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root has no container layout parameters.
    return ViewDataBinding.<ScBottomSheetVideoOperationBinding>inflateInternal(inflater, R.layout.sc_bottom_sheet_video_operation, null, false, component);
  }

  @NonNull
  public static ScBottomSheetVideoOperationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScBottomSheetVideoOperationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Hands the layout id to the base bind and narrows the result to this type.
    return (ScBottomSheetVideoOperationBinding)bind(component, view, R.layout.sc_bottom_sheet_video_operation);
  }
}
