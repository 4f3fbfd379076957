/*
 * Wraps the mall_frag_message_content layout, whose root view is itself the RecyclerView rvMsg,
 * and exposes that view as a field. It binds no variables or expressions, so after construction
 * only the dirty flag changes state. The static inflate overloads feed bind, which checks the
 * layout tag before calling the constructor.
 */
package com.elleto.b2bautozimall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.autozi.autozierp.R;

public class MallFragMessageContentBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the only view needed is the root, which always takes slot 0.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.support.v7.widget.RecyclerView rvMsg;
    /**
     * Starts at -1 until the constructor's invalidateAll sets it to 0x1; guarded by
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public MallFragMessageContentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A single slot holds the root, which is rvMsg.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rvMsg = (android.support.v7.widget.RecyclerView) bindings[0];
        // Clears the layout tag that bind checked; setRootTag then registers this binding on the
        // root.
        this.rvMsg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses; any nonzero value makes
                // hasPendingBindings true.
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

    public boolean setVariable(int variableId, Object variable) {
            // No variables exist in this layout, so every id is rejected.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing happen under one lock, so after this hasPendingBindings returns
        // false until the next invalidateAll.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static MallFragMessageContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MallFragMessageContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the result to bind, which validates the tag.
        return bind(inflater.inflate(R.layout.mall_frag_message_content, null, false), bindingComponent);
    }
    @NonNull
    public static MallFragMessageContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MallFragMessageContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (MallFragMessageContentBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.mall_frag_message_content, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MallFragMessageContentBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MallFragMessageContentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // check tag
        if (!"layout/mall_frag_message_content_0".equals(view.getTag())) {
            // Fires when the view was not inflated from mall_frag_message_content, reporting the
            // tag it found.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MallFragMessageContentBinding(bindingComponent, view);
    }
}
