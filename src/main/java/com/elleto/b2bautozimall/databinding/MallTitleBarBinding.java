/*
 * Gives typed access to the back image, title text and right image of the mall_title_bar layout,
 * and keeps a dirty flag even though nothing in the layout is bound to data. All construction
 * passes through bind(View, component), which rejects a root without this layout's tag. The
 * constructor then fills four slots, removes the tag and requests a rebind. The flag methods all
 * read or write mDirtyFlags while holding this object's lock.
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
 * Binding for mall_title_bar: back button, title and right icon. No variables.
 */
public class MallTitleBarBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers for the id'd views: iv_back is 1, tv_title is 2 and iv_right is 3, while the
     * root keeps slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_right, 3);
    }
    // views
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView ivRight;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvTitle;
    // bit 1: full rebind
    private long mDirtyFlags = -1L;

    public MallTitleBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root and the three views above. A changed slot number here would make a
        // cast below pick the wrong view.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.ivRight = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is used up once the views are mapped, so it is set to null here.
        this.mboundView0.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[2];
        // Stores the binding on the root view, where it can be looked up from that view again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces whatever flags were set. Any value other than zero counts as pending.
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
        // Takes the flags and resets them inside the lock, so a concurrent invalidation is either
        // seen here or left set for the next pass. The layout has nothing to evaluate, so nothing
        // more happens.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static MallTitleBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MallTitleBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The library does the inflating and chooses this binding class from the layout.
        return DataBindingUtil.<MallTitleBarBinding>inflate(inflater, R.layout.mall_title_bar, root, attachToRoot, bindingComponent);
    }

    public static MallTitleBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MallTitleBarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is passed, so the root gets no container layout params. bind still checks its
        // tag.
        return bind(inflater.inflate(R.layout.mall_title_bar, null, false), bindingComponent);
    }

    public static MallTitleBarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MallTitleBarBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from a different layout, or one already bound (its tag was cleared),
        // fails here with its actual tag in the exception.
        if (!"layout/mall_title_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MallTitleBarBinding(bindingComponent, view);
    }
}
