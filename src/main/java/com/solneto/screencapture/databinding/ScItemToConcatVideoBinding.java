/*
 * Holds typed references to five views of the sc_item_to_concat_video layout, with the root typed
 * as SquareRelativeLayout. It also offers static factories that inflate that layout or bind to a
 * view already built from it. Inflate overloads end in ViewDataBinding.inflateInternal and bind
 * overloads in the inherited bind, both with R.layout.sc_item_to_concat_video. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The fields are final and set once in the
 * constructor.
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
import com.solneto.xbqcore.view.SquareRelativeLayout;

/**
 * Abstract; a subclass finds the views and passes them up.
 */
public abstract class ScItemToConcatVideoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clVideo;

  /**
   * The root view: ScItemToConcatVideoBindingImpl fills it from slot 0, so it is the same object
   * as getRoot().
   */
  @NonNull
  public final SquareRelativeLayout container;

  /**
   * An ImageView here, unlike the Button held in the ivDelete field of ScItemLocalVideoBinding.
   */
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final ImageView ivVideoImage;

  /**
   * The last three parameters are all ImageView, so a swapped call still compiles; keep the order
   * delete, play, image.
   */
  protected ScItemToConcatVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clVideo, SquareRelativeLayout container, ImageView ivDelete,
      ImageView ivPlayVideo, ImageView ivVideoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clVideo = clVideo;
    this.container = container;
    this.ivDelete = ivDelete;
    this.ivPlayVideo = ivPlayVideo;
    this.ivVideoImage = ivVideoImage;
  }

  /**
   * A non-null root lets LayoutInflater apply the root element's layout_ attributes; attachToRoot
   * true also adds the view to it.
   */
  @NonNull
  public static ScItemToConcatVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ScItemToConcatVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScItemToConcatVideoBinding>inflateInternal(inflater, R.layout.sc_item_to_concat_video,
      root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root's layout_ attributes are not applied.
   */
  @NonNull
  public static ScItemToConcatVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ScItemToConcatVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScItemToConcatVideoBinding>inflateInternal(inflater, R.layout.sc_item_to_concat_video,
      null, false, component);
  }

  /**
   * view must be the root inflated from sc_item_to_concat_video; the layout id selects the binding
   * built.
   */
  public static ScItemToConcatVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ScItemToConcatVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ScItemToConcatVideoBinding)bind(component, view, R.layout.sc_item_to_concat_video);
  }
}
