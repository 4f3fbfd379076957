/*
 * Wraps the inflated activity_sale_record tree, which has no include: a back ImageView, a
 * MagicIndicator, a right-hand TextView and a ViewPager under a LinearLayout root. A
 * SaleRecordViewModel set through setViewModel or setVariable marks dirty bit 0x1 and requests a
 * rebind. executeBindings then reads the VM's leftCommon command and installs it as the back
 * button's click command. The other views are exposed as fields with no bound expressions, and the
 * static factories check the root tag before building the binding.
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
 * Binding for activity_sale_record: the back button runs SaleRecordViewModel.leftCommon; the
 * order/return tabs, their pager and the detail/summary switch.
 */
public class ActivitySaleRecordBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so the include table is null and no child binding needs
        // invalidating or executing.
        sIncludes = null;
        // Slots 0 and 1 hold the root and ivBack, found by their binding tags; the id table fills
        // slots 2 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.magic_indicator, 2);
        sViewsWithIds.put(R.id.tv_right, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }
    // views
    public final android.widget.ImageView ivBack;
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvRight;
    public final android.support.v4.view.ViewPager viewPager;
    // variables
    private com.elleto.autozibusiness.module.workspc.record.viewmodel.SaleRecordViewModel mViewModel;
    // bit 0: viewModel, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public ActivitySaleRecordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots in all, one more than the highest index 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivBack = (android.widget.ImageView) bindings[1];
        // ivBack is located by its binding tag, which is cleared once it has been mapped.
        this.ivBack.setTag(null);
        this.magicIndicator = (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvRight = (android.widget.TextView) bindings[3];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[4];
        setRootTag(root);
        // The first pass is a full rebind, so the back button's click is bound even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // There is no include to invalidate, so only this binding's flag is set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags decide, since there is no child binding to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 3 routes to setViewModel; any other id returns false.
            case 3:
                setViewModel((com.elleto.autozibusiness.module.workspc.record.viewmodel.SaleRecordViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(com.elleto.autozibusiness.module.workspc.record.viewmodel.SaleRecordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORed, so a pending full-rebind bit 0x2 survives; either bit makes executeBindings
            // reapply the back command.
            mDirtyFlags |= 0x1L;
        }
        // Reports id 3 to listeners before scheduling the rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public com.elleto.autozibusiness.module.workspc.record.viewmodel.SaleRecordViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared in one locked step, so a later setViewModel sets new bits and
            // requests another pass.
            mDirtyFlags = 0;
        }
        com.elleto.autozibusiness.module.workspc.record.viewmodel.SaleRecordViewModel viewModel = mViewModel;
        com.kelin.mvvmlight.command.ReplyCommand viewModelLeftCommon = null;
        // The 0x3 mask covers both bits. Right after construction dirtyFlags is 0x2, and 0x2 & 0x3
        // = 0x2, so the read runs even with no view model set.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                // Without a view model, viewModelLeftCommon stays null.
                if (viewModel != null) {
                    // read viewModel.leftCommon
                    viewModelLeftCommon = viewModel.leftCommon;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Applied on each matching pass, so ivBack gets the current view model's leftCommon,
            // or null when none is set.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.ivBack, viewModelLeftCommon);
        }
    }

    public static ActivitySaleRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySaleRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySaleRecordBinding>inflate(inflater, R.layout.activity_sale_record, root, attachToRoot, bindingComponent);
    }

    public static ActivitySaleRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySaleRecordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent and then bound through the tag check.
        return bind(inflater.inflate(R.layout.activity_sale_record, null, false), bindingComponent);
    }

    public static ActivitySaleRecordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySaleRecordBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for activity_sale_record is bound; any other tag, or none, throws.
        if (!"layout/activity_sale_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySaleRecordBinding(bindingComponent, view);
    }
}
