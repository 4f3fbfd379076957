/*
 * Binds the second step of a car model picker. It holds a title, a left button, brand and series
 * text views, left and right recycler views, and a year row made of a layout, a selection text and
 * its own recycler view. A static table assigns the nine child ids to slots 1 to 9. The
 * constructor maps the inflated tree into a ten-slot array and casts each slot to a field. With no
 * variables bound, the flag methods and executeBindings only track whether a rebind is pending.
 * Every inflate path ends with the tag check in bind.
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

public class MallFragCarmodelTwoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table used by mapBindings; slot 0 is reserved for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button buttonLeft;
    /**
     * Container of the year row that also holds tvSelectYear and rvYear, looked up by its id like
     * the others.
     */
    @NonNull
    public final LinearLayout layoutYear;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvLeft;
    @NonNull
    public final RecyclerView rvRight;
    @NonNull
    public final RecyclerView rvYear;
    @NonNull
    public final TextView tvCarBrand;
    @NonNull
    public final TextView tvCarSeries;
    @NonNull
    public final TextView tvSelectYear;
    @NonNull
    public final TextView tvTitle;
    /**
     * -1 sets every bit, so hasPendingBindings is true before the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(com.autozi.autozierp.R.id.button_left, 2);
        sViewsWithIds.put(com.elleto.b2bautozimall.R.id.tv_car_brand, 3);
        sViewsWithIds.put(com.elleto.b2bautozimall.R.id.tv_car_series, 4);
        sViewsWithIds.put(com.elleto.b2bautozimall.R.id.rv_left, 5);
        sViewsWithIds.put(com.elleto.b2bautozimall.R.id.layout_year, 6);
        sViewsWithIds.put(com.elleto.b2bautozimall.R.id.tv_select_year, 7);
        sViewsWithIds.put(com.elleto.b2bautozimall.R.id.rv_right, 8);
        sViewsWithIds.put(com.elleto.b2bautozimall.R.id.rv_year, 9);
    }

    public MallFragCarmodelTwoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 10 is the root plus nine ids; rv_year is in slot 9, so bindings[9] becomes rvYear.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.buttonLeft = (Button) bindings[2];
        this.layoutYear = (LinearLayout) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout marker after mapping; a direct bind on this root afterwards sees null
        // and throws.
        this.mboundView0.setTag((Object) null);
        this.rvLeft = (RecyclerView) bindings[5];
        this.rvRight = (RecyclerView) bindings[8];
        this.rvYear = (RecyclerView) bindings[9];
        this.tvCarBrand = (TextView) bindings[3];
        this.tvCarSeries = (TextView) bindings[4];
        this.tvSelectYear = (TextView) bindings[7];
        this.tvTitle = (TextView) bindings[1];
        // Stores this binding on the root view so the library can return it from the view; runs
        // once every field is assigned.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Pending while any dirty bit is set: the initial -1, or 1 after invalidateAll.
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

    /**
     * Setting bit 1 before requestRebind means hasPendingBindings stays true until the scheduled
     * executeBindings runs.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns false for every id because the layout has no variables.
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
     * Zeroes the flags under the lock; no view depends on them, so nothing else changes.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static MallFragCarmodelTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout against root and returns the matching binding;
     * attachToRoot decides whether the view is added.
     */
    @NonNull
    public static MallFragCarmodelTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MallFragCarmodelTwoBinding) DataBindingUtil.inflate(inflater, com.autozi.autozierp.R.layout.mall_frag_carmodel_two, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MallFragCarmodelTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MallFragCarmodelTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Parentless inflation: the caller receives a detached root and must place it in a
        // container.
        return bind(inflater.inflate(com.autozi.autozierp.R.layout.mall_frag_carmodel_two, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static MallFragCarmodelTwoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only this layout's marker tag on the root; anything else, null included, raises a
     * RuntimeException that quotes the tag.
     */
    @NonNull
    public static MallFragCarmodelTwoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/mall_frag_carmodel_two_0".equals(view.getTag())) {
            return new MallFragCarmodelTwoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
