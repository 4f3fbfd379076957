/*
 * Exposes item_ad_pics' root, title and three pictures as fields, for a caller to fill in.
 * mapBindings fills a five-slot array, and the constructor casts each slot into its field. The
 * only state is one dirty flag, which invalidateAll sets and executeBindings clears. Every inflate
 * and bind method ends in the constructor after a layout tag check.
 */
package com.example.news.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.autozi.autozierp.R;

/**
 * Binding for item_ad_pics: an advert row with three pictures. No variables.
 */
public class ItemAdPicsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // This is null because the row includes no other layout.
        sIncludes = null;
        // The root is slot 0 and the title is slot 1. The pictures take slots 2, 3 and 4 in order,
        // so ivPic1 is slot 2 and ivPic3 is slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_pic1, 2);
        sViewsWithIds.put(R.id.iv_pic2, 3);
        sViewsWithIds.put(R.id.iv_pic3, 4);
    }
    // views
    public final android.widget.ImageView ivPic1;
    public final android.widget.ImageView ivPic2;
    public final android.widget.ImageView ivPic3;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvTitle;
    // bit 1: full rebind
    private long mDirtyFlags = -1L;

    public ItemAdPicsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 5 is the root plus the four views with ids. It must be one more than the
        // highest slot, 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivPic1 = (android.widget.ImageView) bindings[2];
        this.ivPic2 = (android.widget.ImageView) bindings[3];
        this.ivPic3 = (android.widget.ImageView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's layout tag means a second bind() on this view fails the tag check.
        this.mboundView0.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[1];
        setRootTag(root);
        // Replaces the -1 start value with the full-rebind bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction or invalidateAll until executeBindings zeroes the
            // flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for every id, so callers learn that no variable was set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // the layout declares no variables
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, because the constructor passes 0 to super as the field count.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flag inside the lock means an invalidateAll from another thread sets
            // the bit again for a later pass.
            mDirtyFlags = 0;
        }
    }

    public static ItemAdPicsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAdPicsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemAdPicsBinding>inflate(inflater, R.layout.item_ad_pics, root, attachToRoot, bindingComponent);
    }

    public static ItemAdPicsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAdPicsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent. bind then performs the tag check.
        return bind(inflater.inflate(R.layout.item_ad_pics, null, false), bindingComponent);
    }

    public static ItemAdPicsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAdPicsBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag, or one from a different layout, throws here before any cast.
        if (!"layout-port/item_ad_pics_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAdPicsBinding(bindingComponent, view);
    }
}
