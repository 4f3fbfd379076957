/*
 * Binds one order row so that five TextViews show the order id, status, buyer name, time and money
 * strings of an OrderItemViewModel, and the model's itemCommand is handed to the root view's click
 * adapter. Setting the model marks bit 5 and schedules a rebind. Each of the five ObservableFields
 * is registered during executeBindings and reports its changes through onFieldChange, which sets
 * that field's own bit. executeBindings takes and clears the flags under the lock and rewrites
 * only the views whose field bit, the model bit or the full-rebind bit is set. itemCommand is a
 * plain field that nothing watches, so it is read again only when the model is replaced or
 * everything is rebound.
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
 * Binding for item_order_header: an order row; number, status, buyer, time and amount come from the
 * OrderItemViewModel and a tap runs its itemCommand.
 */
public class ItemOrderHeaderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvBuyerName;
    public final android.widget.TextView tvMoney;
    public final android.widget.TextView tvOrderId;
    public final android.widget.TextView tvStatus;
    public final android.widget.TextView tvTime;
    // variables
    private com.elleto.autozibusiness.module.order.viewmodel.OrderItemViewModel mViewModel;
    // bit 0: orderId, bit 1: status, bit 2: buyerName, bit 3: time, bit 4: money, bit 5: viewModel, bit 6: full rebind
    private long mDirtyFlags = -1L;

    public ItemOrderHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 observable slots, local field ids 0 to 4, give one slot to each watched string
        // field.
        super(bindingComponent, root, 5);
        // Returns 6 views by binding index: 0 is the root, 1 the order id, 2 the status, 3 the
        // buyer name, 4 the time and 5 the money. The casts below depend on this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBuyerName = (android.widget.TextView) bindings[3];
        this.tvBuyerName.setTag(null);
        this.tvMoney = (android.widget.TextView) bindings[5];
        this.tvMoney.setTag(null);
        this.tvOrderId = (android.widget.TextView) bindings[1];
        this.tvOrderId.setTag(null);
        this.tvStatus = (android.widget.TextView) bindings[2];
        this.tvStatus.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[4];
        this.tvTime.setTag(null);
        setRootTag(root);
        // Leaves only bit 6 set and schedules the first pass, so every text and the click command
        // are written even when no model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 6 alone is enough because every mask in executeBindings contains 0x40.
            mDirtyFlags = 0x40L;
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
            // Id 3 matches the id that setViewModel passes to notifyPropertyChanged. A value of
            // another type throws ClassCastException, and any other id returns false.
            case 3:
                setViewModel((com.elleto.autozibusiness.module.order.viewmodel.OrderItemViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(com.elleto.autozibusiness.module.order.viewmodel.OrderItemViewModel ViewModel) {
        // Null is accepted; the next pass then drops all five registrations, writes null texts and
        // passes a null command to the click adapter.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 5 is part of every mask below, so a new model rewrites all six bindings and
            // moves all five registrations to its fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public com.elleto.autozibusiness.module.order.viewmodel.OrderItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers follow the updateRegistration calls: 0 is order id, 1 status, 2 buyer
        // name, 3 time and 4 money. Any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeOrderId(fieldId);
            case 1:
                return onChangeStatus(fieldId);
            case 2:
                return onChangeBuyerName(fieldId);
            case 3:
                return onChangeTime(fieldId);
            case 4:
                return onChangeMoney(fieldId);
        }
        return false;
    }

    private boolean onChangeOrderId(int fieldId) {
        // fieldId 0 is what ObservableField.set reports. Setting bit 0 and returning true makes
        // the framework request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatus(int fieldId) {
        // Follows the same rule as onChangeOrderId, but sets bit 1 for status.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBuyerName(int fieldId) {
        // Follows the same rule as onChangeOrderId, but sets bit 2 for buyer name.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTime(int fieldId) {
        // Follows the same rule as onChangeOrderId, but sets bit 3 for time.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMoney(int fieldId) {
        // Follows the same rule as onChangeOrderId, but sets bit 4 for money.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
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
            // Copying and clearing the flags under the lock lets changes that arrive mid-pass set
            // new bits and trigger another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.elleto.autozibusiness.module.order.viewmodel.OrderItemViewModel viewModel = mViewModel;
        com.kelin.mvvmlight.command.ReplyCommand viewModelItemCommand = null;
        android.databinding.ObservableField<java.lang.String> viewModelOrderId = null;
        java.lang.String viewModelOrderIdGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelStatus = null;
        java.lang.String viewModelStatusGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelBuyerName = null;
        java.lang.String viewModelBuyerNameGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelTime = null;
        java.lang.String viewModelTimeGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelMoney = null;
        java.lang.String viewModelMoneyGet = null;
        // 0x7f covers all seven bits, so with no bit set the pass reads nothing.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x60 is bits 5 and 6 only. Because no observable holds the command, a change to a
            // string field never causes it to be read again.
            if ((dirtyFlags & 0x60L) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemCommand
                    viewModelItemCommand = viewModel.itemCommand;
                }
            }
            // 0x61 is bits 0, 5 and 6. For example, money.set("12.00") sets only 0x10; of the
            // masks 0x61, 0x62, 0x64, 0x68 and 0x70, only 0x70 shares that bit, so only tvMoney is
            // read and written.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.orderId
                    viewModelOrderId = viewModel.orderId;
                }
                // Moves slot 0's listener to the current order-id field. Passing null removes the
                // listener, so a field on an old model stops causing rebinds.
                updateRegistration(0, viewModelOrderId);
                if (viewModelOrderId != null) {
                    // read viewModel.orderId.get()
                    viewModelOrderIdGet = viewModelOrderId.get();
                }
            }
            // 0x62 is bits 1, 5 and 6: status changed, model replaced, or full rebind.
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus = viewModel.status;
                }
                updateRegistration(1, viewModelStatus);
                if (viewModelStatus != null) {
                    // read viewModel.status.get()
                    viewModelStatusGet = viewModelStatus.get();
                }
            }
            // 0x64 is bits 2, 5 and 6: buyer name changed, model replaced, or full rebind.
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.buyerName
                    viewModelBuyerName = viewModel.buyerName;
                }
                updateRegistration(2, viewModelBuyerName);
                if (viewModelBuyerName != null) {
                    // read viewModel.buyerName.get()
                    viewModelBuyerNameGet = viewModelBuyerName.get();
                }
            }
            // 0x68 is bits 3, 5 and 6: time changed, model replaced, or full rebind.
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.time
                    viewModelTime = viewModel.time;
                }
                updateRegistration(3, viewModelTime);
                if (viewModelTime != null) {
                    // read viewModel.time.get()
                    viewModelTimeGet = viewModelTime.get();
                }
            }
            // 0x70 is bits 4, 5 and 6: money changed, model replaced, or full rebind.
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read viewModel.money
                    viewModelMoney = viewModel.money;
                }
                updateRegistration(4, viewModelMoney);
                if (viewModelMoney != null) {
                    // read viewModel.money.get()
                    viewModelMoneyGet = viewModelMoney.get();
                }
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Passes the command read in this pass to the clickCommand adapter for the root
            // LinearLayout; the command is null when there is no model.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView0, viewModelItemCommand);
        }
        // Each write uses the same mask as its read, so a text is set only from a value read in
        // this pass, and a null model or null field gives null text.
        if ((dirtyFlags & 0x61L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderId, viewModelOrderIdGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, viewModelStatusGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBuyerName, viewModelBuyerNameGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelTimeGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, viewModelMoneyGet);
        }
    }

    public static ItemOrderHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemOrderHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemOrderHeaderBinding>inflate(inflater, R.layout.item_order_header, root, attachToRoot, bindingComponent);
    }

    public static ItemOrderHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemOrderHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so this call does not apply the root's layout_ attributes as
        // LayoutParams.
        return bind(inflater.inflate(R.layout.item_order_header, null, false), bindingComponent);
    }

    public static ItemOrderHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemOrderHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag identifies the source layout. Any other tag, or no tag at all, throws
        // RuntimeException instead of binding the wrong views.
        if (!"layout/item_order_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderHeaderBinding(bindingComponent, view);
    }
}
