/*
 * Connects the inquiry screen's layout to Java fields. The constructor asks mapBindings to collect
 * the view tree into a four-slot array: slot 0 is the root ConstraintLayout, slot 1 is the
 * included toolbar's binding, and slots 2 and 3 are the swipe-refresh view and the list. Pending
 * work is tracked as bits in mDirtyFlags. invalidateAll and changes reported by the toolbar
 * binding set bits and request a rebind, and executeBindings clears the bits and passes the work
 * on to the toolbar.
 */
package com.elleto.autozibusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.module.askorder.viewmodel.InquiryVm;

public class ActivityInquiryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ToolBarWhiteBinding layoutTitle;
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout switchLayout;

    static {
        // The size 4 matches the four binding slots. setIncludes at index 0 says the root view
        // holds the tool_bar_white layout, and that layout's binding is stored in slot 1.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"tool_bar_white"}, new int[]{1}, new int[]{R.layout.tool_bar_white});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // These views have ids but no binding expressions, so they get their own slots (2 and 3)
        // for mapBindings to fill.
        sparseIntArray.put(R.id.switchLayout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    public ActivityInquiryBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields. The only one is the toolbar binding, local
        // id 0, which onFieldChange handles.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.layoutTitle = (ToolBarWhiteBinding) bindings[1];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that bind checks; setRootTag then attaches this binding to the root view.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.switchLayout = (SwipeRefreshLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit value 4 is the full-rebind flag and bit value 1 marks a toolbar change. The
            // field's initial -1 sets every bit until this runs.
            this.mDirtyFlags = 4L;
        }
        // The included binding keeps its own dirty flags, so it has to be invalidated separately.
        this.layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when this binding's flags are nonzero or when the toolbar still has
        // bindings to run.
        return this.layoutTitle.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 3 is the id ActivityMessageBinding routes to its view model. Here it returns true
            // without keeping the value; every other id returns false.
            case 3:
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(InquiryVm ViewModel) {
    }

    public InquiryVm getViewModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutTitle((ToolBarWhiteBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * A fieldId of 0 from the toolbar binding sets bit 1 and returns true, so a rebind is
     * scheduled. Any other field id is ignored.
     */
    private boolean onChangeLayoutTitle(ToolBarWhiteBinding layoutTitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared under the lock, so a change that arrives while binding
        // runs sets fresh bits for the next pass.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The toolbar's pending bindings run on every pass, whatever bits were set.
        this.layoutTitle.executePendingBindings();
    }

    /**
     * The overloads without a component pass the default DataBindingComponent.
     */
    public static ActivityInquiryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInquiryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        return (ActivityInquiryBinding) DataBindingUtil.inflate(inflater, R.layout.activity_inquiry, root, attachToRoot, component);
    }

    public static ActivityInquiryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInquiryBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        // Inflates with no parent and without attaching, then goes through bind so the layout tag
        // is checked.
        return bind(inflater.inflate(R.layout.activity_inquiry, null, false), component);
    }

    public static ActivityInquiryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInquiryBinding bind(View view, DataBindingComponent component) {
        // Any tag other than this layout's tag throws a RuntimeException instead of returning a
        // binding.
        if ("layout/activity_inquiry_0".equals(view.getTag())) {
            return new ActivityInquiryBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
