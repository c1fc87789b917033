/*
 * Exposes the three LinearLayout rows of the sc_bottom_sheet_image_operation layout as final
 * fields: delete, export to gallery and share. An instance comes either from an inflate overload,
 * which creates the views from the layout, or from bind, which wraps a view that already exists.
 * Overloads without a component delegate to the deprecated ones that take it, supplying
 * DataBindingUtil's default component. The fields are assigned only in the constructor and never
 * change afterwards.
 */
package com.solneto.screencapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solneto.screencapture.R;

public abstract class ScBottomSheetImageOperationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llExport2gallery;

  @NonNull
  public final LinearLayout llShare;

  /**
   * The three rows must be passed alphabetically by field name; a subclass that swapped
   * llExport2gallery and llShare would expose the wrong row under each name.
   */
  protected ScBottomSheetImageOperationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llDelete, LinearLayout llExport2gallery, LinearLayout llShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDelete = llDelete;
    this.llExport2gallery = llExport2gallery;
    this.llShare = llShare;
  }

  @NonNull
  public static ScBottomSheetImageOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and does not receive the
    // inflated hierarchy.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScBottomSheetImageOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument twin below, with the layout id fixing
    // both the XML and the binding type.
    return ViewDataBinding.<ScBottomSheetImageOperationBinding>inflateInternal(inflater, R.layout.sc_bottom_sheet_image_operation, root, attachToRoot, component);
  }

  @NonNull
  public static ScBottomSheetImageOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScBottomSheetImageOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so the inflated rows get no container layout parameters.
    return ViewDataBinding.<ScBottomSheetImageOperationBinding>inflateInternal(inflater, R.layout.sc_bottom_sheet_image_operation, null, false, component);
  }

  @NonNull
  public static ScBottomSheetImageOperationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScBottomSheetImageOperationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the base bind with this layout id and narrows the returned binding to this
    // type.
    return (ScBottomSheetImageOperationBinding)bind(component, view, R.layout.sc_bottom_sheet_image_operation);
  }
}
