/*
 * Gives the register screen typed references to the phone, code and password fields, the get-code
 * button and the next button. The static factories either inflate frag_register or take an
 * existing view, check its root tag and construct the binding. The constructor maps the tree once
 * into six slots and caches the views. A rebind has no values to write, so invalidateAll sets the
 * dirty flags and executeBindings clears them.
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
 * Binding for frag_register: the register form. No variables.
 */
public class FragRegisterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index in the mapBindings array for each view found by id. The root takes index 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_phone, 1);
        sViewsWithIds.put(R.id.et_code, 2);
        sViewsWithIds.put(R.id.btn_get_code, 3);
        sViewsWithIds.put(R.id.et_password, 4);
        sViewsWithIds.put(R.id.btn_next, 5);
    }
    // views
    public final base.lib.widget.TimeButton btnGetCode;
    public final android.widget.Button btnNext;
    public final android.widget.EditText etCode;
    public final android.widget.EditText etPassword;
    public final android.widget.EditText etPhone;
    private final android.widget.LinearLayout mboundView0;
    // bit 1: full rebind
    private long mDirtyFlags = -1L;

    public FragRegisterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus five views. btnGetCode must be the TimeButton type at
        // R.id.btn_get_code or its cast throws.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnGetCode = (base.lib.widget.TimeButton) bindings[3];
        this.btnNext = (android.widget.Button) bindings[5];
        this.etCode = (android.widget.EditText) bindings[2];
        this.etPassword = (android.widget.EditText) bindings[4];
        this.etPhone = (android.widget.EditText) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can later be looked up from the view.
        setRootTag(root);
        // Queues the first rebind only after every field is assigned.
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
            // Any set bit, including the full-rebind bit from the constructor, counts as pending
            // until executeBindings runs.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate and bind. With attachToRoot false, the parent only supplies
        // layout params.
        return DataBindingUtil.<FragRegisterBinding>inflate(inflater, R.layout.frag_register, root, attachToRoot, bindingComponent);
    }

    public static FragRegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragRegisterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.frag_register, null, false), bindingComponent);
    }

    public static FragRegisterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragRegisterBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root still carrying this layout's tag passes. The constructor clears that tag, so
        // each view can be bound once this way.
        if (!"layout/frag_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragRegisterBinding(bindingComponent, view);
    }
}
