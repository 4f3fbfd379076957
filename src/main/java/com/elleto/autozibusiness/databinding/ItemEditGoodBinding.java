/*
 * Binds one goods row: a LinearLayout whose click runs the view model's itemCommand, a TextView
 * that shows the name observable, and an ImageView shown only when isSelected holds true. Dirty
 * bits drive all the work: 0x1 marks a name change, 0x2 an isSelected change, 0x4 a new view model
 * and 0x8 a full invalidation. Change callbacks and setViewModel set these bits and request a
 * rebind. executeBindings then reads and clears them under the lock, re-registers both
 * observables, and updates only the views whose masks overlap the pending bits.
 */
package com.elleto.autozibusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.module.askorder.viewmodel.EditGoodItemViewModel;

public class ItemEditGoodBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no includes and no id-only views, so every bound view is found through its
        // tag.
        sIncludes = null;
        sViewsWithIds = null;
    }

    private
    EditGoodItemViewModel mViewModel;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final ImageView mboundView2;

    public ItemEditGoodBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves two observable slots, 0 for name and 1 for isSelected, which match the
        // updateRegistration calls in executeBindings.
        super(bindingComponent, root, 2);
        // Returns three views, indexed 0 to 2, from the tagged layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 falls inside every mask used in executeBindings (0xc, 0xd, 0xe), so all three
            // views are refreshed.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is applied; any other id returns false.
        if (3 == variableId) {
            setViewModel((EditGoodItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(EditGoodItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 falls inside all three masks, so a new view model rebinds the click command, the
            // name text and the icon visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public
    EditGoodItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: slot 0 goes to the name handler
        // and slot 1 to the isSelected handler, and any other slot is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeNameViewMode((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeIsSelectedVi((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNameViewMode(ObservableField<String> NameViewMode, int fieldId) {
        // fieldId 0 is the whole-value notice an ObservableField sends when set. The handler marks
        // bit 0x1 and returns true, which makes the base class request a rebind.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeIsSelectedVi(ObservableField<Boolean> IsSelectedVi, int fieldId) {
        // Marks 0x2, which only mask 0xe contains, so a selection change refreshes just the icon
        // visibility.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking a snapshot and clearing it lets bits set by callbacks during this pass
            // trigger a further rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nameNameViewMode = null;
        // View.GONE is used when isSelected or its value is null.
        int isSelectedVisibility = android.view.View.GONE;
        ReplyCommand itemCommand = null;
        android.databinding.ObservableField<java.lang.String> nameViewMode = null;
        android.databinding.ObservableField<java.lang.Boolean> itemViewModelIsSelected = null;
        EditGoodItemViewModel viewModel = mViewModel;
        java.lang.Boolean isSelectedValue = null;

        // 0xf covers all four input bits; if none is set, nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // Example: a name change alone leaves 0x1, and 0x1 & 0xc is 0, so itemCommand is not
            // read and the click binding below is skipped.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemCommand
                    itemCommand = viewModel.itemCommand;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.name
                    nameViewMode = viewModel.name;
                }
                // Runs even when the field is null, so the listener on a previous view model's
                // name is dropped and one is attached to the current field; later changes reach
                // onChangeNameViewMode through slot 0.
                updateRegistration(0, nameViewMode);


                if (nameViewMode != null) {
                    // read viewModel.name.get()
                    nameNameViewMode = nameViewMode.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isSelected
                    itemViewModelIsSelected = viewModel.isSelected;
                }
                // Slot 1 watches isSelected, so a later set on it calls onChangeIsSelectedVi.
                updateRegistration(1, itemViewModelIsSelected);


                if (itemViewModelIsSelected != null) {
                    // read viewModel.isSelected.get()
                    isSelectedValue = itemViewModelIsSelected.get();
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (isSelectedValue != null && isSelectedValue) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }


                // visibility stays GONE while the selection state is unknown
                if (isSelectedValue != null) {
                    // A true value gives VISIBLE and false gives GONE.
                    isSelectedVisibility = ((isSelectedValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
        }
        // Each view update reuses its read mask, so a view changes only when one of its own inputs
        // was dirty.
        if ((dirtyFlags & 0xcL) != 0) {

            ViewBindingAdapter.clickCommand(this.mboundView0, itemCommand);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // When the view model or its name field is null, the null value read above is what
            // reaches setText.
            TextViewBindingAdapter.setText(this.mboundView1, nameNameViewMode);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView2.setVisibility(isSelectedVisibility);
        }
    }

    public static ItemEditGoodBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemEditGoodBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the row layout under root, attaching it only if attachToRoot is
        // true, and returns the binding created for it.
        return DataBindingUtil.<ItemEditGoodBinding>inflate(inflater, R.layout.item_edit_good, root, attachToRoot, bindingComponent);
    }

    public static ItemEditGoodBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemEditGoodBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout params apply, then binds the detached
        // root.
        return bind(inflater.inflate(R.layout.item_edit_good, null, false), bindingComponent);
    }

    public static ItemEditGoodBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemEditGoodBinding bind(View view, DataBindingComponent bindingComponent) {
        // Requires the marker tag of the item_edit_good layout; any other tag, including none,
        // throws a RuntimeException that reports the tag found.
        if (!"layout/item_edit_good_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEditGoodBinding(bindingComponent, view);
    }
}
