/*
 * Connects the activity_order layout to typed view fields. One lookup pass fills a MagicIndicator,
 * a ViewPager, the root LinearLayout and the binding of an included tool_bar_white toolbar. With
 * no variables and no observed fields, the only pending state is the full-rebind flag. Each
 * refresh step also forwards to layoutAppbar, so the toolbar include stays in step with this
 * binding. Instances come from the inflate overloads or from bind, which first checks the root
 * view's tag.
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
 * Binding for activity_order: a toolbar, the status tabs and their pager. No variables.
 */
public class ActivityOrderBinding extends ViewDataBinding {

    /**
     * One include is declared: tool_bar_white inside root slot 0, bound at index 1 of four slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"tool_bar_white"},
                new int[]{1},
                new int[]{R.layout.tool_bar_white});
        // magic_indicator lands in slot 2 and view_pager in slot 3 of the binding array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.magic_indicator, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }
    // views
    public final ToolBarWhiteBinding layoutAppbar;
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v4.view.ViewPager viewPager;
    // bit 1: full rebind
    private long mDirtyFlags = -1L;

    public ActivityOrderBinding(DataBindingComponent bindingComponent, View root) {
        // No observable fields are registered, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.layoutAppbar = (ToolBarWhiteBinding) bindings[1];
        // The indicator and pager are only looked up here; no data is bound to them.
        this.magicIndicator = (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's plain tag means bind on this same view would now fail its tag check
        // and throw.
        this.mboundView0.setTag(null);
        this.viewPager = (android.support.v4.view.ViewPager) bindings[3];
        setRootTag(root);
        // Needs layoutAppbar already assigned, because invalidateAll forwards to it; this
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned, not ORed, since the full-rebind bit is the only state kept.
            mDirtyFlags = 0x2L;
        }
        // Keeps the toolbar include in the same refresh as this binding.
        layoutAppbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Locked read that pairs with the locked reset in executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include is checked separately because it keeps its own flags.
        if (layoutAppbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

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
        // Snapshot and reset under the lock, so no flag set by another thread is lost between the
        // read and the clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only work per pass is flushing the toolbar include.
        layoutAppbar.executePendingBindings();
    }

    public static ActivityOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Returns the new view unattached when attachToRoot is false.
        return DataBindingUtil.<ActivityOrderBinding>inflate(inflater, R.layout.activity_order, root, attachToRoot, bindingComponent);
    }

    public static ActivityOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent view, then passed through bind so the tag is verified.
        return bind(inflater.inflate(R.layout.activity_order, null, false), bindingComponent);
    }

    public static ActivityOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or null tag throws rather than returning a binding for the wrong layout.
        if (!"layout/activity_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderBinding(bindingComponent, view);
    }
}
