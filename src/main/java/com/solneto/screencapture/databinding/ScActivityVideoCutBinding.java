/*
 * Gives typed access to the views of the sc_activity_video_cut layout: a cut button, a player
 * view, a CrystalRangeSeekbar, and two labels for the minimum and maximum values. The inflate
 * overloads build the tree from R.layout.sc_activity_video_cut, and the bind overloads wrap an
 * existing tree. ViewDataBinding returns the concrete binding, which fills these final fields
 * through the protected constructor.
 */
package com.solneto.screencapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.solneto.screencapture.R;

public abstract class ScActivityVideoCutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCut;

  @NonNull
  public final PlayerView playerView;

  /**
   * Range seek bar from the crystalrangeseekbar library, which sits between tvMinValue and
   * tvMaxValue in slot order.
   */
  @NonNull
  public final CrystalRangeSeekbar rangeSeekbar;

  @NonNull
  public final TextView tvMaxValue;

  @NonNull
  public final TextView tvMinValue;

  /**
   * Receives the located views and the count of observable fields to track, which is 0 for
   * ScActivityVideoCutBindingImpl.
   */
  protected ScActivityVideoCutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCut, PlayerView playerView, CrystalRangeSeekbar rangeSeekbar, TextView tvMaxValue,
      TextView tvMinValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCut = btnCut;
    this.playerView = playerView;
    this.rangeSeekbar = rangeSeekbar;
    this.tvMaxValue = tvMaxValue;
    this.tvMinValue = tvMinValue;
  }

  /**
   * Default-component path; the tree joins root only when attachToRoot is true.
   */
  @NonNull
  public static ScActivityVideoCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same inflation with a caller-supplied binding component.
   */
  @NonNull
  @Deprecated
  public static ScActivityVideoCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScActivityVideoCutBinding>inflateInternal(inflater, R.layout.sc_activity_video_cut, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static ScActivityVideoCutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScActivityVideoCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScActivityVideoCutBinding>inflateInternal(inflater, R.layout.sc_activity_video_cut, null, false, component);
  }

  /**
   * Binds to a tree already inflated from this layout.
   */
  @NonNull
  public static ScActivityVideoCutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScActivityVideoCutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ScActivityVideoCutBinding)bind(component, view, R.layout.sc_activity_video_cut);
  }
}
