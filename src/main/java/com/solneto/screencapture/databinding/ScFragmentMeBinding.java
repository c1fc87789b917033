/*
 * Holds typed references to the views of the sc_fragment_me layout and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. Every factory ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.sc_fragment_me. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overload that takes one. Each view field is final and is set once in the protected
 * constructor, which a subclass calls with views it has already located.
 */
package com.solneto.screencapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solneto.screencapture.R;
import com.solneto.xbqad.csj.TTExpressBannerView;

public abstract class ScFragmentMeBinding extends ViewDataBinding {
  @NonNull
  public final TTExpressBannerView adview;

  @NonNull
  public final Button btnDeleteUserBySelf;

  @NonNull
  public final Button btnExitLogin;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final View header;

  @NonNull
  public final ImageView ivRecordIcon;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llFeedBack;

  @NonNull
  public final LinearLayout llMergeFeatureFromOrder;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llUserAgreenment;

  @NonNull
  public final RelativeLayout rlBuyVip;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvVipDesc;

  @NonNull
  public final TextView tvVipInfo;

  @NonNull
  public final TextView tvVipTitle;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to track. Each view argument
   * is stored exactly as given, so the caller must match argument order to parameter order.
   * Several parameters share a type (five LinearLayouts, four TextViews, two Buttons, two
   * ImageViews), so a swapped pair still compiles but wires the wrong widget to a field.
   */
  protected ScFragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TTExpressBannerView adview, Button btnDeleteUserBySelf, Button btnExitLogin,
      RelativeLayout container, View header, ImageView ivRecordIcon, ImageView ivVipIcon,
      LinearLayout llAboutUs, LinearLayout llFeedBack, LinearLayout llMergeFeatureFromOrder,
      LinearLayout llPrivacyPolicy, LinearLayout llUserAgreenment, RelativeLayout rlBuyVip,
      TextView tvAppName, TextView tvUserId, TextView tvVipDesc, TextView tvVipInfo,
      TextView tvVipTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adview = adview;
    this.btnDeleteUserBySelf = btnDeleteUserBySelf;
    this.btnExitLogin = btnExitLogin;
    this.container = container;
    this.header = header;
    this.ivRecordIcon = ivRecordIcon;
    this.ivVipIcon = ivVipIcon;
    this.llAboutUs = llAboutUs;
    this.llFeedBack = llFeedBack;
    this.llMergeFeatureFromOrder = llMergeFeatureFromOrder;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llUserAgreenment = llUserAgreenment;
    this.rlBuyVip = rlBuyVip;
    this.tvAppName = tvAppName;
    this.tvUserId = tvUserId;
    this.tvVipDesc = tvVipDesc;
    this.tvVipInfo = tvVipInfo;
    this.tvVipTitle = tvVipTitle;
  }

  /**
   * With attachToRoot true the inflated hierarchy is added to root. With false, root only supplies
   * layout parameters, as with LayoutInflater.inflate. The default component is filled in before
   * delegating.
   */
  @NonNull
  public static ScFragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScFragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the static return type. The object built is the binding the
    // library maps to R.layout.sc_fragment_me.
    return ViewDataBinding.<ScFragmentMeBinding>inflateInternal(inflater, R.layout.sc_fragment_me, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ScFragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScFragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScFragmentMeBinding>inflateInternal(inflater, R.layout.sc_fragment_me, null, false, component);
  }

  /**
   * Binds to a hierarchy that is already inflated instead of building a new one. The view passed
   * should be the root of sc_fragment_me.
   */
  @NonNull
  public static ScFragmentMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScFragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects which binding is built, so the cast holds only for a view
    // that came from sc_fragment_me.
    return (ScFragmentMeBinding)bind(component, view, R.layout.sc_fragment_me);
  }
}
