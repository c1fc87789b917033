/*
 * Gives typed access to the nine buttons and the player view of the sc_activity_video_edit layout.
 * The static inflate overloads create the tree from R.layout.sc_activity_video_edit, and the bind
 * overloads wrap a tree that already exists. Both paths go through ViewDataBinding, which returns
 * the concrete binding that fills the final fields through the protected constructor. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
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

import com.google.android.exoplayer2.ui.PlayerView;
import com.solneto.screencapture.R;

public abstract class ScActivityVideoEditBinding extends ViewDataBinding {
  /**
   * All ten view fields are final and set once, in alphabetical parameter order, by the
   * constructor below.
   */
  @NonNull
  public final Button btnAddCaption;

  @NonNull
  public final Button btnAddMusic;

  @NonNull
  public final Button btnAddVoice;

  @NonNull
  public final Button btnChangeSpeed;

  @NonNull
  public final Button btnCut;

  @NonNull
  public final Button btnMute;

  @NonNull
  public final Button btnReverse;

  @NonNull
  public final Button btnSplice;

  @NonNull
  public final Button btnToGif;

  @NonNull
  public final PlayerView playerView;

  /**
   * Takes the buttons in alphabetical order, then playerView; a subclass must pass them in exactly
   * this order, because several parameters share the Button type and a swap would compile but bind
   * the wrong button.
   */
  protected ScActivityVideoEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddCaption, Button btnAddMusic, Button btnAddVoice, Button btnChangeSpeed, Button btnCut, Button btnMute, Button btnReverse, Button btnSplice, Button btnToGif, PlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddCaption = btnAddCaption;
    this.btnAddMusic = btnAddMusic;
    this.btnAddVoice = btnAddVoice;
    this.btnChangeSpeed = btnChangeSpeed;
    this.btnCut = btnCut;
    this.btnMute = btnMute;
    this.btnReverse = btnReverse;
    this.btnSplice = btnSplice;
    this.btnToGif = btnToGif;
    this.playerView = playerView;
  }

  /**
   * Inflates under an optional root; the view is attached only when attachToRoot is true.
   */
  @NonNull
  public static ScActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same inflation, but with a binding component chosen by the caller.
   */
  @NonNull
  @Deprecated
  public static ScActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScActivityVideoEditBinding>inflateInternal(inflater, R.layout.sc_activity_video_edit, root, attachToRoot, component);
  }

  /**
   * Builds a detached tree: no parent and no attaching.
   */
  @NonNull
  public static ScActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScActivityVideoEditBinding>inflateInternal(inflater, R.layout.sc_activity_video_edit, null, false, component);
  }

  /**
   * Wraps a tree that was already inflated from sc_activity_video_edit, using the default
   * component.
   */
  @NonNull
  public static ScActivityVideoEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only if the view was inflated from this layout.
   */
  @Deprecated
  public static ScActivityVideoEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ScActivityVideoEditBinding)bind(component, view, R.layout.sc_activity_video_edit);
  }
}
