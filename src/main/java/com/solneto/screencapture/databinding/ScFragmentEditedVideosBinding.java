/*
 * Gives the sc_fragment_edited_videos layout a typed binding class that exposes no child views,
 * only the root the base class holds. Static inflate overloads create the binding from a
 * LayoutInflater, and bind wraps a view already inflated from that layout. Each overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to the overload that takes one.
 * That overload calls ViewDataBinding.inflateInternal or bind with the layout id.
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

public abstract class ScFragmentEditedVideosBinding extends ViewDataBinding {
  /**
   * With no view fields, only the base class arguments are needed; the shown subclass passes 0 for
   * the local field count.
   */
  protected ScFragmentEditedVideosBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ScFragmentEditedVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the result to root; false takes only layout parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScFragmentEditedVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScFragmentEditedVideosBinding>inflateInternal(inflater, R.layout.sc_fragment_edited_videos, root, attachToRoot, component);
  }

  @NonNull
  public static ScFragmentEditedVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: root is null and attachToRoot is false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScFragmentEditedVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScFragmentEditedVideosBinding>inflateInternal(inflater, R.layout.sc_fragment_edited_videos, null, false, component);
  }

  @NonNull
  public static ScFragmentEditedVideosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScFragmentEditedVideosBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated sc_fragment_edited_videos layout.
    return (ScFragmentEditedVideosBinding)bind(component, view, R.layout.sc_fragment_edited_videos);
  }
}
