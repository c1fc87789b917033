/*
 * Exposes the three views of the sc_fragment_gif_list layout: a TTExpressBannerView, an
 * empty-state TextView and a RecyclerView. Static factories build the binding by inflating that
 * layout or by wrapping an already inflated root. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. That overload calls
 * ViewDataBinding.inflateInternal or bind with the layout id. The subclass fills the fields
 * through the protected constructor, and the root stays with the base class.
 */
package com.solneto.screencapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solneto.screencapture.R;
import com.solneto.xbqad.csj.TTExpressBannerView;

public abstract class ScFragmentGifListBinding extends ViewDataBinding {
  @NonNull
  public final TTExpressBannerView adview;

  /**
   * Field name suggests it is shown when the list has nothing to display; any toggling of it
   * happens outside this class.
   */
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Argument order is adview, emptyView, recyclerview; the subclass reads those from slots 1, 3
   * and 2.
   */
  protected ScFragmentGifListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TTExpressBannerView adview, TextView emptyView, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adview = adview;
    this.emptyView = emptyView;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static ScFragmentGifListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScFragmentGifListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScFragmentGifListBinding>inflateInternal(inflater, R.layout.sc_fragment_gif_list, root, attachToRoot, component);
  }

  @NonNull
  public static ScFragmentGifListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with root null and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScFragmentGifListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScFragmentGifListBinding>inflateInternal(inflater, R.layout.sc_fragment_gif_list, null, false, component);
  }

  @NonNull
  public static ScFragmentGifListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScFragmentGifListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for the root of an inflated sc_fragment_gif_list layout.
    return (ScFragmentGifListBinding)bind(component, view, R.layout.sc_fragment_gif_list);
  }
}
