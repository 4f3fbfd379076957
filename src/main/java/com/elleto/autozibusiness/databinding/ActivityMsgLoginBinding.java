/*
 * Connects the message-code login layout to a LoginViewModel. The phone and code fields are shown
 * from, and written back to, two observable String fields. The code button's enabled state follows
 * an observable Boolean, and clicks and phone text changes go to the model's ReplyCommand fields.
 * setViewModel, the three field-change callbacks and invalidateAll each set a bit in mDirtyFlags
 * and ask for a rebind. executeBindings takes and clears the bits under the lock, then updates
 * only the views those bits select.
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
 * Binding for activity_msg_login: phone number and code are two-way bound to the LoginViewModel; the
 * code button is enabled by isEnable (the screen passes it to getMsgCode), login runs loginMsgCommand.
 */
public class ActivityMsgLoginBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title is found by id at index 6 and keeps its tag; the views at indices 0 to 5 have
        // their tags cleared in the constructor.
        sViewsWithIds.put(R.id.tv_title, 6);
    }
    // views
    public final base.lib.widget.TimeButton btnGetCode;
    public final android.widget.Button btnLogin;
    public final android.widget.EditText etMsgCode;
    public final android.widget.EditText etPhone;
    public final android.widget.ImageView ivClose;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvTitle;
    // variables
    private com.elleto.autozibusiness.module.user.login.viewmodel.LoginViewModel mViewModel;
    // bit 0: userCellPhone, bit 1: msgCode, bit 2: isEnable, bit 3: viewModel, bit 4: full rebind
    private long mDirtyFlags = -1L;
    /**
     * Carries edits of etPhone back into viewModel.userCellPhone.
     */
    private android.databinding.InverseBindingListener etPhoneAndroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // Looks up mViewModel on each edit, so the listener keeps working after setViewModel
            // swaps the model. With no model, or no userCellPhone field, the typed number is not
            // stored.
            com.elleto.autozibusiness.module.user.login.viewmodel.LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                android.databinding.ObservableField<java.lang.String> field = viewModel.userCellPhone;
                if (field != null) {
                    field.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Carries edits of etMsgCode back into viewModel.msgCode.
     */
    private android.databinding.InverseBindingListener etMsgCodeAndroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etMsgCode);
            // Follows the same path into viewModel.msgCode; a null model or field drops the code.
            com.elleto.autozibusiness.module.user.login.viewmodel.LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                android.databinding.ObservableField<java.lang.String> field = viewModel.msgCode;
                if (field != null) {
                    field.set(callbackArg_0);
                }
            }
        }
    };

    public ActivityMsgLoginBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable slots, 0 to 2, one each for userCellPhone, msgCode and isEnable.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnGetCode = (base.lib.widget.TimeButton) bindings[4];
        this.btnGetCode.setTag(null);
        this.btnLogin = (android.widget.Button) bindings[5];
        this.btnLogin.setTag(null);
        this.etMsgCode = (android.widget.EditText) bindings[3];
        this.etMsgCode.setTag(null);
        this.etPhone = (android.widget.EditText) bindings[2];
        this.etPhone.setTag(null);
        this.ivClose = (android.widget.ImageView) bindings[1];
        this.ivClose.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // Begins with a full rebind (0x10), so the first pass sets every view and attaches both
        // text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x10 alone is enough, since every mask tested in executeBindings includes
            // that bit.
            mDirtyFlags = 0x10L;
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
            // Variable id 3 selects the viewModel, matching notifyPropertyChanged(3) in
            // setViewModel; any other id returns false.
            case 3:
                setViewModel((com.elleto.autozibusiness.module.user.login.viewmodel.LoginViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(com.elleto.autozibusiness.module.user.login.viewmodel.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 makes the next pass re-read all three commands and all three fields from the
            // new model, and move the slot registrations to the new fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public com.elleto.autozibusiness.module.user.login.viewmodel.LoginViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots map as 0 userCellPhone, 1 msgCode and 2 isEnable; an unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeUserCellPhone(fieldId);
            case 1:
                return onChangeMsgCode(fieldId);
            case 2:
                return onChangeIsEnable(fieldId);
        }
        return false;
    }

    private boolean onChangeUserCellPhone(int fieldId) {
        // Only fieldId 0 marks the field dirty and returns true; other ids leave the flags alone.
        // The next two handlers follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMsgCode(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsEnable(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // For example, setting isEnable to false sets bit 0x4. 0x4 & 0x1c is nonzero, so
                // the next pass disables btnGetCode; every other mask misses 0x4, so no other view
                // is touched.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so a bit set while the views are being
            // updated waits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elleto.autozibusiness.module.user.login.viewmodel.LoginViewModel viewModel = mViewModel;
        com.kelin.mvvmlight.command.ReplyCommand viewModelUserLoginCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelEditChangeCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelLoginMsgCommand = null;
        android.databinding.ObservableField<java.lang.String> viewModelUserCellPhone = null;
        java.lang.String viewModelUserCellPhoneGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelMsgCode = null;
        java.lang.String viewModelMsgCodeGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsEnable = null;
        java.lang.Boolean viewModelIsEnableGet = null;
        if ((dirtyFlags & 0x1fL) != 0) {
            // Commands change only with the model (0x8) or on a full rebind (0x10).
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.userLoginCommand
                    viewModelUserLoginCommand = viewModel.userLoginCommand;
                    // read viewModel.editChangeCommand
                    viewModelEditChangeCommand = viewModel.editChangeCommand;
                    // read viewModel.loginMsgCommand
                    viewModelLoginMsgCommand = viewModel.loginMsgCommand;
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.userCellPhone
                    viewModelUserCellPhone = viewModel.userCellPhone;
                }
                // Updating slot 0 even with a null field stops observing any phone field from an
                // earlier model.
                updateRegistration(0, viewModelUserCellPhone);
                if (viewModelUserCellPhone != null) {
                    // read viewModel.userCellPhone.get()
                    viewModelUserCellPhoneGet = viewModelUserCellPhone.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.msgCode
                    viewModelMsgCode = viewModel.msgCode;
                }
                updateRegistration(1, viewModelMsgCode);
                if (viewModelMsgCode != null) {
                    // read viewModel.msgCode.get()
                    viewModelMsgCodeGet = viewModelMsgCode.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isEnable
                    viewModelIsEnable = viewModel.isEnable;
                }
                updateRegistration(2, viewModelIsEnable);
                if (viewModelIsEnable != null) {
                    // read viewModel.isEnable.get()
                    viewModelIsEnableGet = viewModelIsEnable.get();
                }
            }
        }
        // ivClose runs userLoginCommand, and btnLogin further down runs loginMsgCommand. With no
        // model, both receive null commands.
        if ((dirtyFlags & 0x18L) != 0) {
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.ivClose, viewModelUserLoginCommand);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelUserCellPhoneGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The watchers are attached only on a full rebind; setting a new model does not
            // reattach them.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etPhoneAndroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Only the middle command slot is filled, with editChangeCommand; etMsgCode gets no
            // command at all.
            com.kelin.mvvmlight.bindingadapter.edittext.ViewBindingAdapter.editTextCommand(this.etPhone, (com.kelin.mvvmlight.command.ReplyCommand) null, viewModelEditChangeCommand, (com.kelin.mvvmlight.command.ReplyCommand) null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etMsgCode, viewModelMsgCodeGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMsgCode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etMsgCodeAndroidTextAttrChanged);
        }
        // btnGetCode has no click command bound here; only its enabled state comes from the model.
        if ((dirtyFlags & 0x1cL) != 0) {
            // safeUnbox maps a null Boolean to false, so with no model, no field or a null value
            // the code button is disabled.
            this.btnGetCode.setEnabled(safeUnbox(viewModelIsEnableGet));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.btnLogin, viewModelLoginMsgCommand);
        }
    }

    public static ActivityMsgLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMsgLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMsgLoginBinding>inflate(inflater, R.layout.activity_msg_login, root, attachToRoot, bindingComponent);
    }

    public static ActivityMsgLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMsgLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the result directly, without going through
        // DataBindingUtil.inflate.
        return bind(inflater.inflate(R.layout.activity_msg_login, null, false), bindingComponent);
    }

    public static ActivityMsgLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMsgLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for activity_msg_login is accepted; otherwise a RuntimeException
        // names the tag found.
        if (!"layout/activity_msg_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMsgLoginBinding(bindingComponent, view);
    }
}
