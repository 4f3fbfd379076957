/*
 * Builds and refreshes the edit-goods screen by binding an EditGoodVM to a layout that holds an
 * included toolbar, a search EditText inside a LinearLayout, and a RecyclerView. Setting the
 * model, or a change in its items list or showSearch flag, ORs a bit into mDirtyFlags and requests
 * a rebind. executeBindings later takes and clears those bits and pushes only the affected values
 * into the views. The static inflate and bind methods are the entry points, and bind rejects any
 * view whose root tag does not name this layout.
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
import android.widget.EditText;
import android.widget.LinearLayout;

import com.kelin.mvvmlight.bindingadapter.edittext.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.module.askorder.viewmodel.EditGoodItemViewModel;
import com.elleto.autozibusiness.module.askorder.viewmodel.EditGoodVM;

import me.tatarka.bindingcollectionadapter.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.LayoutManagers;
import me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory;

public class FragEditGoodBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The root view (slot 0) includes the tool_bar layout, and its binding is placed in slot 4
        // of the five-slot array that mapBindings fills.
        sIncludes.setIncludes(0, new String[] {"tool_bar"}, new int[] {4}, new int[] {R.layout.tool_bar});
        sViewsWithIds = null;
    }
    public final EditText etSearch;
    public final ToolBarBinding layoutAppbar;
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x10. The bits
     * are 0x1 for a toolbar change, 0x2 for an items list change, 0x4 for a showSearch change, 0x8
     * for a replaced view model and 0x10 for a full refresh.
     */
    private long mDirtyFlags = -1L;
    private EditGoodVM mViewModel;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    public final RecyclerView rvEditGood;

    public FragEditGoodBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the count of watched local fields: 0 is the toolbar binding, 1 is the items
        // list and 2 is showSearch, matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.etSearch = (EditText) bindings[2];
        this.etSearch.setTag(null);
        this.layoutAppbar = (ToolBarBinding) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rvEditGood = (RecyclerView) bindings[3];
        this.rvEditGood.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the layout manager is set even before any model
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because every mask tested in executeBindings
                // contains 0x10, so this one bit forces every view update.
                mDirtyFlags = 0x10L;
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
        // The included toolbar keeps its own flags, so work pending there also counts as pending
        // here.
        if (layoutAppbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 3 is the same id announced in setViewModel. Any other id is reported as
            // not handled.
            case 3:
                setViewModel((EditGoodVM) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(EditGoodVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only 0x8 is set. The next pass rereads afterCommand, items, itemView and showSearch
            // from the new model, but it does not reset the layout manager.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public EditGoodVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutAppbar((ToolBarBinding) object, fieldId);
            case 1 :
                return onChangeItemsViewMod((ObservableList<EditGoodItemViewModel>) object, fieldId);
            case 2 :
                return onChangeShowSearchVi((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutAppbar(ToolBarBinding LayoutAppbar, int fieldId) {
        // Only fieldId 0 marks the binding dirty. Any other property id returns false and
        // schedules nothing. The other two handlers follow the same rule with their own bits.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemsViewMod(ObservableList<EditGoodItemViewModel> ItemsViewMod, int fieldId) {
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
    private boolean onChangeShowSearchVi(ObservableField<Boolean> ShowSearchVi, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a change that arrives while binding sets
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowSearchVi1Gone0View8 = 0;
        ReplyCommand<String> viewModelEtSearchafterCommand = null;
        ObservableList<EditGoodItemViewModel> viewModelItems = null;
        me.tatarka.bindingcollectionadapter.ItemView viewModelItemView = null;
        EditGoodVM viewModel = mViewModel;
        ObservableField<Boolean> viewModelShowSearch = null;
        Boolean viewModelShowSearchGet = null;

        // The mask 0x1e covers every bit except the toolbar's 0x1. A change to the toolbar alone
        // skips all model reads and only runs the toolbar's own pending bindings at the end.
        if ((dirtyFlags & 0x1eL) != 0) {

            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.afterCommand
                    viewModelEtSearchafterCommand = viewModel.afterCommand;
                }
            }

            // Example: an items list change sets 0x2, so only this block and the adapter step run.
            // The edit text command (0x18) and the search row visibility (0x1c) stay untouched.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                    // read viewModel.itemView
                    viewModelItemView = viewModel.itemView;
                }
                // Points local field 1 at the current list, or at none when the model is null, so
                // later list changes come back through onFieldChange and set 0x2.
                updateRegistration(1, viewModelItems);
            }

            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.showSearch
                    viewModelShowSearch = viewModel.showSearch;
                }
                updateRegistration(2, viewModelShowSearch);

                if (viewModelShowSearch != null) {
                    // read viewModel.showSearch.get()
                    viewModelShowSearchGet = viewModelShowSearch.get();
                }

                if ((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelShowSearchGet != null && viewModelShowSearchGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // When the model, field or value is null, the int keeps its initial 0, which
                // equals View.VISIBLE, so the search row stays shown.
                if (viewModelShowSearchGet != null) {
                        // visible when viewModel.showSearch is true, gone otherwise
                        viewModelShowSearchVi1Gone0View8 = ((viewModelShowSearchGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Only the third command slot receives the model's afterCommand. The first two slots
            // are passed null.
            ViewBindingAdapter.editTextCommand(this.etSearch, (ReplyCommand<String>)null, (ReplyCommand<String>)null, viewModelEtSearchafterCommand);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.mboundView1.setVisibility(viewModelShowSearchVi1Gone0View8);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // This runs only on a full refresh (0x10), so it sets a linear layout manager once per
            // invalidateAll.
            BindingRecyclerViewAdapters.setLayoutManager(this.rvEditGood, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The adapter is rebuilt from itemView and items whenever the list, the model or a
            // full refresh is flagged. Null is passed for the adapter factory and the item ids.
            BindingRecyclerViewAdapters.setAdapter(this.rvEditGood, BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelItems, (BindingRecyclerViewAdapterFactory)null, (BindingRecyclerViewAdapter.ItemIds) null);
        }
        // Runs on every pass, so flags set by invalidateAll on the included toolbar are applied
        // here as well.
        layoutAppbar.executePendingBindings();
    }
    public static FragEditGoodBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragEditGoodBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragEditGoodBinding)DataBindingUtil.<FragEditGoodBinding>inflate(inflater, R.layout.frag_edit_good, root, attachToRoot, bindingComponent);
    }
    public static FragEditGoodBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragEditGoodBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind, so the root tag check
        // applies.
        return bind(inflater.inflate(R.layout.frag_edit_good, null, false), bindingComponent);
    }
    public static FragEditGoodBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragEditGoodBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from any other layout throws a
        // RuntimeException.
        if (!"layout/frag_edit_good_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragEditGoodBinding(bindingComponent, view);
    }
}
