/*
 * Connects the order-detail layout to an OrderInfoViewModel. The constructor pulls every needed
 * view out of the inflated tree once. executeBindings then copies the view model's observable
 * fields into texts, visibilities, cell labels and click commands. Each observed field owns one
 * bit of mDirtyFlags: a field change, a new view model or invalidateAll sets bits and requests a
 * rebind, and executeBindings snapshots and clears them before refreshing only the views whose
 * masks match. The quantity is two-way, with two text listeners parsing edited text back into
 * viewModel.number. An included toolbar binding is invalidated, polled and flushed together with
 * this one.
 */
package com.elleto.autozibusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base.lib.adatper.ViewBindingAdapter;
import base.lib.widget.CellView;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.module.order.viewmodel.OrderInfoViewModel;

/**
 * Keeps the layout's views in step with one OrderInfoViewModel. All mutable binding state lives in
 * mViewModel and mDirtyFlags, and mDirtyFlags is only read or written while holding this object's
 * monitor.
 */
public class ActivityOrderInfoBinding extends ViewDataBinding {
    /**
     * Describes the one include: slot 1 of the 35-slot binding array is the parent of the
     * tool_bar_white include, and that include's own binding lands in slot 32.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots for views that carry an id but no bound expression, so
     * mapBindings can still place them (slots 33 and 34).
     */
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout flayoutContainer;
    /**
     * Binding of the included toolbar layout. invalidateAll, hasPendingBindings and
     * executeBindings all forward to it, and change notifications for it arrive in onFieldChange
     * as local id 15.
     */
    public final ToolBarWhiteBinding layoutAppbar;
    public final LinearLayout layoutBtn;
    public final LinearLayout layoutCanOperatorCount;
    public final DrawerLayout layoutDrawer;
    public final LinearLayout layoutPayType;
    public final LinearLayout llStock;
    /**
     * The private views below receive bound values but are not exposed; executeBindings is the
     * only code here that writes to them.
     */
    private final RelativeLayout relativeLayoutRoot;
    private final CellView cellUnitPrice;
    private final CellView cellCoupon;
    private final CellView cellTotalMoney;
    private final TextView textGoodsName;
    private final TextView textGoodsNameAlt;
    private final TextView textBrandName;
    private final TextView textCategoryName;
    private final TextView textOrderingQuantity;
    private final LinearLayout layoutChangeNum;
    private final TextView textNumber;
    private final TextView textLeftBtn;
    private final LinearLayout layoutNote;
    private final TextView textNote;
    private final TextView textRightBtn;
    public final TextView tvAddress;
    public final TextView tvMinus;
    public final TextView tvName;
    /**
     * Editable quantity field. It is shown only when editNum is true, reports edits through
     * tvNumberTextWatcher, and fires the view model's after-text command.
     */
    public final EditText tvNumber;
    public final TextView tvOrderId;
    public final TextView tvOrderName;
    public final TextView tvOrderStatus;
    public final TextView tvOrderTime;
    public final TextView tvPayStatus;
    public final TextView tvPayType;
    public final TextView tvPhone;
    public final TextView tvPlus;
    public final TextView tvStock;
    /**
     * View model set through setViewModel or setVariable. It may be null, in which case every
     * value read in executeBindings stays null, zero or empty and every command passed to the
     * adapters is null.
     */
    private OrderInfoViewModel mViewModel;
    // bits 0-28 track the observed fields, bit 29 the view model, bit 30 a full rebind
    private long mDirtyFlags = -1L;

    /**
     * Inverse path from textNumber back to viewModel.number. The current text is parsed as an int
     * and stored, and the current number is the fallback when the text does not parse. Example:
     * with number 5, text "12" stores 12, and text "1x" stores 5 again. The listener does nothing
     * while the view model or its number field is null.
     */
    private InverseBindingListener numberTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.number
            String callbackArg_0 = TextViewBindingAdapter.getTextString(textNumber);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            OrderInfoViewModel viewModel = mViewModel;
            // viewModel.number != null
            boolean viewModelNumberJavaLangObjectNull = false;
            // viewModel.number
            ObservableField<Integer> viewModelNumber = null;
            // viewModel.number.get()
            Integer viewModelNumberGet = null;

            // Each hop of viewModel.number is checked, so an unset view model or field leaves the
            // model untouched instead of throwing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNumber = viewModel.number;

                viewModelNumberJavaLangObjectNull = (viewModelNumber) != (null);
                if (viewModelNumberJavaLangObjectNull) {


                    // The current value is read only to serve as the parse fallback.
                    viewModelNumberGet = viewModelNumber.get();

                    // Setting the field notifies this binding through local id 27, which marks bit
                    // 27. The next pass then writes the stored number back as text into both
                    // quantity views, so typing "012" over 5 ends with both showing "12".
                    viewModelNumber.set(DynamicUtil.parse(callbackArg_0, viewModelNumberGet.intValue()));
                }
            }
        }
    };
    /**
     * Same inverse path as numberTextWatcher, but fed by the editable tvNumber. Both listeners
     * write the same viewModel.number, so an edit in either view reaches the other after the next
     * rebind.
     */
    private InverseBindingListener tvNumberTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.number
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvNumber);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            OrderInfoViewModel viewModel = mViewModel;
            // viewModel.number != null
            boolean viewModelNumberJavaLangObjectNull = false;
            // viewModel.number
            ObservableField<Integer> viewModelNumber = null;
            // viewModel.number.get()
            Integer viewModelNumberGet = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNumber = viewModel.number;

                viewModelNumberJavaLangObjectNull = (viewModelNumber) != (null);
                // As in the other listener, a null view model or number field makes the edit a
                // no-op.
                if (viewModelNumberJavaLangObjectNull) {


                    viewModelNumberGet = viewModelNumber.get();

                    // Non-numeric input keeps the current number. Example: "" or "-" over 7 stores
                    // 7.
                    viewModelNumber.set(DynamicUtil.parse(callbackArg_0, viewModelNumberGet.intValue()));
                }
            }
        }
    };
    static {
        // Sized to the 35 slots that the constructor reads from mapBindings, indices 0 to 34.
        sIncludes = new ViewDataBinding.IncludedLayouts(35);
        // The include's parent is the view in slot 1 (relativeLayoutRoot), and its binding fills
        // slot 32, inflated from R.layout.tool_bar_white.
        sIncludes.setIncludes(1,
                        new String[]{"tool_bar_white"},
                        new int[]{32},
                        new int[]{R.layout.tool_bar_white});
        sViewsWithIds = new SparseIntArray();
        // Neither of these two views has a bound expression, so they are found by id rather than
        // by a binding tag.
        sViewsWithIds.put(R.id.layout_can_operator_count, 33);
        sViewsWithIds.put(R.id.flayout_container, 34);
    }
    /**
     * mapBindings walks the inflated tree once and returns the views by slot. Each bound view's
     * tag is then cleared, the root is tagged with this binding, and invalidateAll schedules the
     * first full bind. root must come from activity_order_info, otherwise the casts below fail.
     */
    public ActivityOrderInfoBinding(DataBindingComponent bindingComponent, View root) {
        // 29 is the number of local observable ids, 0 to 28, that onFieldChange dispatches on and
        // updateRegistration uses.
        super(bindingComponent, root, 29);
        // The slot indices in the casts below must agree with sIncludes, sViewsWithIds and the
        // layout; a mismatch shows up as a ClassCastException or a null view right here.
        final Object[] bindings = mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds);
        this.flayoutContainer = (android.widget.FrameLayout) bindings[34];
        this.layoutAppbar = (com.elleto.autozibusiness.databinding.ToolBarWhiteBinding) bindings[32];
        this.layoutBtn = (android.widget.LinearLayout) bindings[2];
        // Clears the binding tag that mapBindings used to locate this view, leaving the view's tag
        // free.
        this.layoutBtn.setTag(null);
        this.layoutCanOperatorCount = (android.widget.LinearLayout) bindings[33];
        // Slot 0 is the layout root; it is a DrawerLayout and is exposed as layoutDrawer.
        this.layoutDrawer = (android.support.v4.widget.DrawerLayout) bindings[0];
        this.layoutDrawer.setTag(null);
        this.layoutPayType = (android.widget.LinearLayout) bindings[15];
        this.layoutPayType.setTag(null);
        this.llStock = (android.widget.LinearLayout) bindings[18];
        this.llStock.setTag(null);
        this.relativeLayoutRoot = (android.widget.RelativeLayout) bindings[1];
        this.relativeLayoutRoot.setTag(null);
        this.cellUnitPrice = (base.lib.widget.CellView) bindings[12];
        this.cellUnitPrice.setTag(null);
        this.cellCoupon = (base.lib.widget.CellView) bindings[13];
        this.cellCoupon.setTag(null);
        this.cellTotalMoney = (base.lib.widget.CellView) bindings[14];
        this.cellTotalMoney.setTag(null);
        this.textGoodsName = (android.widget.TextView) bindings[20];
        this.textGoodsName.setTag(null);
        this.textGoodsNameAlt = (android.widget.TextView) bindings[21];
        this.textGoodsNameAlt.setTag(null);
        this.textBrandName = (android.widget.TextView) bindings[22];
        this.textBrandName.setTag(null);
        this.textCategoryName = (android.widget.TextView) bindings[23];
        this.textCategoryName.setTag(null);
        this.textOrderingQuantity = (android.widget.TextView) bindings[24];
        this.textOrderingQuantity.setTag(null);
        this.layoutChangeNum = (android.widget.LinearLayout) bindings[25];
        this.layoutChangeNum.setTag(null);
        this.textNumber = (android.widget.TextView) bindings[28];
        this.textNumber.setTag(null);
        this.textLeftBtn = (android.widget.TextView) bindings[3];
        this.textLeftBtn.setTag(null);
        this.layoutNote = (android.widget.LinearLayout) bindings[30];
        this.layoutNote.setTag(null);
        this.textNote = (android.widget.TextView) bindings[31];
        this.textNote.setTag(null);
        this.textRightBtn = (android.widget.TextView) bindings[4];
        this.textRightBtn.setTag(null);
        this.tvAddress = (android.widget.TextView) bindings[11];
        this.tvAddress.setTag(null);
        this.tvMinus = (android.widget.TextView) bindings[26];
        this.tvMinus.setTag(null);
        this.tvName = (android.widget.TextView) bindings[10];
        this.tvName.setTag(null);
        // The only EditText in the binding; it takes both the two-way number text and the command
        // binding.
        this.tvNumber = (android.widget.EditText) bindings[27];
        this.tvNumber.setTag(null);
        this.tvOrderId = (android.widget.TextView) bindings[6];
        this.tvOrderId.setTag(null);
        this.tvOrderName = (android.widget.TextView) bindings[5];
        this.tvOrderName.setTag(null);
        this.tvOrderStatus = (android.widget.TextView) bindings[7];
        this.tvOrderStatus.setTag(null);
        this.tvOrderTime = (android.widget.TextView) bindings[8];
        this.tvOrderTime.setTag(null);
        this.tvPayStatus = (android.widget.TextView) bindings[17];
        this.tvPayStatus.setTag(null);
        this.tvPayType = (android.widget.TextView) bindings[16];
        this.tvPayType.setTag(null);
        this.tvPhone = (android.widget.TextView) bindings[9];
        this.tvPhone.setTag(null);
        this.tvPlus = (android.widget.TextView) bindings[29];
        this.tvPlus.setTag(null);
        this.tvStock = (android.widget.TextView) bindings[19];
        this.tvStock.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it from the view.
        setRootTag(root);
        // Runs last, after every field is assigned, because the first rebind touches all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40000000L;
        }
        layoutAppbar.invalidateAll();
        // requestRebind schedules executeBindings instead of running it now, so several
        // invalidations before the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        boolean variableSet = true;
        switch (variableId) {
            case 3:
                setViewModel((OrderInfoViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 29, which every per-field mask includes. The next pass therefore rereads all fields
     * of the new model, moves all 28 field registrations to it and rebinds the five commands. The
     * text watchers are not reinstalled, since only bit 30 does that and they read mViewModel at
     * call time anyway.
     */
    public void setViewModel(OrderInfoViewModel viewModel) {
        // The reference is stored outside the lock; only mDirtyFlags is guarded.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20000000L;
        }
        // Notifies callbacks registered on this binding that its viewModel variable changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public OrderInfoViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The unchecked casts rely on each id being registered only with the field type
                // its handler expects, as the matching updateRegistration calls in executeBindings
                // do.
                return onChangeSettleTypeSt((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeGoodsNameVie((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeOrderTypeVie((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeBuyUserNameV((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeStockVisible((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onChangeOrderIdViewM((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeCustomerView((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeRightBtnText((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeRightBtnVisi((ObservableField<Boolean>) object, fieldId);
            case 9 :
                return onChangeOrderStatusN((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeNoteViewMode((ObservableField<String>) object, fieldId);
            case 11 :
                return onChangePayStatusStr((ObservableField<String>) object, fieldId);
            case 12 :
                return onChangeUnitPriceVie((ObservableField<String>) object, fieldId);
            case 13 :
                return onChangeCouponViewMo((ObservableField<String>) object, fieldId);
            case 14 :
                return onChangeEditNumViewM((ObservableField<Boolean>) object, fieldId);
            case 15 :
                return onChangeLayoutAppbar((com.elleto.autozibusiness.databinding.ToolBarWhiteBinding) object, fieldId);
            case 16 :
                return onChangeStockInfoVie((ObservableField<String>) object, fieldId);
            case 17 :
                return onChangeOrderingQuan((ObservableField<String>) object, fieldId);
            case 18 :
                return onChangeNoteVisibleV((ObservableField<Boolean>) object, fieldId);
            case 19 :
                return onChangeOrderAddress((ObservableField<String>) object, fieldId);
            case 20 :
                return onChangeOrderTimeVie((ObservableField<String>) object, fieldId);
            case 21 :
                return onChangeBrandNameVie((ObservableField<String>) object, fieldId);
            case 22 :
                return onChangeCategoryName((ObservableField<String>) object, fieldId);
            case 23 :
                return onChangeTotalMoneyVi((ObservableField<String>) object, fieldId);
            case 24 :
                return onChangeCustomerTelV((ObservableField<String>) object, fieldId);
            case 25 :
                return onChangeChangeNumVie((ObservableField<Boolean>) object, fieldId);
            case 26 :
                return onChangeShowVerifyVi((ObservableField<Boolean>) object, fieldId);
            case 27 :
                return onChangeNumberViewMo((ObservableField<Integer>) object, fieldId);
            case 28 :
                return onChangeLeftBtnVisib((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to fieldId 0, the id an ObservableField reports when its whole value is set;
     * other property ids return false and cause no rebind. Bit 0 drives tvPayType only.
     */
    private boolean onChangeSettleTypeSt(ObservableField<String> SettleTypeStrViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 refreshes both goods-name text views with the same string.
     */
    private boolean onChangeGoodsNameVie(ObservableField<String> GoodsNameViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 reaches the most views. It relabels the unit-price and total-money cells, and the
     * orderId and orderTime blocks include bit 2 in their masks, so both prefixed texts are
     * rebuilt.
     */
    private boolean onChangeOrderTypeVie(ObservableField<Boolean> OrderTypeViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 drives tvOrderName.
     */
    private boolean onChangeBuyUserNameV(ObservableField<String> BuyUserNameViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 toggles layoutPayType and llStock together from one Boolean.
     */
    private boolean onChangeStockVisible(ObservableField<Boolean> StockVisibleViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 rebuilds tvOrderId. Because the orderType block's mask also contains bit 5, the label
     * prefix is recomputed in the same pass.
     */
    private boolean onChangeOrderIdViewM(ObservableField<String> OrderIdViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 drives tvName.
     */
    private boolean onChangeCustomerView(ObservableField<String> CustomerViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 updates only the right button's text; its visibility has its own bit, 8.
     */
    private boolean onChangeRightBtnText(ObservableField<String> RightBtnTextViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 shows or hides textRightBtn.
     */
    private boolean onChangeRightBtnVisi(ObservableField<Boolean> RightBtnVisibleViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 drives tvOrderStatus.
     */
    private boolean onChangeOrderStatusN(ObservableField<String> OrderStatusNameViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 updates the note text; whether layoutNote shows is decided separately by bit 18.
     */
    private boolean onChangeNoteViewMode(ObservableField<String> NoteViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 drives tvPayStatus.
     */
    private boolean onChangePayStatusStr(ObservableField<String> PayStatusStrViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 updates the info text of the unit-price cell; its label comes from orderType.
     */
    private boolean onChangeUnitPriceVie(ObservableField<String> UnitPriceViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 updates the coupon cell's info text.
     */
    private boolean onChangeCouponViewMo(ObservableField<String> CouponViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 swaps which quantity view is shown, textNumber or tvNumber.
     */
    private boolean onChangeEditNumViewM(ObservableField<Boolean> EditNumViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 is left out of 0x7fff7fff and out of every view mask. A toolbar change therefore
     * marks this binding pending without re-reading the view model, and the toolbar updates itself
     * in the flush at the end of executeBindings.
     */
    private boolean onChangeLayoutAppbar(com.elleto.autozibusiness.databinding.ToolBarWhiteBinding LayoutAppbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 drives tvStock.
     */
    private boolean onChangeStockInfoVie(ObservableField<String> StockInfoViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17 drives textOrderingQuantity.
     */
    private boolean onChangeOrderingQuan(ObservableField<String> OrderingQuantityViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 18 shows or hides layoutNote.
     */
    private boolean onChangeNoteVisibleV(ObservableField<Boolean> NoteVisibleViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 19 drives tvAddress.
     */
    private boolean onChangeOrderAddress(ObservableField<String> OrderAddressViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 20 rebuilds tvOrderTime. The orderType block's mask also contains bit 20, so the time
     * label is recomputed alongside it.
     */
    private boolean onChangeOrderTimeVie(ObservableField<String> OrderTimeViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 21 drives textBrandName.
     */
    private boolean onChangeBrandNameVie(ObservableField<String> BrandNameViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 22 drives textCategoryName.
     */
    private boolean onChangeCategoryName(ObservableField<String> CategoryNameViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 23 updates the total-money cell's info text.
     */
    private boolean onChangeTotalMoneyVi(ObservableField<String> TotalMoneyViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 24 drives tvPhone.
     */
    private boolean onChangeCustomerTelV(ObservableField<String> CustomerTelViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 25 shows or hides layoutChangeNum.
     */
    private boolean onChangeChangeNumVie(ObservableField<Boolean> ChangeNumViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 26 shows or hides layoutBtn.
     */
    private boolean onChangeShowVerifyVi(ObservableField<Boolean> ShowVerifyViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 27 rewrites both quantity texts; the inverse listeners also land here after parsing an
     * edit.
     */
    private boolean onChangeNumberViewMo(ObservableField<Integer> NumberViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 28 shows or hides textLeftBtn.
     */
    private boolean onChangeLeftBtnVisib(ObservableField<Boolean> LeftBtnVisibleViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and the flags are cleared under one lock, so a change arriving
        // while views update sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelSettleTypeStr = null;
        String viewModelSettleTypeStrGet = null;
        ReplyCommand viewModelAfterCommand = null;
        ReplyCommand viewModelPlusCommand = null;
        ReplyCommand viewModelAgreeCommand = null;
        ReplyCommand viewModelRefuseCommand = null;
        ReplyCommand viewModelMinusCommand = null;
        ObservableField<String> viewModelGoodsName = null;
        String viewModelGoodsNameGet = null;
        ObservableField<Boolean> viewModelOrderType = null;
        Boolean viewModelOrderTypeGet = null;
        String viewModelOrderTimeLabel = null;
        String viewModelTotalMoneyLabel = null;
        String viewModelUnitPriceLabel = null;
        String viewModelOrderIdLabel = null;
        ObservableField<String> viewModelBuyUserName = null;
        String viewModelBuyUserNameGet = null;
        ObservableField<Boolean> viewModelStockVisible = null;
        Boolean viewModelStockVisibleGet = null;
        int viewModelStockVisibleViewVISIBLEViewGONE = 0;
        ObservableField<String> viewModelOrderId = null;
        String viewModelOrderIdGet = null;
        String viewModelOrderIdText = null;
        ObservableField<String> viewModelCustomer = null;
        String viewModelCustomerGet = null;
        ObservableField<String> viewModelRightBtnText = null;
        String viewModelRightBtnTextGet = null;
        ObservableField<Boolean> viewModelRightBtnVisible = null;
        Boolean viewModelRightBtnVisibleGet = null;
        int viewModelRightBtnVisibleViewVISIBLEViewGONE = 0;
        ObservableField<String> viewModelOrderStatusName = null;
        String viewModelOrderStatusNameGet = null;
        ObservableField<String> viewModelNote = null;
        String viewModelNoteGet = null;
        ObservableField<String> viewModelPayStatusStr = null;
        String viewModelPayStatusStrGet = null;
        ObservableField<String> viewModelUnitPrice = null;
        String viewModelUnitPriceGet = null;
        ObservableField<String> viewModelCoupon = null;
        String viewModelCouponGet = null;
        ObservableField<Boolean> viewModelEditNum = null;
        Boolean viewModelEditNumGet = null;
        int viewModelEditNumViewGONEViewVISIBLE = 0;
        int viewModelEditNumViewVISIBLEViewGONE = 0;
        ObservableField<String> viewModelStockInfo = null;
        String viewModelStockInfoGet = null;
        ObservableField<String> viewModelOrderingQuantity = null;
        String viewModelOrderingQuantityGet = null;
        ObservableField<Boolean> viewModelNoteVisible = null;
        Boolean viewModelNoteVisibleGet = null;
        int viewModelNoteVisibleViewVISIBLEViewGONE = 0;
        ObservableField<String> viewModelOrderAddress = null;
        String viewModelOrderAddressGet = null;
        ObservableField<String> viewModelOrderTime = null;
        String viewModelOrderTimeGet = null;
        String viewModelOrderTimeText = null;
        ObservableField<String> viewModelBrandName = null;
        String viewModelBrandNameGet = null;
        ObservableField<String> viewModelCategoryName = null;
        String viewModelCategoryNameGet = null;
        ObservableField<String> viewModelTotalMoney = null;
        String viewModelTotalMoneyGet = null;
        ObservableField<String> viewModelCustomerTel = null;
        String viewModelCustomerTelGet = null;
        ObservableField<Boolean> viewModelChangeNum = null;
        Boolean viewModelChangeNumGet = null;
        int viewModelChangeNumViewVISIBLEViewGONE = 0;
        ObservableField<Boolean> viewModelShowVerify = null;
        Boolean viewModelShowVerifyGet = null;
        int viewModelShowVerifyViewVISIBLEViewGONE = 0;
        ObservableField<Integer> viewModelNumber = null;
        Integer viewModelNumberGet = null;
        String viewModelNumberText = null;
        ObservableField<Boolean> viewModelLeftBtnVisible = null;
        Boolean viewModelLeftBtnVisibleGet = null;
        int viewModelLeftBtnVisibleViewVISIBLEViewGONE = 0;
        // The view model is read once into a local, so every value in this pass comes from the
        // same instance even if setViewModel runs meanwhile.
        OrderInfoViewModel viewModel = mViewModel;

        // 0x7fff7fff covers bits 0 to 14 and 16 to 30. A pass triggered only by the toolbar's bit
        // 15 skips all view-model reads, matches no view mask, and ends at the toolbar flush.
        if ((dirtyFlags & 0x7fff7fffL) != 0) {

            // Each block's mask is its field bit plus 0x60000000, the new-model and full-rebind
            // bits. So a field is re-read when it changes, when the view model is replaced or on
            // invalidateAll.
            if ((dirtyFlags & 0x60000001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.settleTypeStr
                        viewModelSettleTypeStr = viewModel.settleTypeStr;
                    }
                    // Attaches a listener under id 0 to the current settleTypeStr and drops any
                    // listener on a previous observable at that id. A null field just clears the
                    // registration.
                    updateRegistration(0, viewModelSettleTypeStr);


                    if (viewModelSettleTypeStr != null) {
                        // read viewModel.settleTypeStr.get()
                        viewModelSettleTypeStrGet = viewModelSettleTypeStr.get();
                    }
            }
            // The commands are plain references, not observables, so only a new view model or a
            // full rebind re-reads them. Reassigning a command field on the same view model is not
            // seen until then.
            if ((dirtyFlags & 0x60000000L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.afterCommand
                        viewModelAfterCommand = viewModel.afterCommand;
                        // read viewModel.plusCommand
                        viewModelPlusCommand = viewModel.plusCommand;
                        // read viewModel.agreeCommand
                        viewModelAgreeCommand = viewModel.agreeCommand;
                        // read viewModel.refuseCommand
                        viewModelRefuseCommand = viewModel.refuseCommand;
                        // read viewModel.minusCommand
                        viewModelMinusCommand = viewModel.minusCommand;
                    }


            }
            if ((dirtyFlags & 0x60000002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodsName
                        viewModelGoodsName = viewModel.goodsName;
                    }
                    updateRegistration(1, viewModelGoodsName);


                    if (viewModelGoodsName != null) {
                        // read viewModel.goodsName.get()
                        viewModelGoodsNameGet = viewModelGoodsName.get();
                    }
            }
            // The mask includes bits 5 and 20, so orderType is re-read whenever orderId or
            // orderTime changes. The orderId and orderTime blocks below concatenate the labels
            // computed here, so this block must stay ahead of them.
            if ((dirtyFlags & 0x60100024L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderType
                        viewModelOrderType = viewModel.orderType;
                    }
                    updateRegistration(2, viewModelOrderType);


                    if (viewModelOrderType != null) {
                        // read viewModel.orderType.get()
                        viewModelOrderTypeGet = viewModelOrderType.get();
                    }
                if((dirtyFlags & 0x60100004L) != 0) {
                    if(Boolean.TRUE.equals(viewModelOrderTypeGet)) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
                if((dirtyFlags & 0x60000004L) != 0) {
                    if(Boolean.TRUE.equals(viewModelOrderTypeGet)) {
                            dirtyFlags |= 0x10000000000L;
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                            dirtyFlags |= 0x80000000000L;
                    }
                }
                if((dirtyFlags & 0x60000024L) != 0) {
                    if(Boolean.TRUE.equals(viewModelOrderTypeGet)) {
                            dirtyFlags |= 0x10000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000000L;
                    }
                }

                // The time label is derived only when orderType or orderTime is dirty. A true
                // orderType picks the first literal and false the second; a null orderType leaves
                // the label null.
                if((dirtyFlags & 0x60100004L) != 0 && viewModelOrderTypeGet != null) {
                    // read viewModel.orderType.get() ? "下单时间：" : "申请时间："
                    viewModelOrderTimeLabel = ((viewModelOrderTypeGet) ? ("下单时间：") : ("申请时间："));
                }

                // Both cell labels are needed only when orderType itself changed, so this mask
                // omits the orderId and orderTime bits.
                if((dirtyFlags & 0x60000004L) != 0 && viewModelOrderTypeGet != null) {
                    // read viewModel.orderType.get() ? "订单金额" : "退单金额"
                    viewModelTotalMoneyLabel = ((viewModelOrderTypeGet) ? ("订单金额") : ("退单金额"));
                    // read viewModel.orderType.get() ? "订货价" : "退货价"
                    viewModelUnitPriceLabel = ((viewModelOrderTypeGet) ? ("订货价") : ("退货价"));
                }

                // Label prefix for the order id, chosen the same way: true picks the first literal
                // and false the second.
                if((dirtyFlags & 0x60000024L) != 0 && viewModelOrderTypeGet != null) {
                    // read viewModel.orderType.get() ? "子订单号：" : "子退单号："
                    viewModelOrderIdLabel = ((viewModelOrderTypeGet) ? ("子订单号：") : ("子退单号："));
                }
            }
            if ((dirtyFlags & 0x60000008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buyUserName
                        viewModelBuyUserName = viewModel.buyUserName;
                    }
                    updateRegistration(3, viewModelBuyUserName);


                    if (viewModelBuyUserName != null) {
                        // read viewModel.buyUserName.get()
                        viewModelBuyUserNameGet = viewModelBuyUserName.get();
                    }
            }
            // Bit 4 feeds one visibility value that two views share.
            if ((dirtyFlags & 0x60000010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stockVisible
                        viewModelStockVisible = viewModel.stockVisible;
                    }
                    updateRegistration(4, viewModelStockVisible);


                    if (viewModelStockVisible != null) {
                        // read viewModel.stockVisible.get()
                        viewModelStockVisibleGet = viewModelStockVisible.get();
                    }
                if((dirtyFlags & 0x60000010L) != 0) {
                    if(Boolean.TRUE.equals(viewModelStockVisibleGet)) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                // A null Boolean leaves the int at 0, which equals View.VISIBLE, so a null
                // stockVisible shows both views.
                if (viewModelStockVisibleGet != null) {
                    // read viewModel.stockVisible.get() ? View.VISIBLE : View.GONE
                    viewModelStockVisibleViewVISIBLEViewGONE = viewModelStockVisibleGet ? View.VISIBLE : View.GONE;
                }
            }
            // Joins the label from the orderType block with the id. String concatenation renders a
            // null part as the text null, so label "L" with a null id gives "Lnull".
            if ((dirtyFlags & 0x60000024L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderId
                        viewModelOrderId = viewModel.orderId;
                    }
                    updateRegistration(5, viewModelOrderId);


                    if (viewModelOrderId != null) {
                        // read viewModel.orderId.get()
                        viewModelOrderIdGet = viewModelOrderId.get();
                    }


                    // read (viewModel.orderType.get() ? "子订单号：" : "子退单号：") + viewModel.orderId.get()
                    viewModelOrderIdText = ((viewModelOrderIdLabel) + (viewModelOrderIdGet));
            }
            if ((dirtyFlags & 0x60000040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.customer
                        viewModelCustomer = viewModel.customer;
                    }
                    updateRegistration(6, viewModelCustomer);


                    if (viewModelCustomer != null) {
                        // read viewModel.customer.get()
                        viewModelCustomerGet = viewModelCustomer.get();
                    }
            }
            // The right button's text and visibility come from separate fields with separate bits,
            // so either can change alone.
            if ((dirtyFlags & 0x60000080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rightBtnText
                        viewModelRightBtnText = viewModel.rightBtnText;
                    }
                    updateRegistration(7, viewModelRightBtnText);


                    if (viewModelRightBtnText != null) {
                        // read viewModel.rightBtnText.get()
                        viewModelRightBtnTextGet = viewModelRightBtnText.get();
                    }
            }
            if ((dirtyFlags & 0x60000100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rightBtnVisible
                        viewModelRightBtnVisible = viewModel.rightBtnVisible;
                    }
                    updateRegistration(8, viewModelRightBtnVisible);


                    if (viewModelRightBtnVisible != null) {
                        // read viewModel.rightBtnVisible.get()
                        viewModelRightBtnVisibleGet = viewModelRightBtnVisible.get();
                    }
                if((dirtyFlags & 0x60000100L) != 0) {
                    if(Boolean.TRUE.equals(viewModelRightBtnVisibleGet)) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }
                }
                // As with the other visibility flags, a null value yields 0, which is
                // View.VISIBLE.
                if (viewModelRightBtnVisibleGet != null) {
                    // read viewModel.rightBtnVisible.get() ? View.VISIBLE : View.GONE
                    viewModelRightBtnVisibleViewVISIBLEViewGONE = viewModelRightBtnVisibleGet ? View.VISIBLE : View.GONE;
                }
            }
            if ((dirtyFlags & 0x60000200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderStatusName
                        viewModelOrderStatusName = viewModel.orderStatusName;
                    }
                    updateRegistration(9, viewModelOrderStatusName);


                    if (viewModelOrderStatusName != null) {
                        // read viewModel.orderStatusName.get()
                        viewModelOrderStatusNameGet = viewModelOrderStatusName.get();
                    }
            }
            if ((dirtyFlags & 0x60000400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.note
                        viewModelNote = viewModel.note;
                    }
                    updateRegistration(10, viewModelNote);


                    if (viewModelNote != null) {
                        // read viewModel.note.get()
                        viewModelNoteGet = viewModelNote.get();
                    }
            }
            if ((dirtyFlags & 0x60000800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.payStatusStr
                        viewModelPayStatusStr = viewModel.payStatusStr;
                    }
                    updateRegistration(11, viewModelPayStatusStr);


                    if (viewModelPayStatusStr != null) {
                        // read viewModel.payStatusStr.get()
                        viewModelPayStatusStrGet = viewModelPayStatusStr.get();
                    }
            }
            if ((dirtyFlags & 0x60001000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.unitPrice
                        viewModelUnitPrice = viewModel.unitPrice;
                    }
                    updateRegistration(12, viewModelUnitPrice);


                    if (viewModelUnitPrice != null) {
                        // read viewModel.unitPrice.get()
                        viewModelUnitPriceGet = viewModelUnitPrice.get();
                    }
            }
            if ((dirtyFlags & 0x60002000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.coupon
                        viewModelCoupon = viewModel.coupon;
                    }
                    updateRegistration(13, viewModelCoupon);


                    if (viewModelCoupon != null) {
                        // read viewModel.coupon.get()
                        viewModelCouponGet = viewModelCoupon.get();
                    }
            }
            // One Boolean drives two opposite visibilities for the two quantity views.
            if ((dirtyFlags & 0x60004000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.editNum
                        viewModelEditNum = viewModel.editNum;
                    }
                    updateRegistration(14, viewModelEditNum);


                    if (viewModelEditNum != null) {
                        // read viewModel.editNum.get()
                        viewModelEditNumGet = viewModelEditNum.get();
                    }
                if((dirtyFlags & 0x60004000L) != 0) {
                    if(Boolean.TRUE.equals(viewModelEditNumGet)) {
                            dirtyFlags |= 0x100000000L;
                            dirtyFlags |= 0x40000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                            dirtyFlags |= 0x20000000000000L;
                    }
                }
                // For a non-null editNum, exactly one of textNumber and tvNumber is visible: true
                // shows tvNumber and false shows textNumber. A null editNum leaves both ints at 0,
                // so both are visible.
                if (viewModelEditNumGet != null) {
                    // read viewModel.editNum.get() ? View.GONE : View.VISIBLE
                    viewModelEditNumViewGONEViewVISIBLE = viewModelEditNumGet ? View.GONE : View.VISIBLE;
                    // read viewModel.editNum.get() ? View.VISIBLE : View.GONE
                    viewModelEditNumViewVISIBLEViewGONE = viewModelEditNumGet ? View.VISIBLE : View.GONE;
                }
            }
            if ((dirtyFlags & 0x60010000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stockInfo
                        viewModelStockInfo = viewModel.stockInfo;
                    }
                    updateRegistration(16, viewModelStockInfo);


                    if (viewModelStockInfo != null) {
                        // read viewModel.stockInfo.get()
                        viewModelStockInfoGet = viewModelStockInfo.get();
                    }
            }
            if ((dirtyFlags & 0x60020000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderingQuantity
                        viewModelOrderingQuantity = viewModel.orderingQuantity;
                    }
                    updateRegistration(17, viewModelOrderingQuantity);


                    if (viewModelOrderingQuantity != null) {
                        // read viewModel.orderingQuantity.get()
                        viewModelOrderingQuantityGet = viewModelOrderingQuantity.get();
                    }
            }
            if ((dirtyFlags & 0x60040000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noteVisible
                        viewModelNoteVisible = viewModel.noteVisible;
                    }
                    updateRegistration(18, viewModelNoteVisible);


                    if (viewModelNoteVisible != null) {
                        // read viewModel.noteVisible.get()
                        viewModelNoteVisibleGet = viewModelNoteVisible.get();
                    }
                if((dirtyFlags & 0x60040000L) != 0) {
                    if(Boolean.TRUE.equals(viewModelNoteVisibleGet)) {
                            dirtyFlags |= 0x1000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000000L;
                    }
                }
                // A null noteVisible keeps layoutNote visible, because the int stays at
                // View.VISIBLE (0).
                if (viewModelNoteVisibleGet != null) {
                    // read viewModel.noteVisible.get() ? View.VISIBLE : View.GONE
                    viewModelNoteVisibleViewVISIBLEViewGONE = viewModelNoteVisibleGet ? View.VISIBLE : View.GONE;
                }
            }
            if ((dirtyFlags & 0x60080000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderAddress
                        viewModelOrderAddress = viewModel.orderAddress;
                    }
                    updateRegistration(19, viewModelOrderAddress);


                    if (viewModelOrderAddress != null) {
                        // read viewModel.orderAddress.get()
                        viewModelOrderAddressGet = viewModelOrderAddress.get();
                    }
            }
            // Reuses the time label from the orderType block. Bit 2 is in both masks, so label and
            // text are always recomputed in the same pass.
            if ((dirtyFlags & 0x60100004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderTime
                        viewModelOrderTime = viewModel.orderTime;
                    }
                    updateRegistration(20, viewModelOrderTime);


                    if (viewModelOrderTime != null) {
                        // read viewModel.orderTime.get()
                        viewModelOrderTimeGet = viewModelOrderTime.get();
                    }


                    // read (viewModel.orderType.get() ? "下单时间：" : "申请时间：") + viewModel.orderTime.get()
                    viewModelOrderTimeText = ((viewModelOrderTimeLabel) + (viewModelOrderTimeGet));
            }
            if ((dirtyFlags & 0x60200000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.brandName
                        viewModelBrandName = viewModel.brandName;
                    }
                    updateRegistration(21, viewModelBrandName);


                    if (viewModelBrandName != null) {
                        // read viewModel.brandName.get()
                        viewModelBrandNameGet = viewModelBrandName.get();
                    }
            }
            if ((dirtyFlags & 0x60400000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.categoryName
                        viewModelCategoryName = viewModel.categoryName;
                    }
                    updateRegistration(22, viewModelCategoryName);


                    if (viewModelCategoryName != null) {
                        // read viewModel.categoryName.get()
                        viewModelCategoryNameGet = viewModelCategoryName.get();
                    }
            }
            if ((dirtyFlags & 0x60800000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalMoney
                        viewModelTotalMoney = viewModel.totalMoney;
                    }
                    updateRegistration(23, viewModelTotalMoney);


                    if (viewModelTotalMoney != null) {
                        // read viewModel.totalMoney.get()
                        viewModelTotalMoneyGet = viewModelTotalMoney.get();
                    }
            }
            if ((dirtyFlags & 0x61000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.customerTel
                        viewModelCustomerTel = viewModel.customerTel;
                    }
                    updateRegistration(24, viewModelCustomerTel);


                    if (viewModelCustomerTel != null) {
                        // read viewModel.customerTel.get()
                        viewModelCustomerTelGet = viewModelCustomerTel.get();
                    }
            }
            if ((dirtyFlags & 0x62000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.changeNum
                        viewModelChangeNum = viewModel.changeNum;
                    }
                    updateRegistration(25, viewModelChangeNum);


                    if (viewModelChangeNum != null) {
                        // read viewModel.changeNum.get()
                        viewModelChangeNumGet = viewModelChangeNum.get();
                    }
                if((dirtyFlags & 0x62000000L) != 0) {
                    if(Boolean.TRUE.equals(viewModelChangeNumGet)) {
                            dirtyFlags |= 0x400000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000000L;
                    }
                }
                // A null changeNum leaves layoutChangeNum visible, since the int stays 0.
                if (viewModelChangeNumGet != null) {
                    // read viewModel.changeNum.get() ? View.VISIBLE : View.GONE
                    viewModelChangeNumViewVISIBLEViewGONE = viewModelChangeNumGet ? View.VISIBLE : View.GONE;
                }
            }
            if ((dirtyFlags & 0x64000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showVerify
                        viewModelShowVerify = viewModel.showVerify;
                    }
                    updateRegistration(26, viewModelShowVerify);


                    if (viewModelShowVerify != null) {
                        // read viewModel.showVerify.get()
                        viewModelShowVerifyGet = viewModelShowVerify.get();
                    }
                if((dirtyFlags & 0x64000000L) != 0) {
                    if(Boolean.TRUE.equals(viewModelShowVerifyGet)) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
                // The same null-means-visible rule applies to layoutBtn.
                if (viewModelShowVerifyGet != null) {
                    // read viewModel.showVerify.get() ? View.VISIBLE : View.GONE
                    viewModelShowVerifyViewVISIBLEViewGONE = viewModelShowVerifyGet ? View.VISIBLE : View.GONE;
                }
            }
            // The mask 0x68000000 is bit 27 plus the two rebind bits.
            if ((dirtyFlags & 0x68000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.number
                        viewModelNumber = viewModel.number;
                    }
                    updateRegistration(27, viewModelNumber);


                    if (viewModelNumber != null) {
                        // read viewModel.number.get()
                        viewModelNumberGet = viewModelNumber.get();
                    }


                    // read viewModel.number.get() + ""
                    viewModelNumberText = ((viewModelNumberGet) + (""));
            }
            // The mask 0x70000000 is bit 28 plus the new-model and full-rebind bits.
            if ((dirtyFlags & 0x70000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.leftBtnVisible
                        viewModelLeftBtnVisible = viewModel.leftBtnVisible;
                    }
                    updateRegistration(28, viewModelLeftBtnVisible);


                    if (viewModelLeftBtnVisible != null) {
                        // read viewModel.leftBtnVisible.get()
                        viewModelLeftBtnVisibleGet = viewModelLeftBtnVisible.get();
                    }
                if((dirtyFlags & 0x70000000L) != 0) {
                    if(Boolean.TRUE.equals(viewModelLeftBtnVisibleGet)) {
                            dirtyFlags |= 0x4000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000000L;
                    }
                }
                // A null leftBtnVisible yields 0, so textLeftBtn stays visible.
                if (viewModelLeftBtnVisibleGet != null) {
                    // read viewModel.leftBtnVisible.get() ? View.VISIBLE : View.GONE
                    viewModelLeftBtnVisibleViewVISIBLEViewGONE = viewModelLeftBtnVisibleGet ? View.VISIBLE : View.GONE;
                }
            }
        }
        // Second phase: each write below is gated by the same mask that produced its value, so a
        // value is never applied unless it was computed in this pass.
        if ((dirtyFlags & 0x64000000L) != 0) {

            this.layoutBtn.setVisibility(viewModelShowVerifyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60000010L) != 0) {

            this.layoutPayType.setVisibility(viewModelStockVisibleViewVISIBLEViewGONE);
            this.llStock.setVisibility(viewModelStockVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60001000L) != 0) {

            // The cell's info text goes through the project's CellView adapter; the label is set
            // separately below.
            ViewBindingAdapter.setMyInfoText(this.cellUnitPrice, viewModelUnitPriceGet);
        }
        if ((dirtyFlags & 0x60000004L) != 0) {

            // Both cell labels come from orderType, so they change together whenever bit 2 is set.
            ViewBindingAdapter.setMyLabelText(this.cellUnitPrice, viewModelUnitPriceLabel);
            ViewBindingAdapter.setMyLabelText(this.cellTotalMoney, viewModelTotalMoneyLabel);
        }
        if ((dirtyFlags & 0x60002000L) != 0) {

            ViewBindingAdapter.setMyInfoText(this.cellCoupon, viewModelCouponGet);
        }
        if ((dirtyFlags & 0x60800000L) != 0) {

            ViewBindingAdapter.setMyInfoText(this.cellTotalMoney, viewModelTotalMoneyGet);
        }
        if ((dirtyFlags & 0x60000002L) != 0) {

            // The same goods name goes to two text views.
            TextViewBindingAdapter.setText(this.textGoodsName, viewModelGoodsNameGet);
            TextViewBindingAdapter.setText(this.textGoodsNameAlt, viewModelGoodsNameGet);
        }
        if ((dirtyFlags & 0x60200000L) != 0) {

            TextViewBindingAdapter.setText(this.textBrandName, viewModelBrandNameGet);
        }
        if ((dirtyFlags & 0x60400000L) != 0) {

            TextViewBindingAdapter.setText(this.textCategoryName, viewModelCategoryNameGet);
        }
        if ((dirtyFlags & 0x60020000L) != 0) {

            TextViewBindingAdapter.setText(this.textOrderingQuantity, viewModelOrderingQuantityGet);
        }
        if ((dirtyFlags & 0x62000000L) != 0) {

            this.layoutChangeNum.setVisibility(viewModelChangeNumViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60004000L) != 0) {

            // The two visibilities are opposites, so the read-only and editable quantity views
            // replace each other.
            this.textNumber.setVisibility(viewModelEditNumViewGONEViewVISIBLE);
            this.tvNumber.setVisibility(viewModelEditNumViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68000000L) != 0) {

            // Both quantity views receive the same text. Setting it can fire their watchers and
            // the inverse listeners, and TextViewBindingAdapter.setText leaves a view alone when
            // its text already matches, which stops that round trip.
            TextViewBindingAdapter.setText(this.textNumber, viewModelNumberText);
            TextViewBindingAdapter.setText(this.tvNumber, viewModelNumberText);
        }
        if ((dirtyFlags & 0x40000000L) != 0) {

            // The watchers are installed only on bit 30, the full-rebind bit set by invalidateAll.
            // A new view model does not reinstall them, because the listeners read mViewModel at
            // call time.
            TextViewBindingAdapter.setTextWatcher(this.textNumber, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, numberTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.tvNumber, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvNumberTextWatcher);
        }
        if ((dirtyFlags & 0x70000000L) != 0) {

            this.textLeftBtn.setVisibility(viewModelLeftBtnVisibleViewVISIBLEViewGONE);
        }
        // Click commands are bound on a new view model or full rebind: refuse goes to the left
        // button, agree to the right, and minus and plus to the step buttons. On tvNumber only the
        // after-text-change command is bound; the before-change and on-change slots get null.
        if ((dirtyFlags & 0x60000000L) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.textLeftBtn, viewModelRefuseCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.textRightBtn, viewModelAgreeCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.tvMinus, viewModelMinusCommand);
            com.kelin.mvvmlight.bindingadapter.edittext.ViewBindingAdapter.editTextCommand(this.tvNumber, (ReplyCommand)null, (ReplyCommand)null, viewModelAfterCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.tvPlus, viewModelPlusCommand);
        }
        if ((dirtyFlags & 0x60040000L) != 0) {

            this.layoutNote.setVisibility(viewModelNoteVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60000400L) != 0) {

            TextViewBindingAdapter.setText(this.textNote, viewModelNoteGet);
        }
        if ((dirtyFlags & 0x60000080L) != 0) {

            TextViewBindingAdapter.setText(this.textRightBtn, viewModelRightBtnTextGet);
        }
        if ((dirtyFlags & 0x60000100L) != 0) {

            // The right button's visibility is written separately from its text, so each follows
            // its own bit.
            this.textRightBtn.setVisibility(viewModelRightBtnVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60080000L) != 0) {

            TextViewBindingAdapter.setText(this.tvAddress, viewModelOrderAddressGet);
        }
        if ((dirtyFlags & 0x60000040L) != 0) {

            TextViewBindingAdapter.setText(this.tvName, viewModelCustomerGet);
        }
        if ((dirtyFlags & 0x60000024L) != 0) {

            // Rebinds on bit 2 or bit 5, since the text depends on both orderType and orderId.
            TextViewBindingAdapter.setText(this.tvOrderId, viewModelOrderIdText);
        }
        if ((dirtyFlags & 0x60000008L) != 0) {

            TextViewBindingAdapter.setText(this.tvOrderName, viewModelBuyUserNameGet);
        }
        if ((dirtyFlags & 0x60000200L) != 0) {

            TextViewBindingAdapter.setText(this.tvOrderStatus, viewModelOrderStatusNameGet);
        }
        if ((dirtyFlags & 0x60100004L) != 0) {

            // Rebinds on bit 2 or bit 20, since the text depends on both orderType and orderTime.
            TextViewBindingAdapter.setText(this.tvOrderTime, viewModelOrderTimeText);
        }
        if ((dirtyFlags & 0x60000800L) != 0) {

            TextViewBindingAdapter.setText(this.tvPayStatus, viewModelPayStatusStrGet);
        }
        if ((dirtyFlags & 0x60000001L) != 0) {

            TextViewBindingAdapter.setText(this.tvPayType, viewModelSettleTypeStrGet);
        }
        if ((dirtyFlags & 0x61000000L) != 0) {

            TextViewBindingAdapter.setText(this.tvPhone, viewModelCustomerTelGet);
        }
        if ((dirtyFlags & 0x60010000L) != 0) {

            TextViewBindingAdapter.setText(this.tvStock, viewModelStockInfoGet);
        }
        // The toolbar binding is flushed at the end of every pass, including one set off only by
        // its own bit 15, so the include updates in the same frame as these views.
        layoutAppbar.executePendingBindings();
    }

    /**
     * Binds an already inflated activity_order_info view using the default binding component.
     */
    public static ActivityOrderInfoBinding bind(View view) {
        // Uses the process-wide default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated activity_order_info view.
     *
     * @param view The root view of the layout; its tag must be "layout/activity_order_info_0".
     * @param bindingComponent bindingComponent for the binding
     */
    public static ActivityOrderInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, reporting the tag actually
        // found; this keeps the slot casts in the constructor from running on a foreign tree.
        if (!"layout/activity_order_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderInfoBinding(bindingComponent, view);
    }
    /**
     * Inflates activity_order_info without a parent and binds it using the default binding component.
     */
    public static ActivityOrderInfoBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent and uses the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates activity_order_info without a parent and binds it.
     *
     * @param bindingComponent bindingComponent for the binding
     */
    public static ActivityOrderInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent, the root's layout parameters are not resolved against any container;
        // the result then goes through the same tag check as bind.
        return bind(inflater.inflate(R.layout.activity_order_info, null, false), bindingComponent);
    }
    /**
     * Inflates activity_order_info into the given parent using the default binding component.
     */
    public static ActivityOrderInfoBinding inflate(LayoutInflater inflater, ViewGroup view, boolean attachToRoot) {
        // Inflates into the given parent with the default binding component.
        return inflate(inflater, view, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates activity_order_info into the given parent.
     *
     * @param bindingComponent bindingComponent for the binding
     */
    public static ActivityOrderInfoBinding inflate(LayoutInflater inflater, ViewGroup view, boolean attachToRoot,
                DataBindingComponent bindingComponent) {
        // Delegates inflation to DataBindingUtil and casts the result to this type. attachToRoot
        // true adds the new root to the parent view.
        return (ActivityOrderInfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_order_info, view,
                attachToRoot, bindingComponent);
    }
}
