/*
 * Gives the records list screen typed references to its search view, status and time filter texts,
 * refresh layout and RecyclerView. It also holds one variable, an IndentsFragmentVm. setViewModel
 * stores the model, marks bit 0 dirty, notifies id 3 and asks for a rebind; setVariable routes id
 * 3 to the same setter. executeBindings snapshots and clears the flags under the lock.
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
 * Binding for fragment_indents: the search view, the status and time filters and the record list.
 * The IndentsFragmentVm is held for the screen, which sets its adapter.
 */
public class FragmentIndentsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Five ids map to slots 1 to 5. The root is slot 0.
        sViewsWithIds.put(R.id.search_view, 1);
        sViewsWithIds.put(R.id.tv_status, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    public final android.support.v7.widget.SearchView searchView;
    public final android.widget.TextView tvStatus;
    public final android.widget.TextView tvTime;
    // variables
    private com.elleto.autozibusiness.module.workspc.record.viewmodel.IndentsFragmentVm mViewModel;
    // bit 0: viewModel, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public FragmentIndentsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the tree once into six slots. A type mismatch at any id shows up as a
        // ClassCastException below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[5];
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4];
        this.searchView = (android.support.v7.widget.SearchView) bindings[1];
        this.tvStatus = (android.widget.TextView) bindings[2];
        this.tvTime = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Runs after all view fields are set, so the first rebind never sees a null view field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 1. Bit 0 stays clear until setViewModel runs.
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
        switch (variableId) {
            // Id 3 is the viewModel variable. A value of another type makes the cast throw
            // ClassCastException.
            case 3:
                setViewModel((com.elleto.autozibusiness.module.workspc.record.viewmodel.IndentsFragmentVm) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Accepts null and stores it as is. The model is not observed, so later changes inside it
     * don't mark this binding dirty.
     */
    public void setViewModel(com.elleto.autozibusiness.module.workspc.record.viewmodel.IndentsFragmentVm ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 records a new model. For example, flags 0x0 become 0x1, so hasPendingBindings
            // returns true until the rebind runs.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that property 3 changed, before the rebind is queued.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public com.elleto.autozibusiness.module.workspc.record.viewmodel.IndentsFragmentVm getViewModel() {
        // Returns the last value passed to setViewModel, or null if none was set.
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed together under the lock, so a bit set after this block waits
        // for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elleto.autozibusiness.module.workspc.record.viewmodel.IndentsFragmentVm viewModel = mViewModel;
    }

    public static FragmentIndentsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentIndentsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentIndentsBinding>inflate(inflater, R.layout.fragment_indents, root, attachToRoot, bindingComponent);
    }

    public static FragmentIndentsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentIndentsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_indents, null, false), bindingComponent);
    }

    public static FragmentIndentsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentIndentsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root still tagged for fragment_indents. The constructor clears that tag.
        if (!"layout/fragment_indents_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentIndentsBinding(bindingComponent, view);
    }
}
