/*
 * Concrete binding for the product row: it collects the inflated views into an array by id, passes
 * them to the base class and tracks whether a bind pass is pending with one dirty-flag word. The
 * layout has no binding variables, so a bind pass only clears the flags and changes no view. The
 * constructor must map first, then store the views, tag the root and invalidate last, which
 * schedules the first, empty, pass.
 */
package com.solneto.xbqcore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solneto.xbqcore.R;

public class RvCommonProductBindingImpl extends RvCommonProductBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 is the root, so the array holds
    // 8 entries for these seven ids.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llProductWrapper, 1);
    sViewsWithIds.put(R.id.rbProductItem, 2);
    sViewsWithIds.put(R.id.tvProductName, 3);
    sViewsWithIds.put(R.id.tvProductDesc, 4);
    sViewsWithIds.put(R.id.tvProductFeatures, 5);
    sViewsWithIds.put(R.id.tvCurrentPrice, 6);
    sViewsWithIds.put(R.id.tvOldPrice, 7);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  public RvCommonProductBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the tree under root once and returns the views in slots 0 to 7 as laid out
    // in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private RvCommonProductBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed in the base constructor's argument order, not slot order: for example
    // tvCurrentPrice comes from slot 6 and tvProductName from slot 3.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.RadioButton) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Attaches this binding to the root view so the binding can later be found from the view.
    setRootTag(root);
    // Runs last so the flags are reset only after every view field is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because no variables need tracking separately; requestRebind then
        // schedules executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction or invalidateAll until executeBindings clears the flags.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Stores nothing and reports any variable id as handled.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing under the same lock as invalidateAll keeps hasPendingBindings consistent across
      // threads.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
