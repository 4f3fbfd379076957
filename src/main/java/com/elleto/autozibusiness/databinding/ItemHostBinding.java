/*
 * Binds one host row: a LinearLayout that runs the view model's itemCommand on click, two
 * TextViews that show the name and host observables, and an ImageView shown only when isSelected
 * holds true. Five dirty bits track the inputs: 0x1 name, 0x2 host, 0x4 isSelected, 0x8 a new view
 * model and 0x10 a full invalidation. setViewModel and the three change handlers set bits and
 * request a rebind. executeBindings takes a snapshot and clears it under the lock, re-registers
 * each observable in its slot, reads current values, and updates only views whose masks overlap
 * the snapshot.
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
import com.elleto.autozibusiness.module.host.viewmodel.HostItemViewModel;

public class ItemHostBinding extends ViewDataBinding {

    /**
     * Both are null, so every bound view is found through its layout tag and none by plain id.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private HostItemViewModel mViewModel;
    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 0x10.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final ImageView mboundView3;

    public ItemHostBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves three observable slots: 0 for name, 1 for host and 2 for isSelected, matching
        // the updateRegistration calls.
        super(bindingComponent, root, 3);
        // Returns four views, indexed 0 to 3, taken from the tagged layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 falls inside every view mask (0x18, 0x19, 0x1a, 0x1c), so the first pass
            // refreshes all four views.
            mDirtyFlags = 0x10L;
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
        // Only variable id 3 is applied, through setViewModel; other ids return false so the
        // caller can try another binding.
        switch (variableId) {
            case 3:
                setViewModel((HostItemViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(HostItemViewModel ViewModel) {
        // Stored before the bit is set, so the rebind reads this instance; 0x8 falls inside every
        // view mask, so a swap refreshes all four views.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public HostItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the slot given to updateRegistration: 0 to name, 1 to host, 2 to isSelected;
        // any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeNameViewMode((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeHostViewMode((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeIsSelectedVi((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNameViewMode(ObservableField<String> NameViewMode, int fieldId) {
        // fieldId 0 is the whole-value notice from ObservableField.set. The handler marks 0x1 and
        // returns true so the base class schedules a rebind; other field ids are ignored.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeHostViewMode(ObservableField<String> HostViewMode, int fieldId) {
        // Marks 0x2, which appears only in mask 0x1a, so a host change updates just the host text.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeIsSelectedVi(ObservableField<Boolean> IsSelectedVi, int fieldId) {
        // Marks 0x4, which appears only in mask 0x1c, so a selection change updates just the icon
        // visibility.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing together under the lock means a change that arrives during this
            // pass sets fresh bits and leads to another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nameNameViewMode = null;
        // View.GONE is used when isSelected or its value is null.
        int isSelectedVisibility = android.view.View.GONE;
        java.lang.String hostHostViewMode = null;
        ReplyCommand itemCommand = null;
        android.databinding.ObservableField<java.lang.String> nameViewMode = null;
        android.databinding.ObservableField<java.lang.String> hostViewMode = null;
        android.databinding.ObservableField<java.lang.Boolean> itemViewModelIsSelected = null;
        HostItemViewModel viewModel = mViewModel;
        java.lang.Boolean isSelectedValue = null;

        // 0x1f covers all five input bits; with none set, the reads are skipped.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a host change alone leaves 0x2, and 0x2 & 0x18 is 0, so itemCommand is
            // neither read nor rebound.
            if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemCommand
                    itemCommand = viewModel.itemCommand;
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.name
                    nameViewMode = viewModel.name;
                }
                // Called even with a null field, so a listener left on a previous view model's
                // name is removed and the current field is watched through slot 0.
                updateRegistration(0, nameViewMode);


                if (nameViewMode != null) {
                    // read viewModel.name.get()
                    nameNameViewMode = nameViewMode.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.host
                    hostViewMode = viewModel.host;
                }
                // Slot 1 now tracks the current host field, so setting it later calls
                // onChangeHostViewMode.
                updateRegistration(1, hostViewMode);


                if (hostViewMode != null) {
                    // read viewModel.host.get()
                    hostHostViewMode = hostViewMode.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isSelected
                    itemViewModelIsSelected = viewModel.isSelected;
                }
                // Slot 2 tracks isSelected, so setting it later calls onChangeIsSelectedVi.
                updateRegistration(2, itemViewModelIsSelected);


                if (itemViewModelIsSelected != null) {
                    // read viewModel.isSelected.get()
                    isSelectedValue = itemViewModelIsSelected.get();
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (isSelectedValue != null && isSelectedValue) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }


                // visibility stays GONE while the selection state is unknown
                if (isSelectedValue != null) {
                    // true gives VISIBLE, false gives GONE.
                    isSelectedVisibility = ((isSelectedValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
        }
        // Each update reuses the mask of its read, so a view is touched only when one of its
        // inputs changed.
        if ((dirtyFlags & 0x18L) != 0) {

            ViewBindingAdapter.clickCommand(this.mboundView0, itemCommand);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A missing view model or name field leaves the value null, and that null is what
            // reaches setText.
            TextViewBindingAdapter.setText(this.mboundView1, nameNameViewMode);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Example: after setViewModel the flags are 0x8, and 0x8 & 0x1a is nonzero, so the
            // host text is reapplied from the new view model.
            TextViewBindingAdapter.setText(this.mboundView2, hostHostViewMode);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView3.setVisibility(isSelectedVisibility);
        }
    }

    public static ItemHostBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent when none is supplied.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHostBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_host under root, attaching only when attachToRoot is true,
        // and returns the matching binding.
        return (ItemHostBinding) DataBindingUtil.<ItemHostBinding>inflate(inflater, R.layout.item_host, root, attachToRoot, bindingComponent);
    }

    public static ItemHostBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHostBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attach, so no parent layout params apply, then binds
        // the detached view.
        return bind(inflater.inflate(R.layout.item_host, null, false), bindingComponent);
    }

    public static ItemHostBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHostBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged as the item_host layout root is accepted; a wrong or missing tag
        // throws a RuntimeException that names the tag found.
        if (!"layout/item_host_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHostBinding(bindingComponent, view);
    }
}
