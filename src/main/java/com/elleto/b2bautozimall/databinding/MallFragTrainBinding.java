/*
 * Binds the mall_frag_train view tree and exposes eighteen identified views as final fields. Their
 * ids come from three resource classes: this package's R, com.autozi.autozierp.R and base.lib.R.
 * The static factories inflate the layout from com.autozi.autozierp.R and check the root tag. Then
 * the constructor slots each view into a 19-entry array and casts it to its field. No variables or
 * observed fields exist, so a binding pass does nothing beyond clearing the dirty flags.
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

import com.elleto.b2bautozimall.R;

public class MallFragTrainBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots 1 to 18; slot 0 is the root. An id here matches only when the
     * inflated layout uses the id from the same resource class named on that line.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // For example, layout_top resolves through this package's R and fills slot 1, which
        // becomes layoutTop.
        sViewsWithIds.put(R.id.layout_top, 1);
        sViewsWithIds.put(R.id.rlayout_banner, 2);
        // iv_close is looked up in com.autozi.autozierp.R and lands in slot 3, read back as
        // ivClose.
        sViewsWithIds.put(com.autozi.autozierp.R.id.iv_close, 3);
        sViewsWithIds.put(R.id.ll_navbar, 4);
        sViewsWithIds.put(com.autozi.autozierp.R.id.et_search, 5);
        sViewsWithIds.put(com.autozi.autozierp.R.id.iv_clear, 6);
        sViewsWithIds.put(com.autozi.autozierp.R.id.tv_cancel, 7);
        sViewsWithIds.put(R.id.rg_pxtb, 8);
        sViewsWithIds.put(com.autozi.autozierp.R.id.rb_jspx, 9);
        sViewsWithIds.put(com.autozi.autozierp.R.id.rb_jstb, 10);
        sViewsWithIds.put(com.autozi.autozierp.R.id.iv_selected, 11);
        sViewsWithIds.put(R.id.iv_selected2, 12);
        sViewsWithIds.put(R.id.rv_jspx, 13);
        sViewsWithIds.put(com.autozi.autozierp.R.id.layout_all, 14);
        sViewsWithIds.put(com.autozi.autozierp.R.id.listView_all, 15);
        sViewsWithIds.put(com.autozi.autozierp.R.id.indexBarView, 16);
        sViewsWithIds.put(com.autozi.autozierp.R.id.textview_char, 17);
        // recycler_view comes from base.lib.R and is read back as recyclerView.
        sViewsWithIds.put(base.lib.R.id.recycler_view, 18);
    }
    // views
    public final android.widget.EditText etSearch;
    public final com.yy.common.view.YYIndexBarView indexBarView;
    public final android.widget.ImageView ivClear;
    public final android.widget.ImageView ivClose;
    public final android.widget.ImageView ivSelected;
    public final android.widget.ImageView ivSelected2;
    public final android.widget.FrameLayout layoutAll;
    public final android.widget.LinearLayout layoutTop;
    public final com.autozi.commonwidget.Floating.AppFloatingExpandableListView listViewAll;
    public final android.widget.LinearLayout llNavbar;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RadioButton rbJspx;
    public final android.widget.RadioButton rbJstb;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.RadioGroup rgPxtb;
    public final android.widget.RelativeLayout rlayoutBanner;
    public final android.support.v7.widget.RecyclerView rvJspx;
    public final android.widget.TextView textviewChar;
    public final android.widget.TextView tvCancel;

    /**
     * Every bit is set at first, so the binding reports pending work until a pass clears it.
     */
    private long mDirtyFlags = -1L;

    public MallFragTrainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nineteen slots cover the root plus the eighteen mapped ids; each field reads the slot
        // its id was given above, so the casts depend on those indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.etSearch = (android.widget.EditText) bindings[5];
        this.indexBarView = (com.yy.common.view.YYIndexBarView) bindings[16];
        this.ivClear = (android.widget.ImageView) bindings[6];
        this.ivClose = (android.widget.ImageView) bindings[3];
        this.ivSelected = (android.widget.ImageView) bindings[11];
        this.ivSelected2 = (android.widget.ImageView) bindings[12];
        this.layoutAll = (android.widget.FrameLayout) bindings[14];
        this.layoutTop = (android.widget.LinearLayout) bindings[1];
        this.listViewAll = (com.autozi.commonwidget.Floating.AppFloatingExpandableListView) bindings[15];
        this.llNavbar = (android.widget.LinearLayout) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag string on the root after bind has already checked it.
        this.mboundView0.setTag(null);
        this.rbJspx = (android.widget.RadioButton) bindings[9];
        this.rbJstb = (android.widget.RadioButton) bindings[10];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[18];
        this.rgPxtb = (android.widget.RadioGroup) bindings[8];
        this.rlayoutBanner = (android.widget.RelativeLayout) bindings[2];
        this.rvJspx = (android.support.v7.widget.RecyclerView) bindings[13];
        this.textviewChar = (android.widget.TextView) bindings[17];
        this.tvCancel = (android.widget.TextView) bindings[7];
        // Associates this binding with its root view.
        setRootTag(root);
        // Schedules the first pass; it finds no expressions and just clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the bit 0x1 is used, since nothing in this layout depends on a variable.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, or from any invalidateAll, until executeBindings next runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id; the method returns false and stores nothing.
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this never asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags under the lock; the copied value is not used afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static MallFragTrainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MallFragTrainBinding inflate(@NonNull LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates the layout from com.autozi.autozierp.R without a parent, then hands the view to
        // bind for the tag check.
        return bind(inflater.inflate(com.autozi.autozierp.R.layout.mall_frag_train, null, false), bindingComponent);
    }
    @NonNull
    public static MallFragTrainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MallFragTrainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Uses the same layout id as the two-argument inflate, with optional attachment to root.
        return (MallFragTrainBinding)DataBindingUtil.<MallFragTrainBinding>inflate(inflater, com.autozi.autozierp.R.layout.mall_frag_train, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MallFragTrainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MallFragTrainBinding bind(@NonNull View view, DataBindingComponent bindingComponent) {
        // Any root whose tag is not this layout's tag string fails here with a RuntimeException
        // that shows the tag found.
        if (!"layout/mall_frag_train_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MallFragTrainBinding(bindingComponent, view);
    }
}
