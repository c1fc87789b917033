/*
 * Gives typed access to the views of the sc_activity_video_change_speed layout: a generate button,
 * a player view, a radio group, and four rate radio buttons. The static inflate overloads build
 * the tree from R.layout.sc_activity_video_change_speed, and the bind overloads wrap an existing
 * tree. Both paths go through ViewDataBinding, which returns the concrete binding and fills the
 * final fields through the protected constructor.
 */
package com.solneto.screencapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.solneto.screencapture.R;

public abstract class ScActivityVideoChangeSpeedBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGenerate;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RadioGroup radioGroupRate;

  /**
   * The layout ids rb_rate1 to rb_rate4 appear here as rbRate1 to rbRate4.
   */
  @NonNull
  public final RadioButton rbRate1;

  @NonNull
  public final RadioButton rbRate2;

  @NonNull
  public final RadioButton rbRate3;

  @NonNull
  public final RadioButton rbRate4;

  /**
   * Stores the views a subclass located; _localFieldCount is the number of observable fields the
   * base class tracks, which is 0 in ScActivityVideoChangeSpeedBindingImpl.
   */
  protected ScActivityVideoChangeSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGenerate, PlayerView playerView, RadioGroup radioGroupRate, RadioButton rbRate1,
      RadioButton rbRate2, RadioButton rbRate3, RadioButton rbRate4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGenerate = btnGenerate;
    this.playerView = playerView;
    this.radioGroupRate = radioGroupRate;
    this.rbRate1 = rbRate1;
    this.rbRate2 = rbRate2;
    this.rbRate3 = rbRate3;
    this.rbRate4 = rbRate4;
  }

  /**
   * Uses the default component; the view is added to root only when attachToRoot is true, and root
   * may be null.
   */
  @NonNull
  public static ScActivityVideoChangeSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes an explicit binding component instead of the default one.
   */
  @NonNull
  @Deprecated
  public static ScActivityVideoChangeSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScActivityVideoChangeSpeedBinding>inflateInternal(inflater, R.layout.sc_activity_video_change_speed, root, attachToRoot, component);
  }

  /**
   * Inflates a detached tree with no parent, matching the null and false passed below.
   */
  @NonNull
  public static ScActivityVideoChangeSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScActivityVideoChangeSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScActivityVideoChangeSpeedBinding>inflateInternal(inflater, R.layout.sc_activity_video_change_speed, null, false, component);
  }

  /**
   * Wraps a tree already inflated from this layout rather than inflating it again.
   */
  @NonNull
  public static ScActivityVideoChangeSpeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScActivityVideoChangeSpeedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from sc_activity_video_change_speed.
    return (ScActivityVideoChangeSpeedBinding)bind(component, view, R.layout.sc_activity_video_change_speed);
  }
}
