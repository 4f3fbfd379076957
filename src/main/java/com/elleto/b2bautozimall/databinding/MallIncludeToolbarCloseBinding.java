/*
 * Ties a toolbar layout's five icons to click commands taken from a MallVM view model. The
 * constructor maps the view tree into a seven-slot array, keeps the views and requests a first
 * bind. setViewModel sets a dirty bit and asks for a rebind. executeBindings reads and clears the
 * dirty bits under the same lock, then wires each icon's click to one command. The static inflate
 * and bind helpers build an instance either by inflating the layout or by wrapping an existing
 * root view whose tag matches.
 */
package com.elleto.b2bautozimall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltatix.home.vm.MallVM;
import com.elleto.b2bautozimall.R;

public class MallIncludeToolbarCloseBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts, so mapBindings gets null for this argument.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the background view is looked up by resource id, landing in slot 6; the other views
        // are found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg_toolbar_close, 6);
    }
    // views
    public final android.view.View bgToolbarClose;
    public final android.widget.ImageView ivCharge;
    public final android.widget.ImageView ivPay;
    public final android.widget.ImageView ivScan;
    public final android.widget.ImageView ivSearch;
    public final android.widget.RelativeLayout layoutCloseRoot;
    private final android.widget.ImageView ivAsk;
    // variables
    private MallVM mViewModel;

    public MallIncludeToolbarCloseBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills seven slots from the view tree; the casts below show slot 0 is the root
        // RelativeLayout and slots 1 to 5 are the icons.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.bgToolbarClose = (android.view.View) bindings[6];
        this.ivCharge = (android.widget.ImageView) bindings[3];
        // Clears the binding tag once the view is captured; each tagged view below does the same.
        this.ivCharge.setTag(null);
        this.ivPay = (android.widget.ImageView) bindings[2];
        this.ivPay.setTag(null);
        this.ivScan = (android.widget.ImageView) bindings[1];
        this.ivScan.setTag(null);
        this.ivSearch = (android.widget.ImageView) bindings[5];
        this.ivSearch.setTag(null);
        this.layoutCloseRoot = (android.widget.RelativeLayout) bindings[0];
        this.layoutCloseRoot.setTag(null);
        this.ivAsk = (android.widget.ImageView) bindings[4];
        this.ivAsk.setTag(null);
        setRootTag(root);
        // Sets the dirty flags so the first executeBindings wires every click handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything and bit 0x1 means the view model changed;
                // executeBindings tests 0x3, so either bit rewires all five icons.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit left over means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Id 3 is the view model variable, the same id passed to notifyPropertyChanged; any
            // other id returns false so the caller knows it was not taken.
            case 3 :
                setViewModel((com.daltatix.home.vm.MallVM) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(MallVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit is set under the lock because executeBindings reads and clears the flags
            // under that same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public MallVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together, so a change made during this bind sets a bit
        // again and requests another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.mainTainCommand
        com.kelin.mvvmlight.command.ReplyCommand viewModelMainTainCommand = null;
        // viewModel
        com.daltatix.home.vm.MallVM viewModel = mViewModel;
        // viewModel.carModelCommand
        com.kelin.mvvmlight.command.ReplyCommand viewModelCarModelCommand = null;
        // viewModel.askCommand
        com.kelin.mvvmlight.command.ReplyCommand viewModelAskCommand = null;
        // viewModel.vinCommand
        com.kelin.mvvmlight.command.ReplyCommand viewModelVinCommand = null;
        // viewModel.searchCommand
        com.kelin.mvvmlight.command.ReplyCommand viewModelSearchCommand = null;

        // With no view model all five commands stay null, and the adapters below receive null
        // commands.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            viewModelMainTainCommand = viewModel.mainTainCommand;
            viewModelCarModelCommand = viewModel.carModelCommand;
            viewModelAskCommand = viewModel.askCommand;
            viewModelVinCommand = viewModel.vinCommand;
            viewModelSearchCommand = viewModel.searchCommand;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.ivCharge, viewModelCarModelCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.ivPay, viewModelMainTainCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.ivScan, viewModelVinCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.ivSearch, viewModelSearchCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.ivAsk, viewModelAskCommand);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Uses the app-wide default binding component.
     */
    public static MallIncludeToolbarCloseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MallIncludeToolbarCloseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MallIncludeToolbarCloseBinding) DataBindingUtil.inflate(inflater, R.layout.mall_include_toolbar_close, root, attachToRoot, bindingComponent);
    }

    public static MallIncludeToolbarCloseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MallIncludeToolbarCloseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.mall_include_toolbar_close, null, false), bindingComponent);
    }

    public static MallIncludeToolbarCloseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MallIncludeToolbarCloseBinding bind(View view, DataBindingComponent bindingComponent) {
        // Data binding tags this layout's root with this string; any other view throws instead of
        // being cast into the wrong binding.
        if (!"layout/mall_include_toolbar_close_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MallIncludeToolbarCloseBinding(bindingComponent, view);
    }
}
