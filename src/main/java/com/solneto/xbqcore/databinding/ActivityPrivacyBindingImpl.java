/*
 * Implements the activity_privacy binding. mapBindings fills a 5-slot array: slot 0 is the root
 * LinearLayout, which is kept in mboundView0, and slots 1 to 4 are handed to the parent
 * constructor. No variables or observed fields exist, so invalidateAll and executeBindings only
 * set and clear one dirty bit.
 */
package com.solneto.xbqcore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solneto.xbqcore.R;

public class ActivityPrivacyBindingImpl extends ActivityPrivacyBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titlebar, 1);
    sViewsWithIds.put(R.id.webview, 2);
    // The id R.id.cb_agreement differs in spelling from the field it fills. Its slot 3 is read as
    // bindings[3] for cbAgreement, so renaming the id means changing this key.
    sViewsWithIds.put(R.id.cb_agreement, 3);
    sViewsWithIds.put(R.id.btnOK, 4);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityPrivacyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityPrivacyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The indices follow the parent's parameter order: slot 4 goes to btnOK and slot 2 goes to
    // webview.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[4]
        , (android.widget.CheckBox) bindings[3]
        , (android.view.View) bindings[1]
        , (android.webkit.WebView) bindings[2]
        );
    // The root is kept here, because the parent class exposes no field for it.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last, so the first rebind is scheduled only after every field is assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // No observable is registered, so this never requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only the flag is cleared, because there are no bound expressions to apply to any view.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
