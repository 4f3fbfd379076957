/*
 * Binds the activity_directory layout to a DirectoryVm: three observable string fields of the view
 * model feed the title text, the shelf-status text and the search box, and edits in the search box
 * flow back into mKeyWork. Each observable field is watched as local field 0, 1 or 2, and a change
 * to it sets that same bit in mDirtyFlags. Setting the view model sets bit 3, and a full rebind
 * sets bit 4. executeBindings reads the flags once, refreshes only the views whose bits are set
 * and moves the listeners onto the fields it reads. The back and clear icons, the refresh layout
 * and the list are reached by id only.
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
 * Binding for activity_directory: title and shelf status from the DirectoryVm, the search box two-way
 * bound to mKeyWork, and the goods list in a refresh layout.
 */
public class ActivityDirectoryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts.
        sIncludes = null;
        // Views that have an id but no bound expression go to slots 4 to 7; slots 1 to 3 are the
        // bound text views, found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.iv_clear, 5);
        sViewsWithIds.put(R.id.switch_layout, 6);
        sViewsWithIds.put(R.id.recycle_view, 7);
    }
    // views
    public final android.widget.EditText etSearch;
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView ivClear;
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.RecyclerView recycleView;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout switchLayout;
    public final android.widget.TextView tvShelfStatus;
    public final android.widget.TextView tvTitle;
    // variables
    private com.elleto.autozibusiness.module.workspc.directory.viewmodel.DirectoryVm mViewModel;
    // bit 0: mTitle, bit 1: mShelfStatusName, bit 2: mKeyWork, bit 3: viewModel, bit 4: full rebind
    private long mDirtyFlags = -1L;
    /**
     * Carries edits of etSearch back into viewModel.mKeyWork.
     */
    private android.databinding.InverseBindingListener etSearchAndroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs whenever the search text changes, through the text watcher that a full rebind
        // installs.
        @Override
        public void onChange() {
            // Reads the current text as a String.
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            // Copied to a local so that a concurrent setViewModel cannot swap the model between
            // the null check and the write.
            com.elleto.autozibusiness.module.workspc.directory.viewmodel.DirectoryVm viewModel = mViewModel;
            // If there is no view model, or mKeyWork is null, the typed text is dropped.
            if (viewModel != null) {
                android.databinding.ObservableField<java.lang.String> field = viewModel.mKeyWork;
                if (field != null) {
                    // Setting the field fires onChangeMKeyWork, which schedules a rebind that
                    // writes the same text back to etSearch; the text adapter skips a setText
                    // whose text is unchanged, so the round trip stops there.
                    field.set(callbackArg_0);
                }
            }
        }
    };

    public ActivityDirectoryBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable fields are tracked: mTitle, mShelfStatusName and mKeyWork.
        super(bindingComponent, root, 3);
        // Eight slots: root 0, title 1, shelf status 2, search box 3, then the id-only views 4 to
        // 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.etSearch = (android.widget.EditText) bindings[3];
        // Removes the mapping tag now that the view is held in a field.
        this.etSearch.setTag(null);
        this.ivBack = (android.widget.ImageView) bindings[4];
        this.ivClear = (android.widget.ImageView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recycleView = (android.support.v7.widget.RecyclerView) bindings[7];
        this.switchLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6];
        this.tvShelfStatus = (android.widget.TextView) bindings[2];
        this.tvShelfStatus.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Bit 4 is set here, so the first pass reads every field and installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 alone is enough, because it is part of all three masks in executeBindings, so
            // every view refreshes.
            mDirtyFlags = 0x10L;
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
            // Id 3 is the viewModel variable; a value of any other type fails the cast with a
            // ClassCastException.
            case 3:
                setViewModel((com.elleto.autozibusiness.module.workspc.directory.viewmodel.DirectoryVm) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(com.elleto.autozibusiness.module.workspc.directory.viewmodel.DirectoryVm ViewModel) {
        // The field is assigned before the bit is set, so the pass that follows sees the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 3 makes the next pass re-read all three fields from the new model and move their
            // registrations.
            mDirtyFlags |= 0x8L;
        }
        // Notifies property listeners on this binding that viewModel changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public com.elleto.autozibusiness.module.workspc.directory.viewmodel.DirectoryVm getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the registration index used in executeBindings; any other id
        // returns false.
        switch (localFieldId) {
            case 0:
                return onChangeMTitle(fieldId);
            case 1:
                return onChangeMShelfStatusName(fieldId);
            case 2:
                return onChangeMKeyWork(fieldId);
        }
        return false;
    }

    private boolean onChangeMTitle(int fieldId) {
        // A fieldId of 0 means the whole observable changed; only then is the title bit set, and
        // returning true lets a rebind be scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMShelfStatusName(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMKeyWork(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; flags set by a change during this pass bring on
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elleto.autozibusiness.module.workspc.directory.viewmodel.DirectoryVm viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelMTitle = null;
        java.lang.String viewModelMTitleGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelMShelfStatusName = null;
        java.lang.String viewModelMShelfStatusNameGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelMKeyWork = null;
        java.lang.String viewModelMKeyWorkGet = null;
        // 0x1f covers all five bits, so any pending change enters this block.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is bits 0, 3 and 4, so the title is re-read when mTitle changed, when the model
            // changed or when a full rebind is due.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mTitle
                    viewModelMTitle = viewModel.mTitle;
                }
                // Moves the listener onto the current field, or removes it when the field or the
                // model is null, so a replaced field stops marking this binding dirty.
                updateRegistration(0, viewModelMTitle);
                if (viewModelMTitle != null) {
                    // read viewModel.mTitle.get()
                    viewModelMTitleGet = viewModelMTitle.get();
                }
            }
            // 0x1a, bits 1, 3 and 4, guards the shelf-status read in the same way.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.mShelfStatusName
                    viewModelMShelfStatusName = viewModel.mShelfStatusName;
                }
                updateRegistration(1, viewModelMShelfStatusName);
                if (viewModelMShelfStatusName != null) {
                    // read viewModel.mShelfStatusName.get()
                    viewModelMShelfStatusNameGet = viewModelMShelfStatusName.get();
                }
            }
            // 0x1c covers bits 2, 3 and 4. For example, typing sets only bit 2 (0x4): 0x4 & 0x19
            // and 0x4 & 0x1a are both 0, while 0x4 & 0x1c is 4, so only the search box is re-read
            // and set.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.mKeyWork
                    viewModelMKeyWork = viewModel.mKeyWork;
                }
                updateRegistration(2, viewModelMKeyWork);
                if (viewModelMKeyWork != null) {
                    // read viewModel.mKeyWork.get()
                    viewModelMKeyWorkGet = viewModelMKeyWork.get();
                }
            }
        }
        // With a null model or field the value stays null and the text view is cleared.
        if ((dirtyFlags & 0x19L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelMTitleGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShelfStatus, viewModelMShelfStatusNameGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, viewModelMKeyWorkGet);
        }
        // Runs only on a full rebind, so the watcher is installed once and stays for the life of
        // the binding.
        if ((dirtyFlags & 0x10L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etSearchAndroidTextAttrChanged);
        }
    }

    public static ActivityDirectoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDirectoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which attaches the view to root only when attachToRoot
        // is true.
        return DataBindingUtil.<ActivityDirectoryBinding>inflate(inflater, R.layout.activity_directory, root, attachToRoot, bindingComponent);
    }

    public static ActivityDirectoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDirectoryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and binds through the tag check.
        return bind(inflater.inflate(R.layout.activity_directory, null, false), bindingComponent);
    }

    public static ActivityDirectoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDirectoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of activity_directory passes; any other tag, or no tag, throws.
        if (!"layout/activity_directory_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDirectoryBinding(bindingComponent, view);
    }
}
