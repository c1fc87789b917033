/*
 * Exposes four views of the sc_fragment_local_video layout: a TTExpressBannerView, an empty-state
 * TextView, a RecyclerView and a Toolbar named titlebar. Static factories build the binding by
 * inflating that layout or by wrapping a root already inflated from it. Every overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to the overload that takes one.
 * That overload calls ViewDataBinding.inflateInternal or bind with the layout id.
 * ScFragmentLocalVideoBindingImpl fills the fields through the protected constructor.
 */
package com.solneto.screencapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solneto.screencapture.R;
import com.solneto.xbqad.csj.TTExpressBannerView;

public abstract class ScFragmentLocalVideoBinding extends ViewDataBinding {
  @NonNull
  public final TTExpressBannerView adview;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * The androidx appcompat Toolbar, not the platform class; layouts that use a different Toolbar
   * type would fail the subclass's cast.
   */
  @NonNull
  public final Toolbar titlebar;

  /**
   * Argument order is adview, emptyView, recyclerview, titlebar; the subclass reads them from
   * slots 2, 4, 3 and 1.
   */
  protected ScFragmentLocalVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TTExpressBannerView adview, TextView emptyView, RecyclerView recyclerview, Toolbar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adview = adview;
    this.emptyView = emptyView;
    this.recyclerview = recyclerview;
    this.titlebar = titlebar;
  }

  @NonNull
  public static ScFragmentLocalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the result to root; false only borrows its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScFragmentLocalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScFragmentLocalVideoBinding>inflateInternal(inflater, R.layout.sc_fragment_local_video, root, attachToRoot, component);
  }

  @NonNull
  public static ScFragmentLocalVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: root is null and attachToRoot is false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScFragmentLocalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScFragmentLocalVideoBinding>inflateInternal(inflater, R.layout.sc_fragment_local_video, null, false, component);
  }

  @NonNull
  public static ScFragmentLocalVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScFragmentLocalVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated sc_fragment_local_video layout.
    return (ScFragmentLocalVideoBinding)bind(component, view, R.layout.sc_fragment_local_video);
  }
}
