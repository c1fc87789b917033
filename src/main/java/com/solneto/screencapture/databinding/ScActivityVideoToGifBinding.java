/*
 * Gives typed access to the five named views of the sc_activity_video_to_gif layout: a generate
 * button, a video player view, a range seek bar and two text views. Callers get an instance in one
 * of two ways: by inflating the layout through an inflate overload, or by wrapping an already
 * inflated view with bind. Each overload without a component argument forwards to its counterpart
 * with one, passing DataBindingUtil's default component. The view fields are final and set once in
 * the constructor, so an instance stays tied to the single hierarchy it was built from.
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

public abstract class ScActivityVideoToGifBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGenerate;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final CrystalRangeSeekbar rangeSeekbar;

  @NonNull
  public final TextView tvMaxValue;

  @NonNull
  public final TextView tvMinValue;

  /**
   * Subclasses must pass the views in this parameter order, which is alphabetical by field name
   * rather than the order the views were found in the layout; the base class keeps the component,
   * the root and the number of observed local fields.
   */
  protected ScActivityVideoToGifBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGenerate, PlayerView playerView, CrystalRangeSeekbar rangeSeekbar,
      TextView tvMaxValue, TextView tvMinValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGenerate = btnGenerate;
    this.playerView = playerView;
    this.rangeSeekbar = rangeSeekbar;
    this.tvMaxValue = tvMaxValue;
    this.tvMinValue = tvMinValue;
  }

  @NonNull
  public static ScActivityVideoToGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root is only used to produce layout parameters and the new
    // hierarchy is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScActivityVideoToGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which XML is inflated and which binding type the base class builds for
    // it.
    return ViewDataBinding.<ScActivityVideoToGifBinding>inflateInternal(inflater, R.layout.sc_activity_video_to_gif, root, attachToRoot, component);
  }

  @NonNull
  public static ScActivityVideoToGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScActivityVideoToGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root carries no layout
    // parameters from a container.
    return ViewDataBinding.<ScActivityVideoToGifBinding>inflateInternal(inflater, R.layout.sc_activity_video_to_gif, null, false, component);
  }

  @NonNull
  public static ScActivityVideoToGifBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScActivityVideoToGifBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so the base class can build the matching binding for view, then narrows
    // the result to this type.
    return (ScActivityVideoToGifBinding)bind(component, view, R.layout.sc_activity_video_to_gif);
  }
}
