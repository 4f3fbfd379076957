/*
 * Keeps the views of the workbench fragment layout and connects six WorkbenchItem views to click
 * commands read from a WorkbenchVm. The constructor maps the inflated tree into an indexed array
 * and stores the views. It then calls invalidateAll, so the first rebind sets every click command.
 * After that, setViewModel sets a dirty bit and requests a rebind. executeBindings reads and
 * clears the flags under the instance lock, then reads the six commands and passes each to
 * ViewBindingAdapter.clickCommand. The static inflate and bind helpers create an instance from the
 * layout resource or from an already inflated view.
 */
package com.elleto.autozibusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.module.home.viewmodel.WorkbenchVm;
import com.elleto.autozibusiness.widget.WorkbenchItem;

public class FragmentWorkbenchBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps plain view ids to binding slots 7 to 11, so mapBindings can find views that have no
     * binding expression; slots 0 to 6 are found through layout tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_title, 7);
        sViewsWithIds.put(R.id.tv_sell, 8);
        sViewsWithIds.put(R.id.linear_sell, 9);
        sViewsWithIds.put(R.id.tv_room, 10);
        sViewsWithIds.put(R.id.linear_room, 11);
    }

    public final WorkbenchItem item;
    public final WorkbenchItem itemRoomIn;
    public final WorkbenchItem itemRoomOut;
    public final FrameLayout layoutTitle;
    public final LinearLayout linearRoom;
    public final LinearLayout linearSell;

    private final ConstraintLayout mboundView0;
    private final WorkbenchItem mboundView2;
    private final WorkbenchItem mboundView3;
    private final WorkbenchItem mboundView4;
    public final TextView tvRoom;

    public final TextView tvSell;

    /**
     * The only source of the click commands; it stays null until setViewModel is called.
     */
    private WorkbenchVm mViewModel;
    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidation, and executeBindings acts on
     * either. It starts with every bit set, and the constructor's invalidateAll resets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentWorkbenchBinding(DataBindingComponent bindingComponent, View root) {
        // No observable slots are reserved, because this layout watches no observable fields.
        super(bindingComponent, root, 0);
        // Walks the inflated tree into an array of 12 views indexed by slot; each cast below
        // depends on the layout placing that view type at that index.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.item = (WorkbenchItem) bindings[1];
        // Clears the layout-supplied tag that mapBindings used to locate this view.
        this.item.setTag(null);
        this.itemRoomIn = (WorkbenchItem) bindings[5];
        this.itemRoomIn.setTag(null);
        this.itemRoomOut = (WorkbenchItem) bindings[6];
        this.itemRoomOut.setTag(null);
        this.layoutTitle = (FrameLayout) bindings[7];
        this.linearRoom = (LinearLayout) bindings[11];
        this.linearSell = (LinearLayout) bindings[9];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (WorkbenchItem) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (WorkbenchItem) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (WorkbenchItem) bindings[4];
        this.mboundView4.setTag(null);
        this.tvRoom = (TextView) bindings[10];
        this.tvSell = (TextView) bindings[8];
        setRootTag(root);
        // Schedules the first executeBindings, so every item gets its command binding even before
        // a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since a full rebind already covers any pending bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is applied, through setViewModel; any other id returns false so the
        // caller knows it was ignored.
        switch (variableId) {
            case 3 :
                setViewModel((WorkbenchVm) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(WorkbenchVm ViewModel) {
        // Stored before the dirty bit is set, so the scheduled executeBindings reads this new
        // instance.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that the view model property changed, then schedules
        // the rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public WorkbenchVm getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a bit set by a concurrent setViewModel is
        // handled either in this pass or in the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WorkbenchVm viewModel = mViewModel;
        ReplyCommand quoteCommand = null;
        ReplyCommand sellRecordCommand = null;
        ReplyCommand sellReviewCommand = null;
        ReplyCommand searchCommand = null;
        ReplyCommand roomInCommand = null;
        ReplyCommand roomOutCommand = null;

        // Bit 0x1 from setViewModel or 0x2 from invalidateAll both match mask 0x3; with a null
        // view model all six commands stay null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mQuoteCommand
                    quoteCommand = viewModel.mQuoteCommand;
                    // read viewModel.mSellRecordCommand
                    sellRecordCommand = viewModel.mSellRecordCommand;
                    // read viewModel.mSellReviewCommand
                    sellReviewCommand = viewModel.mSellReviewCommand;
                    // read viewModel.mSearchCommand
                    searchCommand = viewModel.mSearchCommand;
                    // read viewModel.mRoomInCommand
                    roomInCommand = viewModel.mRoomInCommand;
                    // read viewModel.mRoomOutCommand
                    roomOutCommand = viewModel.mRoomOutCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All six views are rebound together, so replacing the view model with null passes
            // null to every clickCommand call.
            ViewBindingAdapter.clickCommand(this.item, sellReviewCommand);
            ViewBindingAdapter.clickCommand(this.itemRoomIn, roomInCommand);
            ViewBindingAdapter.clickCommand(this.itemRoomOut, roomOutCommand);
            ViewBindingAdapter.clickCommand(this.mboundView2, sellRecordCommand);
            ViewBindingAdapter.clickCommand(this.mboundView3, quoteCommand);
            ViewBindingAdapter.clickCommand(this.mboundView4, searchCommand);
        }
    }
    public static FragmentWorkbenchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWorkbenchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding object for it; the cast
        // matches this layout's binding type.
        return (FragmentWorkbenchBinding)DataBindingUtil.<FragmentWorkbenchBinding>inflate(inflater, R.layout.fragment_workbench, root, attachToRoot, bindingComponent);
    }
    public static FragmentWorkbenchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWorkbenchBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so no parent layout params are applied,
        // then binds the result.
        return bind(inflater.inflate(R.layout.fragment_workbench, null, false), bindingComponent);
    }
    public static FragmentWorkbenchBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWorkbenchBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Rejects any view that does not carry this layout's marker tag, such as a root from
        // another layout, with a RuntimeException naming the tag that was found.
        if (!"layout/fragment_workbench_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWorkbenchBinding(bindingComponent, view);
    }
}
