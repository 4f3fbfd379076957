/*
 * Holds the views of an inflated mall_frag_select_carmodel layout as final fields, keyed by the
 * same five ids and slot numbers that the car logo binding uses. The inflate and bind factories
 * check the root tag and then build the binding. The constructor maps the tree once and fills the
 * fields from the array. With no variables and no observed fields, each rebind pass only clears
 * the dirty bits.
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

public class MallFragSelectCarmodelBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its array slot. Slot 0 always belongs to the root LinearLayout, so the
     * indices start at 1, and the array size below is the highest index plus one.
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
     * Set to all ones so hasPendingBindings reports true before the constructor's invalidateAll
     * replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    public MallFragSelectCarmodelBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 and the mapped views at 1 to 5, matching the casts that follow.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.buttonLeft = (android.widget.Button) bindings[1];
        this.indexBarView = (com.yy.common.view.YYIndexBarView) bindings[4];
        this.layoutAll = (android.widget.FrameLayout) bindings[2];
        this.listViewAll = (com.autozi.commonwidget.Floating.AppFloatingExpandableListView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag string from the root once the tag has served the check in bind.
        this.mboundView0.setTag(null);
        this.textviewChar = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // Requests the first binding pass; with no expressions to apply, the pass just leaves
        // mDirtyFlags at zero.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 is the only flag this class uses.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id matches, so setting any variable through this path returns false and
        // changes nothing.
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so a change callback never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped out under the lock; the local copy is unused because no view
        // depends on a variable.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static MallFragSelectCarmodelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MallFragSelectCarmodelBinding inflate(@NonNull LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached with no parent and passes the result through bind, which checks the
        // tag.
        return bind(inflater.inflate(R.layout.mall_frag_select_carmodel, null, false), bindingComponent);
    }
    @NonNull
    public static MallFragSelectCarmodelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MallFragSelectCarmodelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which can attach the inflated layout to root when
        // attachToRoot is true.
        return (MallFragSelectCarmodelBinding)DataBindingUtil.<MallFragSelectCarmodelBinding>inflate(inflater, R.layout.mall_frag_select_carmodel, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MallFragSelectCarmodelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MallFragSelectCarmodelBinding bind(@NonNull View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string; a view from any other layout makes this
        // throw a RuntimeException quoting the tag it found.
        if (!"layout/mall_frag_select_carmodel_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MallFragSelectCarmodelBinding(bindingComponent, view);
    }
}
