package com.solneto.screencapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solneto.screencapture.R;

public abstract class ScItemDirectoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvLastModified;

  protected ScItemDirectoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvFileName, TextView tvLastModified) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFileName = tvFileName;
    this.tvLastModified = tvLastModified;
  }

  @NonNull
  public static ScItemDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScItemDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScItemDirectoryBinding>inflateInternal(inflater, R.layout.sc_item_directory, root, attachToRoot, component);
  }

  @NonNull
  public static ScItemDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScItemDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScItemDirectoryBinding>inflateInternal(inflater, R.layout.sc_item_directory, null, false, component);
  }

  @NonNull
  public static ScItemDirectoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScItemDirectoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ScItemDirectoryBinding)bind(component, view, R.layout.sc_item_directory);
  }
}
