/*
 * Gives typed access to the record button, the original-audio check box and the player view of the
 * sc_activity_video_add_voice layout. The inflate overloads create the view tree from
 * R.layout.sc_activity_video_add_voice, and the bind overloads wrap a tree that already exists.
 * Either path goes through the base class, which returns the concrete binding and fills the three
 * final fields through the protected constructor.
 */
package com.solneto.screencapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.solneto.screencapture.R;

public abstract class ScActivityVideoAddVoiceBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned, like the other two view fields.
   */
  @NonNull
  public final Button btnRecord;

  @NonNull
  public final CheckBox cbContainsOriginalAudio;

  @NonNull
  public final PlayerView playerView;

  /**
   * A subclass passes the views it found together with its count of observable fields, which is 0
   * for ScActivityVideoAddVoiceBindingImpl.
   */
  protected ScActivityVideoAddVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRecord, CheckBox cbContainsOriginalAudio, PlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRecord = btnRecord;
    this.cbContainsOriginalAudio = cbContainsOriginalAudio;
    this.playerView = playerView;
  }

  /**
   * Passes the default binding component, so this is the usual way to inflate the layout under an
   * optional parent.
   */
  @NonNull
  public static ScActivityVideoAddVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller supply its own binding component; attachToRoot decides whether the new view is
   * added to root.
   */
  @NonNull
  @Deprecated
  public static ScActivityVideoAddVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScActivityVideoAddVoiceBinding>inflateInternal(inflater, R.layout.sc_activity_video_add_voice, root, attachToRoot, component);
  }

  /**
   * Creates a detached tree: no parent and no attaching, as the null and false below show.
   */
  @NonNull
  public static ScActivityVideoAddVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScActivityVideoAddVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScActivityVideoAddVoiceBinding>inflateInternal(inflater, R.layout.sc_activity_video_add_voice, null, false, component);
  }

  /**
   * Binds to a view tree already inflated from this layout, using the default component.
   */
  @NonNull
  public static ScActivityVideoAddVoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScActivityVideoAddVoiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ScActivityVideoAddVoiceBinding)bind(component, view, R.layout.sc_activity_video_add_voice);
  }
}
