/*
 * Ties the adapter_image layout, one pager page, to its root and image view. It declares no
 * variables and watches no fields, so its dirty state is only the full-rebind bit. The constructor
 * sets that bit, and executeBindings clears it under a lock. The static inflate and bind methods
 * reach the constructor once the root tag has been checked.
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
 * Binding for adapter_image: one page of the image pager. No variables.
 */
public class AdapterImageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so nothing in the array holds another binding.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image takes slot 1, after the root at slot 0, giving mapBindings a count of 2.
        sViewsWithIds.put(R.id.iv_image, 1);
    }
    // views
    public final android.widget.ImageView ivImage;
    private final android.widget.FrameLayout mboundView0;
    // bit 1: full rebind
    private long mDirtyFlags = -1L;

    public AdapterImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The returned array has two entries, indexed by the slots above.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.ivImage = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's layout tag is cleared once the views are found.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the full rebind and schedules executeBindings for a later pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with the full-rebind bit alone.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, the -1L start value included.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout has no variables, so each id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // the layout declares no variables
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags in one locked step keeps a bit set after the reset for
            // the next pass.
            mDirtyFlags = 0;
        }
    }

    public static AdapterImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Passing the parent gives the root its layout params even when attachToRoot is false.
        return DataBindingUtil.<AdapterImageBinding>inflate(inflater, R.layout.adapter_image, root, attachToRoot, bindingComponent);
    }

    public static AdapterImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterImageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent the root's XML layout params are not applied, and bind checks the
        // tag.
        return bind(inflater.inflate(R.layout.adapter_image, null, false), bindingComponent);
    }

    public static AdapterImageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterImageBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag fails the check and throws rather than binding the wrong views.
        if (!"layout/adapter_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterImageBinding(bindingComponent, view);
    }
}
