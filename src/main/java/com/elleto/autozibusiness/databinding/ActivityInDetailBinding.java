/*
 * Binds the activity_in_detail layout: a LinearLayout root with an included tool_bar_white
 * binding, a RecyclerView and a confirm TextView, all found once in the constructor. The layout
 * has no variables or observable fields, so this binding only tracks whether a full rebind is
 * pending. Invalidation, pending checks and execution are passed on to the included toolbar
 * binding. Every static inflate and bind method reaches the constructor, and bind gets there only
 * after checking the root's layout tag.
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
 * Binding for activity_in_detail: a toolbar, the goods rows and the confirm button. No variables.
 */
public class ActivityInDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root (index 0) holds the tool_bar_white include at slot 1; the array size 4 matches
        // the slot count passed to mapBindings, and the RecyclerView and confirm button are found
        // by id at slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"tool_bar_white"},
                new int[]{1},
                new int[]{R.layout.tool_bar_white});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.tv_confirm, 3);
    }
    // views
    public final ToolBarWhiteBinding layoutAppbar;
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.TextView tvConfirm;
    // bit 1: full rebind
    private long mDirtyFlags = -1L;

    public ActivityInDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.layoutAppbar = (ToolBarWhiteBinding) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.tvConfirm = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidates the toolbar too, so a full rebind of this screen also rebinds its toolbar.
        layoutAppbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, even when this binding's own flags
        // are zero.
        if (layoutAppbar.hasPendingBindings()) {
            return true;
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
            // Zeroing the flags under the lock keeps a flag set during this pass for the next one.
            mDirtyFlags = 0;
        }
        // The toolbar's bindings run as part of this pass, so executing this binding also brings
        // its toolbar up to date.
        layoutAppbar.executePendingBindings();
    }

    public static ActivityInDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityInDetailBinding>inflate(inflater, R.layout.activity_in_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityInDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_in_detail, null, false), bindingComponent);
    }

    public static ActivityInDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag fails the equals without throwing; only a root inflated from
        // activity_in_detail passes.
        if (!"layout/activity_in_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInDetailBinding(bindingComponent, view);
    }
}
