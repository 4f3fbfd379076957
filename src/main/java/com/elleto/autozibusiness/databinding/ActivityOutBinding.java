/*
 * Connects activity_out to typed view fields and keeps three of them in step with an OutVM. ivBack
 * gets the model's leftCommon command, tvTitle the text of its wareHouse field and viewDot a
 * visibility from its showDot field. setViewModel and changes to the two observed fields only set
 * bits in mDirtyFlags and request a rebind. executeBindings later reads those bits, re-reads only
 * the model members they cover, moves the field observers and updates the matching views. The
 * remaining ids are only looked up for callers, and instances come from the inflate and bind
 * factories.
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
 * Binding for activity_out: the back button runs OutVM.leftCommon, the title shows wareHouse and the
 * dot follows showDot; below are the purchase/sale tabs and their pager.
 */
public class ActivityOutBinding extends ViewDataBinding {

    /**
     * Null because activity_out includes no other layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 12 hold views that are only looked up by id; slots 1 to 3 are the bound
        // views, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_purchase, 4);
        sViewsWithIds.put(R.id.tv_purchase, 5);
        sViewsWithIds.put(R.id.tv_num_purchase, 6);
        sViewsWithIds.put(R.id.line_purchase, 7);
        sViewsWithIds.put(R.id.layout_sale, 8);
        sViewsWithIds.put(R.id.tv_sale, 9);
        sViewsWithIds.put(R.id.tv_num_sale, 10);
        sViewsWithIds.put(R.id.line_sale, 11);
        sViewsWithIds.put(R.id.view_pager, 12);
    }
    // views
    public final android.widget.ImageView ivBack;
    public final android.widget.LinearLayout layoutPurchase;
    public final android.widget.LinearLayout layoutSale;
    public final android.view.View linePurchase;
    public final android.view.View lineSale;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvNumPurchase;
    public final android.widget.TextView tvNumSale;
    public final android.widget.TextView tvPurchase;
    public final android.widget.TextView tvSale;
    public final android.widget.TextView tvTitle;
    public final android.view.View viewDot;
    public final android.support.v4.view.ViewPager viewPager;
    // variables
    private com.elleto.autozibusiness.module.workspc.depot.viewmodel.OutVM mViewModel;
    // bit 0: wareHouse, bit 1: showDot, bit 2: viewModel, bit 3: full rebind
    private long mDirtyFlags = -1L;

    public ActivityOutBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observer slots, 0 for wareHouse and 1 for showDot, matching
        // onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 2);
        // 13 slots: the root, the three bound views and the nine id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.ivBack = (android.widget.ImageView) bindings[1];
        // After lookup the tag is cleared on the root and on each bound view, and tvTitle and
        // viewDot get the same treatment below.
        this.ivBack.setTag(null);
        this.layoutPurchase = (android.widget.LinearLayout) bindings[4];
        this.layoutSale = (android.widget.LinearLayout) bindings[8];
        this.linePurchase = (android.view.View) bindings[7];
        this.lineSale = (android.view.View) bindings[11];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNumPurchase = (android.widget.TextView) bindings[6];
        this.tvNumSale = (android.widget.TextView) bindings[10];
        this.tvPurchase = (android.widget.TextView) bindings[5];
        this.tvSale = (android.widget.TextView) bindings[9];
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.viewDot = (android.view.View) bindings[3];
        this.viewDot.setTag(null);
        this.viewPager = (android.support.v4.view.ViewPager) bindings[12];
        setRootTag(root);
        // Sets the full-rebind bit, which falls inside every mask in executeBindings, so the first
        // pass reads all model members.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 3 is set; unlike a layout with an include, there is no child binding to
            // invalidate.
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
            // 3 is the id this binding uses for viewModel, also passed to notifyPropertyChanged; a
            // value of another type fails the cast with ClassCastException.
            case 3:
                setViewModel((com.elleto.autozibusiness.module.workspc.depot.viewmodel.OutVM) variable);
                return true;
            default:
                // Any other id returns false so the caller knows the value was not applied.
                return false;
        }
    }

    public void setViewModel(com.elleto.autozibusiness.module.workspc.depot.viewmodel.OutVM ViewModel) {
        // A null model is accepted; the next pass then sets the title text to null, hides the dot
        // and passes a null command for ivBack.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 falls in all three view masks (0xc, 0xd, 0xe), so a new model refreshes every
            // bound view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        // Only schedules the pass; the views change later, in executeBindings.
        super.requestRebind();
    }

    public com.elleto.autozibusiness.module.workspc.depot.viewmodel.OutVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot given to updateRegistration; any unknown slot reports
        // no change.
        switch (localFieldId) {
            case 0:
                return onChangeWareHouse(fieldId);
            case 1:
                return onChangeShowDot(fieldId);
        }
        return false;
    }

    private boolean onChangeWareHouse(int fieldId) {
        // fieldId 0 means the observable changed as a whole, which is what ObservableField reports
        // on set; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                // Example: setting a new warehouse name leaves the flags at 0x1; 0x1 & 0xd is
                // nonzero but 0x1 & 0xc and 0x1 & 0xe are 0, so the next pass updates only
                // tvTitle.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShowDot(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 1 meets only the 0xe mask, so a showDot change refreshes only viewDot.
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
            // Snapshot and reset under the lock; bits set by a change during this pass remain for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elleto.autozibusiness.module.workspc.depot.viewmodel.OutVM viewModel = mViewModel;
        com.kelin.mvvmlight.command.ReplyCommand viewModelLeftCommon = null;
        android.databinding.ObservableField<java.lang.String> viewModelWareHouse = null;
        java.lang.String viewModelWareHouseGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelShowDot = null;
        java.lang.Boolean viewModelShowDotGet = null;
        // 0xf covers bits 0 to 3, so this block runs for any pending change.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xc means viewModel or full rebind; leftCommon is a plain field with no observer, so
            // only these bits make it be re-read.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.leftCommon
                    viewModelLeftCommon = viewModel.leftCommon;
                }
            }
            // 0xd means wareHouse, viewModel or full rebind.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.wareHouse
                    viewModelWareHouse = viewModel.wareHouse;
                }
                // Runs even when viewModel is null: passing null drops the listener on the old
                // field, and passing a new field moves the listener to it, so a swapped-out model
                // stops driving the title.
                updateRegistration(0, viewModelWareHouse);
                if (viewModelWareHouse != null) {
                    // read viewModel.wareHouse.get()
                    viewModelWareHouseGet = viewModelWareHouse.get();
                }
            }
            // 0xe means showDot, viewModel or full rebind.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.showDot
                    viewModelShowDot = viewModel.showDot;
                }
                // Same re-registration as for wareHouse, using observer slot 1.
                updateRegistration(1, viewModelShowDot);
                if (viewModelShowDot != null) {
                    // read viewModel.showDot.get()
                    viewModelShowDotGet = viewModelShowDot.get();
                }
            }
        }
        // Each view uses the same mask as its read above, so a view is set only when its value was
        // re-read; otherwise its local would still be null and would blank the view.
        if ((dirtyFlags & 0xcL) != 0) {
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.ivBack, viewModelLeftCommon);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null model, field or value sets the title text to null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelWareHouseGet);
        }
        // safeUnbox turns a null Boolean from a null model, field or value into false, so the dot
        // is then gone.
        if ((dirtyFlags & 0xeL) != 0) {
            // visible when viewModel.showDot is true, gone otherwise
            this.viewDot.setVisibility(safeUnbox(viewModelShowDotGet) ? View.VISIBLE : View.GONE);
        }
    }

    public static ActivityOutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With attachToRoot false the inflated view is returned without being added to root.
        return DataBindingUtil.<ActivityOutBinding>inflate(inflater, R.layout.activity_out, root, attachToRoot, bindingComponent);
    }

    public static ActivityOutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, then validated by bind's tag check.
        return bind(inflater.inflate(R.layout.activity_out, null, false), bindingComponent);
    }

    public static ActivityOutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws rather than binding a view from another layout.
        if (!"layout/activity_out_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOutBinding(bindingComponent, view);
    }
}
