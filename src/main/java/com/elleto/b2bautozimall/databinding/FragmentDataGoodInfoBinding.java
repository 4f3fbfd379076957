/*
 * Gives typed access to the eight text views of a goods detail layout inside a scrolling root:
 * name, category, brand, OE, style, code, unit and note. The static block records which slot each
 * view id fills. The constructor maps the inflated tree into an array of nine slots and casts each
 * slot to its field. No expressions or variables are bound, so setVariable, onFieldChange and
 * executeBindings do nothing beyond flag bookkeeping. The inflate overloads reach the view either
 * through DataBindingUtil or through the tag check in bind.
 */
package com.elleto.b2bautozimall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elleto.b2bautozimall.R;

public class FragmentDataGoodInfoBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps each text view id to its slot; slot 0 is left for the scroll root, so ids run from 1 to
     * 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView tvGoodBrand;
    @NonNull
    public final TextView tvGoodCategory;
    @NonNull
    public final TextView tvGoodCode;
    @NonNull
    public final TextView tvGoodName;
    @NonNull
    public final TextView tvGoodNote;
    @NonNull
    public final TextView tvGoodOE;
    @NonNull
    public final TextView tvGoodStyle;
    @NonNull
    public final TextView tvGoodUnit;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_goodName, 1);
        sViewsWithIds.put(R.id.tv_goodCategory, 2);
        sViewsWithIds.put(R.id.tv_goodBrand, 3);
        sViewsWithIds.put(R.id.tv_goodOE, 4);
        sViewsWithIds.put(R.id.tv_goodStyle, 5);
        sViewsWithIds.put(com.autozi.autozierp.R.id.tv_goodCode, 6);
        sViewsWithIds.put(R.id.tv_goodUnit, 7);
        sViewsWithIds.put(com.autozi.autozierp.R.id.tv_goodNote, 8);
    }

    /**
     * The root view at slot 0, kept private because callers only need the child text views.
     */
    @NonNull
    private final NestedScrollView mboundView0;

    /**
     * -1 sets every bit, so a fresh binding reports pending work until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentDataGoodInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 9 is the root plus eight ids; tv_goodCode is stored in slot 6, which the cast below
        // places in tvGoodCode.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Removes the layout marker once mapping has used it, so calling bind directly on this
        // root again finds a null tag and fails.
        this.mboundView0.setTag(null);
        this.tvGoodBrand = (TextView) bindings[3];
        this.tvGoodCategory = (TextView) bindings[2];
        this.tvGoodCode = (TextView) bindings[6];
        this.tvGoodName = (TextView) bindings[1];
        this.tvGoodNote = (TextView) bindings[8];
        this.tvGoodOE = (TextView) bindings[4];
        this.tvGoodStyle = (TextView) bindings[5];
        this.tvGoodUnit = (TextView) bindings[7];
        // Attaches the binding to its root so library lookups from the view return this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Marks the binding dirty with bit 1 and asks the base class to schedule a rebind, which ends
     * in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * No variables exist in this layout, so any id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags atomically; since no view depends on them, nothing else happens.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentDataGoodInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout, attaches it to root when attachToRoot is true, and
     * returns the binding built for it.
     */
    @NonNull
    public static FragmentDataGoodInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentDataGoodInfoBinding>inflate(inflater, com.autozi.autozierp.R.layout.fragment_data_good_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDataGoodInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDataGoodInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.autozi.autozierp.R.layout.fragment_data_good_info, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentDataGoodInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A root whose tag is not exactly this layout's marker, including null, makes this throw a
     * RuntimeException.
     */
    @NonNull
    public static FragmentDataGoodInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_data_good_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDataGoodInfoBinding(bindingComponent, view);
    }
}
