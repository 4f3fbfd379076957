/*
 * Maps a root LinearLayout holding a content LinearLayout and a submit button into fields, with
 * both children found by id. No variable or observed field exists, so the binding pass only clears
 * the flags. Behaviour for the button and the form content is attached elsewhere through the
 * public fields.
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
 * Binding for frag_authority: the certification form and its submit button. No variables.
 */
public class FragAuthorityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Three slots: the root at 0, layout_content at 1 and btn_submit at 2.
        sViewsWithIds.put(R.id.layout_content, 1);
        sViewsWithIds.put(R.id.btn_submit, 2);
    }
    // views
    public final android.widget.Button btnSubmit;
    public final android.widget.LinearLayout layoutContent;
    private final android.widget.LinearLayout mboundView0;
    // bit 1: full rebind
    private long mDirtyFlags = -1L;

    public FragAuthorityBinding(DataBindingComponent bindingComponent, View root) {
        // No observable slots. Only the root's tag is cleared, and invalidateAll schedules one
        // pass.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.btnSubmit = (android.widget.Button) bindings[2];
        this.layoutContent = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 1 is ever set, so hasPendingBindings is true only until the next
            // executeBindings.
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
        // Clearing the flags under the lock is the whole pass. No view value is set here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragAuthorityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragAuthorityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragAuthorityBinding>inflate(inflater, R.layout.frag_authority, root, attachToRoot, bindingComponent);
    }

    public static FragAuthorityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragAuthorityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then calls bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.frag_authority, null, false), bindingComponent);
    }

    public static FragAuthorityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragAuthorityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged with the frag_authority layout marker is accepted. Any other or null
        // tag throws a RuntimeException.
        if (!"layout/frag_authority_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragAuthorityBinding(bindingComponent, view);
    }
}
