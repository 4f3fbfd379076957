/*
 * Exposes the account-details views as typed fields so the screen can fill them in from code: the
 * avatar row and its circular image, and the user name, company name and phone texts. Construction
 * goes through inflate or bind, which check the root tag and hand the view to the constructor. The
 * constructor maps six slots once and queues a rebind. The layout binds no values, so the dirty
 * flags only move between the full-rebind bit and zero.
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
 * Binding for frag_userinfo: the account details. No variables.
 */
public class FragUserinfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 5 of the bindings array. Slot 0 is the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_avatar, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.tv_user_name, 3);
        sViewsWithIds.put(R.id.tv_company_name, 4);
        sViewsWithIds.put(R.id.tv_phone, 5);
    }
    // views
    public final de.hdodenhof.circleimageview.CircleImageView ivAvatar;
    public final android.widget.LinearLayout layoutAvatar;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvCompanyName;
    public final android.widget.TextView tvPhone;
    public final android.widget.TextView tvUserName;
    // bit 1: full rebind
    private long mDirtyFlags = -1L;

    public FragUserinfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot count 6 is the root plus the five ids above. A view with one of these ids but a
        // different type makes its cast throw.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivAvatar = (de.hdodenhof.circleimageview.CircleImageView) bindings[2];
        this.layoutAvatar = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's layout tag now that it is bound. A later bind call on the same view
        // would then throw.
        this.mboundView0.setTag(null);
        this.tvCompanyName = (android.widget.TextView) bindings[4];
        this.tvPhone = (android.widget.TextView) bindings[5];
        this.tvUserName = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is bit 1, the full-rebind bit; no other bits are used here.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock because invalidateAll and executeBindings change the flags
            // under it.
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
        // No observable fields are registered, so no change is ever reported as handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragUserinfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragUserinfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Builds through DataBindingUtil, which inflates frag_userinfo and returns this binding
        // for the new root.
        return DataBindingUtil.<FragUserinfoBinding>inflate(inflater, R.layout.frag_userinfo, root, attachToRoot, bindingComponent);
    }

    public static FragUserinfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragUserinfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent leaves the root detached. bind then checks the tag and
        // builds the binding.
        return bind(inflater.inflate(R.layout.frag_userinfo, null, false), bindingComponent);
    }

    public static FragUserinfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragUserinfoBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/frag_userinfo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragUserinfoBinding(bindingComponent, view);
    }
}
