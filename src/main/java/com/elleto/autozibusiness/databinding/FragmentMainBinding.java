/*
 * Binds the fragment_main layout to a MainFrgViewModel. The constructor finds 48 views once. Each
 * refresh copies up to 25 observable values into text and enabled states and attaches 13 click
 * commands. Every change is recorded as a bit in one 64-bit mask, mDirtyFlags: setViewModel,
 * invalidateAll and the per-field listeners all OR bits in under the object lock and then request
 * a rebind. executeBindings later takes and clears the mask, reads only the flagged values, and
 * writes only the matching views. Each refresh also re-registers listeners on whatever
 * ObservableField objects the current model holds, so a replaced model or field is picked up on
 * the next refresh. Instances come from the static inflate and bind methods, which check the root
 * view's layout tag first.
 */
package com.elleto.autozibusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elleto.autozibusiness.R;

/**
 * Keeps public references to views that have ids and private references to views that exist only
 * as binding targets. The base ViewDataBinding decides when executeBindings runs and calls
 * onFieldChange when an observed field fires; this class only tracks what changed and applies it.
 */
public class FragmentMainBinding extends android.databinding.ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings receives null here and no nested bindings are
     * created or forwarded to.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that mapBindings locates by id; slots
     * 32 to 47 come from this table, while slots 0 to 31 are filled from views tagged in the
     * layout.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put pairs an id with a slot; layout_appbar lands in slot 32, which the constructor
        // casts to AppBarLayout, so a slot number here and its cast there must agree or
        // construction fails with ClassCastException.
        sViewsWithIds.put(R.id.layout_appbar, 32);
        sViewsWithIds.put(R.id.layout_topView, 33);
        sViewsWithIds.put(R.id.layout_title, 34);
        sViewsWithIds.put(R.id.iv_head, 35);
        sViewsWithIds.put(R.id.layout_sellPrice, 36);
        sViewsWithIds.put(R.id.tv_sellprice_label, 37);
        sViewsWithIds.put(R.id.layout_sellData, 38);
        sViewsWithIds.put(R.id.layout_left, 39);
        sViewsWithIds.put(R.id.layout_middle, 40);
        sViewsWithIds.put(R.id.guideLine, 41);
        sViewsWithIds.put(R.id.toolbar_collapsing, 42);
        sViewsWithIds.put(R.id.iv_avator, 43);
        sViewsWithIds.put(R.id.iv_msg, 44);
        sViewsWithIds.put(R.id.iv_remind, 45);
        sViewsWithIds.put(R.id.recycler_view, 46);
        // Slot 47 is the highest slot used anywhere, which is why the constructor asks mapBindings
        // for 48 slots.
        sViewsWithIds.put(R.id.gl_tool, 47);
    }
    // views
    public final android.support.v7.widget.GridLayout glTool;
    /**
     * The public final view fields are assigned once in the constructor from fixed slots and are
     * never reassigned, so callers may hold on to them for the life of the binding.
     */
    public final android.support.constraint.Guideline guideLine;
    public final de.hdodenhof.circleimageview.CircleImageView ivAvator;
    public final android.widget.ImageView ivHead;
    public final android.widget.ImageView ivMsg;
    public final android.widget.ImageView ivRemind;
    public final android.support.design.widget.AppBarLayout layoutAppbar;
    public final android.widget.LinearLayout layoutLeft;
    public final android.widget.LinearLayout layoutMiddle;
    /**
     * Slot 8; executeBindings attaches mWaitCheckDCommand to it as its click command.
     */
    public final android.widget.LinearLayout layoutOrderCheck;
    /**
     * Slot 14; receives mWaitQuoteCommand as its click command.
     */
    public final android.widget.LinearLayout layoutOrderPrice;
    /**
     * Slot 20; receives mWaitReceiptCommand as its click command.
     */
    public final android.widget.LinearLayout layoutOrderRecive;
    /**
     * Slot 17; receives mWaitShipCommand as its click command.
     */
    public final android.widget.LinearLayout layoutOrderSend;
    /**
     * Slot 11; receives mWaitCheckTCommand as its click command.
     */
    public final android.widget.LinearLayout layoutReturnorderCheck;
    public final android.support.constraint.ConstraintLayout layoutSellData;
    public final android.support.constraint.ConstraintLayout layoutSellPrice;
    public final android.support.constraint.ConstraintLayout layoutTitle;
    public final android.support.constraint.ConstraintLayout layoutTopView;
    public final android.widget.TextView tvSellpriceLabel;
    /**
     * Slot 3; shows the timeArea string and is rewritten whenever bit 2 is set.
     */
    public final android.widget.TextView tvShowTime;
    /**
     * Slot 2; shows the totalSellPrice string and is rewritten whenever bit 20 is set.
     */
    public final android.widget.TextView tvTotalSellprice;
    // variables
    private com.elleto.autozibusiness.module.home.viewmodel.MainFrgViewModel mViewModel;

    /**
     * Bits 0 to 24 stand for the 25 observed fields, bit 25 for the view model reference and bit
     * 26 for a full refresh, as in the mapping at the end. The -1 start value has every bit set,
     * but the constructor's invalidateAll replaces it with bit 26 alone. After construction it is
     * only changed inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * Private views without ids, named by their slot number; nothing outside this class can reach
     * them, and they are only written by executeBindings.
     */
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView10;
    private final android.widget.TextView mboundView12;
    private final android.widget.TextView mboundView13;
    private final android.widget.TextView mboundView15;
    private final android.widget.TextView mboundView16;
    private final android.widget.TextView mboundView18;
    private final android.widget.TextView mboundView19;
    private final android.widget.TextView mboundView21;
    private final android.widget.TextView mboundView22;
    private final android.widget.TextView mboundView23;
    /**
     * Slots 24 to 31 are WorkbenchItem views; each gets a Boolean through
     * WorkbenchItemViewAdapter.setViewEnable and a click command, so each reacts both to one Show
     * field and to model replacement.
     */
    private final com.elleto.autozibusiness.widget.WorkbenchItem mboundView24;
    private final com.elleto.autozibusiness.widget.WorkbenchItem mboundView25;
    private final com.elleto.autozibusiness.widget.WorkbenchItem mboundView26;
    private final com.elleto.autozibusiness.widget.WorkbenchItem mboundView27;
    private final com.elleto.autozibusiness.widget.WorkbenchItem mboundView28;
    private final com.elleto.autozibusiness.widget.WorkbenchItem mboundView29;
    private final com.elleto.autozibusiness.widget.WorkbenchItem mboundView30;
    private final com.elleto.autozibusiness.widget.WorkbenchItem mboundView31;
    /**
     * Slots 4 to 7 show costMoney, salesAmount, growthMoney and returnAmount, in that order.
     */
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    /**
     * Slot 9 shows the confirmOrderCount string.
     */
    private final android.widget.TextView mboundView9;
    /**
     * Slot 46, a NestedScrollView found by id; no binding expression writes to it.
     */
    public final android.support.v4.widget.NestedScrollView recyclerView;
    /**
     * Slot 0; the constructor clears its tag, but executeBindings never writes to it.
     */
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    /**
     * Slot 42, found by id; no binding expression writes to it.
     */
    public final android.support.v7.widget.Toolbar toolbarCollapsing;

    /**
     * Called only from bind after the tag check passes. It fills every final view field from the
     * slot array, clears the marker tags on slots 0 to 31, attaches itself to the root, and
     * schedules the first full refresh.
     */
    public FragmentMainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 25 passed up is the number of listener slots the base class keeps, one per
        // localFieldId 0 to 24 used by updateRegistration and onFieldChange; a new observed field
        // would need this count, a new id and a new bit.
        super(bindingComponent, root, 25);
        // Walks the view tree once. It places tagged views by the number in their tag and id views
        // by sViewsWithIds; 48 is one more than the highest slot, 47.
        final Object[] bindings = mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds);
        // A view of the wrong type in a slot fails here with ClassCastException, so any change to
        // the layout's view types must be matched by these casts.
        this.glTool = (android.support.v7.widget.GridLayout) bindings[47];
        this.guideLine = (android.support.constraint.Guideline) bindings[41];
        this.ivAvator = (de.hdodenhof.circleimageview.CircleImageView) bindings[43];
        this.ivHead = (android.widget.ImageView) bindings[35];
        this.ivMsg = (android.widget.ImageView) bindings[44];
        this.ivRemind = (android.widget.ImageView) bindings[45];
        this.layoutAppbar = (android.support.design.widget.AppBarLayout) bindings[32];
        this.layoutLeft = (android.widget.LinearLayout) bindings[39];
        this.layoutMiddle = (android.widget.LinearLayout) bindings[40];
        this.layoutOrderCheck = (android.widget.LinearLayout) bindings[8];
        // Clearing the tag removes the marker used to find this view during mapBindings; this is
        // done for every slot from 0 to 31 but for none of the id-only slots 32 to 47.
        this.layoutOrderCheck.setTag(null);
        this.layoutOrderPrice = (android.widget.LinearLayout) bindings[14];
        this.layoutOrderPrice.setTag(null);
        this.layoutOrderRecive = (android.widget.LinearLayout) bindings[20];
        this.layoutOrderRecive.setTag(null);
        this.layoutOrderSend = (android.widget.LinearLayout) bindings[17];
        this.layoutOrderSend.setTag(null);
        this.layoutReturnorderCheck = (android.widget.LinearLayout) bindings[11];
        this.layoutReturnorderCheck.setTag(null);
        this.layoutSellData = (android.support.constraint.ConstraintLayout) bindings[38];
        this.layoutSellPrice = (android.support.constraint.ConstraintLayout) bindings[36];
        this.layoutTitle = (android.support.constraint.ConstraintLayout) bindings[34];
        this.layoutTopView = (android.support.constraint.ConstraintLayout) bindings[33];
        // mainTitle is written both to this view in slot 1 and to slot 23 from a single read.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (com.elleto.autozibusiness.widget.WorkbenchItem) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (com.elleto.autozibusiness.widget.WorkbenchItem) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (com.elleto.autozibusiness.widget.WorkbenchItem) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (com.elleto.autozibusiness.widget.WorkbenchItem) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (com.elleto.autozibusiness.widget.WorkbenchItem) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (com.elleto.autozibusiness.widget.WorkbenchItem) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (com.elleto.autozibusiness.widget.WorkbenchItem) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (com.elleto.autozibusiness.widget.WorkbenchItem) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.recyclerView = (android.support.v4.widget.NestedScrollView) bindings[46];
        // Slot 0 is the SmartRefreshLayout; its tag is cleared like the other tagged slots even
        // though nothing binds to it.
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0];
        this.refreshLayout.setTag(null);
        this.toolbarCollapsing = (android.support.v7.widget.Toolbar) bindings[42];
        this.tvSellpriceLabel = (android.widget.TextView) bindings[37];
        this.tvShowTime = (android.widget.TextView) bindings[3];
        this.tvShowTime.setTag(null);
        this.tvTotalSellprice = (android.widget.TextView) bindings[2];
        this.tvTotalSellprice.setTag(null);
        // Stores this binding on the root view so the binding library can find it again from that
        // view.
        setRootTag(root);
        // Sets bit 26 and requests a rebind; until executeBindings runs, every view keeps its
        // inflated state and no field listener is registered yet.
        invalidateAll();
    }

    /**
     * Assigns bit 26 to the mask instead of ORing it, dropping any bits already set; nothing is
     * lost, because every test in executeBindings includes bit 26, so the next refresh rewrites
     * all views and re-registers all 25 listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000000L;
        }
        // requestRebind is called after the lock is released; the actual view updates happen
        // later, in executeBindings.
        requestRebind();
    }

    /**
     * True while any bit is set, meaning a change has been recorded but executeBindings has not
     * consumed it yet; there are no child bindings whose state also needs checking.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter the binding library calls with a variable id. Id 3 is the viewModel variable,
     * the same id setViewModel passes to notifyPropertyChanged. Any other id returns false, so the
     * caller can tell that the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 3 :
                // A value that is not a MainFrgViewModel throws ClassCastException here; null
                // passes the cast and clears the model.
                setViewModel((com.elleto.autozibusiness.module.home.viewmodel.MainFrgViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    /**
     * Stores the reference before marking bit 25, so the next executeBindings reads the new model.
     * Null is accepted: the next refresh then drops all 25 listeners, passes null text, false
     * enabled states and null Booleans to setViewEnable, and gives clickCommand null commands.
     */
    public void setViewModel(com.elleto.autozibusiness.module.home.viewmodel.MainFrgViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 25 is part of every mask in executeBindings, so a new model refreshes every view
            // and re-registers every listener, not only those whose values differ.
            mDirtyFlags |= 0x2000000L;
        }
        // Notifies observers of this binding that variable 3 changed; this is separate from the
        // view refresh that requestRebind schedules.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Returns the last value given to setViewModel or setVariable, which may be null.
     */
    public com.elleto.autozibusiness.module.home.viewmodel.MainFrgViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Called by the base listener when a field registered under localFieldId fires. The ids are
     * the first argument to each updateRegistration in executeBindings, so 0 to 24 here must match
     * those calls and the bit order. Returning true makes the base class schedule a rebind;
     * unknown ids return false. Example: a set on timeArea arrives as id 2, onChangeTimeAreaView
     * sets 0x4, and the next refresh rewrites only tvShowTime.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeConfirmOrder((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeToSendOrderC((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTimeAreaView((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeToReceiveOrd((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeLsShowViewMo((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeConfirmReord((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeFxShowViewMo((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeCostMoneyVie((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeGrowthMoneyV((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeSellRecordSh((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeToAskPriceCo((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeRoomOutShowV((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeMainTitleVie((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeRoomInShowVi((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeToSendOrderC1((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeReturnAmount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeConfirmReord1((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeSellReviewSh((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeSalesAmountV((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeToReceiveOrd1((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 20 :
                return onChangeTotalSellPri((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeQuoteShowVie((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 22 :
                return onChangeSearchShowVi((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 23 :
                return onChangeConfirmOrder1((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 24 :
                return onChangeToAskPriceCo1((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * All 25 handlers share one pattern: only fieldId 0, the whole-object change
     * ObservableField.set reports, sets the bit; any other fieldId is ignored and returns false.
     * The bit is 1 shifted left by the localFieldId, here 0x1 for id 0, which gates the enabled
     * state of mboundView10.
     */
    private boolean onChangeConfirmOrder(android.databinding.ObservableField<java.lang.Boolean> ViewModelConfirmOrderCountEnable, int fieldId) {
        switch (fieldId) {
            case 0: {
                // The lock keeps this OR from being lost if executeBindings is taking and clearing
                // the mask on another thread at the same moment.
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 1 sets bit 0x2; executeBindings tests it with 0x6000002 and then rewrites only the text
     * of mboundView18.
     */
    private boolean onChangeToSendOrderC(android.databinding.ObservableField<java.lang.String> ViewModelToSendOrderCountView, int fieldId) {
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
    /**
     * Id 2 sets bit 0x4, which leads to tvShowTime being given the new timeArea text.
     */
    private boolean onChangeTimeAreaView(android.databinding.ObservableField<java.lang.String> ViewModelTimeArea, int fieldId) {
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
    /**
     * Id 3 sets bit 0x8, which leads only to the text of mboundView21 being rewritten.
     */
    private boolean onChangeToReceiveOrd(android.databinding.ObservableField<java.lang.String> ViewModelToReceiveOrderCountView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 4 sets bit 0x10; the next refresh passes the new lsShow value to setViewEnable on
     * mboundView30.
     */
    private boolean onChangeLsShowViewMo(android.databinding.ObservableField<java.lang.Boolean> ViewModelLsShow, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 5 sets bit 0x20, which controls the enabled state of mboundView13.
     */
    private boolean onChangeConfirmReord(android.databinding.ObservableField<java.lang.Boolean> ViewModelConfirmReorderCountEnable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 6 sets bit 0x40; fxShow then reaches mboundView31 through setViewEnable.
     */
    private boolean onChangeFxShowViewMo(android.databinding.ObservableField<java.lang.Boolean> ViewModelFxShow, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 7 sets bit 0x80, which leads to mboundView4 being given the costMoney text.
     */
    private boolean onChangeCostMoneyVie(android.databinding.ObservableField<java.lang.String> ViewModelCostMoney, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 8 sets bit 0x100, which leads to mboundView6 being given the growthMoney text.
     */
    private boolean onChangeGrowthMoneyV(android.databinding.ObservableField<java.lang.String> ViewModelGrowthMoney, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 9 sets bit 0x200; sellRecordShow then reaches mboundView25.
     */
    private boolean onChangeSellRecordSh(android.databinding.ObservableField<java.lang.Boolean> ViewModelSellRecordShow, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 10 sets bit 0x400, which rewrites the text of mboundView15.
     */
    private boolean onChangeToAskPriceCo(android.databinding.ObservableField<java.lang.String> ViewModelToAskPriceCountView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 11 sets bit 0x800; roomOutShow then reaches mboundView29.
     */
    private boolean onChangeRoomOutShowV(android.databinding.ObservableField<java.lang.Boolean> ViewModelRoomOutShow, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 12 sets bit 0x1000, the one bit that drives two views, mboundView1 and mboundView23.
     */
    private boolean onChangeMainTitleVie(android.databinding.ObservableField<java.lang.String> ViewModelMainTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 13 sets bit 0x2000; roomInShow then reaches mboundView28.
     */
    private boolean onChangeRoomInShowVi(android.databinding.ObservableField<java.lang.Boolean> ViewModelRoomInShow, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 14 sets bit 0x4000, which controls the enabled state of mboundView19.
     */
    private boolean onChangeToSendOrderC1(android.databinding.ObservableField<java.lang.Boolean> ViewModelToSendOrderCountEnable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 15 sets bit 0x8000, which leads to mboundView7 being given the returnAmount text.
     */
    private boolean onChangeReturnAmount(android.databinding.ObservableField<java.lang.String> ViewModelReturnAmount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 16 sets bit 0x10000, which rewrites the text of mboundView12.
     */
    private boolean onChangeConfirmReord1(android.databinding.ObservableField<java.lang.String> ViewModelConfirmReorderCountView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 17 sets bit 0x20000; sellReviewShow then reaches mboundView24.
     */
    private boolean onChangeSellReviewSh(android.databinding.ObservableField<java.lang.Boolean> ViewModelSellReviewShow, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 18 sets bit 0x40000, which leads to mboundView5 being given the salesAmount text.
     */
    private boolean onChangeSalesAmountV(android.databinding.ObservableField<java.lang.String> ViewModelSalesAmount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 19 sets bit 0x80000, which controls the enabled state of mboundView22.
     */
    private boolean onChangeToReceiveOrd1(android.databinding.ObservableField<java.lang.Boolean> ViewModelToReceiveOrderCountEnable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 20 sets bit 0x100000, which leads to tvTotalSellprice being given the new totalSellPrice
     * text.
     */
    private boolean onChangeTotalSellPri(android.databinding.ObservableField<java.lang.String> ViewModelTotalSellPrice, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 21 sets bit 0x200000; quoteShow then reaches mboundView26.
     */
    private boolean onChangeQuoteShowVie(android.databinding.ObservableField<java.lang.Boolean> ViewModelQuoteShow, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 22 sets bit 0x400000; searchShow then reaches mboundView27.
     */
    private boolean onChangeSearchShowVi(android.databinding.ObservableField<java.lang.Boolean> ViewModelSearchShow, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x400000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 23 sets bit 0x800000, which rewrites the text of mboundView9.
     */
    private boolean onChangeConfirmOrder1(android.databinding.ObservableField<java.lang.String> ViewModelConfirmOrderCountView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x800000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 24 sets bit 0x1000000, the highest field bit; executeBindings tests it with 0x7000000 and
     * then updates only the enabled state of mboundView16.
     */
    private boolean onChangeToAskPriceCo1(android.databinding.ObservableField<java.lang.Boolean> ViewModelToAskPriceCountEnable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Does one refresh in two phases: first it reads every value whose bit is set and re-registers
     * its listener, then it writes only the views tied to those bits. A value read once can feed
     * more than one view, as mainTitle does.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask under one lock means a change that arrives during this
        // refresh sets a fresh bit, which hasPendingBindings reports and a later refresh handles,
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local so the whole refresh uses one model; a setViewModel
        // call during the refresh sets bit 25 again and forces another full refresh.
        com.elleto.autozibusiness.module.home.viewmodel.MainFrgViewModel viewModel = mViewModel;
        // All locals start null. A skipped read block leaves its local null, but the write phase
        // tests the same mask, so a null only reaches a view when the model or the field itself is
        // null.
        android.databinding.ObservableField<java.lang.Boolean> viewModelConfirmOrderCountEnable = null;
        java.lang.Boolean viewModelConfirmOrderCountEnableGet = null;
        java.lang.String viewModelToSendOrderCountViewGet = null;
        java.lang.String viewModelTimeAreaGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelToSendOrderCountView = null;
        java.lang.String viewModelToReceiveOrderCountViewGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelTimeAreaView = null;
        android.databinding.ObservableField<java.lang.String> viewModelToReceiveOrderCountView = null;
        java.lang.Boolean viewModelLsShowGet = null;
        java.lang.Boolean viewModelConfirmReorderCountEnableGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelLsShow = null;
        java.lang.Boolean viewModelFxShowGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelConfirmReorderCountEnable = null;
        java.lang.String costMoneyViewGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelFxShow = null;
        android.databinding.ObservableField<java.lang.String> growthMoneyView = null;
        android.databinding.ObservableField<java.lang.String> costMoneyView = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelSellRecordShow = null;
        java.lang.String growthMoneyViewGet = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelMWaitCheckTCommand = null;
        android.databinding.ObservableField<java.lang.String> viewModelToAskPriceCountView = null;
        java.lang.Boolean viewModelRoomOutShowGet = null;
        java.lang.String viewModelMainTitleGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelRoomOutShow = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelMSellReviewCommand = null;
        android.databinding.ObservableField<java.lang.String> mainTitle = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelRoomInShow = null;
        java.lang.Boolean viewModelRoomInShowGet = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelMRoomInCommand = null;
        java.lang.String viewModelReturnAmountGet = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelMQuoteCommand = null;
        android.databinding.ObservableField<java.lang.String> returnAmount = null;
        android.databinding.ObservableField<java.lang.String> confirmReorderCountView = null;
        android.databinding.ObservableField<java.lang.String> confirmOrderCountView = null;
        java.lang.String viewModelSalesAmountViewGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelToSendOrderCountEnable = null;
        java.lang.Boolean viewModelToSendOrderCountEnableGet = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelMWaitCheckDCommand = null;
        java.lang.Boolean viewModelSellReviewShowGet = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelMLsCommand = null;
        java.lang.Boolean viewModelSellRecordShowGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelSellReviewShow = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelMWaitReceiptCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelMRoomOutCommand = null;
        android.databinding.ObservableField<java.lang.String> salesAmountView = null;
        java.lang.String viewModelConfirmReorderCountViewGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelToReceiveOrderCountEnable = null;
        java.lang.Boolean viewModelSearchShowGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelSearchShow = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelMSearchCommand = null;
        java.lang.Boolean viewModelToAskPriceCountEnableGet = null;
        java.lang.String viewModelToAskPriceCountViewGet = null;
        android.databinding.ObservableField<java.lang.String> totalSellPriceView = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelToAskPriceCountEnable = null;
        java.lang.Boolean viewModelToReceiveOrderCountEnableGet = null;
        java.lang.Boolean viewModelQuoteShowGet = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelMFxCommand = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelQuoteShow = null;
        java.lang.String viewModelTotalSellPriceGet = null;
        java.lang.String viewModelConfirmOrderCountViewGet = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelMWaitQuoteCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelMWaitShipCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelMSellRecordCommand = null;

        // 0x7ffffff covers bits 0 to 26, every bit in use, so this outer test passes whenever any
        // change is pending.
        if ((dirtyFlags & 0x7ffffffL) != 0) {


            // Each mask joins one field bit with bits 25 and 26: 0x6000001 is 0x1 plus 0x2000000
            // plus 0x4000000, so this block runs after confirmOrderCountEnable fired, after a
            // model change, or after invalidateAll. If only 0x4 is set, 0x6000001 & 0x4 is 0 and
            // the block is skipped.
            if ((dirtyFlags & 0x6000001L) != 0) {

                    // With a null model the field local stays null, and the registration below
                    // then only removes the old listener.
                    if (viewModel != null) {
                        // read viewModel.confirmOrderCountEnable
                        viewModelConfirmOrderCountEnable = viewModel.confirmOrderCountEnable;
                    }
                    // Points listener 0 at the current field object and drops the listener on any
                    // earlier one; without this, a field replaced on the model, or a new model,
                    // would no longer reach onFieldChange.
                    updateRegistration(0, viewModelConfirmOrderCountEnable);


                    // A field that holds null yields a null Boolean, which safeUnbox turns into
                    // false in the write phase.
                    if (viewModelConfirmOrderCountEnable != null) {
                        // read viewModel.confirmOrderCountEnable.get()
                        viewModelConfirmOrderCountEnableGet = viewModelConfirmOrderCountEnable.get();
                    }
            }
            // Same pattern for localFieldId 1: read toSendOrderCount, re-register listener 1, then
            // take its string.
            if ((dirtyFlags & 0x6000002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toSendOrderCount
                        viewModelToSendOrderCountView = viewModel.toSendOrderCount;
                    }
                    updateRegistration(1, viewModelToSendOrderCountView);


                    if (viewModelToSendOrderCountView != null) {
                        // read viewModel.toSendOrderCount.get()
                        viewModelToSendOrderCountViewGet = viewModelToSendOrderCountView.get();
                    }
            }
            // timeArea uses localFieldId 2; its string feeds tvShowTime.
            if ((dirtyFlags & 0x6000004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeArea
                        viewModelTimeAreaView = viewModel.timeArea;
                    }
                    updateRegistration(2, viewModelTimeAreaView);


                    if (viewModelTimeAreaView != null) {
                        // read viewModel.timeArea.get()
                        viewModelTimeAreaGet = viewModelTimeAreaView.get();
                    }
            }
            // toReceiveOrderCount uses localFieldId 3; its string feeds mboundView21.
            if ((dirtyFlags & 0x6000008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toReceiveOrderCount
                        viewModelToReceiveOrderCountView = viewModel.toReceiveOrderCount;
                    }
                    updateRegistration(3, viewModelToReceiveOrderCountView);


                    if (viewModelToReceiveOrderCountView != null) {
                        // read viewModel.toReceiveOrderCount.get()
                        viewModelToReceiveOrderCountViewGet = viewModelToReceiveOrderCountView.get();
                    }
            }
            // lsShow uses localFieldId 4; its Boolean is passed to setViewEnable without unboxing.
            if ((dirtyFlags & 0x6000010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lsShow
                        viewModelLsShow = viewModel.lsShow;
                    }
                    updateRegistration(4, viewModelLsShow);


                    if (viewModelLsShow != null) {
                        // read viewModel.lsShow.get()
                        viewModelLsShowGet = viewModelLsShow.get();
                    }
            }
            if ((dirtyFlags & 0x6000020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmReorderCountEnable
                        viewModelConfirmReorderCountEnable = viewModel.confirmReorderCountEnable;
                    }
                    updateRegistration(5, viewModelConfirmReorderCountEnable);


                    if (viewModelConfirmReorderCountEnable != null) {
                        // read viewModel.confirmReorderCountEnable.get()
                        viewModelConfirmReorderCountEnableGet = viewModelConfirmReorderCountEnable.get();
                    }
            }
            if ((dirtyFlags & 0x6000040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fxShow
                        viewModelFxShow = viewModel.fxShow;
                    }
                    updateRegistration(6, viewModelFxShow);


                    if (viewModelFxShow != null) {
                        // read viewModel.fxShow.get()
                        viewModelFxShowGet = viewModelFxShow.get();
                    }
            }
            // costMoney uses localFieldId 7; the text is passed through as read, null included.
            if ((dirtyFlags & 0x6000080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.costMoney
                        costMoneyView = viewModel.costMoney;
                    }
                    updateRegistration(7, costMoneyView);


                    if (costMoneyView != null) {
                        // read viewModel.costMoney.get()
                        costMoneyViewGet = costMoneyView.get();
                    }
            }
            if ((dirtyFlags & 0x6000100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.growthMoney
                        growthMoneyView = viewModel.growthMoney;
                    }
                    updateRegistration(8, growthMoneyView);


                    if (growthMoneyView != null) {
                        // read viewModel.growthMoney.get()
                        growthMoneyViewGet = growthMoneyView.get();
                    }
            }
            if ((dirtyFlags & 0x6000200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sellRecordShow
                        viewModelSellRecordShow = viewModel.sellRecordShow;
                    }
                    updateRegistration(9, viewModelSellRecordShow);


                    if (viewModelSellRecordShow != null) {
                        // read viewModel.sellRecordShow.get()
                        viewModelSellRecordShowGet = viewModelSellRecordShow.get();
                    }
            }
            if ((dirtyFlags & 0x6000400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toAskPriceCount
                        viewModelToAskPriceCountView = viewModel.toAskPriceCount;
                    }
                    updateRegistration(10, viewModelToAskPriceCountView);


                    if (viewModelToAskPriceCountView != null) {
                        // read viewModel.toAskPriceCount.get()
                        viewModelToAskPriceCountViewGet = viewModelToAskPriceCountView.get();
                    }
            }
            if ((dirtyFlags & 0x6000800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.roomOutShow
                        viewModelRoomOutShow = viewModel.roomOutShow;
                    }
                    updateRegistration(11, viewModelRoomOutShow);


                    if (viewModelRoomOutShow != null) {
                        // read viewModel.roomOutShow.get()
                        viewModelRoomOutShowGet = viewModelRoomOutShow.get();
                    }
            }
            // mainTitle uses localFieldId 12; one read serves both title views.
            if ((dirtyFlags & 0x6001000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mainTitle
                        mainTitle = viewModel.mainTitle;
                    }
                    updateRegistration(12, mainTitle);


                    if (mainTitle != null) {
                        // read viewModel.mainTitle.get()
                        viewModelMainTitleGet = mainTitle.get();
                    }
            }
            if ((dirtyFlags & 0x6002000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.roomInShow
                        viewModelRoomInShow = viewModel.roomInShow;
                    }
                    updateRegistration(13, viewModelRoomInShow);


                    if (viewModelRoomInShow != null) {
                        // read viewModel.roomInShow.get()
                        viewModelRoomInShowGet = viewModelRoomInShow.get();
                    }
            }
            if ((dirtyFlags & 0x6004000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toSendOrderCountEnable
                        viewModelToSendOrderCountEnable = viewModel.toSendOrderCountEnable;
                    }
                    updateRegistration(14, viewModelToSendOrderCountEnable);


                    if (viewModelToSendOrderCountEnable != null) {
                        // read viewModel.toSendOrderCountEnable.get()
                        viewModelToSendOrderCountEnableGet = viewModelToSendOrderCountEnable.get();
                    }
            }
            if ((dirtyFlags & 0x6008000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.returnAmount
                        returnAmount = viewModel.returnAmount;
                    }
                    updateRegistration(15, returnAmount);


                    if (returnAmount != null) {
                        // read viewModel.returnAmount.get()
                        viewModelReturnAmountGet = returnAmount.get();
                    }
            }
            if ((dirtyFlags & 0x6010000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmReorderCount
                        confirmReorderCountView = viewModel.confirmReorderCount;
                    }
                    updateRegistration(16, confirmReorderCountView);


                    if (confirmReorderCountView != null) {
                        // read viewModel.confirmReorderCount.get()
                        viewModelConfirmReorderCountViewGet = confirmReorderCountView.get();
                    }
            }
            if ((dirtyFlags & 0x6020000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sellReviewShow
                        viewModelSellReviewShow = viewModel.sellReviewShow;
                    }
                    updateRegistration(17, viewModelSellReviewShow);


                    if (viewModelSellReviewShow != null) {
                        // read viewModel.sellReviewShow.get()
                        viewModelSellReviewShowGet = viewModelSellReviewShow.get();
                    }
            }
            if ((dirtyFlags & 0x6040000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.salesAmount
                        salesAmountView = viewModel.salesAmount;
                    }
                    updateRegistration(18, salesAmountView);


                    if (salesAmountView != null) {
                        // read viewModel.salesAmount.get()
                        viewModelSalesAmountViewGet = salesAmountView.get();
                    }
            }
            if ((dirtyFlags & 0x6080000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toReceiveOrderCountEnable
                        viewModelToReceiveOrderCountEnable = viewModel.toReceiveOrderCountEnable;
                    }
                    updateRegistration(19, viewModelToReceiveOrderCountEnable);


                    if (viewModelToReceiveOrderCountEnable != null) {
                        // read viewModel.toReceiveOrderCountEnable.get()
                        viewModelToReceiveOrderCountEnableGet = viewModelToReceiveOrderCountEnable.get();
                    }
            }
            // totalSellPrice uses localFieldId 20; its string feeds tvTotalSellprice.
            if ((dirtyFlags & 0x6100000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalSellPrice
                        totalSellPriceView = viewModel.totalSellPrice;
                    }
                    updateRegistration(20, totalSellPriceView);


                    if (totalSellPriceView != null) {
                        // read viewModel.totalSellPrice.get()
                        viewModelTotalSellPriceGet = totalSellPriceView.get();
                    }
            }
            if ((dirtyFlags & 0x6200000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.quoteShow
                        viewModelQuoteShow = viewModel.quoteShow;
                    }
                    updateRegistration(21, viewModelQuoteShow);


                    if (viewModelQuoteShow != null) {
                        // read viewModel.quoteShow.get()
                        viewModelQuoteShowGet = viewModelQuoteShow.get();
                    }
            }
            if ((dirtyFlags & 0x6400000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchShow
                        viewModelSearchShow = viewModel.searchShow;
                    }
                    updateRegistration(22, viewModelSearchShow);


                    if (viewModelSearchShow != null) {
                        // read viewModel.searchShow.get()
                        viewModelSearchShowGet = viewModelSearchShow.get();
                    }
            }
            if ((dirtyFlags & 0x6800000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmOrderCount
                        confirmOrderCountView = viewModel.confirmOrderCount;
                    }
                    updateRegistration(23, confirmOrderCountView);


                    if (confirmOrderCountView != null) {
                        // read viewModel.confirmOrderCount.get()
                        viewModelConfirmOrderCountViewGet = confirmOrderCountView.get();
                    }
            }
            // Bit 24 plus bits 25 and 26 gives 0x7000000, the one mask whose top hex digit is 7;
            // it follows the same pattern as the masks above.
            if ((dirtyFlags & 0x7000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toAskPriceCountEnable
                        viewModelToAskPriceCountEnable = viewModel.toAskPriceCountEnable;
                    }
                    updateRegistration(24, viewModelToAskPriceCountEnable);


                    if (viewModelToAskPriceCountEnable != null) {
                        // read viewModel.toAskPriceCountEnable.get()
                        viewModelToAskPriceCountEnableGet = viewModelToAskPriceCountEnable.get();
                    }
            }

            // The commands are plain fields, not ObservableFields, so no listener watches them and
            // they are read only on bit 25 or 26; a new command put on the same model is attached
            // only after setViewModel or invalidateAll.
            if ((dirtyFlags & 0x6000000L) != 0) {
                // With a null model all 13 command locals stay null and are passed to clickCommand
                // as null.
                if (viewModel != null) {
                    // read viewModel.mQuoteCommand
                    viewModelMQuoteCommand = viewModel.mQuoteCommand;
                    // read viewModel.mWaitReceiptCommand
                    viewModelMWaitReceiptCommand = viewModel.mWaitReceiptCommand;
                    // read viewModel.mWaitCheckTCommand
                    viewModelMWaitCheckTCommand = viewModel.mWaitCheckTCommand;
                    // read viewModel.mWaitShipCommand
                    viewModelMWaitShipCommand = viewModel.mWaitShipCommand;
                    // read viewModel.mSellRecordCommand
                    viewModelMSellRecordCommand = viewModel.mSellRecordCommand;
                    // read viewModel.mSellReviewCommand
                    viewModelMSellReviewCommand = viewModel.mSellReviewCommand;
                    // read viewModel.mLsCommand
                    viewModelMLsCommand = viewModel.mLsCommand;
                    // read viewModel.mSearchCommand
                    viewModelMSearchCommand = viewModel.mSearchCommand;
                    // read viewModel.mRoomInCommand
                    viewModelMRoomInCommand = viewModel.mRoomInCommand;
                    // read viewModel.mWaitQuoteCommand
                    viewModelMWaitQuoteCommand = viewModel.mWaitQuoteCommand;
                    // read viewModel.mWaitCheckDCommand
                    viewModelMWaitCheckDCommand = viewModel.mWaitCheckDCommand;
                    // read viewModel.mRoomOutCommand
                    viewModelMRoomOutCommand = viewModel.mRoomOutCommand;
                    // read viewModel.mFxCommand
                    viewModelMFxCommand = viewModel.mFxCommand;
                }
            }
        }
        // Write phase: each test repeats the mask of its read block, so a view is touched only
        // when its value was just read in this refresh.
        if ((dirtyFlags & 0x6000001L) != 0) {

            // safeUnbox maps a null Boolean to false, so a missing model or an empty field
            // disables the view instead of throwing NullPointerException.
            this.mboundView10.setEnabled(safeUnbox(viewModelConfirmOrderCountEnableGet));
        }
        if ((dirtyFlags & 0x6010000L) != 0) {

            // The TextViewBindingAdapter compares the new text with the current text and returns
            // early when they match, so repeated refreshes do not reset unchanged text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelConfirmReorderCountViewGet);
        }
        if ((dirtyFlags & 0x6000020L) != 0) {

            this.mboundView13.setEnabled(safeUnbox(viewModelConfirmReorderCountEnableGet));
        }
        if ((dirtyFlags & 0x6000400L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelToAskPriceCountViewGet);
        }
        if ((dirtyFlags & 0x7000000L) != 0) {

            // Tested with 0x7000000 to match the read block for toAskPriceCountEnable above.
            this.mboundView16.setEnabled(safeUnbox(viewModelToAskPriceCountEnableGet));
        }
        if ((dirtyFlags & 0x6000002L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, viewModelToSendOrderCountViewGet);
        }
        if ((dirtyFlags & 0x6004000L) != 0) {

            this.mboundView19.setEnabled(safeUnbox(viewModelToSendOrderCountEnableGet));
        }
        if ((dirtyFlags & 0x6000008L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, viewModelToReceiveOrderCountViewGet);
        }
        if ((dirtyFlags & 0x6080000L) != 0) {

            this.mboundView22.setEnabled(safeUnbox(viewModelToReceiveOrderCountEnableGet));
        }
        if ((dirtyFlags & 0x6020000L) != 0) {

            // The Boolean goes to WorkbenchItemViewAdapter.setViewEnable still boxed, so it
            // receives null when the model or the field is null.
            com.elleto.autozibusiness.widget.ViewAdapter.WorkbenchItemViewAdapter.setViewEnable(this.mboundView24, viewModelSellReviewShowGet);
        }
        if ((dirtyFlags & 0x6000200L) != 0) {

            com.elleto.autozibusiness.widget.ViewAdapter.WorkbenchItemViewAdapter.setViewEnable(this.mboundView25, viewModelSellRecordShowGet);
        }
        if ((dirtyFlags & 0x6200000L) != 0) {

            com.elleto.autozibusiness.widget.ViewAdapter.WorkbenchItemViewAdapter.setViewEnable(this.mboundView26, viewModelQuoteShowGet);
        }
        if ((dirtyFlags & 0x6400000L) != 0) {

            com.elleto.autozibusiness.widget.ViewAdapter.WorkbenchItemViewAdapter.setViewEnable(this.mboundView27, viewModelSearchShowGet);
        }
        if ((dirtyFlags & 0x6002000L) != 0) {

            com.elleto.autozibusiness.widget.ViewAdapter.WorkbenchItemViewAdapter.setViewEnable(this.mboundView28, viewModelRoomInShowGet);
        }
        if ((dirtyFlags & 0x6000800L) != 0) {

            com.elleto.autozibusiness.widget.ViewAdapter.WorkbenchItemViewAdapter.setViewEnable(this.mboundView29, viewModelRoomOutShowGet);
        }
        if ((dirtyFlags & 0x6000010L) != 0) {

            com.elleto.autozibusiness.widget.ViewAdapter.WorkbenchItemViewAdapter.setViewEnable(this.mboundView30, viewModelLsShowGet);
        }
        if ((dirtyFlags & 0x6000040L) != 0) {

            com.elleto.autozibusiness.widget.ViewAdapter.WorkbenchItemViewAdapter.setViewEnable(this.mboundView31, viewModelFxShowGet);
        }
        if ((dirtyFlags & 0x6000080L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, costMoneyViewGet);
        }
        if ((dirtyFlags & 0x6040000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelSalesAmountViewGet);
        }
        if ((dirtyFlags & 0x6000100L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, growthMoneyViewGet);
        }
        if ((dirtyFlags & 0x6008000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelReturnAmountGet);
        }
        if ((dirtyFlags & 0x6800000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelConfirmOrderCountViewGet);
        }
        // All 13 click commands are attached together, and only on bit 25 or 26, that is once per
        // model change or full refresh.
        if ((dirtyFlags & 0x6000000L) != 0) {

            // Five LinearLayouts come first: layoutOrderCheck gets mWaitCheckDCommand and
            // layoutReturnorderCheck gets mWaitCheckTCommand; the eight WorkbenchItem slots, 24 to
            // 31, get the remaining commands.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.layoutOrderCheck, viewModelMWaitCheckDCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.layoutOrderPrice, viewModelMWaitQuoteCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.layoutOrderRecive, viewModelMWaitReceiptCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.layoutOrderSend, viewModelMWaitShipCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.layoutReturnorderCheck, viewModelMWaitCheckTCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView24, viewModelMSellReviewCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView25, viewModelMSellRecordCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView26, viewModelMQuoteCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView27, viewModelMSearchCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView28, viewModelMRoomInCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView29, viewModelMRoomOutCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView30, viewModelMLsCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView31, viewModelMFxCommand);
        }
        // One field, two views: a mainTitle change rewrites both slot 1 and slot 23 with the same
        // string.
        if ((dirtyFlags & 0x6001000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelMainTitleGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, viewModelMainTitleGet);
        }
        // Bit 2 alone, with 25 and 26, decides whether tvShowTime is rewritten.
        if ((dirtyFlags & 0x6000004L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShowTime, viewModelTimeAreaGet);
        }
        // Bit 20, with 25 and 26, decides whether tvTotalSellprice is rewritten.
        if ((dirtyFlags & 0x6100000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalSellprice, viewModelTotalSellPriceGet);
        }
    }

    /**
     * Uses the default DataBindingComponent; root and attachToRoot behave as in
     * LayoutInflater.inflate.
     */
    public static FragmentMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil.inflate returns the binding it creates for R.layout.fragment_main; the cast
     * assumes that binding is this class.
     */
    public static FragmentMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentMainBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_main, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent, so no parent layout params apply to the root view.
     */
    public static FragmentMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then goes through bind, so the root view's
     * tag is checked before construction.
     */
    public static FragmentMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_main, null, false), bindingComponent);
    }

    /**
     * Binds an existing view with the default DataBindingComponent.
     */
    public static FragmentMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view whose tag is the layout marker for fragment_main and throws
     * RuntimeException naming the tag it found for anything else.
     */
    public static FragmentMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // equals is called on the literal, so a null tag yields false and the message shows null
        // instead of a NullPointerException.
        if (!"layout/fragment_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor finds the views, clears their marker tags and requests the first full
        // refresh.
        return new FragmentMainBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.confirmOrderCountEnable
        flag 1 (0x2L): viewModel.toSendOrderCount
        flag 2 (0x4L): viewModel.timeArea
        flag 3 (0x8L): viewModel.toReceiveOrderCount
        flag 4 (0x10L): viewModel.lsShow
        flag 5 (0x20L): viewModel.confirmReorderCountEnable
        flag 6 (0x40L): viewModel.fxShow
        flag 7 (0x80L): viewModel.costMoney
        flag 8 (0x100L): viewModel.growthMoney
        flag 9 (0x200L): viewModel.sellRecordShow
        flag 10 (0x400L): viewModel.toAskPriceCount
        flag 11 (0x800L): viewModel.roomOutShow
        flag 12 (0x1000L): viewModel.mainTitle
        flag 13 (0x2000L): viewModel.roomInShow
        flag 14 (0x4000L): viewModel.toSendOrderCountEnable
        flag 15 (0x8000L): viewModel.returnAmount
        flag 16 (0x10000L): viewModel.confirmReorderCount
        flag 17 (0x20000L): viewModel.sellReviewShow
        flag 18 (0x40000L): viewModel.salesAmount
        flag 19 (0x80000L): viewModel.toReceiveOrderCountEnable
        flag 20 (0x100000L): viewModel.totalSellPrice
        flag 21 (0x200000L): viewModel.quoteShow
        flag 22 (0x400000L): viewModel.searchShow
        flag 23 (0x800000L): viewModel.confirmOrderCount
        flag 24 (0x1000000L): viewModel.toAskPriceCountEnable
        flag 25 (0x2000000L): viewModel
        flag 26 (0x4000000L): null
    flag mapping end*/
}
