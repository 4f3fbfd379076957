/*
 * Connects the activity_home layout to code: a DrawerLayout root, a FrameLayout for tab content, a
 * RadioGroup of five bottom tabs, an overlay holding five guide images and a navigation
 * FrameLayout, all found once in the constructor and kept as final fields. The screen's
 * HomeViewModel enters through setVariable or setViewModel, which marks the view-model bit.
 * executeBindings clears any pending bits and writes to no view. Every static inflate and bind
 * method ends in the constructor, and bind gets there only after checking the root's layout tag.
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
 * Binding for activity_home: the drawer, the tab container and bottom bar, and the guide overlay. The
 * HomeViewModel is held for the screen; it has no observable fields to bind.
 */
public class ActivityHomeBinding extends ViewDataBinding {

    /**
     * With no includes, every non-root view is found by id, and each put gives a view its slot in
     * the bindings array, from 1 for layout_container up to 14 for nav_view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_container, 1);
        sViewsWithIds.put(R.id.rg_bottom, 2);
        sViewsWithIds.put(R.id.rb_main, 3);
        sViewsWithIds.put(R.id.rb_mall, 4);
        sViewsWithIds.put(R.id.rb_msg, 5);
        sViewsWithIds.put(R.id.rb_news, 6);
        sViewsWithIds.put(R.id.rb_me, 7);
        sViewsWithIds.put(R.id.flayout_guide, 8);
        sViewsWithIds.put(R.id.iv_guide01, 9);
        sViewsWithIds.put(R.id.iv_guide02, 10);
        sViewsWithIds.put(R.id.iv_guide03, 11);
        sViewsWithIds.put(R.id.iv_guide04, 12);
        sViewsWithIds.put(R.id.iv_guide05, 13);
        sViewsWithIds.put(R.id.nav_view, 14);
    }
    // views
    public final android.support.v4.widget.DrawerLayout drawerLayout;
    public final android.widget.FrameLayout flayoutGuide;
    public final android.widget.ImageView ivGuide01;
    public final android.widget.ImageView ivGuide02;
    public final android.widget.ImageView ivGuide03;
    public final android.widget.ImageView ivGuide04;
    public final android.widget.ImageView ivGuide05;
    public final android.widget.FrameLayout layoutContainer;
    public final android.widget.FrameLayout navView;
    public final android.widget.RadioButton rbMain;
    public final android.widget.RadioButton rbMall;
    public final android.widget.RadioButton rbMe;
    public final android.widget.RadioButton rbMsg;
    public final android.widget.RadioButton rbNews;
    public final android.widget.RadioGroup rgBottom;
    // variables
    private com.elleto.autozibusiness.module.home.viewmodel.HomeViewModel mViewModel;
    // bit 0: viewModel, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public ActivityHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 15 covers slots 0 through 14: the root plus the fourteen id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[0];
        this.drawerLayout.setTag(null);
        this.flayoutGuide = (android.widget.FrameLayout) bindings[8];
        this.ivGuide01 = (android.widget.ImageView) bindings[9];
        this.ivGuide02 = (android.widget.ImageView) bindings[10];
        this.ivGuide03 = (android.widget.ImageView) bindings[11];
        this.ivGuide04 = (android.widget.ImageView) bindings[12];
        this.ivGuide05 = (android.widget.ImageView) bindings[13];
        this.layoutContainer = (android.widget.FrameLayout) bindings[1];
        this.navView = (android.widget.FrameLayout) bindings[14];
        this.rbMain = (android.widget.RadioButton) bindings[3];
        this.rbMall = (android.widget.RadioButton) bindings[4];
        this.rbMe = (android.widget.RadioButton) bindings[7];
        this.rbMsg = (android.widget.RadioButton) bindings[5];
        this.rbNews = (android.widget.RadioButton) bindings[6];
        this.rgBottom = (android.widget.RadioGroup) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with the full-rebind bit alone; the constructor's call here is
            // what first overwrites the -1 start value.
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
        // Only id 3 is accepted and routed to setViewModel; any other id returns false, telling
        // the caller this binding has no such variable. A value that is not a HomeViewModel throws
        // ClassCastException at the cast.
        switch (variableId) {
            case 3:
                setViewModel((com.elleto.autozibusiness.module.home.viewmodel.HomeViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Stores the model before flagging bit 0, then reports the change under id 3 to property
     * listeners and asks for a rebind; null is stored like any other value.
     */
    public void setViewModel(com.elleto.autozibusiness.module.home.viewmodel.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public com.elleto.autozibusiness.module.home.viewmodel.HomeViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered with this binding, so no field change can make it
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags inside one lock keeps a flag raised by another thread
            // during this pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elleto.autozibusiness.module.home.viewmodel.HomeViewModel viewModel = mViewModel;
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityHomeBinding>inflate(inflater, R.layout.activity_home, root, attachToRoot, bindingComponent);
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(R.layout.activity_home, null, false), bindingComponent);
    }

    public static ActivityHomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Because equals is called on the literal, a null tag fails the check rather than
        // throwing; only a root inflated from activity_home has this tag.
        if (!"layout/activity_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHomeBinding(bindingComponent, view);
    }
}
