/*
 * Binds the mall_frag_jyj_inquiry_seller layout to a SellerVM, exposing its views as fields and
 * wiring clicks on tvConfirm to the view model's confirmCommand. setViewModel, or setVariable with
 * id 3, stores the model, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit
 * 0x2. When executeBindings sees either bit, it reads confirmCommand from the current model and
 * passes it to the mvvmlight click adapter on tvConfirm. The static inflate and bind helpers reach
 * the constructor only after the root's layout tag matches this layout.
 */
package com.elleto.b2bautozimall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elleto.b2bautozimall.R;

import jyj.home.inquiry.vm.SellerVM;

public class MallFragJyjInquirySellerBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 0 and 1, the root LinearLayout and tvConfirm, have no id entry here; both have their
     * tags cleared in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rg_seller, 2);
        sViewsWithIds.put(com.autozi.autozierp.R.id.rb_seller_1, 3);
        sViewsWithIds.put(com.autozi.autozierp.R.id.rb_seller_2, 4);
        sViewsWithIds.put(R.id.rv_seller, 5);
        sViewsWithIds.put(com.autozi.autozierp.R.id.tv_reset, 6);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RadioButton rbSeller1;
    public final android.widget.RadioButton rbSeller2;
    public final android.widget.RadioGroup rgSeller;
    public final android.support.v7.widget.RecyclerView rvSeller;
    public final android.widget.TextView tvConfirm;
    public final android.widget.TextView tvReset;
    // variables
    private SellerVM mViewModel;
    /**
     * Bit 0x1 means the view model changed and bit 0x2 means a full rebind; the -1 start value is
     * replaced by 0x2 in the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public MallFragJyjInquirySellerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 slots: the root, tvConfirm, and the five ids listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rbSeller1 = (android.widget.RadioButton) bindings[3];
        this.rbSeller2 = (android.widget.RadioButton) bindings[4];
        this.rgSeller = (android.widget.RadioGroup) bindings[2];
        this.rvSeller = (android.support.v7.widget.RecyclerView) bindings[5];
        this.tvConfirm = (android.widget.TextView) bindings[1];
        // tvConfirm is the only child whose tag is cleared, matching its role as the one view that
        // executeBindings writes to.
        this.tvConfirm.setTag(null);
        this.tvReset = (android.widget.TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2, separate from the model bit 0x1, so the 0x3 mask in
                // executeBindings catches both a full rebind and a model change.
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

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 3 is the variable id for viewModel, the same id passed to notifyPropertyChanged; a
            // non-null object that is not a SellerVM fails the cast with ClassCastException.
            case 3 :
                setViewModel((SellerVM) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SellerVM ViewModel) {
        // The field is written before the flag is set, so any rebind triggered by the flag reads
        // the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 3 changed before the rebind is queued.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public SellerVM getViewModel() {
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
            mDirtyFlags = 0;
        }
        // Works on a local copy of the model field so a concurrent setViewModel cannot swap it
        // partway through.
        SellerVM viewModel = mViewModel;
        com.kelin.mvvmlight.command.ReplyCommand confirmCommandViewMo = null;

        // Either bit, 0x1 (model changed) or 0x2 (full rebind), leads to a fresh read; with a null
        // model the command stays null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.confirmCommand
                    confirmCommandViewMo = viewModel.confirmCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs even when the command is null, so the adapter receives null after the model is
            // cleared.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.tvConfirm, confirmCommandViewMo);
        }
    }

    @NonNull
    public static MallFragJyjInquirySellerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MallFragJyjInquirySellerBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag check applies.
        return bind(inflater.inflate(com.autozi.autozierp.R.layout.mall_frag_jyj_inquiry_seller, null, false), bindingComponent);
    }
    @NonNull
    public static MallFragJyjInquirySellerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MallFragJyjInquirySellerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (MallFragJyjInquirySellerBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.autozi.autozierp.R.layout.mall_frag_jyj_inquiry_seller, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MallFragJyjInquirySellerBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MallFragJyjInquirySellerBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // check tag
        if (!"layout/mall_frag_jyj_inquiry_seller_0".equals(view.getTag())) {
            // Fires when the view's tag is not the one for this layout, for example a view
            // inflated from another layout.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MallFragJyjInquirySellerBinding(bindingComponent, view);
    }
}
