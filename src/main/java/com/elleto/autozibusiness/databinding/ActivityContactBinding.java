/*
 * Wraps the activity_contact layout as typed fields: an included tool_bar_white title, a search
 * EditText, a ListView and a SideBar, all under a root LinearLayout. mapBindings fills five slots
 * from the static include and id tables, and the constructor casts each slot into its field. The
 * layout has no variables, so a rebind only clears this binding's flags and runs the title
 * include's pending bindings. The inflate and bind factories end in the root-tag check before an
 * instance is built.
 */
package com.elleto.autozibusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.autozi.autozierp.R;

/**
 * Binding for activity_contact: toolbar, search box, the contact list and its letter bar. No variables.
 */
public class ActivityContactBinding extends ViewDataBinding {

    /**
     * Slot 0 is the root, and its include entry puts the title toolbar's binding in slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: root, title include, search box, list and side bar.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[]{"tool_bar_white"},
                new int[]{1},
                new int[]{R.layout.tool_bar_white});
        // The search box, list and side bar are found by id and land in slots 2, 3 and 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_search, 2);
        sViewsWithIds.put(R.id.listview, 3);
        sViewsWithIds.put(R.id.side_bar, 4);
    }
    // views
    public final android.widget.EditText etSearch;
    public final ToolBarWhiteBinding layoutTitle;
    public final android.widget.ListView listview;
    private final android.widget.LinearLayout mboundView0;
    public final com.elleto.autozibusiness.module.user.contact.SideBar sideBar;
    // bit 1: full rebind
    private long mDirtyFlags = -1L;

    public ActivityContactBinding(DataBindingComponent bindingComponent, View root) {
        // No observable fields are registered, because the layout binds no data.
        super(bindingComponent, root, 0);
        // Each cast below depends on the slot numbers in the static tables; changing the layout
        // without changing them breaks the casts.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.etSearch = (android.widget.EditText) bindings[2];
        this.layoutTitle = (ToolBarWhiteBinding) bindings[1];
        this.listview = (android.widget.ListView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root no longer needs its mapping tag once it is held in a field.
        this.mboundView0.setTag(null);
        this.sideBar = (com.elleto.autozibusiness.module.user.contact.SideBar) bindings[4];
        // Attaches this binding to the root view so it can be found from that view.
        setRootTag(root);
        // Starts with the full-rebind bit set, so the title include is bound on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A full rebind replaces whatever bits were pending.
            mDirtyFlags = 0x2L;
        }
        // The title include tracks its own flags, so invalidating it here is needed for it to
        // rebind too.
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while this binding's own flags, including the initial -1, or the title
            // include's flags are non-zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variable id matches here, so every call returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // the layout declares no variables
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and reset under the lock; a change arriving meanwhile stays set for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        layoutTitle.executePendingBindings();
    }

    public static ActivityContactBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityContactBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityContactBinding>inflate(inflater, R.layout.activity_contact, root, attachToRoot, bindingComponent);
    }

    public static ActivityContactBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityContactBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_contact, null, false), bindingComponent);
    }

    public static ActivityContactBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityContactBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view that is not this layout's root, or that has no tag, is rejected with a
        // RuntimeException.
        if (!"layout/activity_contact_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityContactBinding(bindingComponent, view);
    }
}
