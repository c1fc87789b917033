package com.solneto.screencapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solneto.screencapture.R;

public abstract class ScItemAudioFileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPlayButtonIcon;

  @NonNull
  public final TextView tvMusicDuration;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final TextView tvMusicSize;

  protected ScItemAudioFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPlayButtonIcon, TextView tvMusicDuration, TextView tvMusicName,
      TextView tvMusicSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlayButtonIcon = ivPlayButtonIcon;
    this.tvMusicDuration = tvMusicDuration;
    this.tvMusicName = tvMusicName;
    this.tvMusicSize = tvMusicSize;
  }

  @NonNull
  public static ScItemAudioFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScItemAudioFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScItemAudioFileBinding>inflateInternal(inflater, R.layout.sc_item_audio_file, root, attachToRoot, component);
  }

  @NonNull
  public static ScItemAudioFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScItemAudioFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScItemAudioFileBinding>inflateInternal(inflater, R.layout.sc_item_audio_file, null, false, component);
  }

  @NonNull
  public static ScItemAudioFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScItemAudioFileBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ScItemAudioFileBinding)bind(component, view, R.layout.sc_item_audio_file);
  }
}
