/*
 * Concrete binding for sc_fragment_record. One mapBindings pass fills a 27-slot array, and each
 * slot is cast and passed to the parent constructor. After that the binding keeps a single dirty
 * flag behind the instance lock. invalidateAll sets the flag and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set. Nothing else
 * changes on a rebind, because the class defines no variables and observes no fields.
 */
package com.solneto.screencapture.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solneto.screencapture.R;

public class ScFragmentRecordBindingImpl extends ScFragmentRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 through 26 are keyed by view id in the order listed. Slot 0 is the root container,
     * located through its binding tag rather than an id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.titlebar, 2);
        sViewsWithIds.put(R.id.ll_toggle_float_window, 3);
        sViewsWithIds.put(R.id.tvtitle1, 4);
        sViewsWithIds.put(R.id.tvdesc1, 5);
        sViewsWithIds.put(R.id.switchToggleFloatWindow, 6);
        sViewsWithIds.put(R.id.ll_toggle_notification, 7);
        sViewsWithIds.put(R.id.tvtitle2, 8);
        sViewsWithIds.put(R.id.tvdesc2, 9);
        sViewsWithIds.put(R.id.switchToggleNotification, 10);
        sViewsWithIds.put(R.id.ll_toggle_enable_voice, 11);
        sViewsWithIds.put(R.id.tvtitle3, 12);
        sViewsWithIds.put(R.id.tvdesc3, 13);
        sViewsWithIds.put(R.id.switchToggleVoice, 14);
        sViewsWithIds.put(R.id.rl_record_button, 15);
        sViewsWithIds.put(R.id.sg_record_quality, 16);
        sViewsWithIds.put(R.id.rb_common_quality, 17);
        sViewsWithIds.put(R.id.rb_standard_quality, 18);
        sViewsWithIds.put(R.id.rb_high_quality, 19);
        sViewsWithIds.put(R.id.rb_super_quality, 20);
        sViewsWithIds.put(R.id.sg_screen_orientation, 21);
        sViewsWithIds.put(R.id.rb_record_vertical, 22);
        sViewsWithIds.put(R.id.rb_record_horizontal, 23);
        sViewsWithIds.put(R.id.v_recording_container, 24);
        sViewsWithIds.put(R.id.tv_recording_time, 25);
        sViewsWithIds.put(R.id.button_stop, 26);
    }

    public ScFragmentRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots: the root at 0 plus 26 id slots. Giving a new id slot 27 or higher would need
        // this size raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Casts are chosen by slot, not by list position. The first argument, buttonStop, comes from
     * bindings[26] (R.id.button_stop), and the second, container, comes from bindings[0]. Editing
     * this list must keep each cast matched to both its slot and its constructor parameter.
     */
    private ScFragmentRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.solneto.xbqcore.view.SegmentedGroup) bindings[16]
            , (com.solneto.xbqcore.view.SegmentedGroup) bindings[21]
            , (android.widget.Switch) bindings[6]
            , (android.widget.Switch) bindings[10]
            , (android.widget.Switch) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[24]
            );
        // container is the root, so this clears the root's binding tag before setRootTag stores
        // this binding on it.
        this.container.setTag(null);
        setRootTag(root);
        // The field initializer runs before this body, so mDirtyFlags holds all ones until this
        // call sets it to 1 and schedules the first rebind.
        invalidateAll();
    }

    /**
     * The flag is written under the lock, while requestRebind runs after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings use, so it sees
     * their latest write.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * There are no variable fields to set, so every id is reported as handled and the value is
     * dropped.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With a local field count of 0 nothing is observed, so this always reports that no change
     * occurred.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No expressions exist, so resetting the flag to 0 is all a rebind does, and
     * hasPendingBindings then returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
