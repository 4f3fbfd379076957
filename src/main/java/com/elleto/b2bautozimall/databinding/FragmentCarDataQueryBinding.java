/*
 * Ties the fragment_car_data_query layout to its fourteen id'd views, with a drawer layout as the
 * root. The constructor reads each view from its slot, clears the root's layout tag, links the
 * binding to the root and marks a full rebind. It declares no variables and watches no fields, so
 * the only dirty state is the full-rebind bit. invalidateAll sets that bit and executeBindings
 * clears it, each under a lock on this binding. The static inflate and bind methods build it from
 * a root tagged for this layout.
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
 * Binding for fragment_car_data_query: the query header, the car chooser (scan or manual), the chosen car
 * and the content area, with the right drawer for menus. No variables.
 */
public class FragmentCarDataQueryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so every slot holds a plain view.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 14 in this order; slot 0 is the root, so mapBindings needs 15.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_category, 2);
        sViewsWithIds.put(R.id.fl_adv, 3);
        sViewsWithIds.put(R.id.iv_close_adv, 4);
        sViewsWithIds.put(R.id.ly_empty, 5);
        sViewsWithIds.put(R.id.tv_scan, 6);
        sViewsWithIds.put(R.id.tv_manual_select, 7);
        sViewsWithIds.put(R.id.layout_car, 8);
        sViewsWithIds.put(R.id.iv_car_logo, 9);
        sViewsWithIds.put(R.id.tv_car_model_name, 10);
        sViewsWithIds.put(R.id.tv_reset, 11);
        sViewsWithIds.put(R.id.iv_right_arrow, 12);
        sViewsWithIds.put(R.id.fl_content, 13);
        // menu_content_right takes the last slot, 14, which sets the upper bound of the array.
        sViewsWithIds.put(R.id.menu_content_right, 14);
    }
    // views
    public final android.support.v4.widget.DrawerLayout drawerLayout;
    public final android.widget.FrameLayout flAdv;
    public final android.widget.FrameLayout flContent;
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView ivCarLogo;
    public final android.widget.ImageView ivCloseAdv;
    public final android.widget.ImageView ivRightArrow;
    public final android.widget.LinearLayout layoutCar;
    public final android.widget.LinearLayout lyEmpty;
    public final android.widget.FrameLayout menuContentRight;
    public final android.widget.TextView tvCarModelName;
    public final android.widget.TextView tvCategory;
    public final android.widget.TextView tvManualSelect;
    public final android.widget.TextView tvReset;
    public final android.widget.TextView tvScan;
    // bit 1: full rebind
    private long mDirtyFlags = -1L;

    public FragmentCarDataQueryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 15 covers slots 0 to 14; a lower count would leave the last view out.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        // Here the root itself is exposed as a public field, as the drawer layout from slot 0.
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[0];
        // The root's layout tag is cleared on the drawer layout once the views are mapped.
        this.drawerLayout.setTag(null);
        this.flAdv = (android.widget.FrameLayout) bindings[3];
        // Field order follows the names, not the slots, so each read must keep the slot matching
        // its id above, e.g. fl_content at 13.
        this.flContent = (android.widget.FrameLayout) bindings[13];
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.ivCarLogo = (android.widget.ImageView) bindings[9];
        this.ivCloseAdv = (android.widget.ImageView) bindings[4];
        this.ivRightArrow = (android.widget.ImageView) bindings[12];
        this.layoutCar = (android.widget.LinearLayout) bindings[8];
        this.lyEmpty = (android.widget.LinearLayout) bindings[5];
        // Slot 14, the last in the array.
        this.menuContentRight = (android.widget.FrameLayout) bindings[14];
        this.tvCarModelName = (android.widget.TextView) bindings[10];
        this.tvCategory = (android.widget.TextView) bindings[2];
        this.tvManualSelect = (android.widget.TextView) bindings[7];
        this.tvReset = (android.widget.TextView) bindings[11];
        this.tvScan = (android.widget.TextView) bindings[6];
        // Links this binding to the root view so it can be fetched from that view later.
        setRootTag(root);
        // Runs after all fifteen fields are set and queues the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Puts the full-rebind bit in place of any pending bits.
            mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings for a later pass rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout has no variables, so every id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // the layout declares no variables
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and zeroed in one locked step, so a bit set after this point
            // waits for the next pass.
            mDirtyFlags = 0;
        }
    }

    public static FragmentCarDataQueryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCarDataQueryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The given parent supplies the root's layout params even when attachToRoot is false.
        return DataBindingUtil.<FragmentCarDataQueryBinding>inflate(inflater, R.layout.fragment_car_data_query, root, attachToRoot, bindingComponent);
    }

    public static FragmentCarDataQueryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCarDataQueryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent the root's XML layout params are not applied, then bind checks the
        // tag.
        return bind(inflater.inflate(R.layout.fragment_car_data_query, null, false), bindingComponent);
    }

    public static FragmentCarDataQueryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCarDataQueryBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root with a different or missing tag throws instead of being mapped onto the wrong
        // fifteen slots.
        if (!"layout/fragment_car_data_query_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCarDataQueryBinding(bindingComponent, view);
    }
}
