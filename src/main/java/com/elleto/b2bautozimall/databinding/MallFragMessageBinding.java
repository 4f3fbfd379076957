/*
 * Caches typed references to the MagicIndicator and ViewPager of an inflated mall_frag_message
 * tree, along with its root LinearLayout. Callers obtain an instance through the inflate
 * overloads, which go through DataBindingUtil or bind; bind checks the view's tag before
 * constructing. The constructor assigns the fields by slot, then requests a full rebind. Since
 * nothing is bound to data, executeBindings only clears the dirty flags under the object's lock.
 */
package com.elleto.b2bautozimall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.autozi.autozierp.R;

/**
 * Binding for mall_frag_message: the message tabs and their pager. No variables.
 */
public class MallFragMessageBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so this is null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps magic_indicator to slot 1 and view_pager to slot 2; the root occupies slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.magic_indicator, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
    }
    // views
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v4.view.ViewPager viewPager;
    // bit 1: full rebind
    private long mDirtyFlags = -1L;

    public MallFragMessageBinding(DataBindingComponent bindingComponent, View root) {
        // The trailing 0 is the observed-field count; with no fields, onFieldChange returns false.
        super(bindingComponent, root, 0);
        // A count of 3 yields slots 0 to 2 for the root, the indicator and the pager.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.magicIndicator = (net.lucode.hackware.magicindicator.MagicIndicator) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the plain tag on the root; setRootTag then stores the binding on it.
        this.mboundView0.setTag(null);
        this.viewPager = (android.support.v4.view.ViewPager) bindings[2];
        setRootTag(root);
        // Sets the full-rebind bit and requests a rebind, so pending bindings are reported until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Swaps the starting -1L for 0x2 under the lock that executeBindings also holds.
            mDirtyFlags = 0x2L;
        }
        // Schedules the rebind after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means pending, from construction until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always false, which signals to callers that the id was not recognised.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // the layout declares no variables
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags atomically; with nothing bound, clearing them is the only
        // effect.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static MallFragMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MallFragMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MallFragMessageBinding>inflate(inflater, R.layout.mall_frag_message, root, attachToRoot, bindingComponent);
    }

    public static MallFragMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MallFragMessageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, so no parent layout params apply, then passes
        // through bind's tag check.
        return bind(inflater.inflate(R.layout.mall_frag_message, null, false), bindingComponent);
    }

    public static MallFragMessageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MallFragMessageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, or none, ends in a RuntimeException that includes the tag it found.
        if (!"layout/mall_frag_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MallFragMessageBinding(bindingComponent, view);
    }
}
