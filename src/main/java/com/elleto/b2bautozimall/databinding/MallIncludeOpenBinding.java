/*
 * Connects the views of mall_include_open to a MallVM. Each of six clickable views is bound to one
 * ReplyCommand read from that view model. setViewModel stores the model, sets a dirty bit and
 * requests a rebind. executeBindings then reads the six command fields and passes each to
 * ViewBindingAdapter.clickCommand for its view. Two dirty bits are kept in mDirtyFlags: 0x1 for a
 * new view model and 0x2 for a full invalidation. A pass applies the commands when either bit is
 * set.
 */
package com.elleto.b2bautozimall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.autozi.autozierp.R;
import com.daltatix.home.vm.MallVM;

public class MallIncludeOpenBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 7 and 8 are found by id. Slots 1 to 6 belong to views the layout marks for
     * binding, which is why the constructor clears their tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_open_root, 7);
        // bg_content resolves through com.elleto.b2bautozimall.R, while layout_open_root resolves
        // through the imported com.autozi.autozierp.R.
        sViewsWithIds.put(com.elleto.b2bautozimall.R.id.bg_content, 8);
    }
    // views
    public final android.view.View bgContent;
    public final android.widget.ImageView ivVoice;
    public final android.widget.RelativeLayout layoutOpenRoot;
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.LinearLayout mboundView3;
    private final android.widget.LinearLayout mboundView4;
    private final android.widget.LinearLayout mboundView5;
    private final android.widget.LinearLayout mboundView6;
    // variables
    private MallVM mViewModel;

    /**
     * All bits are set before the constructor runs invalidateAll, which sets just 0x2.
     */
    private long mDirtyFlags = -1L;

    public MallIncludeOpenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0, the six command targets at 1 to 6, and the two id-mapped
        // views at 7 and 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.bgContent = (android.view.View) bindings[8];
        this.ivVoice = (android.widget.ImageView) bindings[2];
        // Clears the binding tag on each view that receives a command, after mapBindings has used
        // it to place the view.
        this.ivVoice.setTag(null);
        this.layoutOpenRoot = (android.widget.RelativeLayout) bindings[7];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Schedules the first pass with bit 0x2; because 0x2 falls within the 0x3 mask, the
        // commands are applied even if no view model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2; a pending 0x1 is dropped, but 0x2 alone
                // still passes the 0x3 test, so nothing is skipped.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 3 is the generated id of the viewModel variable
        if (3 == variableId) {
            // The cast throws a ClassCastException if the object passed is not a MallVM.
            setViewModel((MallVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null; the next pass then passes null commands to every click binding.
     */
    public void setViewModel(@Nullable MallVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Adds bit 0x1 to any pending bits. For example, a call before the first pass leaves
            // 0x3, and a later call leaves 0x1; both trigger the command bindings.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 3, the viewModel variable, has changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public MallVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Swaps the flags out under the lock, so a setViewModel that runs during the pass sets a
        // fresh bit for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.kelin.mvvmlight.command.ReplyCommand mainTainCommandViewM = null;
        com.kelin.mvvmlight.command.ReplyCommand voiceCommandViewMode = null;
        com.kelin.mvvmlight.command.ReplyCommand carModelCommandViewM = null;
        com.kelin.mvvmlight.command.ReplyCommand askCommandViewModel = null;
        com.kelin.mvvmlight.command.ReplyCommand vinCommandViewModel = null;
        com.kelin.mvvmlight.command.ReplyCommand searchCommandViewMod = null;

        // Reads the field once so every command in this pass comes from the same view model
        // instance.
        com.daltatix.home.vm.MallVM viewModel = mViewModel;

        // Mask 0x3 matches a new view model (0x1) or a full invalidation (0x2). With a null view
        // model, all six locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.mainTainCommand
                mainTainCommandViewM = viewModel.mainTainCommand;
                // read viewModel.voiceCommand
                voiceCommandViewMode = viewModel.voiceCommand;
                // read viewModel.carModelCommand
                carModelCommandViewM = viewModel.carModelCommand;
                // read viewModel.askCommand
                askCommandViewModel = viewModel.askCommand;
                // read viewModel.vinCommand
                vinCommandViewModel = viewModel.vinCommand;
                // read viewModel.searchCommand
                searchCommandViewMod = viewModel.searchCommand;
            }
        }
        // The commands map to views as follows: voice to ivVoice, search to slot 1, vin to slot 3,
        // mainTain to slot 4, carModel to slot 5 and ask to slot 6.
        if ((dirtyFlags & 0x3L) != 0) {
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.ivVoice, voiceCommandViewMode);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView1, searchCommandViewMod);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView3, vinCommandViewModel);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView4, mainTainCommandViewM);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView5, carModelCommandViewM);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView6, askCommandViewModel);
        }
    }

    @NonNull
    public static MallIncludeOpenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MallIncludeOpenBinding inflate(@NonNull LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // This factory inflates from com.elleto.b2bautozimall.R without a parent, then checks the
        // tag in bind.
        return bind(inflater.inflate(com.elleto.b2bautozimall.R.layout.mall_include_open, null, false), bindingComponent);
    }
    @NonNull
    public static MallIncludeOpenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MallIncludeOpenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Uses the same layout id as the two-argument factory, with optional attachment to root.
        return (MallIncludeOpenBinding)DataBindingUtil.<MallIncludeOpenBinding>inflate(inflater, com.elleto.b2bautozimall.R.layout.mall_include_open, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MallIncludeOpenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MallIncludeOpenBinding bind(@NonNull View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string, otherwise a RuntimeException naming the
        // tag found is thrown.
        if (!"layout/mall_include_open_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MallIncludeOpenBinding(bindingComponent, view);
    }
}
