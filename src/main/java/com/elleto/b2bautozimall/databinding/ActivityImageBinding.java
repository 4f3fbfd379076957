/*
 * Ties the activity_image layout to its pager, its back button and one ImageVM variable. The
 * constructor fills the view fields and marks a full rebind. setViewModel or setVariable then sets
 * a dirty bit and asks for a rebind. executeBindings later takes and clears the bits under a lock.
 * Each static inflate and bind method ends in the constructor, after the root's layout tag is
 * checked.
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
 * Binding for activity_image: the image pager and the back button. The ImageVM is held for the screen,
 * which sets its adapter on the pager.
 */
public class ActivityImageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each layout id maps to its slot in the array mapBindings returns. Slot 0 is the root, so
        // this layout needs three slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewpager, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
    }
    // views
    public final android.widget.ImageView ivBack;
    private final android.widget.FrameLayout mboundView0;
    public final android.support.v4.view.ViewPager viewpager;
    // variables
    private com.image.ImageVM mViewModel;
    // bit 0: viewModel, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public ActivityImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Views are read out by the slots set in sViewsWithIds, e.g. bindings[2] is the view with
        // id iv_back.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivBack = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewpager = (android.support.v4.view.ViewPager) bindings[1];
        // Links this binding to the root view so it can be fetched from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending bits with the full-rebind bit alone.
            mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it here, so several changes in a row can
        // end in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the -1L start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 3 is the same id setViewModel passes to notifyPropertyChanged. Any other id
            // returns false so the caller knows the variable was not taken. A value that is not an
            // ImageVM fails the cast.
            case 3:
                setViewModel((com.image.ImageVM) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(com.image.ImageVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs bit 0 so a pending full rebind is kept; with flags at 0x2 this gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear of the change now, while the rebind itself waits for its
        // scheduled pass.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public com.image.ImageVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes 0 to super), so there is no
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags in one locked step, so a bit set after this point stays
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.image.ImageVM viewModel = mViewModel;
    }

    public static ActivityImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passing the parent lets the root take layout params from it even when attachToRoot is
        // false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityImageBinding>inflate(inflater, R.layout.activity_image, root, attachToRoot, bindingComponent);
    }

    public static ActivityImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityImageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params from the XML are not applied; bind
        // then checks the tag.
        return bind(inflater.inflate(R.layout.activity_image, null, false), bindingComponent);
    }

    public static ActivityImageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityImageBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag fails equals and throws, with the found tag in the message.
        if (!"layout/activity_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityImageBinding(bindingComponent, view);
    }
}
