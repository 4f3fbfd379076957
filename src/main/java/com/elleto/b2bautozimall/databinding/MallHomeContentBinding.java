/*
 * Holds typed references to the views of the mall_home_content layout and tracks whether a rebind
 * is pending, although the layout has no variables or expressions to apply. Every static inflate
 * and bind overload ends in bind(View, component), which checks the root's layout tag before the
 * constructor runs. The constructor maps the views into numbered slots, clears the root's tag and
 * marks the binding dirty. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags
 * under this object's lock.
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
 * Binding for mall_home_content: the scrolling body of the mall home. No variables.
 */
public class MallHomeContentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * scroll_view takes 1 and layout_content takes 2.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.layout_content, 2);
    }
    // views
    public final android.widget.LinearLayout layoutContent;
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v4.widget.NestedScrollView scrollView;
    // bit 1: full rebind
    private long mDirtyFlags = -1L;

    public MallHomeContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 3 is the slot count: the root plus the two views listed in sViewsWithIds. The casts
        // below depend on those slot numbers.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.layoutContent = (android.widget.LinearLayout) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker that bind checked, so the marker no longer sits on the root
        // view.
        this.mboundView0.setTag(null);
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[1];
        // Attaches this binding to the root so that the binding can later be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags instead of adding a bit. Any nonzero value is all that
            // hasPendingBindings and executeBindings test.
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
        // Reads and clears the flags under the lock, so an invalidateAll that arrives afterwards
        // sets them again and is not lost. With no expressions in the layout, no further work
        // follows.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static MallHomeContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MallHomeContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and picks this binding class for it, so the tag
        // check in bind is reached through the library.
        return DataBindingUtil.<MallHomeContentBinding>inflate(inflater, R.layout.mall_home_content, root, attachToRoot, bindingComponent);
    }

    public static MallHomeContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MallHomeContentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no layout params from a container apply. The result still
        // passes through the tag check in bind.
        return bind(inflater.inflate(R.layout.mall_home_content, null, false), bindingComponent);
    }

    public static MallHomeContentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MallHomeContentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root that still carries this layout's marker passes. A view from another layout,
        // or one whose tag was already cleared by an earlier binding, throws here with the tag it
        // had.
        if (!"layout/mall_home_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MallHomeContentBinding(bindingComponent, view);
    }
}
