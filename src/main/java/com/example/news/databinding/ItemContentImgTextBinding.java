/*
 * Exposes item_content_img_text's root, title, source and image as fields, for a caller to fill
 * in. mapBindings fills a four-slot array, and the constructor casts each slot into its field. The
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
 * Binding for item_content_img_text: an article row with text and a picture. No variables.
 */
public class ItemContentImgTextBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // This is null because the row includes no other layout.
        sIncludes = null;
        // The root is slot 0, the title is slot 1, the source is slot 2 and the image is slot 3,
        // matching the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_source, 2);
        sViewsWithIds.put(R.id.iv_img, 3);
    }
    // views
    public final android.widget.ImageView ivImg;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvSource;
    public final android.widget.TextView tvTitle;
    // bit 1: full rebind
    private long mDirtyFlags = -1L;

    public ItemContentImgTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 4 is the root plus the three views with ids. It must be one more than the
        // highest slot, 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivImg = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's layout tag means a second bind() on this view fails the tag check.
        this.mboundView0.setTag(null);
        this.tvSource = (android.widget.TextView) bindings[2];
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

    public static ItemContentImgTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemContentImgTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemContentImgTextBinding>inflate(inflater, R.layout.item_content_img_text, root, attachToRoot, bindingComponent);
    }

    public static ItemContentImgTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemContentImgTextBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent. bind then performs the tag check.
        return bind(inflater.inflate(R.layout.item_content_img_text, null, false), bindingComponent);
    }

    public static ItemContentImgTextBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemContentImgTextBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag, or one from a different layout, throws here before any cast.
        if (!"layout-port/item_content_img_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemContentImgTextBinding(bindingComponent, view);
    }
}
