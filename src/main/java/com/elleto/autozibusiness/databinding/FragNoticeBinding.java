/*
 * Connects the frag_notice layout to a NoticeViewModel: its noticeItems list feeds the
 * RecyclerView adapter, and its emptyView integer sets the visibility of layoutEmpty.
 * setViewModel, or a change callback from either registered observable, sets a dirty bit and
 * requests a rebind. executeBindings then reads the model and re-registers the two observables in
 * slots 0 and 1. It applies only the view updates whose bit masks match the flags it took.
 * onFieldChange is how the registered observables mark themselves dirty between passes.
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
 * Binding for frag_notice: the notices bound to NoticeViewModel.noticeItems (item_notice rows) and the
 * empty view whose visibility is emptyView.
 */
public class FragNoticeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, every bound view is found through the binding tags the layout gives it,
        // and each tag is cleared once read.
        sViewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout layoutEmpty;
    private final android.widget.FrameLayout mboundView0;
    public final android.support.v7.widget.RecyclerView recyclerView;
    // variables
    private com.elleto.autozibusiness.module.message.viewmodel.NoticeViewModel mViewModel;
    // bit 0: noticeItems, bit 1: emptyView, bit 2: viewModel, bit 3: full rebind
    private long mDirtyFlags = -1L;

    public FragNoticeBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves observable slots 0 (noticeItems) and 1 (emptyView), the same indexes used
        // by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // Slot 0 is the FrameLayout root, slot 1 the list and slot 2 the empty layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.layoutEmpty = (android.widget.LinearLayout) bindings[2];
        this.layoutEmpty.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 3 is set, so the first pass enters every branch, including the one that
            // sets the layout manager.
            mDirtyFlags = 0x8L;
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
            // 3 is the id of the viewModel variable; any other id is refused with false and leaves
            // the binding unchanged.
            case 3:
                setViewModel((com.elleto.autozibusiness.module.message.viewmodel.NoticeViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Setting bit 2 makes the next pass re-read the model's fields and re-register both
     * observables, so replacing the model moves the listeners to the new list and field.
     */
    public void setViewModel(com.elleto.autozibusiness.module.message.viewmodel.NoticeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public com.elleto.autozibusiness.module.message.viewmodel.NoticeViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; within it only fieldId 0 marks
        // the binding dirty, and other ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeNoticeItems(fieldId);
            case 1:
                return onChangeEmptyView(fieldId);
        }
        return false;
    }

    private boolean onChangeNoticeItems(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyView(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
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
        // The model is copied into a local once, so the whole pass works on one instance even if
        // setViewModel runs during it.
        com.elleto.autozibusiness.module.message.viewmodel.NoticeViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter.ItemView viewModelNoticeItemView = null;
        android.databinding.ObservableList<com.elleto.autozibusiness.module.message.viewmodel.NoticeItemViewModel> viewModelNoticeItems = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelEmptyView = null;
        java.lang.Integer viewModelEmptyViewGet = null;
        // The masks combine bits: 0xc is model or full, 0xd adds the list bit, 0xe adds the
        // emptyView bit. If only emptyView changes, flags are 0x2: 0x2 & 0xd is 0, so the adapter
        // is left alone, while 0x2 & 0xe is 2, so the visibility is refreshed.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.noticeItemView
                    viewModelNoticeItemView = viewModel.noticeItemView;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.noticeItems
                    viewModelNoticeItems = viewModel.noticeItems;
                }
                // With a null model this registers null, which drops any listener slot 0 still
                // held on an earlier list.
                updateRegistration(0, viewModelNoticeItems);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.emptyView
                    viewModelEmptyView = viewModel.emptyView;
                }
                // Registers before get() is called, so a later change to the field comes back
                // through onChangeEmptyView.
                updateRegistration(1, viewModelEmptyView);
                if (viewModelEmptyView != null) {
                    // read viewModel.emptyView.get()
                    viewModelEmptyViewGet = viewModelEmptyView.get();
                }
            }
        }
        // Only a full rebind installs the linear layout manager, so it is set once per
        // invalidateAll and not on each data change.
        if ((dirtyFlags & 0x8L) != 0) {
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xdL) != 0) {
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(viewModelNoticeItemView), viewModelNoticeItems, (me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory) null, (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ItemIds) null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // safeUnbox turns a null value into 0. With no model or an unset emptyView, the empty
            // layout therefore gets visibility 0, which is View.VISIBLE.
            this.layoutEmpty.setVisibility(safeUnbox(viewModelEmptyViewGet));
        }
    }

    public static FragNoticeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragNoticeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragNoticeBinding>inflate(inflater, R.layout.frag_notice, root, attachToRoot, bindingComponent);
    }

    public static FragNoticeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragNoticeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.frag_notice, null, false), bindingComponent);
    }

    public static FragNoticeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragNoticeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view not inflated from frag_notice, or with a null tag, makes this throw with the
        // tag in the message.
        if (!"layout/frag_notice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragNoticeBinding(bindingComponent, view);
    }
}
