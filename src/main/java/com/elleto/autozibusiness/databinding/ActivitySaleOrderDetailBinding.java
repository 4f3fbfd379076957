/*
 * Wraps the inflated activity_sale_order_detail tree. Its DrawerLayout root holds the main column
 * (toolbar include, order list, and a bottom row with select-all, refuse and agree) plus a
 * FrameLayout container. setViewModel stores a SaleOrderDetailVM, sets dirty bit 0x1 and requests
 * a rebind. executeBindings then reads the VM's openWareHouseCommand and installs it as the click
 * command of tvWareHouse, the only view bound to the view model here. The other views are public
 * final fields, and the static factories check the root tag before building an instance.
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
 * Binding for activity_sale_order_detail: a toolbar, the order rows and the action bar, whose warehouse
 * button runs SaleOrderDetailVM.openWareHouseCommand; the warehouse list opens in the end drawer.
 */
public class ActivitySaleOrderDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the DrawerLayout, 1 the inner LinearLayout, 2 tvWareHouse, 3 the toolbar
        // include, and 4 to 9 the views found by id. The include is declared under slot 1, so the
        // toolbar sits inside the inner column rather than directly under the drawer.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1,
                new String[]{"tool_bar_white"},
                new int[]{3},
                new int[]{R.layout.tool_bar_white});
        sViewsWithIds = new SparseIntArray();
        // Views found only by id take slots 4 to 9 in the order listed.
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.layout_bottom, 5);
        sViewsWithIds.put(R.id.tv_select_all, 6);
        sViewsWithIds.put(R.id.tv_refuse, 7);
        sViewsWithIds.put(R.id.tv_agree, 8);
        sViewsWithIds.put(R.id.flayout_container, 9);
    }
    // views
    public final android.widget.FrameLayout flayoutContainer;
    public final ToolBarWhiteBinding layoutAppbar;
    public final android.widget.LinearLayout layoutBottom;
    public final android.support.v4.widget.DrawerLayout layoutDrawer;
    private final android.widget.LinearLayout mboundView1;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.TextView tvAgree;
    public final android.widget.TextView tvRefuse;
    public final android.widget.TextView tvSelectAll;
    public final android.widget.TextView tvWareHouse;
    // variables
    private com.elleto.autozibusiness.module.workspc.sale.viewmodel.SaleOrderDetailVM mViewModel;
    // bit 0: viewModel, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public ActivitySaleOrderDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.flayoutContainer = (android.widget.FrameLayout) bindings[9];
        this.layoutAppbar = (ToolBarWhiteBinding) bindings[3];
        this.layoutBottom = (android.widget.LinearLayout) bindings[5];
        this.layoutDrawer = (android.support.v4.widget.DrawerLayout) bindings[0];
        // Tags are cleared only on views located by their binding tag: the root, the inner column
        // and tvWareHouse. Views found by id are left as they are.
        this.layoutDrawer.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[4];
        this.tvAgree = (android.widget.TextView) bindings[8];
        this.tvRefuse = (android.widget.TextView) bindings[7];
        this.tvSelectAll = (android.widget.TextView) bindings[6];
        // tvWareHouse has no id-table entry; it is found at slot 2 through its binding tag.
        this.tvWareHouse = (android.widget.TextView) bindings[2];
        this.tvWareHouse.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only 0x2. The 0x3 mask in executeBindings also matches 0x2, so a full rebind
            // reapplies the warehouse click command.
            mDirtyFlags = 0x2L;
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
        if (layoutAppbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 3 routes to setViewModel; any other id returns false.
            case 3:
                setViewModel((com.elleto.autozibusiness.module.workspc.sale.viewmodel.SaleOrderDetailVM) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(com.elleto.autozibusiness.module.workspc.sale.viewmodel.SaleOrderDetailVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 alone is enough for executeBindings to re-read the command, because it tests
            // the 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        // Reports id 3, the same id setVariable accepts, before scheduling the rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public com.elleto.autozibusiness.module.workspc.sale.viewmodel.SaleOrderDetailVM getViewModel() {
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
            // Snapshot and clear under the lock, so changes made after this point schedule a fresh
            // pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.elleto.autozibusiness.module.workspc.sale.viewmodel.SaleOrderDetailVM viewModel = mViewModel;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOpenWareHouseCommand = null;
        // Either bit in 0x3 triggers the read. After only setViewModel, dirtyFlags is 0x1, and 0x1
        // & 0x3 = 0x1, so the command is read.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                // With no view model the command stays null, and that null is what is passed to
                // the click adapter.
                if (viewModel != null) {
                    // read viewModel.openWareHouseCommand
                    viewModelOpenWareHouseCommand = viewModel.openWareHouseCommand;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Applied on every pass the mask matches, so a newly set view model's command reaches
            // tvWareHouse on the next pass.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.tvWareHouse, viewModelOpenWareHouseCommand);
        }
        // The toolbar include is bound after the warehouse click, within the same pass.
        layoutAppbar.executePendingBindings();
    }

    public static ActivitySaleOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySaleOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySaleOrderDetailBinding>inflate(inflater, R.layout.activity_sale_order_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivitySaleOrderDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySaleOrderDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.activity_sale_order_detail, null, false), bindingComponent);
    }

    public static ActivitySaleOrderDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySaleOrderDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag; a missing tag fails too.
        if (!"layout/activity_sale_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySaleOrderDetailBinding(bindingComponent, view);
    }
}
