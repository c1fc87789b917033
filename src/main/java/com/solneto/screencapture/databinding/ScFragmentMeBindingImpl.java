/*
 * Concrete binding for sc_fragment_me. It finds every view in one mapBindings pass over the
 * inflated tree, hands the views to the parent constructor, and then keeps a single dirty flag. No
 * variables or observed fields exist in this class, so a rebind only clears that flag.
 * invalidateAll, hasPendingBindings and executeBindings read or write mDirtyFlags only while
 * holding the instance lock.
 */
package com.solneto.screencapture.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solneto.screencapture.R;

public class ScFragmentMeBindingImpl extends ScFragmentMeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its slot in the array that mapBindings fills. Slots 0 and 1
     * are not listed because those two views, the root LinearLayout and container, are found by
     * their binding tags instead of by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.iv_record_icon, 3);
        sViewsWithIds.put(R.id.tv_app_name, 4);
        sViewsWithIds.put(R.id.tv_user_id, 5);
        sViewsWithIds.put(R.id.tv_vip_info, 6);
        sViewsWithIds.put(R.id.rl_buy_vip, 7);
        sViewsWithIds.put(R.id.iv_vip_icon, 8);
        sViewsWithIds.put(R.id.tv_vip_title, 9);
        sViewsWithIds.put(R.id.tv_vip_desc, 10);
        sViewsWithIds.put(R.id.ll_merge_feature_from_order, 11);
        sViewsWithIds.put(R.id.ll_user_agreenment, 12);
        sViewsWithIds.put(R.id.ll_privacy_policy, 13);
        sViewsWithIds.put(R.id.ll_feed_back, 14);
        sViewsWithIds.put(R.id.ll_about_us, 15);
        sViewsWithIds.put(R.id.btnExitLogin, 16);
        sViewsWithIds.put(R.id.btnDeleteUserBySelf, 17);
        sViewsWithIds.put(R.id.adview, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ScFragmentMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 19 covers slots 0 and 1 plus the 17 id slots 2 through 18. A new entry in
        // sViewsWithIds must get a slot inside this size, or the size must grow with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type of the matching constructor parameter. For example,
     * bindings[18] is the banner view keyed by R.id.adview, and bindings[1] is container.
     */
    private ScFragmentMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.solneto.xbqad.csj.TTExpressBannerView) bindings[18]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[16]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the binding tags that mapBindings used to locate container and the root
        // LinearLayout.
        this.container.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding as a tag on the root, so later lookups on that view return this
        // same instance.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock, then calls requestRebind outside the lock to
     * schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from invalidateAll until executeBindings clears the flag.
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
     * This class has no variable fields, so the value is dropped and true is returned for every
     * variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable is registered (the constructor passes a local field count of 0), so no field
     * change can mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flag is the whole rebind, since there are no expressions to evaluate.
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
