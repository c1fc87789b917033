/*
 * Gives typed access to the views of the sc_activity_video_add_music layout, through static
 * factories that either inflate that layout or wrap a view already inflated from it. Every factory
 * ends in ViewDataBinding.inflateInternal or the base bind with
 * R.layout.sc_activity_video_add_music, which return the binding for that layout and fill these
 * fields through the protected constructor. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.solneto.screencapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.solneto.screencapture.R;

public abstract class ScActivityVideoAddMusicBinding extends ViewDataBinding {
  /**
   * All six view fields are final and set once in the constructor, so a binding keeps pointing at
   * the same views for its whole life.
   */
  @NonNull
  public final Button btnImportMusic;

  @NonNull
  public final Button btnMixMusic;

  @NonNull
  public final CheckBox cbContainsOriginalAudio;

  @NonNull
  public final CheckBox cbLoopMusic;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView tvSelectedMusic;

  /**
   * Receives the views that a subclass found in the inflated layout; _localFieldCount tells the
   * base class how many observable fields to track, and ScActivityVideoAddMusicBindingImpl passes
   * 0.
   */
  protected ScActivityVideoAddMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnImportMusic, Button btnMixMusic, CheckBox cbContainsOriginalAudio,
      CheckBox cbLoopMusic, PlayerView playerView, TextView tvSelectedMusic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnImportMusic = btnImportMusic;
    this.btnMixMusic = btnMixMusic;
    this.cbContainsOriginalAudio = cbContainsOriginalAudio;
    this.cbLoopMusic = cbLoopMusic;
    this.playerView = playerView;
    this.tvSelectedMusic = tvSelectedMusic;
  }

  /**
   * Inflates the layout under root, adding the new view to root only when attachToRoot is true;
   * with a null root, no parent layout parameters apply.
   */
  @NonNull
  public static ScActivityVideoAddMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form, but the caller chooses the binding component instead of the
   * default.
   */
  @NonNull
  @Deprecated
  public static ScActivityVideoAddMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScActivityVideoAddMusicBinding>inflateInternal(inflater, R.layout.sc_activity_video_add_music, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, as the null and false passed below show.
   */
  @NonNull
  public static ScActivityVideoAddMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScActivityVideoAddMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScActivityVideoAddMusicBinding>inflateInternal(inflater, R.layout.sc_activity_video_add_music, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating it again.
   */
  @NonNull
  public static ScActivityVideoAddMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScActivityVideoAddMusicBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ScActivityVideoAddMusicBinding)bind(component, view, R.layout.sc_activity_video_add_music);
  }
}
