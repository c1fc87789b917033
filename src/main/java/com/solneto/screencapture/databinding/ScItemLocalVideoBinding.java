/*
 * Holds direct, typed references to the views of the sc_item_local_video layout, so callers reach
 * them without looking them up by id, and offers static factories that either inflate that layout
 * or attach to a view already built from it. Every factory ends in ViewDataBinding. The inflate
 * overloads call inflateInternal with R.layout.sc_item_local_video, and the bind overloads call
 * the inherited bind with the same id. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated Object-typed twin, so those
 * twins are where each path reaches the library. The fields are final and set once in the
 * constructor, so a binding keeps the same view objects for its whole life.
 */
package com.solneto.screencapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solneto.screencapture.R;

/**
 * Abstract, so a concrete subclass finds the views and passes them up; this class only stores
 * them.
 */
public abstract class ScItemLocalVideoBinding extends ViewDataBinding {
  /**
   * ScItemLocalVideoBindingImpl fills container from slot 0, the root view, and clVideo from the
   * cl_video id, so clVideo is an inner group and not the root.
   */
  @NonNull
  public final ConstraintLayout clVideo;

  @NonNull
  public final ConstraintLayout container;

  /**
   * ivCopy, ivDelete, ivEdit, ivExport and ivRemark are typed as Button, while ivMore, ivPlayVideo
   * and ivVideoImage are ImageView; a Button is not an ImageView, so code that casts between them
   * fails at runtime.
   */
  @NonNull
  public final Button ivCopy;

  @NonNull
  public final Button ivDelete;

  @NonNull
  public final Button ivEdit;

  @NonNull
  public final Button ivExport;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final Button ivRemark;

  @NonNull
  public final ImageView ivVideoImage;

  @NonNull
  public final LinearLayout llTools;

  /**
   * All seven TextViews are separate views; tvFileSize and tvFileSize2 come from the distinct ids
   * tv_file_size and tv_file_size2, so text set on one never appears in the other.
   */
  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvFileSize2;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvResolution;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewportSize;

  protected ScItemLocalVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clVideo, ConstraintLayout container, Button ivCopy, Button ivDelete,
      Button ivEdit, Button ivExport, ImageView ivMore, ImageView ivPlayVideo, Button ivRemark,
      ImageView ivVideoImage, LinearLayout llTools, TextView tvDuration, TextView tvFileSize,
      TextView tvFileSize2, TextView tvRecordTime, TextView tvResolution, TextView tvTitle,
      TextView tvViewportSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clVideo = clVideo;
    this.container = container;
    this.ivCopy = ivCopy;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.ivExport = ivExport;
    this.ivMore = ivMore;
    this.ivPlayVideo = ivPlayVideo;
    this.ivRemark = ivRemark;
    this.ivVideoImage = ivVideoImage;
    this.llTools = llTools;
    this.tvDuration = tvDuration;
    this.tvFileSize = tvFileSize;
    this.tvFileSize2 = tvFileSize2;
    this.tvRecordTime = tvRecordTime;
    this.tvResolution = tvResolution;
    this.tvTitle = tvTitle;
    this.tvViewportSize = tvViewportSize;
  }

  /**
   * Passing a parent as root lets LayoutInflater apply the root element's layout_ attributes
   * against it; with attachToRoot true the new view is also added to that parent.
   */
  @NonNull
  public static ScItemLocalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ScItemLocalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding built
    // for it, typed by the explicit type argument.
    return ViewDataBinding.<ScItemLocalVideoBinding>inflateInternal(inflater, R.layout.sc_item_local_video,
      root, attachToRoot, component);
  }

  /**
   * With no parent, LayoutInflater drops the root element's layout_ attributes, so the returned
   * root has no layout params until it is added to a parent.
   */
  @NonNull
  public static ScItemLocalVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ScItemLocalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScItemLocalVideoBinding>inflateInternal(inflater, R.layout.sc_item_local_video,
      null, false, component);
  }

  /**
   * view must be the root view inflated from sc_item_local_video; the layout id passed on is what
   * tells the library which binding to build for it.
   */
  public static ScItemLocalVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ScItemLocalVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ScItemLocalVideoBinding)bind(component, view, R.layout.sc_item_local_video);
  }
}
