/*
 * Wraps the category menu fragment layout in typed fields: a tab indicator, a left button, an
 * "all" cell, label and selection text views, an expandable list and an empty-state text view. The
 * static table assigns each view id a slot number. The constructor lets the base class walk the
 * inflated tree, fill an array by slot, and then casts each slot into its field. With no layout
 * variables, the dirty-flag methods only record whether a rebind is pending.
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
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.autozi.autozierp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragmentCategoryMenuBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table read by mapBindings; slot 0 belongs to the root view, so the mapped ids use
     * slots 1 through 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button buttonLeft;
    @NonNull
    public final LinearLayout cellOrderAll;
    @NonNull
    public final ExpandableListView listviewMaintain;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView textviewLabel;
    @NonNull
    public final TextView textviewSelect;
    @NonNull
    public final TextView viewEmpty;
    /**
     * Starts at -1 with every bit set, so hasPendingBindings is true even before invalidateAll
     * runs; only executeBindings brings it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.magic_indicator, 1);
        sViewsWithIds.put(R.id.button_left, 2);
        sViewsWithIds.put(R.id.cell_order_all, 3);
        sViewsWithIds.put(R.id.textview_label, 4);
        sViewsWithIds.put(com.elleto.b2bautozimall.R.id.textview_select, 5);
        sViewsWithIds.put(R.id.listview_maintain, 6);
        sViewsWithIds.put(com.example.news.R.id.view_empty, 7);
    }

    public FragmentCategoryMenuBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array size 8 is the root plus seven mapped ids; for example textview_select is in
        // slot 5 and ends up in textviewSelect below.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.buttonLeft = (Button) bindings[2];
        this.cellOrderAll = (LinearLayout) bindings[3];
        this.listviewMaintain = (ExpandableListView) bindings[6];
        this.magicIndicator = (MagicIndicator) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checked, so a second direct bind call on this
        // same root sees null and throws.
        this.mboundView0.setTag((Object) null);
        this.textviewLabel = (TextView) bindings[4];
        this.textviewSelect = (TextView) bindings[5];
        this.viewEmpty = (TextView) bindings[7];
        // Stores this binding on the root view so the data-binding library can find it from the
        // view later; runs only after every field is assigned.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * True while any dirty bit is set, either the initial -1 or the 1 written by invalidateAll,
     * until executeBindings resets it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentCategoryMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCategoryMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentCategoryMenuBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_category_menu, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentCategoryMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root to
     * a container.
     */
    @NonNull
    public static FragmentCategoryMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_category_menu, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static FragmentCategoryMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root tagged with this layout's marker; any other tag, including null, raises
     * a RuntimeException that quotes the tag.
     */
    @NonNull
    public static FragmentCategoryMenuBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/fragment_category_menu_0".equals(view.getTag())) {
            return new FragmentCategoryMenuBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
