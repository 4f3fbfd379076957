/*
 * Binds the activity_host layout: a LinearLayout root holding an included tool_bar_white binding
 * and a RecyclerView whose adapter is built from HostViewModel's items list and itemView. Setting
 * the model, a change in the items list and a full rebind each set their own dirty bit, and
 * executeBindings uses those bits to decide what to reread and which adapter calls to repeat. The
 * items list sits in observable slot 0, so list changes come back through onFieldChange.
 * Invalidation, pending checks and binding also pass on to the included toolbar binding.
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
 * Binding for activity_host: a toolbar and the host list bound to HostViewModel.items through its
 * itemView (item_host rows).
 */
public class ActivityHostBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root (index 0) holds one include, tool_bar_white, whose binding takes slot 2; the
        // array size 3 matches the count passed to mapBindings. There is no id map, so the
        // RecyclerView at slot 1 is found through its binding tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"tool_bar_white"},
                new int[]{2},
                new int[]{R.layout.tool_bar_white});
        sViewsWithIds = null;
    }
    // views
    public final ToolBarWhiteBinding layoutAppbar;
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.RecyclerView recyclerView;
    // variables
    private com.elleto.autozibusiness.module.host.viewmodel.HostViewModel mViewModel;
    // bit 0: items, bit 1: viewModel, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public ActivityHostBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.layoutAppbar = (ToolBarWhiteBinding) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 2 (full rebind), which makes executeBindings reread both model fields and
            // also set the layout manager. The toolbar binding is invalidated as well, so it
            // rebinds too.
            mDirtyFlags = 0x4L;
        }
        layoutAppbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutAppbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 3:
                setViewModel((com.elleto.autozibusiness.module.host.viewmodel.HostViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(com.elleto.autozibusiness.module.host.viewmodel.HostViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public com.elleto.autozibusiness.module.host.viewmodel.HostViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItems(fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 is what the list listener reports for a change to the list; on it bit 0 is set and
     * true is returned so that a rebind follows, and any other id is ignored.
     */
    private boolean onChangeItems(int fieldId) {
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
        com.elleto.autozibusiness.module.host.viewmodel.HostViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter.ItemView viewModelItemView = null;
        android.databinding.ObservableList<com.elleto.autozibusiness.module.host.viewmodel.HostItemViewModel> viewModelItems = null;
        // 0x7 matches any pending bit, and 0x6 means the model was set or a full rebind is due.
        // Example: if only setViewModel has run, the flags are 0x2, so itemView and items are
        // reread and the adapter is set again, but the layout manager is left alone. After
        // invalidateAll (0x4) the layout manager is set as well.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemView
                    viewModelItemView = viewModel.itemView;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                }
                // Moves the slot 0 listener to the current list, dropping the one on any previous
                // list; with a null list or a null model the slot is left unregistered.
                updateRegistration(0, viewModelItems);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // This runs only on a full rebind, so a new model or a list change does not replace
            // the layout manager.
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // This runs on every pending bit, so a change to the items list alone also sets the
            // adapter again with the current list.
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelItems, (me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory) null, (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ItemIds) null);
        }
        layoutAppbar.executePendingBindings();
    }

    public static ActivityHostBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHostBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityHostBinding>inflate(inflater, R.layout.activity_host, root, attachToRoot, bindingComponent);
    }

    public static ActivityHostBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHostBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_host, null, false), bindingComponent);
    }

    public static ActivityHostBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHostBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_host_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHostBinding(bindingComponent, view);
    }
}
