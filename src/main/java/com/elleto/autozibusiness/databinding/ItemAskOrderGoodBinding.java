/*
 * Holds the inflated item_ask_order_good row and exposes its goods name, brand and price text
 * views as public fields for an adapter to fill. The static inflate and bind methods create it.
 * The constructor maps the views and queues one rebind. With no variables or observables,
 * executeBindings only clears the dirty flags.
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
 * Binding for item_ask_order_good: a goods line of an inquiry row. No variables.
 */
public class ItemAskOrderGoodBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 of the mapped array is the root, so the three ids take slots 1 to 3, and the
        // constructor's casts rely on these slots.
        sViewsWithIds.put(R.id.tv_goods_name, 1);
        sViewsWithIds.put(R.id.tv_brand, 2);
        sViewsWithIds.put(R.id.tv_price, 3);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvBrand;
    public final android.widget.TextView tvGoodsName;
    public final android.widget.TextView tvPrice;
    // bit 1: full rebind
    private long mDirtyFlags = -1L;

    public ItemAskOrderGoodBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus the three views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, once mapBindings has read it.
        this.mboundView0.setTag(null);
        this.tvBrand = (android.widget.TextView) bindings[2];
        this.tvGoodsName = (android.widget.TextView) bindings[1];
        this.tvPrice = (android.widget.TextView) bindings[3];
        // Records this binding on the root view so the library can find it from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the initial -1 with only the full-rebind bit, so hasPendingBindings stays
            // true until executeBindings runs.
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
        // The constructor passes 0 observable fields to super, so nothing can report a change and
        // this returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the flags under the lock ends the pending state; no view values are set here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemAskOrderGoodBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAskOrderGoodBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemAskOrderGoodBinding>inflate(inflater, R.layout.item_ask_order_good, root, attachToRoot, bindingComponent);
    }

    public static ItemAskOrderGoodBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAskOrderGoodBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated with no parent, so layout_ attributes on the root are not applied
        // until it is added to one.
        return bind(inflater.inflate(R.layout.item_ask_order_good, null, false), bindingComponent);
    }

    public static ItemAskOrderGoodBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAskOrderGoodBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is null or belongs to another layout throws here.
        if (!"layout/item_ask_order_good_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAskOrderGoodBinding(bindingComponent, view);
    }
}
