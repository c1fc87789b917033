/*
 * Exposes the video playback layout's four views as public final fields: a back TextView, an
 * ExoPlayer PlayerView, a LinearLayout toolbar and a title TextView. The constructor sets them
 * once, from the slots the subclass maps. Static inflate overloads build
 * R.layout.sc_activity_play_video through inflateInternal, and the bind overloads wrap a root that
 * is already inflated. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.solneto.screencapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.solneto.screencapture.R;

public abstract class ScActivityPlayVideoBinding extends ViewDataBinding {
  /**
   * Typed as TextView, despite its name, because that is its type in the layout.
   */
  @NonNull
  public final TextView ivBackIcon;

  /**
   * Callers attach a player to this view; the binding only holds the reference.
   */
  @NonNull
  public final PlayerView playerView;

  /**
   * Holds ivBackIcon and tvTitle in the same layout.
   */
  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are in alphabetical field order, not the order of the views in the layout.
   */
  protected ScActivityPlayVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivBackIcon, PlayerView playerView, LinearLayout toolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is assigned once, so the views cannot be swapped later.
    this.ivBackIcon = ivBackIcon;
    this.playerView = playerView;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ScActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot chooses between adding to root and only using its params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates the play video layout, whatever component is given.
    return ViewDataBinding.<ScActivityPlayVideoBinding>inflateInternal(inflater, R.layout.sc_activity_play_video, root, attachToRoot, component);
  }

  @NonNull
  public static ScActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unparented, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes are ignored.
    return ViewDataBinding.<ScActivityPlayVideoBinding>inflateInternal(inflater, R.layout.sc_activity_play_video, null, false, component);
  }

  @NonNull
  public static ScActivityPlayVideoBinding bind(@NonNull View view) {
    // Wraps an existing view, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScActivityPlayVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of sc_activity_play_video for the cast to hold.
    return (ScActivityPlayVideoBinding)bind(component, view, R.layout.sc_activity_play_video);
  }
}
