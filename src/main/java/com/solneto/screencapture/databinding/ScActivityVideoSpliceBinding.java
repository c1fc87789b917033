/*
 * Gives typed access to the views of the sc_activity_video_splice layout: two buttons, a player
 * view and a RecyclerView. The inflate overloads build the tree from
 * R.layout.sc_activity_video_splice, and the bind overloads wrap an existing one. Either way,
 * ViewDataBinding returns the concrete binding, which fills these final fields through the
 * protected constructor.
 */
package com.solneto.screencapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.solneto.screencapture.R;

public abstract class ScActivityVideoSpliceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnImportLocalvideo;

  @NonNull
  public final Button btnMixMusic;

  @NonNull
  public final PlayerView playerView;

  /**
   * The list view is exposed as-is; the binding does not set an adapter or a layout manager.
   */
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Stores the views a subclass located; ScActivityVideoSpliceBindingImpl passes 0 observable
   * fields.
   */
  protected ScActivityVideoSpliceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnImportLocalvideo, Button btnMixMusic, PlayerView playerView,
      RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnImportLocalvideo = btnImportLocalvideo;
    this.btnMixMusic = btnMixMusic;
    this.playerView = playerView;
    this.recyclerview = recyclerview;
  }

  /**
   * Default-component inflation; the view joins root only when attachToRoot is true.
   */
  @NonNull
  public static ScActivityVideoSpliceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes an explicit binding component.
   */
  @NonNull
  @Deprecated
  public static ScActivityVideoSpliceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScActivityVideoSpliceBinding>inflateInternal(inflater, R.layout.sc_activity_video_splice, root, attachToRoot, component);
  }

  /**
   * Inflates a detached tree, with null and false passed below.
   */
  @NonNull
  public static ScActivityVideoSpliceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScActivityVideoSpliceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScActivityVideoSpliceBinding>inflateInternal(inflater, R.layout.sc_activity_video_splice, null, false, component);
  }

  /**
   * Wraps an existing tree inflated from this layout instead of inflating it again.
   */
  @NonNull
  public static ScActivityVideoSpliceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScActivityVideoSpliceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ScActivityVideoSpliceBinding)bind(component, view, R.layout.sc_activity_video_splice);
  }
}
