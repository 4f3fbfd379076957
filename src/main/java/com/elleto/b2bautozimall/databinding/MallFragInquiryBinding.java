/*
 * Holds typed references to the views of the mall_frag_inquiry layout and takes part in the
 * Android data binding lifecycle without binding any variables. The static inflate overloads
 * inflate the layout and pass the root view to bind, which checks the root's layout tag before it
 * builds an instance. The constructor looks up every view once through mapBindings, fills the
 * final fields from that array, then calls invalidateAll so a rebind is scheduled. executeBindings
 * only clears the dirty flags because the layout binds no expressions, and setVariable returns
 * false for every id.
 */
package com.elleto.b2bautozimall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.autozi.autozierp.R;

public class MallFragInquiryBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root DrawerLayout, which
     * needs no entry, so 10 ids plus the root give the 11 slots used in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_all, 1);
        sViewsWithIds.put(R.id.listView_all, 2);
        sViewsWithIds.put(R.id.indexBarView, 3);
        sViewsWithIds.put(R.id.textview_char, 4);
        sViewsWithIds.put(com.elleto.b2bautozimall.R.id.layout_jswz, 5);
        sViewsWithIds.put(com.elleto.b2bautozimall.R.id.tv_car_logo1, 6);
        sViewsWithIds.put(com.elleto.b2bautozimall.R.id.tv_car_logo2, 7);
        sViewsWithIds.put(com.elleto.b2bautozimall.R.id.rv_jswz, 8);
        sViewsWithIds.put(R.id.frag_engineer, 9);
        sViewsWithIds.put(R.id.layout_container, 10);
    }
    // views
    public final android.support.v4.widget.DrawerLayout drawerLayout;
    public final android.widget.FrameLayout fragEngineer;
    public final com.yy.common.view.YYIndexBarView indexBarView;
    public final android.widget.FrameLayout layoutAll;
    public final android.widget.FrameLayout layoutContainer;
    public final android.widget.LinearLayout layoutJswz;
    public final com.autozi.commonwidget.Floating.AppFloatingExpandableListView listViewAll;
    public final android.support.v7.widget.RecyclerView rvJswz;
    public final android.widget.TextView textviewChar;
    public final android.widget.TextView tvCarLogo1;
    public final android.widget.TextView tvCarLogo2;
    /**
     * Bit set of pending rebind work, guarded by synchronized(this); it starts at -1 (all bits
     * set), and the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public MallFragInquiryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each view lands at the index given in sViewsWithIds, for example listView_all at 2, so
        // every cast below must match the view type declared in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[0];
        // Clears the root's tag, which bind matched against the layout name; setRootTag then
        // registers this binding on the root view.
        this.drawerLayout.setTag(null);
        this.fragEngineer = (android.widget.FrameLayout) bindings[9];
        this.indexBarView = (com.yy.common.view.YYIndexBarView) bindings[3];
        this.layoutAll = (android.widget.FrameLayout) bindings[1];
        this.layoutContainer = (android.widget.FrameLayout) bindings[10];
        this.layoutJswz = (android.widget.LinearLayout) bindings[5];
        this.listViewAll = (com.autozi.commonwidget.Floating.AppFloatingExpandableListView) bindings[2];
        this.rvJswz = (android.support.v7.widget.RecyclerView) bindings[8];
        this.textviewChar = (android.widget.TextView) bindings[4];
        this.tvCarLogo1 = (android.widget.TextView) bindings[6];
        this.tvCarLogo2 = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // Runs after all fields are assigned, so the scheduled executeBindings always sees fully
        // built views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses; any nonzero value makes
                // hasPendingBindings report true.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later rather than running it inline.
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

    /**
     * The layout declares no variables, so every variable id is rejected.
     */
    public boolean setVariable(int variableId, Object variable) {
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

    @NonNull
    public static MallFragInquiryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MallFragInquiryBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params apply, and routes through bind so
        // the tag check still runs.
        return bind(inflater.inflate(R.layout.mall_frag_inquiry, null, false), bindingComponent);
    }
    @NonNull
    public static MallFragInquiryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MallFragInquiryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id; the cast relies on that
        // class being this one.
        return (MallFragInquiryBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.mall_frag_inquiry, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MallFragInquiryBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MallFragInquiryBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // check tag
        if (!"layout/mall_frag_inquiry_0".equals(view.getTag())) {
            // Fires when the view did not come from this layout; a view with no tag gives the
            // message "view tag isn't correct on view:null".
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MallFragInquiryBinding(bindingComponent, view);
    }
}
