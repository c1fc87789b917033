/*
 * Concrete binding for the video edit layout. It locates ten views plus the root LinearLayout,
 * hands them to the parent's fields, and tracks a single dirty flag. The public constructor
 * collects the views with mapBindings, and the private one casts each slot to its type.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the object's lock,
 * and since nothing is bound, a rebind only clears it.
 */
package com.solneto.screencapture.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solneto.screencapture.R;

public class ScActivityVideoEditBindingImpl extends ScActivityVideoEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id to a slot; slot 0 is the root, and the ten ids take slots 1 to 10 in the order
     * they are listed.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.playerView, 1);
        sViewsWithIds.put(R.id.btnCut, 2);
        sViewsWithIds.put(R.id.btnSplice, 3);
        sViewsWithIds.put(R.id.btnChangeSpeed, 4);
        sViewsWithIds.put(R.id.btnAddMusic, 5);
        sViewsWithIds.put(R.id.btnAddVoice, 6);
        sViewsWithIds.put(R.id.btnAddCaption, 7);
        sViewsWithIds.put(R.id.btnToGif, 8);
        sViewsWithIds.put(R.id.btnMute, 9);
        sViewsWithIds.put(R.id.btnReverse, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ScActivityVideoEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus ten mapped views, one more than the highest index, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ScActivityVideoEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is read by slot, not in list order: btnAddCaption, the first parameter,
        // reads slot 7; btnCut reads slot 2; btnReverse reads slot 10; and playerView, the last
        // parameter, reads slot 1. Changing sViewsWithIds without changing these indices would
        // hand the wrong button to a field.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[8]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag links the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending, so that executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, and any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here, so nothing is stored and each variable id is reported as
        // handled.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole rebind, because there are no bound expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
