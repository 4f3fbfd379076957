/*
 * Binds a replacement-data layout: a radio group with brand and origin buttons, a horizontal
 * filter list, a pull-to-refresh list and an empty-state text view. The view ids are matched to
 * numbered slots in a static table. The constructor fills a seven-slot array from the inflated
 * tree and casts each entry to its field. There are no variables or observed fields, so rebinding
 * only resets the dirty flags. Both inflate routes finish in bind, which checks the root's layout
 * tag before constructing.
 */
package com.elleto.b2bautozimall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.autozi.commonwidget.HorizontalListView;
import com.autozi.commonwidget.pull2refresh.PullToRefreshListView;
import com.elleto.b2bautozimall.R;

public class FragmentDataReplaceInfoBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Id-to-slot table for mapBindings; the root keeps slot 0, so the six ids use slots 1 through
     * 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final PullToRefreshListView listview;
    @NonNull
    public final HorizontalListView listviewFilter;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RadioButton rbBrand;
    @NonNull
    public final RadioButton rbOrign;
    @NonNull
    public final RadioGroup rgData;
    @NonNull
    public final TextView viewEmpty;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rg_data, 1);
        sViewsWithIds.put(com.autozi.autozierp.R.id.rb_brand, 2);
        sViewsWithIds.put(R.id.rb_orign, 3);
        sViewsWithIds.put(com.autozi.autozierp.R.id.listview_filter, 4);
        sViewsWithIds.put(com.autozi.autozierp.R.id.listview, 5);
        sViewsWithIds.put(com.example.news.R.id.view_empty, 6);
    }

    /**
     * Initial -1 keeps hasPendingBindings true until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public FragmentDataReplaceInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 7 is the root plus six ids; rb_brand is in slot 2, so bindings[2] becomes rbBrand.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.listview = (PullToRefreshListView) bindings[5];
        this.listviewFilter = (HorizontalListView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the marker tag here means a later direct bind on the same root would throw
        // because the tag is null.
        this.mboundView0.setTag(null);
        this.rbBrand = (RadioButton) bindings[2];
        this.rbOrign = (RadioButton) bindings[3];
        this.rgData = (RadioGroup) bindings[1];
        this.viewEmpty = (TextView) bindings[6];
        // Records this binding on the root view for later library lookups; done after the fields
        // are filled.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Reports true whenever any flag bit is set, whether the initial -1 or the 1 from
     * invalidateAll.
     */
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
     * Sets bit 1 under the lock, then requests a rebind so executeBindings runs on a later pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns false for every id because the layout declares no variables.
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
     * Only swaps the flags to 0 under the lock, which ends the pending state; no view is updated.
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
    public static FragmentDataReplaceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDataReplaceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentDataReplaceInfoBinding>inflate(inflater, com.autozi.autozierp.R.layout.fragment_data_replace_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDataReplaceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Parentless inflation: the root comes back unattached and must be added to a container by the
     * caller.
     */
    @NonNull
    public static FragmentDataReplaceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.autozi.autozierp.R.layout.fragment_data_replace_info, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentDataReplaceInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects any view whose tag is not this layout's marker, null included, with a
     * RuntimeException naming the tag.
     */
    @NonNull
    public static FragmentDataReplaceInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_data_replace_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDataReplaceInfoBinding(bindingComponent, view);
    }
}
