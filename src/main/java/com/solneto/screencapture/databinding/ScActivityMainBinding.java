/*
 * Exposes the main layout's FrameLayout fragmentContainer and PageNavigationView tab as public
 * final fields. The constructor sets them once, from views that the subclass maps. Static inflate
 * overloads build R.layout.sc_activity_main through inflateInternal, and the bind overloads wrap a
 * root that is already inflated. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.solneto.screencapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solneto.screencapture.R;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public abstract class ScActivityMainBinding extends ViewDataBinding {
  /**
   * Final, so it names the same view for the binding's whole life.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Typed as PageNavigationView, so callers reach its API without casting.
   */
  @NonNull
  public final PageNavigationView tab;

  /**
   * Parameters are in alphabetical field order, and the subclass passes slot 1, then slot 2.
   */
  protected ScActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, PageNavigationView tab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.tab = tab;
  }

  @NonNull
  public static ScActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root or only measured against its
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this overload always inflates the main layout.
    return ViewDataBinding.<ScActivityMainBinding>inflateInternal(inflater, R.layout.sc_activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ScActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes are ignored and the view is left unattached.
    return ViewDataBinding.<ScActivityMainBinding>inflateInternal(inflater, R.layout.sc_activity_main, null, false, component);
  }

  @NonNull
  public static ScActivityMainBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScActivityMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of sc_activity_main for the cast to hold.
    return (ScActivityMainBinding)bind(component, view, R.layout.sc_activity_main);
  }
}
