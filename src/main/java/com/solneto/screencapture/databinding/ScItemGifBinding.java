package com.solneto.screencapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solneto.screencapture.R;

public abstract class ScItemGifBinding extends ViewDataBinding {
  @NonNull
  public final ImageView gifView;

  protected ScItemGifBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView gifView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gifView = gifView;
  }

  @NonNull
  public static ScItemGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScItemGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScItemGifBinding>inflateInternal(inflater, R.layout.sc_item_gif, root, attachToRoot, component);
  }

  @NonNull
  public static ScItemGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScItemGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScItemGifBinding>inflateInternal(inflater, R.layout.sc_item_gif, null, false, component);
  }

  @NonNull
  public static ScItemGifBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScItemGifBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ScItemGifBinding)bind(component, view, R.layout.sc_item_gif);
  }
}
