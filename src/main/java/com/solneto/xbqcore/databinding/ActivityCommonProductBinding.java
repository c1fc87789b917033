/*
 * Gives typed access to the views of the activity_common_product layout, and provides static entry
 * points that either inflate that layout or attach to a view tree that is already inflated. A
 * concrete subclass finds each view and passes it to the constructor, which stores it in a final
 * field, so no field is reassigned after construction. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_common_product. Every bind overload ends
 * in ViewDataBinding.bind. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.solneto.xbqcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solneto.xbqcore.R;

public abstract class ActivityCommonProductBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomToolbar;

  @NonNull
  public final TextView btnAlipay;

  @NonNull
  public final TextView btnRecoverVip;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText etContactPhone;

  @NonNull
  public final FrameLayout flAlipay;

  @NonNull
  public final FrameLayout flWxPay;

  @NonNull
  public final ImageView ivAlipayCheckbox;

  @NonNull
  public final ImageView ivWxPayCheckbox;

  @NonNull
  public final LinearLayout llBuyDesc;

  @NonNull
  public final LinearLayout lltex;

  @NonNull
  public final View paySpliter;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final View titlebar;

  @NonNull
  public final TextView tvBuyDesc;

  @NonNull
  public final ImageView wxPayIcon;

  @NonNull
  public final TextView wxPayText;

  /**
   * The parameters must arrive in exactly this order, because each one is stored by position.
   * Several parameters share a type: three are TextView, two are LinearLayout and two are plain
   * View. Swapping two of those would still compile, but it would silently wire the wrong view to
   * a field.
   */
  protected ActivityCommonProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomToolbar, TextView btnAlipay, TextView btnRecoverVip,
      ConstraintLayout container, EditText etContactPhone, FrameLayout flAlipay,
      FrameLayout flWxPay, ImageView ivAlipayCheckbox, ImageView ivWxPayCheckbox,
      LinearLayout llBuyDesc, LinearLayout lltex, View paySpliter, RecyclerView recyclerview,
      View titlebar, TextView tvBuyDesc, ImageView wxPayIcon, TextView wxPayText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomToolbar = bottomToolbar;
    this.btnAlipay = btnAlipay;
    this.btnRecoverVip = btnRecoverVip;
    this.container = container;
    this.etContactPhone = etContactPhone;
    this.flAlipay = flAlipay;
    this.flWxPay = flWxPay;
    this.ivAlipayCheckbox = ivAlipayCheckbox;
    this.ivWxPayCheckbox = ivWxPayCheckbox;
    this.llBuyDesc = llBuyDesc;
    this.lltex = lltex;
    this.paySpliter = paySpliter;
    this.recyclerview = recyclerview;
    this.titlebar = titlebar;
    this.tvBuyDesc = tvBuyDesc;
    this.wxPayIcon = wxPayIcon;
    this.wxPayText = wxPayText;
  }

  /**
   * root supplies the parent for layout params. When attachToRoot is true, the inflated layout is
   * also added to root. With a null root, attachToRoot has no effect, as in LayoutInflater.
   */
  @NonNull
  public static ActivityCommonProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommonProductBinding>inflateInternal(inflater, R.layout.activity_common_product, root, attachToRoot, component);
  }

  /**
   * Inflates with a null root and attachToRoot false, so the layout is returned detached. The
   * caller must place getRoot() itself, for example through setContentView.
   */
  @NonNull
  public static ActivityCommonProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCommonProductBinding>inflateInternal(inflater, R.layout.activity_common_product, null, false, component);
  }

  /**
   * The view must be the root of an activity_common_product layout, because the result of the
   * lookup is cast to this binding type.
   */
  public static ActivityCommonProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonProductBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCommonProductBinding)bind(component, view, R.layout.activity_common_product);
  }
}
