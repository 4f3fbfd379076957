/*
 * Keeps the views of the tool_bar_gray layout (app bar, toolbar, title text and a divider view) in
 * step with one AppBar model. Setting the AppBar, or a change in its title, navigation or
 * lineVisible field, sets bits in mDirtyFlags and asks for a rebind. executeBindings then takes
 * and clears the bits and updates only the views those bits cover. leftCommon has no listener, so
 * it is rebound only on a new AppBar or a full invalidate. Unlike the divider in tool_bar, this
 * divider is left as the layout set it while lineVisible holds null.
 */
package com.elleto.autozibusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elleto.autozibusiness.R;

public class ToolBarGrayBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both stay null because the layout has no included layouts and no id-only views; mapBindings
     * gathers just the four tagged views.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.support.design.widget.AppBarLayout mboundView0;
    private final android.view.View mboundView3;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView tvTitle;
    // variables
    private com.elleto.autozibusiness.module.base.AppBar mAppbar;
    // bit 0: appbar.title, bit 1: appbar.navigation, bit 2: appbar.lineVisible, bit 3: appbar, bit 4: full rebind
    private long mDirtyFlags = -1L;

    /**
     * Binds title, navigation, leftCommon and lineVisible from the AppBar; the root must come from
     * tool_bar_gray.
     */
    public ToolBarGrayBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three observable slots: 0 title, 1 navigation, 2 lineVisible, matching the ids passed to
        // updateRegistration and checked in onFieldChange.
        super(bindingComponent, root, 3);
        // Indexes: 0 root AppBarLayout, 1 toolbar, 2 title, 3 divider; the tags are cleared after
        // mapping so the views' tags are free for other use.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.design.widget.AppBarLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.toolbar.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings runs every step, whether or not an AppBar has been
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, since bit 4 is inside every mask executeBindings
                // tests.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 2 selects the AppBar; it does not share numbering with the slots.
            // Unknown ids return false and change nothing.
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
        // Setting bit 3 makes the next pass reread all AppBar fields and move listeners to the new
        // AppBar's fields; a null AppBar clears title and navigation.
        this.mAppbar = Appbar;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Informs anyone watching this binding's appbar property before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public com.elleto.autozibusiness.module.base.AppBar getAppbar() {
        return mAppbar;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot from updateRegistration; each case sets one dirty bit, and true
        // requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleAppbar((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeNavigationAp((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeLineVisibleA((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleAppbar(android.databinding.ObservableField<java.lang.String> TitleAppbar, int fieldId) {
        switch (fieldId) {
            // Only field id 0, the whole-value change an ObservableField sends on set, counts;
            // others return false.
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
    private boolean onChangeLineVisibleA(android.databinding.ObservableField<java.lang.Integer> LineVisibleAp, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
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
            // Snapshot and clear under the lock, so a change that comes in while binding sets new
            // bits and triggers one more pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer navigationAppbarGet = null;
        java.lang.String titleAppbarGet = null;
        java.lang.Integer lineVisibleAppbarGet = null;
        android.databinding.ObservableField<java.lang.String> titleAppbar = null;
        android.databinding.ObservableField<java.lang.Integer> navigationAppbar = null;
        android.databinding.ObservableField<java.lang.Integer> lineVisibleAppbar = null;
        com.kelin.mvvmlight.command.ReplyCommand leftCommonAppbar = null;
        com.elleto.autozibusiness.module.base.AppBar appbar = mAppbar;

        if ((dirtyFlags & 0x1fL) != 0) {
                // 0x19 covers bits 0, 3 and 4. A navigation change alone gives 0x2: 0x2 & 0x19 is
                // 0, so the title is not reread, and 0x2 & 0x1a is nonzero, so navigation is.
                if((dirtyFlags & 0x19L) != 0) {
                    if (appbar != null) {
                        // read appbar.title
                        titleAppbar = appbar.title;
                    }
                    // Registering null for a replaced or missing AppBar removes the listener from
                    // the previous title field.
                    updateRegistration(0, titleAppbar);
                    if(titleAppbar != null) {
                        // read appbar.title.get()
                        titleAppbarGet = titleAppbar.get();
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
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
                // leftCommon is read only on bits 3 or 4, since no slot watches it.
                if ((dirtyFlags & 0x18L) != 0 && appbar != null) {
                    // read appbar.leftCommon
                    leftCommonAppbar = appbar.leftCommon;
                }
                // Bits 2, 3 and 4, the cases in which the divider's visibility may have changed.
                if((dirtyFlags & 0x1cL) != 0) {
                    if (appbar != null) {
                        // read appbar.lineVisible
                        lineVisibleAppbar = appbar.lineVisible;
                    }
                    updateRegistration(2, lineVisibleAppbar);
                    if(lineVisibleAppbar != null) {
                        // read appbar.lineVisible.get()
                        lineVisibleAppbarGet = lineVisibleAppbar.get();
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0 && lineVisibleAppbarGet != null) {
            // Runs only when lineVisible holds a value; with no AppBar, or a null value, the
            // divider keeps its current visibility.
            this.mboundView3.setVisibility(lineVisibleAppbarGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // leftCommonAppbar is null when no AppBar is set.
            base.lib.adatper.ViewBindingAdapter.naviCommand(this.toolbar, leftCommonAppbar);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // A null value here means no AppBar or an empty navigation field.
            base.lib.adatper.ViewBindingAdapter.setToolBarNavigation(this.toolbar, navigationAppbarGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // A null title leaves the text view empty.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, titleAppbarGet);
        }
    }

    public static ToolBarGrayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Default component; with attachToRoot false, root only lends layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ToolBarGrayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ToolBarGrayBinding) DataBindingUtil.inflate(inflater, R.layout.tool_bar_gray, root,
                attachToRoot, bindingComponent);
    }

    public static ToolBarGrayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ToolBarGrayBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent container, so no layout parameters; bind verifies the tag before building the
        // binding.
        View view = inflater.inflate(R.layout.tool_bar_gray, null, false);
        return bind(view, bindingComponent);
    }

    public static ToolBarGrayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ToolBarGrayBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view not inflated from tool_bar_gray, whose views would not match the indexes
        // above.
        if (!"layout/tool_bar_gray_0".equals(view.getTag())) {
            // Reports the tag that was found, which can be null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ToolBarGrayBinding(bindingComponent, view);
    }
}
