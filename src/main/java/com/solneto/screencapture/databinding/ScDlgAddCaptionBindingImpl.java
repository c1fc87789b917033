/*
 * Builds the add-caption dialog binding by finding eleven views in an inflated hierarchy and
 * keeping a reference to the root LinearLayout. mapBindings fills twelve slots: slot 0 holds the
 * root, and slots 1 to 11 follow sViewsWithIds. The private constructor then reorders those slots
 * into the parent's alphabetical parameter list. Because the binding has no variables or observed
 * fields, the dirty flag alone tracks a pending rebind: the constructor sets it to 1 and
 * executeBindings clears it.
 */
package com.solneto.screencapture.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solneto.screencapture.R;

public class ScDlgAddCaptionBindingImpl extends ScDlgAddCaptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run in layout order: the two time labels first, then the start time's hours,
        // minutes, seconds and milliseconds (3 to 6), then the same four for the end time (7 to
        // 10), and finally the caption text in slot 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvStartTime, 1);
        sViewsWithIds.put(R.id.tvEndTime, 2);
        sViewsWithIds.put(R.id.etStartHours, 3);
        sViewsWithIds.put(R.id.etStartMinutes, 4);
        sViewsWithIds.put(R.id.etStartSeconds, 5);
        sViewsWithIds.put(R.id.etStartMillSeconds, 6);
        sViewsWithIds.put(R.id.etEndHours, 7);
        sViewsWithIds.put(R.id.etEndMinutes, 8);
        sViewsWithIds.put(R.id.etEndSeconds, 9);
        sViewsWithIds.put(R.id.etEndMillSeconds, 10);
        sViewsWithIds.put(R.id.etCaptionContent, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ScDlgAddCaptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve is the highest slot, 11, plus the root slot 0; adding a view with an id means
        // raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ScDlgAddCaptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts map slots to parameter order: etCaptionContent comes from slot 11 but is the
        // first argument, etEndHours comes from slot 7, and tvStartTime, in slot 1, is passed
        // last.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value signals a pending rebind; only bit 0x1 is written.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until executeBindings has run once after the latest invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields were registered, since the parent received zero, so there is nothing to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // A rebind applies no view values; it only clears the flags under the same lock
        // invalidateAll holds.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
