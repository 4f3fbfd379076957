/*
 * Binds an order reminder row to a MessageItemViewModel. Five observable fields feed the time,
 * status, unread dot, picture and message views, and the row's click goes to the model's
 * itemCommand. Each observable owns one bit of mDirtyFlags, the viewModel variable owns bit 5 and
 * full rebind owns bit 6. onFieldChange and setViewModel set bits, and executeBindings takes them
 * and refreshes only the views whose mask matches. During each refresh, updateRegistration moves
 * listeners onto the current observables, so a new view model or a swapped field is followed from
 * then on.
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
 * Binding for item_message: an order reminder row; time, type, picture, text and the unread dot come
 * from the MessageItemViewModel and a tap runs its itemCommand.
 */
public class ItemMessageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all six views are found through the binding tags the layout puts on
        // them, which is why the constructor clears each view's tag.
        sViewsWithIds = null;
    }
    // views
    public final android.widget.ImageView ivGoods;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvMessage;
    public final android.widget.TextView tvStatus;
    public final android.widget.TextView tvTime;
    public final android.view.View viewDot;
    // variables
    private com.elleto.autozibusiness.module.message.viewmodel.MessageItemViewModel mViewModel;
    // bit 0: time, bit 1: status, bit 2: isShow, bit 3: imgUrl, bit 4: message, bit 5: viewModel, bit 6: full rebind
    private long mDirtyFlags = -1L;

    public ItemMessageBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 is the number of observable slots, matching localFieldId 0 to 4 in onFieldChange
        // and the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 5);
        // Going by the casts below, slots are: root 0, time 1, status 2, dot 3, picture 4, message
        // 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivGoods = (android.widget.ImageView) bindings[4];
        this.ivGoods.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMessage = (android.widget.TextView) bindings[5];
        this.tvMessage.setTag(null);
        this.tvStatus = (android.widget.TextView) bindings[2];
        this.tvStatus.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[1];
        this.tvTime.setTag(null);
        this.viewDot = (android.view.View) bindings[3];
        this.viewDot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 6 is set, yet every mask in executeBindings includes 0x40, so all views are
            // rebound.
            mDirtyFlags = 0x40L;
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
        switch (variableId) {
            case 3:
                // Id 3 is the viewModel variable, the same id setViewModel passes to
                // notifyPropertyChanged. A value of another type throws ClassCastException at this
                // cast.
                setViewModel((com.elleto.autozibusiness.module.message.viewmodel.MessageItemViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(com.elleto.autozibusiness.module.message.viewmodel.MessageItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 5 (0x20) is in every view mask (0x60, 0x61, 0x62, 0x64, 0x68, 0x70), so a new
            // view model refreshes all six views, including the click command.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that variable 3 changed, then queues a rebind rather
        // than binding at once.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public com.elleto.autozibusiness.module.message.viewmodel.MessageItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 time, 1 status, 2 isShow, 3
        // imgUrl, 4 message. An unknown slot returns false and nothing is rebound.
        switch (localFieldId) {
            case 0:
                return onChangeTime(fieldId);
            case 1:
                return onChangeStatus(fieldId);
            case 2:
                return onChangeIsShow(fieldId);
            case 3:
                return onChangeImgUrl(fieldId);
            case 4:
                return onChangeMessage(fieldId);
        }
        return false;
    }

    private boolean onChangeTime(int fieldId) {
        // Only fieldId 0, which an ObservableField sends when its whole value changes, marks bit
        // 0. Returning true lets the base class schedule a rebind, while any other id returns
        // false and is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatus(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsShow(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeImgUrl(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMessage(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel may be null. Then every value below stays null: texts are cleared, the dot is
        // hidden, the image gets a null URL and the click command is null.
        com.elleto.autozibusiness.module.message.viewmodel.MessageItemViewModel viewModel = mViewModel;
        com.kelin.mvvmlight.command.ReplyCommand viewModelItemCommand = null;
        android.databinding.ObservableField<java.lang.String> viewModelTime = null;
        java.lang.String viewModelTimeGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelStatus = null;
        java.lang.String viewModelStatusGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsShow = null;
        java.lang.Boolean viewModelIsShowGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelImgUrl = null;
        java.lang.String viewModelImgUrlGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelMessage = null;
        java.lang.String viewModelMessageGet = null;
        // 0x7f covers bits 0 to 6, so any pending bit enters the read phase.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x60L) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemCommand
                    viewModelItemCommand = viewModel.itemCommand;
                }
            }
            // For example, a time change sets only 0x1. Since 0x1 & 0x61 is nonzero, time is
            // reread; since 0x1 & 0x62 is zero, status and the other fields are skipped.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.time
                    viewModelTime = viewModel.time;
                }
                // Registering slot 0 on the current time field moves the listener off any earlier
                // field, and drops it when the value is null, so later changes reach onChangeTime.
                updateRegistration(0, viewModelTime);
                if (viewModelTime != null) {
                    // read viewModel.time.get()
                    viewModelTimeGet = viewModelTime.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus = viewModel.status;
                }
                updateRegistration(1, viewModelStatus);
                if (viewModelStatus != null) {
                    // read viewModel.status.get()
                    viewModelStatusGet = viewModelStatus.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isShow
                    viewModelIsShow = viewModel.isShow;
                }
                updateRegistration(2, viewModelIsShow);
                if (viewModelIsShow != null) {
                    // read viewModel.isShow.get()
                    viewModelIsShowGet = viewModelIsShow.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.imgUrl
                    viewModelImgUrl = viewModel.imgUrl;
                }
                updateRegistration(3, viewModelImgUrl);
                if (viewModelImgUrl != null) {
                    // read viewModel.imgUrl.get()
                    viewModelImgUrlGet = viewModelImgUrl.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.message;
                }
                updateRegistration(4, viewModelMessage);
                if (viewModelMessage != null) {
                    // read viewModel.message.get()
                    viewModelMessageGet = viewModelMessage.get();
                }
            }
        }
        // Each setter below runs only when its own mask matched, using the values read above, so
        // untouched views keep their current state.
        if ((dirtyFlags & 0x60L) != 0) {
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView0, viewModelItemCommand);
        }
        // tvTime receives null when viewModel or its time field is null.
        if ((dirtyFlags & 0x61L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelTimeGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, viewModelStatusGet);
        }
        // safeUnbox turns a null Boolean into false, so the dot is gone unless isShow holds true.
        if ((dirtyFlags & 0x64L) != 0) {
            // visible when viewModel.isShow is true, gone otherwise
            this.viewDot.setVisibility(safeUnbox(viewModelIsShowGet) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Passes the URL, which may be null, together with R.mipmap.placeholder to the loadImg
            // adapter.
            base.lib.adatper.ViewBindingAdapter.loadImg(this.ivGoods, viewModelImgUrlGet, R.mipmap.placeholder);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, viewModelMessageGet);
        }
    }

    public static ItemMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemMessageBinding>inflate(inflater, R.layout.item_message, root, attachToRoot, bindingComponent);
    }

    public static ItemMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMessageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_message, null, false), bindingComponent);
    }

    public static ItemMessageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMessageBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the item_message layout tag; a null tag or another layout's tag
        // throws.
        if (!"layout/item_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMessageBinding(bindingComponent, view);
    }
}
