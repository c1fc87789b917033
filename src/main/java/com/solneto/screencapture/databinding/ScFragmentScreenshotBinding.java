/*
 * Exposes three views of the sc_fragment_screenshot layout: a TTExpressBannerView, an empty-state
 * TextView and a RecyclerView. Static factories produce the binding by inflating the layout or by
 * wrapping an already inflated root. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. That overload calls
 * ViewDataBinding.inflateInternal or bind with the layout id. The subclass fills the fields
 * through the protected constructor.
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

public abstract class ScFragmentScreenshotBinding extends ViewDataBinding {
  @NonNull
  public final TTExpressBannerView adview;

  /**
   * The name suggests an empty-state view; nothing here changes its visibility.
   */
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Order is adview, emptyView, recyclerview; the subclass reads them from slots 1, 3 and 2.
   */
  protected ScFragmentScreenshotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TTExpressBannerView adview, TextView emptyView, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adview = adview;
    this.emptyView = emptyView;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static ScFragmentScreenshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false takes only layout parameters from
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScFragmentScreenshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScFragmentScreenshotBinding>inflateInternal(inflater, R.layout.sc_fragment_screenshot, root, attachToRoot, component);
  }

  @NonNull
  public static ScFragmentScreenshotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with root null and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScFragmentScreenshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScFragmentScreenshotBinding>inflateInternal(inflater, R.layout.sc_fragment_screenshot, null, false, component);
  }

  @NonNull
  public static ScFragmentScreenshotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScFragmentScreenshotBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only when view is the root of an inflated sc_fragment_screenshot layout.
    return (ScFragmentScreenshotBinding)bind(component, view, R.layout.sc_fragment_screenshot);
  }
}
