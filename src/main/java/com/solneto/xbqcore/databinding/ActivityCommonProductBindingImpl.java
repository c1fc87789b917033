/*
 * Implements the activity_common_product binding. At construction, mapBindings walks the view tree
 * and fills a 17-slot array: slot 0 holds the root, and slots 1 to 16 hold the views whose ids are
 * listed in sViewsWithIds. The constructor then passes those slots to the parent constructor in
 * its fixed parameter order. The layout declares no variables and no observed fields, so a rebind
 * only sets and clears one dirty bit: invalidateAll sets it and schedules a rebind, and
 * executeBindings clears it without touching any view.
 */
package com.solneto.xbqcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solneto.xbqcore.R;

public class ActivityCommonProductBindingImpl extends ActivityCommonProductBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. For example, R.id.bottom_toolbar maps
    // to 14, which the private constructor reads as bindings[14] for bottomToolbar. The count of
    // 17 passed to mapBindings must stay one above the highest slot number.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titlebar, 1);
    sViewsWithIds.put(R.id.llBuyDesc, 2);
    sViewsWithIds.put(R.id.tvBuyDesc, 3);
    sViewsWithIds.put(R.id.recyclerview, 4);
    sViewsWithIds.put(R.id.lltex, 5);
    sViewsWithIds.put(R.id.etContactPhone, 6);
    sViewsWithIds.put(R.id.flAlipay, 7);
    sViewsWithIds.put(R.id.ivAlipayCheckbox, 8);
    sViewsWithIds.put(R.id.paySpliter, 9);
    sViewsWithIds.put(R.id.flWxPay, 10);
    sViewsWithIds.put(R.id.wxPayIcon, 11);
    sViewsWithIds.put(R.id.wxPayText, 12);
    sViewsWithIds.put(R.id.ivWxPayCheckbox, 13);
    sViewsWithIds.put(R.id.bottom_toolbar, 14);
    sViewsWithIds.put(R.id.btnAlipay, 15);
    sViewsWithIds.put(R.id.btnRecoverVip, 16);
  }

  public ActivityCommonProductBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  /**
   * bindings[0] is the layout root and becomes container. Each other index must match the slot
   * given to its id in the static map.
   */
  private ActivityCommonProductBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.EditText) bindings[6]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.FrameLayout) bindings[10]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[5]
        , (android.view.View) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.TextView) bindings[12]
        );
    // setRootTag runs after the root's tag is cleared, so that later lookups from the root view
    // can return this binding instance.
    this.container.setTag(null);
    setRootTag(root);
    // Runs last so that the first scheduled rebind sees every field already assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only one bit is needed, because the layout has no variables to track separately.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  /**
   * The layout declares no variables, so nothing is stored here, whatever variableId is passed.
   * The method returns true for any id.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // There are no expressions to evaluate, so the only work is to clear the flag. After this,
    // hasPendingBindings returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
