/*
 * Gives typed access to the 24 identified views of the mall_frag_repair layout, plus its root
 * DrawerLayout, and takes part in data binding without binding any variables or expressions. The
 * static inflate overloads inflate the layout and hand the root view to bind, which checks the
 * layout tag before constructing. The constructor fills every field from one mapBindings pass,
 * then invalidateAll schedules a rebind; executeBindings only clears the dirty flag. View ids come
 * from three resource classes, so each put must use the class that declares that id.
 */
package com.elleto.b2bautozimall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elleto.b2bautozimall.R;

public class MallFragRepairBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot; slot 0 is the root, so 24 ids plus the root give the 25 slots
     * used in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_top, 1);
        sViewsWithIds.put(R.id.rlayout_banner, 2);
        sViewsWithIds.put(com.autozi.autozierp.R.id.iv_close, 3);
        sViewsWithIds.put(com.autozi.autozierp.R.id.ly_empty, 4);
        sViewsWithIds.put(R.id.layout_reset, 5);
        sViewsWithIds.put(com.autozi.autozierp.R.id.tv_carModelName, 6);
        sViewsWithIds.put(com.autozi.autozierp.R.id.tv_reset, 7);
        sViewsWithIds.put(R.id.iv_select_car, 8);
        sViewsWithIds.put(com.autozi.autozierp.R.id.layout_select_car, 9);
        sViewsWithIds.put(com.autozi.autozierp.R.id.tv_empty, 10);
        sViewsWithIds.put(com.autozi.autozierp.R.id.tv_scan, 11);
        sViewsWithIds.put(R.id.tv_line_v, 12);
        sViewsWithIds.put(com.autozi.autozierp.R.id.tv_manual_select, 13);
        sViewsWithIds.put(R.id.ll_navbar, 14);
        sViewsWithIds.put(com.autozi.autozierp.R.id.et_search, 15);
        sViewsWithIds.put(com.autozi.autozierp.R.id.iv_clear, 16);
        sViewsWithIds.put(com.autozi.autozierp.R.id.tv_cancel, 17);
        sViewsWithIds.put(base.lib.R.id.line, 18);
        sViewsWithIds.put(com.autozi.autozierp.R.id.rv_category, 19);
        sViewsWithIds.put(R.id.rv_material, 20);
        sViewsWithIds.put(R.id.empty_view, 21);
        sViewsWithIds.put(base.lib.R.id.recycler_view, 22);
        sViewsWithIds.put(com.autozi.autozierp.R.id.iv_ask, 23);
        sViewsWithIds.put(com.autozi.autozierp.R.id.fragment_container, 24);
    }
    // views
    public final android.support.v4.widget.DrawerLayout drawerLayout;
    public final android.widget.LinearLayout emptyView;
    public final android.widget.EditText etSearch;
    public final android.widget.FrameLayout fragmentContainer;
    public final android.widget.ImageView ivAsk;
    public final android.widget.ImageView ivClear;
    public final android.widget.ImageView ivClose;
    public final android.widget.ImageView ivSelectCar;
    public final android.widget.LinearLayout layoutReset;
    public final android.widget.LinearLayout layoutSelectCar;
    public final android.widget.LinearLayout layoutTop;
    public final android.view.View line;
    public final android.widget.LinearLayout llNavbar;
    public final android.support.constraint.ConstraintLayout lyEmpty;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.RelativeLayout rlayoutBanner;
    public final android.support.v7.widget.RecyclerView rvCategory;
    public final com.autozi.commonwidget.pull2refresh.extras.RecyclerViewEmptySupport rvMaterial;
    public final android.widget.TextView tvCancel;
    public final android.widget.TextView tvCarModelName;
    public final android.widget.TextView tvEmpty;
    public final android.widget.TextView tvLineV;
    public final android.widget.TextView tvManualSelect;
    public final android.widget.TextView tvReset;
    public final android.widget.TextView tvScan;
    /**
     * Starts at -1 and is set to 0x1 by the constructor's invalidateAll; guarded by
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public MallFragRepairBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each view is read from the slot given in sViewsWithIds, for example etSearch from 15, so
        // a changed index here must also change there.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[0];
        // Only the root's tag is cleared; setRootTag then registers this binding on the root view.
        this.drawerLayout.setTag(null);
        this.emptyView = (android.widget.LinearLayout) bindings[21];
        this.etSearch = (android.widget.EditText) bindings[15];
        this.fragmentContainer = (android.widget.FrameLayout) bindings[24];
        this.ivAsk = (android.widget.ImageView) bindings[23];
        this.ivClear = (android.widget.ImageView) bindings[16];
        this.ivClose = (android.widget.ImageView) bindings[3];
        this.ivSelectCar = (android.widget.ImageView) bindings[8];
        this.layoutReset = (android.widget.LinearLayout) bindings[5];
        this.layoutSelectCar = (android.widget.LinearLayout) bindings[9];
        this.layoutTop = (android.widget.LinearLayout) bindings[1];
        // Held as a plain View, so callers get only View methods from this field.
        this.line = (android.view.View) bindings[18];
        this.llNavbar = (android.widget.LinearLayout) bindings[14];
        this.lyEmpty = (android.support.constraint.ConstraintLayout) bindings[4];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[22];
        this.rlayoutBanner = (android.widget.RelativeLayout) bindings[2];
        this.rvCategory = (android.support.v7.widget.RecyclerView) bindings[19];
        // Typed as RecyclerViewEmptySupport rather than RecyclerView, so the layout must declare
        // that class for the cast to succeed.
        this.rvMaterial = (com.autozi.commonwidget.pull2refresh.extras.RecyclerViewEmptySupport) bindings[20];
        this.tvCancel = (android.widget.TextView) bindings[17];
        this.tvCarModelName = (android.widget.TextView) bindings[6];
        this.tvEmpty = (android.widget.TextView) bindings[10];
        this.tvLineV = (android.widget.TextView) bindings[12];
        this.tvManualSelect = (android.widget.TextView) bindings[13];
        this.tvReset = (android.widget.TextView) bindings[7];
        this.tvScan = (android.widget.TextView) bindings[11];
        setRootTag(root);
        // Called last so the scheduled rebind always finds every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag 0x1, which makes hasPendingBindings true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
            // The layout declares no variables, so every variable id returns false.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags in one locked step, so an invalidateAll that arrives
        // afterward sets a fresh flag and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static MallFragRepairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MallFragRepairBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params apply, then routes through bind
        // for the tag check.
        return bind(inflater.inflate(com.autozi.autozierp.R.layout.mall_frag_repair, null, false), bindingComponent);
    }
    @NonNull
    public static MallFragRepairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MallFragRepairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class by layout id; the cast relies on that class
        // being this one.
        return (MallFragRepairBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.autozi.autozierp.R.layout.mall_frag_repair, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MallFragRepairBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MallFragRepairBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // check tag
        if (!"layout/mall_frag_repair_0".equals(view.getTag())) {
            // Fires when the root's tag does not name mall_frag_repair, such as a view inflated
            // from another layout.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MallFragRepairBinding(bindingComponent, view);
    }
}
