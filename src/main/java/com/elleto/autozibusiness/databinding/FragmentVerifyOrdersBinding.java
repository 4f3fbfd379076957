/*
 * Binds the fragment_verify_orders layout and keeps the search EditText's hint in step with the
 * view model's observable searchHint. setViewModel stores the model and marks bit 0x2, while a
 * change to searchHint reaches onFieldChange and marks bit 0x1, and each path leads to a rebind.
 * executeBindings then reads the current model, moves the listener onto its searchHint and copies
 * the value into the hint. The clear icon, refresh layout and recycler view are exposed only as
 * fields for callers to drive.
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
 * Binding for fragment_verify_orders: the search box, whose hint is VerifyOrdersVM.searchHint, and
 * the order list in a refresh layout.
 */
public class FragmentVerifyOrdersBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // etSale has no entry because mapBindings finds it at slot 1 through its binding
        // expression; the listed ids fill slots 2 to 4.
        sViewsWithIds.put(R.id.iv_clear, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    // views
    public final android.widget.EditText etSale;
    public final android.widget.ImageView ivClear;
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    // variables
    private com.elleto.autozibusiness.module.workspc.sale.viewmodel.VerifyOrdersVM mViewModel;
    // bit 0: searchHint, bit 1: viewModel, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public FragmentVerifyOrdersBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, local field id 0, which updateRegistration and
        // onFieldChange use for searchHint.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.etSale = (android.widget.EditText) bindings[1];
        this.etSale.setTag(null);
        this.ivClear = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[4];
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Full rebind is 0x4 here because bits 0x1 and 0x2 belong to searchHint and viewModel.
            mDirtyFlags = 0x4L;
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
        switch (variableId) {
            // 3 is the id this binding also passes to notifyPropertyChanged for viewModel; a value
            // of another type throws ClassCastException, while null is accepted.
            case 3:
                setViewModel((com.elleto.autozibusiness.module.workspc.sale.viewmodel.VerifyOrdersVM) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Null is allowed: the next rebind then clears the hint and drops the listener on the previous
     * model's searchHint.
     */
    public void setViewModel(com.elleto.autozibusiness.module.workspc.sale.viewmodel.VerifyOrdersVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public com.elleto.autozibusiness.module.workspc.sale.viewmodel.VerifyOrdersVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the field passed to updateRegistration(0, ...) in executeBindings, that
            // is, the current searchHint.
            case 0:
                return onChangeSearchHint(fieldId);
        }
        return false;
    }

    private boolean onChangeSearchHint(int fieldId) {
        // Field id 0 is the whole-object change an ObservableField reports from set(); returning
        // true makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elleto.autozibusiness.module.workspc.sale.viewmodel.VerifyOrdersVM viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelSearchHint = null;
        java.lang.String viewModelSearchHintGet = null;
        // 0x7 covers every bit, so any change, even of the model alone, re-reads searchHint.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.searchHint
                    viewModelSearchHint = viewModel.searchHint;
                }
                // Runs even when the field is null: it unregisters the listener from a previously
                // bound searchHint and registers on the new one, so only the current model's field
                // can trigger rebinds.
                updateRegistration(0, viewModelSearchHint);
                if (viewModelSearchHint != null) {
                    // read viewModel.searchHint.get()
                    viewModelSearchHintGet = viewModelSearchHint.get();
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: setViewModel(vm) marks 0x2, and the rebind reads vm.searchHint.get() and
            // sets it as the hint; a later vm.searchHint.set(s) marks 0x1, and the next rebind
            // shows s. With no model, the hint is set to null.
            this.etSale.setHint(viewModelSearchHintGet);
        }
    }

    public static FragmentVerifyOrdersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentVerifyOrdersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentVerifyOrdersBinding>inflate(inflater, R.layout.fragment_verify_orders, root, attachToRoot, bindingComponent);
    }

    public static FragmentVerifyOrdersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentVerifyOrdersBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_verify_orders, null, false), bindingComponent);
    }

    public static FragmentVerifyOrdersBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentVerifyOrdersBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_verify_orders_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentVerifyOrdersBinding(bindingComponent, view);
    }
}
