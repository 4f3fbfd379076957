/*
 * Gives a change-password screen typed references to its three password fields and its confirm
 * button, so it can read input and attach listeners without looking views up. Every static inflate
 * and bind path ends in the constructor. The constructor maps the inflated tree once, keeps the
 * views, records itself on the root and queues a rebind. The dirty flags are the only mutable
 * state; with nothing to bind, a rebind just clears them.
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
 * Binding for frag_password: the change-password form. No variables.
 */
public class FragPasswordBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers for views found by id. Slot 0 is kept for the root, so these run 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_old_pwd, 1);
        sViewsWithIds.put(R.id.et_new_pwd, 2);
        sViewsWithIds.put(R.id.et_confirm_pwd, 3);
        sViewsWithIds.put(R.id.btn_confirm, 4);
    }
    // views
    public final android.widget.Button btnConfirm;
    public final android.widget.EditText etConfirmPwd;
    public final android.widget.EditText etNewPwd;
    public final android.widget.EditText etOldPwd;
    private final android.widget.LinearLayout mboundView0;
    // bit 1: full rebind
    private long mDirtyFlags = -1L;

    public FragPasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills 5 slots in one walk of the tree. Each cast below relies on the layout putting that
        // view type at that id.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnConfirm = (android.widget.Button) bindings[4];
        this.etConfirmPwd = (android.widget.EditText) bindings[3];
        this.etNewPwd = (android.widget.EditText) bindings[2];
        this.etOldPwd = (android.widget.EditText) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag, so passing this same view to bind again fails the tag
        // check.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets just the full-rebind bit, replacing the all-ones starting value.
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
        synchronized(this) {
            // Reads and zeroes the flags under the same lock the writers use, so
            // hasPendingBindings turns false once this runs.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragPasswordBinding>inflate(inflater, R.layout.frag_password, root, attachToRoot, bindingComponent);
    }

    public static FragPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragPasswordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then goes through bind so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.frag_password, null, false), bindingComponent);
    }

    public static FragPasswordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragPasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for a view whose tag is not this layout's root tag, such as a view from another
        // layout or a null tag.
        if (!"layout/frag_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragPasswordBinding(bindingComponent, view);
    }
}
