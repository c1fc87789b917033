/*
 * Holds typed references to a ConstraintLayout and an ImageView of the sc_item_screenshot layout,
 * plus static factories that inflate that layout or bind to a view already built from it. Inflate
 * overloads end in ViewDataBinding.inflateInternal and bind overloads in the inherited bind, both
 * with R.layout.sc_item_screenshot. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Here container is not the root: the root view is kept
 * only by the subclass.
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

public abstract class ScItemScreenshotBinding extends ViewDataBinding {
  /**
   * An inner view found by R.id.container; use getRoot() for the root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivImage;

  /**
   * Stores the two views as handed in; the root reaches ViewDataBinding only through _root.
   */
  protected ScItemScreenshotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivImage = ivImage;
  }

  /**
   * A non-null root lets LayoutInflater apply the root element's layout_ attributes; attachToRoot
   * true also adds the view to it.
   */
  @NonNull
  public static ScItemScreenshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ScItemScreenshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScItemScreenshotBinding>inflateInternal(inflater, R.layout.sc_item_screenshot,
      root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root's layout_ attributes are not applied.
   */
  @NonNull
  public static ScItemScreenshotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ScItemScreenshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScItemScreenshotBinding>inflateInternal(inflater, R.layout.sc_item_screenshot,
      null, false, component);
  }

  /**
   * view must be the root inflated from sc_item_screenshot.
   */
  public static ScItemScreenshotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ScItemScreenshotBinding bind(@NonNull View view, @Nullable Object component) {
    return (ScItemScreenshotBinding)bind(component, view, R.layout.sc_item_screenshot);
  }
}
