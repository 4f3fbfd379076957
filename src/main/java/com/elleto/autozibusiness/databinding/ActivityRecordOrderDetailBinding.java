/*
 * Wraps the inflated activity_record_order_detail view tree. The constructor maps the toolbar
 * include and the RecyclerView into final fields, then calls invalidateAll to mark a full rebind
 * and schedule executeBindings. A RecordOrderDetailVM attached through setViewModel or setVariable
 * sets a dirty bit and requests a rebind. executeBindings clears the dirty flags under the lock
 * and forwards to the toolbar binding; no view attribute here is driven by the view model. The
 * static inflate and bind factories build instances from the layout or from an existing root view.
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
 * Binding for activity_record_order_detail: a toolbar and the order rows. The RecordOrderDetailVM is
 * held for the screen, which sets its adapter on rvSaleOrder.
 */
public class ActivityRecordOrderDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 3 matches the slot count given to mapBindings. setIncludes(0, ...) places the
        // tool_bar_white include inside slot 0, the root LinearLayout, and puts its binding in
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"tool_bar_white"},
                new int[]{1},
                new int[]{R.layout.tool_bar_white});
        sViewsWithIds = new SparseIntArray();
        // Views found only by id take slots after the include, so the RecyclerView gets slot 2.
        sViewsWithIds.put(R.id.rv_sale_order, 2);
    }
    // views
    public final ToolBarWhiteBinding layoutAppbar;
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.RecyclerView rvSaleOrder;
    // variables
    private com.elleto.autozibusiness.module.workspc.record.viewmodel.RecordOrderDetailVM mViewModel;
    // bit 0: viewModel, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public ActivityRecordOrderDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the tree once and fills the array by slot index, using the view tags,
        // the include table and the id table; the casts below depend on those slot numbers.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.layoutAppbar = (ToolBarWhiteBinding) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding marker tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        this.rvSaleOrder = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        // Leaves a full rebind pending, so executeBindings runs on the first pass even if no view
        // model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, so a pending 0x1 bit is replaced by 0x2. The included
            // toolbar is invalidated too, so it rebinds in the same pass.
            mDirtyFlags = 0x2L;
        }
        layoutAppbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set flag here, or a pending change in the toolbar include, counts as pending.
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
            // Only variable id 3 is accepted; any other id returns false to the caller.
            case 3:
                setViewModel((com.elleto.autozibusiness.module.workspc.record.viewmodel.RecordOrderDetailVM) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(com.elleto.autozibusiness.module.workspc.record.viewmodel.RecordOrderDetailVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORed, so a pending full-rebind bit 0x2 is kept.
            mDirtyFlags |= 0x1L;
        }
        // Reports the same id 3 that setVariable accepts before the rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public com.elleto.autozibusiness.module.workspc.record.viewmodel.RecordOrderDetailVM getViewModel() {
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
            // Flags are read and cleared in one locked step, so a setter that runs after this sets
            // fresh bits and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elleto.autozibusiness.module.workspc.record.viewmodel.RecordOrderDetailVM viewModel = mViewModel;
        // The toolbar include is bound synchronously in this same pass.
        layoutAppbar.executePendingBindings();
    }

    public static ActivityRecordOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRecordOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root if asked, and returns the
        // binding it creates for this layout.
        return DataBindingUtil.<ActivityRecordOrderDetailBinding>inflate(inflater, R.layout.activity_record_order_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityRecordOrderDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRecordOrderDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result directly, so no parent layout params are
        // applied to the root.
        return bind(inflater.inflate(R.layout.activity_record_order_detail, null, false), bindingComponent);
    }

    public static ActivityRecordOrderDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRecordOrderDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted. A null tag also fails, because
        // equals is called on the literal.
        if (!"layout/activity_record_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRecordOrderDetailBinding(bindingComponent, view);
    }
}
