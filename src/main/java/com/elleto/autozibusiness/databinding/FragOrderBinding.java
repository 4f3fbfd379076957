/*
 * Connects the frag_order layout to an OrderViewModel: its items list and item selector feed the
 * RecyclerView adapter, and its loadMoreCommand is attached to the same list. setViewModel sets
 * bit 1 and a change on the registered items list sets bit 0; each one requests a rebind.
 * executeBindings then re-reads the model and applies every view update whose mask matches. The
 * refresh layout is only exposed as a field; this binding never configures it.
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
 * Binding for frag_order: the orders bound to OrderViewModel.items through its item selector, with its
 * load-more command.
 */
public class FragOrderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The refresh layout is located by id into slot 2; the root and the list are located
        // through their binding tags.
        sViewsWithIds.put(R.id.refresh_layout, 2);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    public final android.support.v7.widget.RecyclerView recyclerView;
    /**
     * No expression touches this view, so its refresh and load behaviour is configured by the
     * holder of the binding.
     */
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    // variables
    private com.elleto.autozibusiness.module.order.viewmodel.OrderViewModel mViewModel;
    // bit 0: items, bit 1: viewModel, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public FragOrderBinding(DataBindingComponent bindingComponent, View root) {
        // A single observable slot, slot 0, is used for the items list.
        super(bindingComponent, root, 1);
        // Slot 0 is the FrameLayout root, slot 1 the list and slot 2 the refresh layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        // There is no setTag(null) here because this view was found by id rather than by a binding
        // tag.
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 alone makes the first pass enter every branch, including the one that sets the
            // layout manager.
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
            // 3 is the id of the viewModel variable; other ids return false with no effect.
            case 3:
                setViewModel((com.elleto.autozibusiness.module.order.viewmodel.OrderViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 1 makes the next pass re-read the selector, the command and the list, and re-register
     * the list in slot 0.
     */
    public void setViewModel(com.elleto.autozibusiness.module.order.viewmodel.OrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public com.elleto.autozibusiness.module.order.viewmodel.OrderViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; within it only fieldId 0 sets the items bit.
        switch (localFieldId) {
            case 0:
                return onChangeItems(fieldId);
        }
        return false;
    }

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
        com.elleto.autozibusiness.module.order.viewmodel.OrderViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter.ItemViewSelector<com.elleto.autozibusiness.module.order.viewmodel.OrderItemViewModel> viewModelItemView = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelLoadMoreCommand = null;
        android.databinding.ObservableList<com.elleto.autozibusiness.module.order.viewmodel.OrderItemViewModel> viewModelItems = null;
        // 0x7 matches any of the three bits and 0x6 matches model or full. After setViewModel the
        // flags are 0x2: 0x2 & 0x6 and 0x2 & 0x7 are both nonzero, so the selector, command and
        // list are read and the adapter and command are set. 0x2 & 0x4 is 0, so the layout manager
        // is kept.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemView
                    viewModelItemView = viewModel.itemView;
                    // read viewModel.loadMoreCommand
                    viewModelLoadMoreCommand = viewModel.loadMoreCommand;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                }
                // With a null model this registers null, which releases the listener on any list
                // registered earlier.
                updateRegistration(0, viewModelItems);
            }
        }
        // Only a full rebind installs the linear layout manager, so it is not rebuilt on data or
        // model changes.
        if ((dirtyFlags & 0x4L) != 0) {
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelItems, (me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory) null, (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ItemIds) null);
        }
        // Runs only on a model or full change, so a change to the items alone does not re-attach
        // the load-more command.
        if ((dirtyFlags & 0x6L) != 0) {
            com.kelin.mvvmlight.bindingadapter.recyclerview.ViewBindingAdapter.onLoadMoreCommand(this.recyclerView, viewModelLoadMoreCommand);
        }
    }

    public static FragOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragOrderBinding>inflate(inflater, R.layout.frag_order, root, attachToRoot, bindingComponent);
    }

    public static FragOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragOrderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.frag_order, null, false), bindingComponent);
    }

    public static FragOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view not inflated from frag_order, or with a null tag, causes this to throw with the
        // tag in the message.
        if (!"layout/frag_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragOrderBinding(bindingComponent, view);
    }
}
