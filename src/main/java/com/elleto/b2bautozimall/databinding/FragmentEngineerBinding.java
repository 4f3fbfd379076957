/*
 * Holds direct references to the views of an inflated fragment_engineer tree, so callers reach the
 * two TextViews and the PullToRefreshListView without findViewById. The static inflate overloads
 * either hand off to DataBindingUtil or inflate the layout detached and pass the view to bind,
 * which first checks the view's tag. The constructor fills the view fields, then marks everything
 * dirty and asks for a rebind. With no variables or observed fields, a rebind only swaps the dirty
 * flags to zero under the object's lock.
 */
package com.elleto.b2bautozimall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.autozi.autozierp.R;

/**
 * Binding for fragment_engineer: the brand path and the technician list. No variables.
 */
public class FragmentEngineerBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so this stays null and mapBindings resolves no includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns; slot 0 belongs to
        // the root, so the ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_car_model_one, 1);
        sViewsWithIds.put(R.id.tv_car_model_two, 2);
        sViewsWithIds.put(R.id.listview, 3);
    }
    // views
    public final com.autozi.commonwidget.pull2refresh.PullToRefreshListView listview;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvCarModelOne;
    public final android.widget.TextView tvCarModelTwo;
    // bit 1: full rebind
    private long mDirtyFlags = -1L;

    public FragmentEngineerBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class that no observable local fields are tracked, which is why
        // onFieldChange can refuse every change.
        super(bindingComponent, root, 0);
        // A count of 4 covers the root in slot 0 plus the three id'd views in slots 1 to 3,
        // matching the values in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.listview = (com.autozi.commonwidget.pull2refresh.PullToRefreshListView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag on the root LinearLayout; setRootTag on the next lines attaches the
        // binding to the root instead.
        this.mboundView0.setTag(null);
        this.tvCarModelOne = (android.widget.TextView) bindings[1];
        this.tvCarModelTwo = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Starts with a full rebind pending, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any flags, including the initial -1L with every bit set, with only the
            // full-rebind bit; the lock keeps this consistent with executeBindings on another
            // thread.
            mDirtyFlags = 0x2L;
        }
        // Runs after the lock is released and asks the base class to schedule executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, so both the initial all-ones value and 0x2 return
            // true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for every id, which tells the caller the variable was not taken.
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
        // Reads and resets the flags in one locked step; with no bound expressions, nothing else
        // follows, and hasPendingBindings then returns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentEngineerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEngineerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentEngineerBinding>inflate(inflater, R.layout.fragment_engineer, root, attachToRoot, bindingComponent);
    }

    public static FragmentEngineerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEngineerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root gets no parent layout params,
        // then validates the tag and binds.
        return bind(inflater.inflate(R.layout.fragment_engineer, null, false), bindingComponent);
    }

    public static FragmentEngineerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEngineerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException that names the actual tag, printing "null" when the view has
        // none, for example a view from a different layout.
        if (!"layout/fragment_engineer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEngineerBinding(bindingComponent, view);
    }
}
