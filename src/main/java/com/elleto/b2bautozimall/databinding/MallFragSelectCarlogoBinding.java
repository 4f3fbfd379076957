/*
 * Wraps an inflated mall_frag_select_carlogo view tree and exposes its identified views as final
 * fields. Every static inflate and bind factory ends in the constructor. The constructor maps the
 * tree into an object array once and casts each slot to its field. No variables are declared, so a
 * rebind only clears the dirty flags and never writes to a view.
 */
package com.elleto.b2bautozimall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.autozi.autozierp.R;

public class MallFragSelectCarlogoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for the
     * root, so these ids take 1 to 5, and the count passed to mapBindings must be one more than
     * the highest index.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.button_left, 1);
        sViewsWithIds.put(R.id.layout_all, 2);
        sViewsWithIds.put(R.id.listView_all, 3);
        sViewsWithIds.put(R.id.indexBarView, 4);
        sViewsWithIds.put(R.id.textview_char, 5);
    }
    // views
    public final android.widget.Button buttonLeft;
    public final com.yy.common.view.YYIndexBarView indexBarView;
    public final android.widget.FrameLayout layoutAll;
    public final com.autozi.commonwidget.Floating.AppFloatingExpandableListView listViewAll;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView textviewChar;

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor
     * ends; invalidateAll then narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public MallFragSelectCarlogoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 6 covers the root plus the five mapped ids; the fields below read only slots 0
        // to 5 of this array.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.buttonLeft = (android.widget.Button) bindings[1];
        this.indexBarView = (com.yy.common.view.YYIndexBarView) bindings[4];
        this.layoutAll = (android.widget.FrameLayout) bindings[2];
        this.listViewAll = (com.autozi.commonwidget.Floating.AppFloatingExpandableListView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag string that bind checked on this root view.
        this.mboundView0.setTag(null);
        this.textviewChar = (android.widget.TextView) bindings[5];
        // Associates this binding with the root view so the view can later be resolved back to it.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind; since executeBindings writes nothing,
        // that pass only resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the next executeBindings sets the flags back to
            // zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
        }
        // This layout declares no variable, so any id is rejected and the caller gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the same lock invalidateAll uses, so a dirty mark set
        // meanwhile is either seen here or kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static MallFragSelectCarlogoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MallFragSelectCarlogoBinding inflate(@NonNull LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then runs the same tag check as bind.
        return bind(inflater.inflate(R.layout.mall_frag_select_carlogo, null, false), bindingComponent);
    }
    @NonNull
    public static MallFragSelectCarlogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MallFragSelectCarlogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MallFragSelectCarlogoBinding)DataBindingUtil.<MallFragSelectCarlogoBinding>inflate(inflater, R.layout.mall_frag_select_carlogo, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MallFragSelectCarlogoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MallFragSelectCarlogoBinding bind(@NonNull View view, DataBindingComponent bindingComponent) {
        // The view must carry this layout's tag string; a view from another layout, or one with no
        // tag, fails with a RuntimeException that names the tag found.
        if (!"layout/mall_frag_select_carlogo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MallFragSelectCarlogoBinding(bindingComponent, view);
    }
}
