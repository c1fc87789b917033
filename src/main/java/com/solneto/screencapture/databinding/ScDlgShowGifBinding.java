/*
 * Exposes the single ImageView of the sc_dlg_show_gif layout as the final field gifView. An
 * instance is created either by inflating the layout through an inflate overload or by wrapping an
 * existing view with bind. Overloads without a component forward to the deprecated ones, passing
 * DataBindingUtil's default component.
 */
package com.solneto.screencapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solneto.screencapture.R;

public abstract class ScDlgShowGifBinding extends ViewDataBinding {
  @NonNull
  public final ImageView gifView;

  /**
   * The image view is set once here and stays bound to this hierarchy for the instance's lifetime.
   */
  protected ScDlgShowGifBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView gifView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gifView = gifView;
  }

  @NonNull
  public static ScDlgShowGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout parameters and the dialog content is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScDlgShowGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes both the inflated XML and the binding type built for it.
    return ViewDataBinding.<ScDlgShowGifBinding>inflateInternal(inflater, R.layout.sc_dlg_show_gif, root, attachToRoot, component);
  }

  @NonNull
  public static ScDlgShowGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScDlgShowGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the root receives no container layout parameters.
    return ViewDataBinding.<ScDlgShowGifBinding>inflateInternal(inflater, R.layout.sc_dlg_show_gif, null, false, component);
  }

  @NonNull
  public static ScDlgShowGifBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScDlgShowGifBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Hands the layout id to the base bind and narrows the result to this type.
    return (ScDlgShowGifBinding)bind(component, view, R.layout.sc_dlg_show_gif);
  }
}
