/*
 * Gives typed access to the seven id-carrying views of the rv_common_product layout, a row with a
 * radio button, name, description, feature text and current and old prices. Callers get an
 * instance either by inflating the layout through an inflate overload or by wrapping an already
 * inflated row with bind. Every overload ends in the data binding library, which builds the
 * concrete subclass and hands the looked-up views to the protected constructor, where the final
 * fields are set once.
 */
package com.solneto.xbqcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solneto.xbqcore.R;

public abstract class RvCommonProductBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llProductWrapper;

  @NonNull
  public final RadioButton rbProductItem;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvProductDesc;

  @NonNull
  public final TextView tvProductFeatures;

  @NonNull
  public final TextView tvProductName;

  /**
   * The views arrive already found in the inflated tree; the local field count goes straight to
   * the base class, which sizes its observable tracking by it.
   */
  protected RvCommonProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llProductWrapper, RadioButton rbProductItem, TextView tvCurrentPrice,
      TextView tvOldPrice, TextView tvProductDesc, TextView tvProductFeatures,
      TextView tvProductName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llProductWrapper = llProductWrapper;
    this.rbProductItem = rbProductItem;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvOldPrice = tvOldPrice;
    this.tvProductDesc = tvProductDesc;
    this.tvProductFeatures = tvProductFeatures;
    this.tvProductName = tvProductName;
  }

  @NonNull
  public static RvCommonProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one; attachToRoot has the
    // usual LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvCommonProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here or in the two-argument variant, always with the
    // rv_common_product layout id.
    return ViewDataBinding.<RvCommonProductBinding>inflateInternal(inflater, R.layout.rv_common_product, root, attachToRoot, component);
  }

  @NonNull
  public static RvCommonProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container until the row is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvCommonProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvCommonProductBinding>inflateInternal(inflater, R.layout.rv_common_product, null, false, component);
  }

  @NonNull
  public static RvCommonProductBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating; the view is expected to be the root of an
    // rv_common_product layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvCommonProductBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RvCommonProductBinding)bind(component, view, R.layout.rv_common_product);
  }
}
