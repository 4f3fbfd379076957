/*
 * Binds an AppBar object to a layout made of an AppBarLayout, a Toolbar and a title TextView. A
 * caller gets an instance through inflate or bind, then hands over the AppBar through setAppbar or
 * setVariable; each change sets bits in mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those bits, reads only the AppBar members the set bits cover, and re-registers
 * listeners on the title and navigation observable fields before pushing values to the views.
 * Later changes inside those two fields come back through onFieldChange and mark only their own
 * bit, so the next pass refreshes just that view.
 */
package com.elleto.autozibusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elleto.autozibusiness.R;

public class ToolBarSpinnerBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both stay null, so mapBindings receives neither included layouts nor an id table.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.support.design.widget.AppBarLayout mboundView0;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView tvTitle;
    // variables
    private com.elleto.autozibusiness.module.base.AppBar mAppbar;
    // bit 0: appbar.title, bit 1: appbar.navigation, bit 2: appbar, bit 3: full rebind
    private long mDirtyFlags = -1L;

    public ToolBarSpinnerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observed fields, matching local ids 0 (title) and 1 (navigation)
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // Collects the three tagged views into an array indexed 0 to 2; the casts below depend on
        // that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.design.widget.AppBarLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.toolbar.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Marks a full rebind so the first executeBindings applies every value, even before any
        // AppBar is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 falls under every mask in executeBindings, so any
                // other set bit would add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id leaves the binding unchanged and returns
        // false.
        switch (variableId) {
            case 2 :
                setAppbar((com.elleto.autozibusiness.module.base.AppBar) variable);
                return true;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setAppbar(com.elleto.autozibusiness.module.base.AppBar Appbar) {
        this.mAppbar = Appbar;
        synchronized(this) {
            // 0x4 falls under masks 0xd, 0xe and 0xc, so a new AppBar refreshes the title, the
            // navigation and the left command.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public com.elleto.autozibusiness.module.base.AppBar getAppbar() {
        return mAppbar;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 are the registrations made in executeBindings; any other id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleAppbar((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeNavigationAp((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleAppbar(android.databinding.ObservableField<java.lang.String> TitleAppbar, int fieldId) {
        // Only fieldId 0 marks the title dirty (0x1, tested by mask 0xd); other ids return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeNavigationAp(android.databinding.ObservableField<java.lang.Integer> NavigationAp, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a change arriving during this pass
            // sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer navigationAppbarGet = null;
        android.databinding.ObservableField<java.lang.Integer> navigationAppbar = null;
        com.elleto.autozibusiness.module.base.AppBar appbar = mAppbar;
        java.lang.String titleAppbarGet = null;
        android.databinding.ObservableField<java.lang.String> titleAppbar = null;
        com.kelin.mvvmlight.command.ReplyCommand leftCommonAppbar = null;

        // Example: a title change alone gives 0x1, which passes 0xd but fails 0xe and 0xc, so only
        // the title is reread and set.
        if ((dirtyFlags & 0xfL) != 0) {
                if((dirtyFlags & 0xdL) != 0) {
                    if (appbar != null) {
                        // read appbar.title
                        titleAppbar = appbar.title;
                    }
                    // Called even with null, so replacing the AppBar moves the listener off the
                    // old title field.
                    updateRegistration(0, titleAppbar);
                    if(titleAppbar != null) {
                        // read appbar.title.get()
                        titleAppbarGet = titleAppbar.get();
                    }
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if (appbar != null) {
                        // read appbar.navigation
                        navigationAppbar = appbar.navigation;
                    }
                    updateRegistration(1, navigationAppbar);
                    if(navigationAppbar != null) {
                        // read appbar.navigation.get()
                        navigationAppbarGet = navigationAppbar.get();
                    }
                }
                // leftCommon has no dirty bit of its own, so it is reread only when the AppBar is
                // replaced or on a full rebind.
                if ((dirtyFlags & 0xcL) != 0 && appbar != null) {
                    // read appbar.leftCommon
                    leftCommonAppbar = appbar.leftCommon;
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // With a null AppBar the command and both values stay null and are still passed to the
            // adapters.
            base.lib.adatper.ViewBindingAdapter.naviCommand(this.toolbar, leftCommonAppbar);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            base.lib.adatper.ViewBindingAdapter.setToolBarNavigation(this.toolbar, navigationAppbarGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, titleAppbarGet);
        }
    }

    public static ToolBarSpinnerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ToolBarSpinnerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ToolBarSpinnerBinding) DataBindingUtil.inflate(inflater, R.layout.tool_bar_spinner, root,
                attachToRoot, bindingComponent);
    }

    public static ToolBarSpinnerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ToolBarSpinnerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is returned detached before being bound.
        View view = inflater.inflate(R.layout.tool_bar_spinner, null, false);
        return bind(view, bindingComponent);
    }

    public static ToolBarSpinnerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ToolBarSpinnerBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry exactly this layout tag; any other view, including one with no
        // tag, throws.
        if (!"layout/tool_bar_spinner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ToolBarSpinnerBinding(bindingComponent, view);
    }
}
