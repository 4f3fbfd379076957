/*
 * Binds the item_ask_order_foot layout, a linear row with a total text view and a note text view
 * exposed as public fields. No variables or expressions are declared, so the binding's only state
 * is the dirty flag that marks a pending rebind, and rebinding changes no view. Callers obtain it
 * through inflate or bind and then write the total and the note into the fields directly.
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
 * Binding for item_ask_order_foot: the foot of an inquiry row. No variables.
 */
public class ItemAskOrderFootBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_total takes slot 1 and tv_note slot 2, matching the casts in the constructor.
        sViewsWithIds.put(R.id.tv_total, 1);
        sViewsWithIds.put(R.id.tv_note, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvNote;
    public final android.widget.TextView tvTotal;
    // bit 1: full rebind
    private long mDirtyFlags = -1L;

    public ItemAskOrderFootBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observable slots, since nothing in this layout is watched for changes.
        super(bindingComponent, root, 0);
        // 3 slots: the root plus the two text views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNote = (android.widget.TextView) bindings[2];
        this.tvTotal = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only flag bit here and means rebind everything.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Uses the default binding component, which is null when none was set globally.
     */
    public static ItemAskOrderFootBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAskOrderFootBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates and binds in one step; with attachToRoot true the inflated view is added to
        // root.
        return DataBindingUtil.<ItemAskOrderFootBinding>inflate(inflater, R.layout.item_ask_order_foot, root, attachToRoot, bindingComponent);
    }

    public static ItemAskOrderFootBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAskOrderFootBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_ask_order_foot, null, false), bindingComponent);
    }

    public static ItemAskOrderFootBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAskOrderFootBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null view throws NullPointerException at getTag; a wrong or cleared tag throws the
        // RuntimeException below.
        if (!"layout/item_ask_order_foot_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAskOrderFootBinding(bindingComponent, view);
    }
}
