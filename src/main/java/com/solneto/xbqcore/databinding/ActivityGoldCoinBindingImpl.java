/*
 * Implements the activity_gold_coin binding. mapBindings fills a 15-slot array, with the
 * ConstraintLayout root in slot 0 and 14 id-bearing views in slots 1 to 14. Those slots are passed
 * to the parent constructor in its parameter order. The layout has no variables or observed
 * fields, so the binding cycle reduces to one dirty bit that invalidateAll sets and
 * executeBindings clears.
 */
package com.solneto.xbqcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solneto.xbqcore.R;

public class ActivityGoldCoinBindingImpl extends ActivityGoldCoinBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The slots follow this layout's own order, not the common product one. For example, llBuyDesc
    // is slot 12 here, read as bindings[12], but it is slot 2 there. The count of 15 passed to
    // mapBindings must stay one above the highest slot.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titlebar, 1);
    sViewsWithIds.put(R.id.recyclerview, 2);
    sViewsWithIds.put(R.id.lltex, 3);
    sViewsWithIds.put(R.id.etContactPhone, 4);
    sViewsWithIds.put(R.id.flAlipay, 5);
    sViewsWithIds.put(R.id.ivAlipayCheckbox, 6);
    sViewsWithIds.put(R.id.paySpliter, 7);
    sViewsWithIds.put(R.id.flWxPay, 8);
    sViewsWithIds.put(R.id.wxPayIcon, 9);
    sViewsWithIds.put(R.id.wxPayText, 10);
    sViewsWithIds.put(R.id.ivWxPayCheckbox, 11);
    sViewsWithIds.put(R.id.llBuyDesc, 12);
    sViewsWithIds.put(R.id.tvBuyDesc, 13);
    sViewsWithIds.put(R.id.tvbtnPay, 14);
  }

  public ActivityGoldCoinBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ActivityGoldCoinBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The indices are read out of order to match the parent's parameter order. bindings[0], the
    // root, becomes container.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.EditText) bindings[4]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.FrameLayout) bindings[8]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[3]
        , (android.view.View) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[10]
        );
    // After its tag is cleared, the root is tagged with this binding, so that lookups from the
    // root view can return this instance.
    this.container.setTag(null);
    setRootTag(root);
    // Called only after every field is set, so the scheduled rebind never sees a partly built
    // binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit, because no variable needs its own flag.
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
