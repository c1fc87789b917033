/*
 * Holds typed references to the five views of the sc_item_media_store_music layout, a
 * LinearLayout, an ImageView and three TextViews. It also offers static factories that inflate
 * that layout or attach to a view already built from it. Inflate overloads end in
 * ViewDataBinding.inflateInternal and bind overloads in the inherited bind, both with
 * R.layout.sc_item_media_store_music. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its deprecated Object-typed twin.
 */
package com.solneto.screencapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solneto.screencapture.R;

/**
 * Abstract; a subclass locates the views and passes them to the constructor.
 */
public abstract class ScItemMediaStoreMusicBinding extends ViewDataBinding {
  /**
   * ScItemMediaStoreMusicBindingImpl fills this from slot 0, the root, so it is the same view that
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout itemMusic;

  @NonNull
  public final ImageView ivPlayButtonIcon;

  /**
   * The constructor takes the three TextViews as duration, name, size, which differs from their
   * slot order in the subclass: name 2, size 3, duration 4.
   */
  @NonNull
  public final TextView tvMusicDuration;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final TextView tvMusicSize;

  /**
   * Assigns in place without checks; the last three parameters are all TextView, so a swapped call
   * still compiles and puts text in the wrong view.
   */
  protected ScItemMediaStoreMusicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout itemMusic, ImageView ivPlayButtonIcon,
      TextView tvMusicDuration, TextView tvMusicName, TextView tvMusicSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemMusic = itemMusic;
    this.ivPlayButtonIcon = ivPlayButtonIcon;
    this.tvMusicDuration = tvMusicDuration;
    this.tvMusicName = tvMusicName;
    this.tvMusicSize = tvMusicSize;
  }

  /**
   * A non-null root lets LayoutInflater apply the root element's layout_ attributes; attachToRoot
   * true also adds the view to it.
   */
  @NonNull
  public static ScItemMediaStoreMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ScItemMediaStoreMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScItemMediaStoreMusicBinding>inflateInternal(inflater, R.layout.sc_item_media_store_music,
      root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not applied.
   */
  @NonNull
  public static ScItemMediaStoreMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ScItemMediaStoreMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScItemMediaStoreMusicBinding>inflateInternal(inflater, R.layout.sc_item_media_store_music,
      null, false, component);
  }

  /**
   * view must be the root inflated from sc_item_media_store_music; the layout id selects the
   * binding the library builds.
   */
  public static ScItemMediaStoreMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ScItemMediaStoreMusicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ScItemMediaStoreMusicBinding)bind(component, view, R.layout.sc_item_media_store_music);
  }
}
