/*
 * Holds the four views of sc_fragment_my_record_videos: a TTExpressBannerView, the
 * ConstraintLayout container, an ImageView and a RecyclerViewEmptySupport. It exposes static
 * inflate and bind factories for that layout. Each factory passes
 * R.layout.sc_fragment_my_record_videos to ViewDataBinding, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.solneto.screencapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solneto.screencapture.R;
import com.solneto.xbqad.csj.TTExpressBannerView;
import com.solneto.xbqcore.view.RecyclerViewEmptySupport;

public abstract class ScFragmentMyRecordVideosBinding extends ViewDataBinding {
  @NonNull
  public final TTExpressBannerView adview;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final RecyclerViewEmptySupport recyclerview;

  /**
   * A subclass calls this with views it has already found. Each view is stored unchanged, and
   * _localFieldCount sets how many observables ViewDataBinding tracks.
   */
  protected ScFragmentMyRecordVideosBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TTExpressBannerView adview, ConstraintLayout container,
      ImageView emptyView, RecyclerViewEmptySupport recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adview = adview;
    this.container = container;
    this.emptyView = emptyView;
    this.recyclerview = recyclerview;
  }

  /**
   * attachToRoot true adds the new hierarchy to root. False uses root only for layout parameters.
   */
  @NonNull
  public static ScFragmentMyRecordVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScFragmentMyRecordVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScFragmentMyRecordVideosBinding>inflateInternal(inflater, R.layout.sc_fragment_my_record_videos, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached and has no layout parameters derived from a
   * parent.
   */
  @NonNull
  public static ScFragmentMyRecordVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScFragmentMyRecordVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScFragmentMyRecordVideosBinding>inflateInternal(inflater, R.layout.sc_fragment_my_record_videos, null, false, component);
  }

  /**
   * Reuses an existing hierarchy of this layout instead of inflating a new one.
   */
  @NonNull
  public static ScFragmentMyRecordVideosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScFragmentMyRecordVideosBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding that is built, so the cast assumes the view is the root of
    // sc_fragment_my_record_videos.
    return (ScFragmentMyRecordVideosBinding)bind(component, view, R.layout.sc_fragment_my_record_videos);
  }
}
