/*
 * Exposes the media store music layout, whose single view is the RecyclerView recyclerview, held
 * as a public final field. Static inflate overloads build R.layout.sc_activity_media_store_musics
 * through inflateInternal. The bind overloads wrap a view that is already inflated. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.solneto.screencapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solneto.screencapture.R;

public abstract class ScActivityMediaStoreMusicsBinding extends ViewDataBinding {
  /**
   * Set once by the constructor; in this layout it is the root view itself.
   */
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * The subclass passes slot 0 here, since the list is the root.
   */
  protected ScActivityMediaStoreMusicsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static ScActivityMediaStoreMusicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false means root only lends layout params to the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScActivityMediaStoreMusicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout and returns its binding.
    return ViewDataBinding.<ScActivityMediaStoreMusicsBinding>inflateInternal(inflater, R.layout.sc_activity_media_store_musics, root, attachToRoot, component);
  }

  @NonNull
  public static ScActivityMediaStoreMusicsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScActivityMediaStoreMusicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes are dropped.
    return ViewDataBinding.<ScActivityMediaStoreMusicsBinding>inflateInternal(inflater, R.layout.sc_activity_media_store_musics, null, false, component);
  }

  @NonNull
  public static ScActivityMediaStoreMusicsBinding bind(@NonNull View view) {
    // Uses the default component to wrap an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScActivityMediaStoreMusicsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be this layout's root RecyclerView for the cast to succeed.
    return (ScActivityMediaStoreMusicsBinding)bind(component, view, R.layout.sc_activity_media_store_musics);
  }
}
