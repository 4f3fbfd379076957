/*
 * Ties the frag_empty layout to typed fields: a LinearLayout root holding an ImageView and a
 * TextView. A factory inflates the layout or checks a view's tag. The constructor maps the root by
 * its tag and the two children by id into a three-slot array, then requests a first pass. That
 * pass only resets the dirty flag. No image or text is bound, so any change to them is made
 * through the public fields.
 */
package com.elleto.autozibusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.autozi.autozierp.R;

/**
 * Binding for frag_empty: an empty page. No variables.
 */
public class FragEmptyBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_empty, 1);
        // The two ids go to slots 1 and 2 of the mapBindings array; slot 0 is the root found by
        // its tag.
        sViewsWithIds.put(R.id.tv_empty, 2);
    }
    // views
    public final android.widget.ImageView ivEmpty;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvEmpty;
    // bit 1: full rebind
    private long mDirtyFlags = -1L;

    public FragEmptyBinding(DataBindingComponent bindingComponent, View root) {
        // No observable slots are declared, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Three slots, one for the root and one for each of the two id-marked children.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivEmpty = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root carries a binding tag, so only the root has its tag cleared after mapping.
        this.mboundView0.setTag(null);
        this.tvEmpty = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Leaves bit 1 set, so hasPendingBindings reports true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        // Clears the flags under the lock; there is no expression to evaluate.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragEmptyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragEmptyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragEmptyBinding>inflate(inflater, R.layout.frag_empty, root, attachToRoot, bindingComponent);
    }

    public static FragEmptyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent means no container layout params; the root then passes bind's tag check.
     */
    public static FragEmptyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.frag_empty, null, false), bindingComponent);
    }

    public static FragEmptyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragEmptyBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for a view not inflated from frag_empty, including one whose tag is null.
        if (!"layout/frag_empty_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragEmptyBinding(bindingComponent, view);
    }
}
