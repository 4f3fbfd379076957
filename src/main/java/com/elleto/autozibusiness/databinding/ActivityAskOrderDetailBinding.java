/*
 * Binds the views of the activity_ask_order_detail layout to an AskOrderDetailViewModel. It finds
 * views by slot index, listens to the view model's observable fields, and copies their values into
 * text, an image, visibility, the drawer's open state and click commands. Each source of change
 * sets one bit in mDirtyFlags under a lock. setViewModel and invalidateAll set wide bits, while
 * the onChange handlers set one field's bit, and the scheduled executeBindings snapshots and
 * clears the bits and refreshes only the views whose mask matches. The included toolbar binding is
 * invalidated, polled and executed alongside this one. Instances come from the static inflate and
 * bind methods, which require the layout's root tag.
 */
package com.elleto.autozibusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.lib.adatper.ViewBindingAdapter;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.module.askorder.viewmodel.AskOrderDetailViewModel;

public class ActivityAskOrderDetailBinding extends ViewDataBinding {
    /**
     * Records that slot 1 of the mapped view array holds an included tool_bar_gray layout whose
     * binding is placed in slot 18; 25 is the total number of slots mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expression to slots 19 through 24, so mapBindings
     * can place those views in the same array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final AppBarLayout appBar;
    @NonNull
    public final DrawerLayout drawerLayout;
    /**
     * Binding of the toolbar included inside mboundView1; it is invalidated, polled for pending
     * work and executed together with this binding, and its own change reports land in bit 3
     * (value 8).
     */
    @Nullable
    public final ToolBarGrayBinding layoutAppbar;
    @NonNull
    public final LinearLayout llayoutQuote;
    /**
     * The mboundView fields hold the slot whose number matches their suffix; they are private
     * because only executeBindings writes to them.
     */
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView10;
    @NonNull
    private final ImageView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final LinearLayout mboundView14;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final TextView mboundView17;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    public final FrameLayout menuContentRight;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvLeft;
    @NonNull
    public final RecyclerView rvRight;
    /**
     * Set by setViewModel; executeBindings copies it into a local once, so one pass works against
     * a single view model reference throughout.
     */
    @Nullable
    private AskOrderDetailViewModel mViewModel;
    /**
     * One bit per change source: bits 0 to 12 follow the local field ids in onFieldChange (bit 3
     * is the toolbar), bit 13 (8192) means a new view model and bit 14 (16384) means
     * invalidateAll. The -1 start value is overwritten by invalidateAll at the end of the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(1, new String[]{"tool_bar_gray"}, new int[]{18}, new int[]{R.layout.tool_bar_gray});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 19);
        sViewsWithIds.put(R.id.refresh_layout, 20);
        sViewsWithIds.put(R.id.rv_left, 21);
        sViewsWithIds.put(R.id.rv_right, 22);
        sViewsWithIds.put(R.id.llayout_quote, 23);
        sViewsWithIds.put(R.id.menu_content_right, 24);
    }

    public ActivityAskOrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the number of observable slots, local field ids 0 to 12, that updateRegistration
        // and onFieldChange share.
        super(bindingComponent, root, 13);
        // Walks the view tree once and fills a 25-entry array: bound views at their tag index, the
        // toolbar binding at 18 and the id-only views at 19 to 24.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[19];
        this.drawerLayout = (DrawerLayout) bindings[0];
        // Clears the layout tag mapBindings used to locate this view; every bound view below gets
        // the same step, while the id-only views are left as they are.
        this.drawerLayout.setTag( null);
        this.layoutAppbar = (ToolBarGrayBinding) bindings[18];
        this.llayoutQuote = (LinearLayout) bindings[23];
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag( null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag( null);
        this.mboundView11 = (ImageView) bindings[11];
        this.mboundView11.setTag( null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag( null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag( null);
        this.mboundView14 = (LinearLayout) bindings[14];
        this.mboundView14.setTag( null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag( null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag( null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag( null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag( null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag( null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag( null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag( null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag( null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag( null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag( null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag( null);
        this.menuContentRight = (FrameLayout) bindings[24];
        this.refreshLayout = (SwipeRefreshLayout) bindings[20];
        this.rvLeft = (RecyclerView) bindings[21];
        this.rvRight = (RecyclerView) bindings[22];
        // Stores this binding on the root view so DataBindingUtil can look it up from the view
        // later.
        this.setRootTag(root);
        // Queues the first full pass, which fills every view from the view model, or from null
        // defaults if none is set yet.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs the bits: 16384 is part of every mask in executeBindings
            // (16384 & 24577, for example, is nonzero), so this one bit already forces every read
            // and every view write.
            this.mDirtyFlags = 16384L;
        }

        // The include keeps its own dirty bits, so it has to be invalidated on its own.
        this.layoutAppbar.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        // The lock only covers reading this binding's bits; the include is asked afterwards, and
        // either source of pending work makes the result true.
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.layoutAppbar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only variable id 3, the id setViewModel also announces, is accepted; any other id returns
     * false and changes nothing. An object of the wrong type for id 3 fails the cast with
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 3:
                this.setViewModel((AskOrderDetailViewModel)variable);
                return variableSet;
            default:
                variableSet = false;
                return variableSet;
        }
    }

    public void setViewModel(@Nullable AskOrderDetailViewModel ViewModel) {
        // The reference is stored before the bit is set, so the pass triggered below already sees
        // the new object. Bit 13 (8192) makes the next pass re-read every field, move every
        // listener onto the new observables and reattach the commands. Null is allowed and leads
        // to null text and commands.
        this.mViewModel = ViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 8192L;
        }

        // Notifies observers of this binding that variable 3 changed before the rebind is queued.
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public AskOrderDetailViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Called when an observable registered under localFieldId reports a change; the id picks the
     * handler and so the dirty bit. A true result lets the base class schedule a rebind, while
     * unknown ids return false and schedule nothing.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeShowCommitVi((ObservableField)object, fieldId);
            case 1:
                return this.onChangeGoodsQuality((ObservableField)object, fieldId);
            case 2:
                return this.onChangeNeedInvoiceV((ObservableField)object, fieldId);
            case 3:
                return this.onChangeLayoutAppbar((ToolBarGrayBinding)object, fieldId);
            case 4:
                return this.onChangeShowSaveView((ObservableField)object, fieldId);
            case 5:
                return this.onChangeConsigneeVie((ObservableField)object, fieldId);
            case 6:
                return this.onChangeCarModelName((ObservableField)object, fieldId);
            case 7:
                return this.onChangeDrawlayoutTo((ObservableField)object, fieldId);
            case 8:
                return this.onChangeAddressViewM((ObservableField)object, fieldId);
            case 9:
                return this.onChangeLogoUrlViewM((ObservableField)object, fieldId);
            case 10:
                return this.onChangePhoneViewMod((ObservableField)object, fieldId);
            case 11:
                return this.onChangePartyNameVie((ObservableField)object, fieldId);
            case 12:
                return this.onChangeVinViewModel((ObservableField)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Every onChange handler has this shape: only fieldId 0, a change of the whole observable,
     * sets the slot's bit (here bit 0, value 1) and returns true; any other field id returns
     * false, so no rebind follows. Slots 1 to 12 use the values 2, 4, 8 and so on up to 4096.
     */
    private boolean onChangeShowCommitVi(ObservableField<Boolean> showCommitViewModel, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeGoodsQuality(ObservableField<String> goodsQualityViewModel, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 2L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeNeedInvoiceV(ObservableField<String> needInvoiceViewModel, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 4L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * The toolbar's slot sets bit 3 (value 8), which none of the masks in executeBindings
     * contains, so the toolbar's views are refreshed only through its own executePendingBindings.
     */
    private boolean onChangeLayoutAppbar(ToolBarGrayBinding layoutAppbar, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 8L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeShowSaveView(ObservableField<Boolean> showSaveViewModel, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 16L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeConsigneeVie(ObservableField<String> consigneeViewModel, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 32L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeCarModelName(ObservableField<String> carModelNameViewModel, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 64L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeDrawlayoutTo(ObservableField<Boolean> drawlayoutToggleViewModel, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 128L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeAddressViewM(ObservableField<String> addressViewModel, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 256L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeLogoUrlViewM(ObservableField<String> logoUrlViewModel, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 512L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangePhoneViewMod(ObservableField<String> phoneViewModel, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1024L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangePartyNameVie(ObservableField<String> partyNameViewModel, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 2048L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeVinViewModel(ObservableField<String> vinViewModel, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 4096L;
                    return true;
                }
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits in one locked step means a change that arrives during this
        // pass sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String phoneViewModelGet;
        int showSaveViewModelVIS;
        int showCommitViewModelVi;
        String vinViewModelGet;
        String goodsQualityViewModelGet;
        ObservableField<String> goodsQualityViewModel;
        String partyNameViewModelGet;
        String needInvoiceViewModelGet;
        ObservableField<Boolean> showCommitViewModel;
        String carModelNameViewModelGet;
        String addressViewModelGet;
        String consigneeViewModelGet;
        ReplyCommand carCommand;
        ReplyCommand quoteCommand;
        ReplyCommand savePriceCommand;
        ReplyCommand phoneCommand;
        ReplyCommand saveCommand;
        ReplyCommand imCommand;
        String logoUrlViewModelGet;
        Boolean drawlayoutToggleViewModelGet;
        Boolean showSaveViewModelGet;
        Boolean showCommitViewModelGet;
        ObservableField<String> vinViewModel;
        ObservableField<String> logoUrlViewModel;
        ObservableField<String> partyNameViewModel;
        ObservableField<String> needInvoiceViewModel;
        ObservableField<String> phoneViewModel;
        ObservableField<String> carModelNameViewModel;
        ObservableField<String> consigneeViewModel;
        ObservableField<Boolean> drawlayoutToggleViewModel;
        ObservableField<String> addressViewModel;
        ObservableField<Boolean> showSaveViewModel1;

        // Defaults stand whenever the view model or one of its fields is null: text and commands
        // stay null and visibility stays 0, which equals View.VISIBLE. Each read block and its
        // view write use the same mask, so a default left by a skipped block is never written.
        AskOrderDetailViewModel viewModel = this.mViewModel;
        phoneViewModelGet = null;
        showCommitViewModelVi = 0;
        goodsQualityViewModelGet = null;
        showSaveViewModelVIS = 0;
        partyNameViewModelGet = null;
        vinViewModelGet = null;
        goodsQualityViewModel = null;
        carModelNameViewModelGet = null;
        consigneeViewModelGet = null;
        showCommitViewModelGet = null;
        showSaveViewModelGet = null;
        logoUrlViewModelGet = null;
        carCommand = null;
        savePriceCommand = null;
        saveCommand = null;
        needInvoiceViewModel = null;
        needInvoiceViewModelGet = null;
        quoteCommand = null;
        showCommitViewModel = null;
        vinViewModel = null;
        logoUrlViewModel = null;
        phoneViewModel = null;
        partyNameViewModel = null;
        drawlayoutToggleViewModelGet = null;
        imCommand = null;
        carModelNameViewModel = null;
        consigneeViewModel = null;
        drawlayoutToggleViewModel = null;
        addressViewModel = null;
        addressViewModelGet = null;
        showSaveViewModel1 = null;
        phoneCommand = null;

        // 32759 is bits 0 to 14 without bit 3, so a change reported only by the toolbar skips
        // every read in this block.
        if ((dirtyFlags & 32759L) != 0L) {
            // 24577 is 16384 | 8192 | 1, so showCommit is re-read on a full invalidate, a new view
            // model or its own change. For example, setViewModel alone leaves 8192, and 8192 &
            // 24577 is nonzero, so this block runs.
            if ((dirtyFlags & 24577L) != 0L) {
                if (viewModel != null) {
                    showCommitViewModel = viewModel.showCommit;
                }

                // Moves listener slot 0 onto the current observable and drops the listener on any
                // earlier one, so later set calls on this field reach onChangeShowCommitVi.
                this.updateRegistration(0, showCommitViewModel);
                if (showCommitViewModel != null) {
                    showCommitViewModelGet = showCommitViewModel.get();
                }

                if ((dirtyFlags & 24577L) != 0L) {
                    if (Boolean.TRUE.equals(showCommitViewModelGet)) {
                        dirtyFlags |= 65536L;
                    } else {
                        dirtyFlags |= 32768L;
                    }
                }

                // A null Boolean keeps showCommitViewModelVi at 0, View.VISIBLE, so the view shows
                // while the flag is unset; only an explicit false hides it with GONE.
                if (showCommitViewModelGet != null) {
                    if (showCommitViewModelGet) {
                        showCommitViewModelVi = View.VISIBLE;
                    } else {
                        showCommitViewModelVi = View.GONE;
                    }
                }
            }

            // Bit 1 (value 2) added to 24576; the other text fields follow the same pattern with
            // their own slot bit and registration id.
            if ((dirtyFlags & 24578L) != 0L) {
                if (viewModel != null) {
                    goodsQualityViewModel = viewModel.goodsQuality;
                }

                this.updateRegistration(1, goodsQualityViewModel);
                if (goodsQualityViewModel != null) {
                    goodsQualityViewModelGet = goodsQualityViewModel.get();
                }
            }

            if ((dirtyFlags & 24580L) != 0L) {
                if (viewModel != null) {
                    needInvoiceViewModel = viewModel.needInvoice;
                }

                this.updateRegistration(2, needInvoiceViewModel);
                if (needInvoiceViewModel != null) {
                    needInvoiceViewModelGet = needInvoiceViewModel.get();
                }
            }

            // showSave is handled like showCommit: an unset value leaves its row visible and only
            // false gives GONE.
            if ((dirtyFlags & 24592L) != 0L) {
                if (viewModel != null) {
                    showSaveViewModel1 = viewModel.showSave;
                }

                this.updateRegistration(4, showSaveViewModel1);
                if (showSaveViewModel1 != null) {
                    showSaveViewModelGet = showSaveViewModel1.get();
                }

                if ((dirtyFlags & 24592L) != 0L) {
                    if (Boolean.TRUE.equals(showSaveViewModelGet)) {
                        dirtyFlags |= 262144L;
                    } else {
                        dirtyFlags |= 131072L;
                    }
                }

                if (showSaveViewModelGet != null) {
                    if (showSaveViewModelGet) {
                        showSaveViewModelVIS = View.VISIBLE;
                    } else {
                        showSaveViewModelVIS = View.GONE;
                    }
                }
            }

            if ((dirtyFlags & 24608L) != 0L) {
                if (viewModel != null) {
                    consigneeViewModel = viewModel.consignee;
                }

                this.updateRegistration(5, consigneeViewModel);
                if (consigneeViewModel != null) {
                    consigneeViewModelGet = consigneeViewModel.get();
                }
            }

            // The six commands are plain fields with no listener, so they are re-read only on a
            // full invalidate or a new view model; with no view model they all stay null.
            if ((dirtyFlags & 24576L) != 0L && viewModel != null) {
                savePriceCommand = viewModel.savePriceCommand;
                phoneCommand = viewModel.phoneCommand;
                saveCommand = viewModel.saveCommand;
                imCommand = viewModel.imCommand;
                carCommand = viewModel.carCommand;
                quoteCommand = viewModel.quoteCommand;
            }

            if ((dirtyFlags & 24640L) != 0L) {
                if (viewModel != null) {
                    carModelNameViewModel = viewModel.carModelName;
                }

                this.updateRegistration(6, carModelNameViewModel);
                if (carModelNameViewModel != null) {
                    carModelNameViewModelGet = carModelNameViewModel.get();
                }
            }

            // 24704 is 24576 | 128, slot 7; the drawer toggle value can be null here when the
            // field or the view model is missing.
            if ((dirtyFlags & 24704L) != 0L) {
                if (viewModel != null) {
                    drawlayoutToggleViewModel = viewModel.drawlayoutToggle;
                }

                this.updateRegistration(7, drawlayoutToggleViewModel);
                if (drawlayoutToggleViewModel != null) {
                    drawlayoutToggleViewModelGet = drawlayoutToggleViewModel.get();
                }
            }

            if ((dirtyFlags & 24832L) != 0L) {
                if (viewModel != null) {
                    addressViewModel = viewModel.address;
                }

                this.updateRegistration(8, addressViewModel);
                if (addressViewModel != null) {
                    addressViewModelGet = addressViewModel.get();
                }
            }

            // 25088 is 24576 | 512, so a new logo URL re-reads only this field and reloads only
            // the image.
            if ((dirtyFlags & 25088L) != 0L) {
                if (viewModel != null) {
                    logoUrlViewModel = viewModel.logoUrl;
                }

                this.updateRegistration(9, logoUrlViewModel);
                if (logoUrlViewModel != null) {
                    logoUrlViewModelGet = logoUrlViewModel.get();
                }
            }

            if ((dirtyFlags & 25600L) != 0L) {
                if (viewModel != null) {
                    phoneViewModel = viewModel.phone;
                }

                this.updateRegistration(10, phoneViewModel);
                if (phoneViewModel != null) {
                    phoneViewModelGet = phoneViewModel.get();
                }
            }

            if ((dirtyFlags & 26624L) != 0L) {
                if (viewModel != null) {
                    partyNameViewModel = viewModel.partyName;
                }

                this.updateRegistration(11, partyNameViewModel);
                if (partyNameViewModel != null) {
                    partyNameViewModelGet = partyNameViewModel.get();
                }
            }

            // 28672 is 24576 | 4096, the vin field registered in slot 12.
            if ((dirtyFlags & 28672L) != 0L) {
                if (viewModel != null) {
                    vinViewModel = viewModel.vin;
                }

                this.updateRegistration(12, vinViewModel);
                if (vinViewModel != null) {
                    vinViewModelGet = vinViewModel.get();
                }
            }
        }

        if ((dirtyFlags & 24704L) != 0L) {
            // The possibly null toggle value goes unchanged to the project's openStatus adapter
            // together with the drawer.
            ViewBindingAdapter.openStatus(this.drawerLayout, drawlayoutToggleViewModelGet);
        }

        if ((dirtyFlags & 24576L) != 0L) {
            // Runs only for a new view model or a full invalidate: mboundView10 gets carCommand,
            // 15 saveCommand, 16 quoteCommand, 17 savePriceCommand, 3 phoneCommand and 4
            // imCommand.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView10, carCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView15, saveCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView16, quoteCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView17, savePriceCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView3, phoneCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView4, imCommand);
        }

        if ((dirtyFlags & 25088L) != 0L) {
            // The logo goes into mboundView11, with R.mipmap.placeholder handed to the adapter
            // alongside the URL.
            ViewBindingAdapter.loadImg(this.mboundView11, logoUrlViewModelGet, R.mipmap.placeholder);
        }

        if ((dirtyFlags & 24640L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView12, carModelNameViewModelGet);
        }

        if ((dirtyFlags & 28672L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView13, vinViewModelGet);
        }

        if ((dirtyFlags & 24592L) != 0L) {
            // The row in mboundView14 follows showSave through the visibility value computed
            // above.
            this.mboundView14.setVisibility(showSaveViewModelVIS);
        }

        if ((dirtyFlags & 24577L) != 0L) {
            // mboundView17 gets its click command from the commands mask and its visibility from
            // the showCommit mask, so either can change without the other.
            this.mboundView17.setVisibility(showCommitViewModelVi);
        }

        if ((dirtyFlags & 26624L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, partyNameViewModelGet);
        }

        if ((dirtyFlags & 24580L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView5, needInvoiceViewModelGet);
        }

        if ((dirtyFlags & 24608L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView6, consigneeViewModelGet);
        }

        if ((dirtyFlags & 25600L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView7, phoneViewModelGet);
        }

        if ((dirtyFlags & 24832L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView8, addressViewModelGet);
        }

        if ((dirtyFlags & 24578L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView9, goodsQualityViewModelGet);
        }

        // Runs the included toolbar's own pending work last, on every pass, even when none of this
        // binding's masks matched.
        this.layoutAppbar.executePendingBindings();
    }

    @NonNull
    public static ActivityAskOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the overloads differ only in whether a parent and a
        // component are supplied.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAskOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates the layout under root, attaching it only if
        // attachToRoot is true, and returns the binding it builds.
        return (ActivityAskOrderDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_ask_order_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAskOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAskOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then hands the root to bind, which checks
        // its tag.
        return bind(inflater.inflate(R.layout.activity_ask_order_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAskOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAskOrderDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry the tag layout/activity_ask_order_detail_0 from the layout's root;
        // any other view, including one with a null tag, throws a RuntimeException that names the
        // tag it found.
        if (!"layout/activity_ask_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityAskOrderDetailBinding(bindingComponent, view);
        }
    }
}
