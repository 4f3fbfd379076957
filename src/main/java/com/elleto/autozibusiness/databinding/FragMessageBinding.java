/*
 * Binds a MessageViewModel to a message list screen in which a SmartRefreshLayout wraps a
 * RecyclerView and a LinearLayout used as the empty view. Replacing the model, or a change in
 * msgItems or showEmpty, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then
 * takes those bits and updates only the affected parts: the empty view's visibility, the layout
 * manager, the load-more command or the adapter. The static inflate and bind methods create
 * instances, and bind accepts only views tagged for this layout.
 */
package com.elleto.autozibusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.kelin.mvvmlight.bindingadapter.recyclerview.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.module.message.viewmodel.MessageItemViewModel;
import com.elleto.autozibusiness.module.message.viewmodel.MessageViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.tatarka.bindingcollectionadapter.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.LayoutManagers;
import me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory;

public class FragMessageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll sets 0x8. The bits are 0x1
     * for a msgItems change, 0x2 for a showEmpty change, 0x4 for a replaced model and 0x8 for a
     * full refresh.
     */
    private long mDirtyFlags = -1L;
    private MessageViewModel mViewModel;
    private final LinearLayout mboundView2;
    public final RecyclerView recycleview;
    public final SmartRefreshLayout switchLayout;

    public FragMessageBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the count of watched local fields: 0 is msgItems and 1 is showEmpty.
        super(bindingComponent, root, 2);
        // There are no included layouts. Three views are mapped: the refresh layout at slot 0, the
        // list at slot 1 and the empty view at slot 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.recycleview = (RecyclerView) bindings[1];
        this.recycleview.setTag(null);
        this.switchLayout = (SmartRefreshLayout) bindings[0];
        this.switchLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 alone is enough, because every mask in executeBindings includes
                // it.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 3:
                // Id 3 matches the id announced in setViewModel. Any other id returns false.
                setViewModel((MessageViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(MessageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets 0x4, which falls inside the 0xc, 0xd and 0xe masks, so the next pass rereads
            // every model value but keeps the current layout manager.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public MessageViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMsgItemsView((ObservableList<MessageItemViewModel>) object, fieldId);
            case 1 :
                return onChangeShowEmptyVie((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMsgItemsView(ObservableList<MessageItemViewModel> MsgItemsView, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the binding dirty. Any other property id is ignored and returns
            // false. showEmpty follows the same rule with bit 0x2.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeShowEmptyVie(ObservableField<Boolean> ShowEmptyVie, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and reset under the lock, so changes made while the views update
        // schedule a further pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowEmptyVie1Gone0View8 = android.view.View.GONE;
        ObservableList<MessageItemViewModel> viewModelMsgItems = null;
        ReplyCommand<Integer> viewModelLoadMoreCommand = null;
        ObservableField<Boolean> viewModelShowEmpty = null;
        MessageViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter.ItemView viewModelMsgItemView = null;
        Boolean viewModelShowEmptyGet = null;

        // 0xf is the union of all four bits. With none set, no value is read.
        if ((dirtyFlags & 0xfL) != 0) {

            // The load-more command is reread only when the model is replaced or on a full
            // refresh, because it is not an observable field.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.loadMoreCommand
                    viewModelLoadMoreCommand = viewModel.loadMoreCommand;
                }
            }

            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.msgItems
                    viewModelMsgItems = viewModel.msgItems;
                    // read viewModel.msgItemView
                    viewModelMsgItemView = viewModel.msgItemView;
                }
                // Re-registers local field 0 on the current list, or on none if the model is null,
                // so later list changes set 0x1.
                updateRegistration(0, viewModelMsgItems);
            }

            // Example: showEmpty.set(true) reaches onFieldChange with id 1 and sets 0x2. Here
            // get() returns true, so VISIBLE goes to the empty view, while the adapter step (0xd)
            // is skipped.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.showEmpty
                    viewModelShowEmpty = viewModel.showEmpty;
                }
                updateRegistration(1, viewModelShowEmpty);

                if (viewModelShowEmpty != null) {
                    // read viewModel.showEmpty.get()
                    viewModelShowEmptyGet = viewModelShowEmpty.get();
                }

                if ((dirtyFlags & 0xeL) != 0) {
                    if(viewModelShowEmptyGet != null && viewModelShowEmptyGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // A null model, field or value leaves the int at View.GONE, so the empty
                // view stays hidden when nothing is bound.
                if (viewModelShowEmptyGet != null) {
                        // visible when viewModel.showEmpty is true, gone otherwise
                        viewModelShowEmptyVie1Gone0View8 = ((viewModelShowEmptyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // This runs for a showEmpty change, a new model or a full refresh.
            this.mboundView2.setVisibility(viewModelShowEmptyVie1Gone0View8);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only a full refresh installs the linear layout manager, so this happens once after
            // construction.
            BindingRecyclerViewAdapters.setLayoutManager(this.recycleview, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Hands the model's load-more command, or null, to the list.
            ViewBindingAdapter.onLoadMoreCommand(this.recycleview, viewModelLoadMoreCommand);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Rebuilds the adapter from msgItemView and msgItems when the list, the model or a
            // full refresh is flagged, with no adapter factory and no item ids.
            BindingRecyclerViewAdapters.setAdapter(this.recycleview, BindingCollectionAdapters.toItemViewArg(viewModelMsgItemView), viewModelMsgItems, (BindingRecyclerViewAdapterFactory)null, (BindingRecyclerViewAdapter.ItemIds) null);
        }
    }
    public static FragMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates frag_message through DataBindingUtil with the given parent, attach flag and
        // component.
        return (FragMessageBinding)DataBindingUtil.<FragMessageBinding>inflate(inflater, R.layout.frag_message, root, attachToRoot, bindingComponent);
    }
    public static FragMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragMessageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.frag_message, null, false), bindingComponent);
    }
    public static FragMessageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragMessageBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must name frag_message. A view from any other layout throws a
        // RuntimeException.
        if (!"layout/frag_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragMessageBinding(bindingComponent, view);
    }
}
