/*
 * Binds the sc_dlg_video_more_operation layout without exposing any named views, so callers reach
 * its content only through the root held by the base class. inflate creates the hierarchy from the
 * layout, and bind wraps a view that is already inflated. Each overload without a component
 * delegates to the deprecated overload that takes one, passing DataBindingUtil's default
 * component.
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

public abstract class ScDlgVideoMoreOperationBinding extends ViewDataBinding {
  /**
   * There are no view fields, so construction only forwards the component, the root and the local
   * field count.
   */
  protected ScDlgVideoMoreOperationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ScDlgVideoMoreOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root is used only for layout parameters and the hierarchy stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScDlgVideoMoreOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This layout id determines both the XML inflated and the binding type the base class builds.
    return ViewDataBinding.<ScDlgVideoMoreOperationBinding>inflateInternal(inflater, R.layout.sc_dlg_video_more_operation, root, attachToRoot, component);
  }

  @NonNull
  public static ScDlgVideoMoreOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScDlgVideoMoreOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no container layout parameters.
    return ViewDataBinding.<ScDlgVideoMoreOperationBinding>inflateInternal(inflater, R.layout.sc_dlg_video_more_operation, null, false, component);
  }

  @NonNull
  public static ScDlgVideoMoreOperationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScDlgVideoMoreOperationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id to the base bind and narrows the result to this type.
    return (ScDlgVideoMoreOperationBinding)bind(component, view, R.layout.sc_dlg_video_more_operation);
  }
}
