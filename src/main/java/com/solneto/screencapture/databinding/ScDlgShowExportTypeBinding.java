/*
 * Exposes the two buttons of the sc_dlg_show_export_type layout, one for exporting to the gallery
 * and one for sharing a file, as final fields. Instances come either from an inflate overload or
 * from bind on an already inflated view. Component-less overloads forward to the deprecated
 * component overloads using DataBindingUtil's default component.
 */
package com.solneto.screencapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solneto.screencapture.R;

public abstract class ScDlgShowExportTypeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnExportToGallery;

  @NonNull
  public final Button btnShareFile;

  /**
   * The buttons arrive alphabetically by field name; both are Buttons, so a subclass that swapped
   * them would compile yet wire each action to the wrong button.
   */
  protected ScDlgShowExportTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnExportToGallery, Button btnShareFile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExportToGallery = btnExportToGallery;
    this.btnShareFile = btnShareFile;
  }

  @NonNull
  public static ScDlgShowExportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout parameters and the dialog content stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScDlgShowExportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses the inflated XML and the binding type to build.
    return ViewDataBinding.<ScDlgShowExportTypeBinding>inflateInternal(inflater, R.layout.sc_dlg_show_export_type, root, attachToRoot, component);
  }

  @NonNull
  public static ScDlgShowExportTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScDlgShowExportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root has no container layout parameters.
    return ViewDataBinding.<ScDlgShowExportTypeBinding>inflateInternal(inflater, R.layout.sc_dlg_show_export_type, null, false, component);
  }

  @NonNull
  public static ScDlgShowExportTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScDlgShowExportTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id to the base bind and narrows the returned binding to this type.
    return (ScDlgShowExportTypeBinding)bind(component, view, R.layout.sc_dlg_show_export_type);
  }
}
