/*
 * Gives typed access to four views of the sc_activity_about layout: a TTExpressBannerView, two
 * TextViews and an ImageView. It also provides inflate and bind factories for that layout.
 * Overloads without a component look up DataBindingUtil's default component and call the
 * deprecated overloads. Those pass R.layout.sc_activity_about to ViewDataBinding, and the concrete
 * subclass fills the fields through the protected constructor.
 */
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
import com.solneto.xbqad.csj.TTExpressBannerView;

public abstract class ScActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final TTExpressBannerView adview;

  @NonNull
  public final TextView tvAppDesc;

  /**
   * Despite its prefix, this field holds an ImageView, matching the cast the subclass applies.
   */
  @NonNull
  public final ImageView tvAppIcon;

  @NonNull
  public final TextView tvKefuqq;

  /**
   * Parameters appear in the order adview, tvAppDesc, tvAppIcon, tvKefuqq, and the subclass must
   * pass its slots in exactly this order.
   */
  protected ScActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TTExpressBannerView adview, TextView tvAppDesc, ImageView tvAppIcon, TextView tvKefuqq) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adview = adview;
    this.tvAppDesc = tvAppDesc;
    this.tvAppIcon = tvAppIcon;
    this.tvKefuqq = tvKefuqq;
  }

  @NonNull
  public static ScActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component and leaves attaching to root up to attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScActivityAboutBinding>inflateInternal(inflater, R.layout.sc_activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static ScActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the caller to attach the result.
    return ViewDataBinding.<ScActivityAboutBinding>inflateInternal(inflater, R.layout.sc_activity_about, null, false, component);
  }

  @NonNull
  public static ScActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScActivityAboutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from sc_activity_about, because the result is cast to this
    // type.
    return (ScActivityAboutBinding)bind(component, view, R.layout.sc_activity_about);
  }
}
