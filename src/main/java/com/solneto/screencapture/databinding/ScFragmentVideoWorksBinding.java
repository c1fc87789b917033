package com.solneto.screencapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.solneto.screencapture.R;

public abstract class ScFragmentVideoWorksBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager viewPager;

  protected ScFragmentVideoWorksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  @NonNull
  public static ScFragmentVideoWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScFragmentVideoWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScFragmentVideoWorksBinding>inflateInternal(inflater, R.layout.sc_fragment_video_works, root, attachToRoot, component);
  }

  @NonNull
  public static ScFragmentVideoWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScFragmentVideoWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScFragmentVideoWorksBinding>inflateInternal(inflater, R.layout.sc_fragment_video_works, null, false, component);
  }

  @NonNull
  public static ScFragmentVideoWorksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScFragmentVideoWorksBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ScFragmentVideoWorksBinding)bind(component, view, R.layout.sc_fragment_video_works);
  }
}
