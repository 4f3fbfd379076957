/*
 * Binds a two-pane car model picker layout: a title, a left button, and two recycler views side by
 * side. The static table gives each id a slot, and the constructor maps the inflated tree into a
 * five-slot array before casting each slot to its field. No variables are declared, so
 * executeBindings only clears the dirty flags that hasPendingBindings reads. The inflate overloads
 * end either in DataBindingUtil.inflate or in the tag-checking bind.
 */
package com.elleto.b2bautozimall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.lib.R;

public class MallFragCarmodelOneBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the four child ids to slots 1 to 4; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button buttonLeft;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvLeft;
    @NonNull
    public final RecyclerView rvRight;
    @NonNull
    public final TextView tvTitle;
    /**
     * Starts as -1 so the binding counts as pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(com.autozi.autozierp.R.id.button_left, 2);
        sViewsWithIds.put(com.elleto.b2bautozimall.R.id.rv_left, 3);
        sViewsWithIds.put(com.elleto.b2bautozimall.R.id.rv_right, 4);
    }

    public MallFragCarmodelOneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 5 is the root plus four ids; rv_right is in slot 4 and becomes rvRight.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.buttonLeft = (Button) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout marker from the root, so a second direct bind call on it would throw.
        this.mboundView0.setTag((Object) null);
        this.rvLeft = (RecyclerView) bindings[3];
        this.rvRight = (RecyclerView) bindings[4];
        this.tvTitle = (TextView) bindings[1];
        // Stores this binding on the root so library lookups from the view find it.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * True until executeBindings zeroes the flags, false after that until the next invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Every variable id is refused, since the layout has none.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags under the lock and writes nothing to any view.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static MallFragCarmodelOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MallFragCarmodelOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MallFragCarmodelOneBinding) DataBindingUtil.inflate(inflater, com.autozi.autozierp.R.layout.mall_frag_carmodel_one, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MallFragCarmodelOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and no attach, then hands the root to bind for the tag check.
     */
    @NonNull
    public static MallFragCarmodelOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.autozi.autozierp.R.layout.mall_frag_carmodel_one, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static MallFragCarmodelOneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException unless the root's tag equals this layout's marker; a null tag also
     * throws.
     */
    @NonNull
    public static MallFragCarmodelOneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/mall_frag_carmodel_one_0".equals(view.getTag())) {
            return new MallFragCarmodelOneBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
