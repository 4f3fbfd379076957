/*
 * Holds the four views of an inflated choose-picture layout, a LinearLayout root and three
 * TextViews located by id, and exposes the three text views as public fields. The constructor maps
 * the views by index, marks the binding dirty and requests a rebind; with no variables or observed
 * fields, executeBindings only clears the flags. The inflate overloads go either through
 * DataBindingUtil or through bind, which checks the root's tag before constructing.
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
 * Binding for layout_choose_pic: the take-photo / album / cancel choice. No variables.
 */
public class LayoutChoosePicBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-to-slot table for mapBindings: a view carrying one of these ids lands at the given
        // index of the returned array, while slot 0 holds the root, cast at construction.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_camera, 1);
        sViewsWithIds.put(R.id.tv_album, 2);
        sViewsWithIds.put(R.id.tv_cancel, 3);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvAlbum;
    public final android.widget.TextView tvCamera;
    public final android.widget.TextView tvCancel;
    // bit 1: full rebind
    private long mDirtyFlags = -1L;

    public LayoutChoosePicBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields: nothing in this layout registers for change callbacks, which is
        // why onFieldChange can return false.
        super(bindingComponent, root, 0);
        // Four slots, so bindings[1] is the camera view, [2] the album view and [3] the cancel
        // view, as put into sViewsWithIds; the casts below must use these same indexes.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAlbum = (android.widget.TextView) bindings[2];
        this.tvCamera = (android.widget.TextView) bindings[1];
        this.tvCancel = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only bit this class sets; the initial -1L also counts as dirty, since
            // hasPendingBindings tests for any non-zero value.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing is the whole pass: with no variable there is nothing to write to a view.
            mDirtyFlags = 0;
        }
    }

    public static LayoutChoosePicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutChoosePicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutChoosePicBinding>inflate(inflater, R.layout.layout_choose_pic, root, attachToRoot, bindingComponent);
    }

    public static LayoutChoosePicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutChoosePicBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_choose_pic, null, false), bindingComponent);
    }

    public static LayoutChoosePicBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutChoosePicBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker, including one with no tag, is rejected
        // with a RuntimeException before anything is cast.
        if (!"layout/layout_choose_pic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutChoosePicBinding(bindingComponent, view);
    }
}
