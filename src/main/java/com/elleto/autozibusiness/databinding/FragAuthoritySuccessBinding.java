/*
 * Maps a root LinearLayout with a success image, a tip text and a confirm button into fields, all
 * three found by id. No variable or observed field exists, so a binding pass only clears the
 * flags. Content and click handling for these views are set elsewhere through the public fields.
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
 * Binding for frag_authority_success: the submitted-certification notice. No variables.
 */
public class FragAuthoritySuccessBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Four slots: the root at 0, then iv_success, tv_tip and btn_confirm at 1, 2 and 3, in the
        // order they are put here.
        sViewsWithIds.put(R.id.iv_success, 1);
        sViewsWithIds.put(R.id.tv_tip, 2);
        sViewsWithIds.put(R.id.btn_confirm, 3);
    }
    // views
    public final android.widget.Button btnConfirm;
    public final android.widget.ImageView ivSuccess;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvTip;
    // bit 1: full rebind
    private long mDirtyFlags = -1L;

    public FragAuthoritySuccessBinding(DataBindingComponent bindingComponent, View root) {
        // No observable slots. Only the root's tag is cleared, and invalidateAll then schedules
        // the first pass.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnConfirm = (android.widget.Button) bindings[3];
        this.ivSuccess = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTip = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag ever used, so a pass is pending only between an invalidate
            // and the next executeBindings.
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
        long dirtyFlags = 0;
        // The flags are cleared under the same lock that hasPendingBindings reads. No view is
        // written.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragAuthoritySuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragAuthoritySuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragAuthoritySuccessBinding>inflate(inflater, R.layout.frag_authority_success, root, attachToRoot, bindingComponent);
    }

    public static FragAuthoritySuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragAuthoritySuccessBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and calls bind, so the tag check runs on the result.
        return bind(inflater.inflate(R.layout.frag_authority_success, null, false), bindingComponent);
    }

    public static FragAuthoritySuccessBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragAuthoritySuccessBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not tagged with the frag_authority_success layout marker, including a
        // null tag, with a RuntimeException that shows the tag found.
        if (!"layout/frag_authority_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragAuthoritySuccessBinding(bindingComponent, view);
    }
}
