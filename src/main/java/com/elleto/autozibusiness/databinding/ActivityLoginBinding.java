/*
 * Connects the login layout's views to a LoginViewModel. Observable fields drive the text,
 * visibility and enabled state of views, two text boxes write edits back into the model, and
 * clicks and text edits are routed to the model's ReplyCommand fields. setViewModel, the
 * field-change callbacks and invalidateAll each record a change as a bit in mDirtyFlags and ask
 * for a rebind. executeBindings later takes and clears those bits under the object lock and
 * updates only the views whose bits are set. Each observable field is registered in its own
 * numbered slot, so a change to it comes back through onFieldChange with that slot number.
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
 * Binding for activity_login: user name and password are two-way bound to the LoginViewModel and feed
 * its after-text commands; the clear icon, login button, message login, forgotten password, register,
 * close and host-selection views run its commands.
 */
public class ActivityLoginBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // This layout has no included layouts. The title is the only view found by its id instead
        // of by a binding tag, and it lands at index 10 of the bindings array.
        sViewsWithIds.put(R.id.tv_title, 10);
    }
    // views
    public final android.widget.Button btnLogin;
    public final android.widget.EditText etPassword;
    public final android.widget.EditText etUsername;
    public final android.widget.ImageView ivClear;
    public final android.widget.ImageView ivClose;
    /**
     * Root LinearLayout at index 0; in the shown code it is used only in the constructor, where
     * its tag is cleared.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvForgetPwd;
    public final android.widget.TextView tvHost;
    public final android.widget.TextView tvMsgLogin;
    public final android.widget.TextView tvRegister;
    public final android.widget.TextView tvTitle;
    // variables
    private com.elleto.autozibusiness.module.user.login.viewmodel.LoginViewModel mViewModel;
    // bit 0: isDebug, bit 1: username, bit 2: showClear, bit 3: password, bit 4: loginBtnEnable, bit 5: viewModel, bit 6: full rebind
    private long mDirtyFlags = -1L;
    /**
     * Carries edits of etUsername back into viewModel.username.
     */
    private android.databinding.InverseBindingListener etUsernameAndroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etUsername);
            // Reads mViewModel at call time, so the listener follows whatever model setViewModel
            // last stored.
            com.elleto.autozibusiness.module.user.login.viewmodel.LoginViewModel viewModel = mViewModel;
            // With no model, or no username field on it, the typed text is not stored anywhere and
            // nothing else happens.
            if (viewModel != null) {
                android.databinding.ObservableField<java.lang.String> field = viewModel.username;
                if (field != null) {
                    field.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Carries edits of etPassword back into viewModel.password.
     */
    private android.databinding.InverseBindingListener etPasswordAndroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Follows the same path as the user name listener, but into viewModel.password; a null
            // model or field drops the edit.
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            com.elleto.autozibusiness.module.user.login.viewmodel.LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                android.databinding.ObservableField<java.lang.String> field = viewModel.password;
                if (field != null) {
                    field.set(callbackArg_0);
                }
            }
        }
    };

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        // Five observable slots, numbered 0 to 4, match the updateRegistration calls in
        // executeBindings and the cases in onFieldChange.
        super(bindingComponent, root, 5);
        // Collects the layout's 11 bound views into an array; each index used below names one
        // view, and index 10 is the title located through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnLogin = (android.widget.Button) bindings[6];
        // Each mapped view has its tag cleared; the title at index 10 is left as it was found.
        this.btnLogin.setTag(null);
        this.etPassword = (android.widget.EditText) bindings[5];
        this.etPassword.setTag(null);
        this.etUsername = (android.widget.EditText) bindings[3];
        this.etUsername.setTag(null);
        this.ivClear = (android.widget.ImageView) bindings[4];
        this.ivClear.setTag(null);
        this.ivClose = (android.widget.ImageView) bindings[1];
        this.ivClose.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvForgetPwd = (android.widget.TextView) bindings[8];
        this.tvForgetPwd.setTag(null);
        this.tvHost = (android.widget.TextView) bindings[2];
        this.tvHost.setTag(null);
        this.tvMsgLogin = (android.widget.TextView) bindings[7];
        this.tvMsgLogin.setTag(null);
        this.tvRegister = (android.widget.TextView) bindings[9];
        this.tvRegister.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[10];
        // Tags the root view with this binding.
        setRootTag(root);
        // Starts with a full rebind, so the first executeBindings sets every view, binds every
        // command and attaches both text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. The full-rebind bit 0x40 alone is enough because every mask
            // tested in executeBindings includes it.
            mDirtyFlags = 0x40L;
        }
        // Only schedules the work; the views change when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even a single field change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Variable id 3 is the viewModel, the same id that setViewModel passes to
            // notifyPropertyChanged. Any other id is refused with false and changes nothing.
            case 3:
                setViewModel((com.elleto.autozibusiness.module.user.login.viewmodel.LoginViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(com.elleto.autozibusiness.module.user.login.viewmodel.LoginViewModel ViewModel) {
        // The model is stored outside the lock; only the flag update is synchronized.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 makes the next pass re-read every command and field from the new model. For
            // example, 0x20 & 0x62 is nonzero, so etUsername gets the new username text and slot 1
            // is re-registered to the new field.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding's viewModel property that it changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public com.elleto.autozibusiness.module.user.login.viewmodel.LoginViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 isDebug, 1 username, 2
        // showClear, 3 password, 4 loginBtnEnable. An unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeIsDebug(fieldId);
            case 1:
                return onChangeUsername(fieldId);
            case 2:
                return onChangeShowClear(fieldId);
            case 3:
                return onChangePassword(fieldId);
            case 4:
                return onChangeLoginBtnEnable(fieldId);
        }
        return false;
    }

    private boolean onChangeIsDebug(int fieldId) {
        // Only a fieldId of 0 marks the field dirty and returns true. Any other id returns false
        // and leaves the flags alone; the other four handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUsername(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShowClear(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePassword(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoginBtnEnable(int fieldId) {
        // Bit 0x10 makes the next pass re-read loginBtnEnable and set the enabled state of
        // btnLogin, and touch no other view.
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
            // Takes the pending bits and clears them in one locked step. A bit flagged while the
            // views are being updated therefore waits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once into a local, so every view in this pass comes from the same model.
        com.elleto.autozibusiness.module.user.login.viewmodel.LoginViewModel viewModel = mViewModel;
        com.kelin.mvvmlight.command.ReplyCommand viewModelUserLoginCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelSelectHost = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelAfterUserNameCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelClearCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelAfterPassWordCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelLoginCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelGetMsgCodeCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelForgetPwdCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelSpeedRegisterCommand = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsDebug = null;
        java.lang.Boolean viewModelIsDebugGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelUsername = null;
        java.lang.String viewModelUsernameGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelShowClear = null;
        java.lang.Boolean viewModelShowClearGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelPasswordGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelLoginBtnEnable = null;
        java.lang.Boolean viewModelLoginBtnEnableGet = null;
        // 0x7f covers every bit, so this block runs for any change; each group inside it tests its
        // own mask.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Commands are re-read only on a model change or a full rebind (0x60); a change to one
            // observable field leaves them untouched.
            if ((dirtyFlags & 0x60L) != 0) {
                if (viewModel != null) {
                    // read viewModel.userLoginCommand
                    viewModelUserLoginCommand = viewModel.userLoginCommand;
                    // read viewModel.selectHost
                    viewModelSelectHost = viewModel.selectHost;
                    // read viewModel.afterUserNameCommand
                    viewModelAfterUserNameCommand = viewModel.afterUserNameCommand;
                    // read viewModel.clearCommand
                    viewModelClearCommand = viewModel.clearCommand;
                    // read viewModel.afterPassWordCommand
                    viewModelAfterPassWordCommand = viewModel.afterPassWordCommand;
                    // read viewModel.loginCommand
                    viewModelLoginCommand = viewModel.loginCommand;
                    // read viewModel.getMsgCodeCommand
                    viewModelGetMsgCodeCommand = viewModel.getMsgCodeCommand;
                    // read viewModel.forgetPwdCommand
                    viewModelForgetPwdCommand = viewModel.forgetPwdCommand;
                    // read viewModel.speedRegisterCommand
                    viewModelSpeedRegisterCommand = viewModel.speedRegisterCommand;
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isDebug
                    viewModelIsDebug = viewModel.isDebug;
                }
                // Slot 0 is registered even when the field is null, so a field from an earlier
                // model stops being observed.
                updateRegistration(0, viewModelIsDebug);
                if (viewModelIsDebug != null) {
                    // read viewModel.isDebug.get()
                    viewModelIsDebugGet = viewModelIsDebug.get();
                }
            }
            // For example, after a username edit only bit 0x2 is set. Because 0x2 & 0x62 is
            // nonzero, only this block and the etUsername setText below run.
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.username
                    viewModelUsername = viewModel.username;
                }
                updateRegistration(1, viewModelUsername);
                if (viewModelUsername != null) {
                    // read viewModel.username.get()
                    viewModelUsernameGet = viewModelUsername.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showClear
                    viewModelShowClear = viewModel.showClear;
                }
                updateRegistration(2, viewModelShowClear);
                if (viewModelShowClear != null) {
                    // read viewModel.showClear.get()
                    viewModelShowClearGet = viewModelShowClear.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.password;
                }
                updateRegistration(3, viewModelPassword);
                if (viewModelPassword != null) {
                    // read viewModel.password.get()
                    viewModelPasswordGet = viewModelPassword.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loginBtnEnable
                    viewModelLoginBtnEnable = viewModel.loginBtnEnable;
                }
                updateRegistration(4, viewModelLoginBtnEnable);
                if (viewModelLoginBtnEnable != null) {
                    // read viewModel.loginBtnEnable.get()
                    viewModelLoginBtnEnableGet = viewModelLoginBtnEnable.get();
                }
            }
        }
        // ivClose runs the model's userLoginCommand. With no model, a null command is passed.
        if ((dirtyFlags & 0x60L) != 0) {
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.ivClose, viewModelUserLoginCommand);
        }
        // safeUnbox turns a null Boolean into false, so tvHost is gone when there is no model, no
        // isDebug field or a null value.
        if ((dirtyFlags & 0x61L) != 0) {
            // visible when viewModel.isDebug is true, gone otherwise
            this.tvHost.setVisibility(safeUnbox(viewModelIsDebugGet) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.tvHost, viewModelSelectHost);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etUsername, viewModelUsernameGet);
        }
        // Text watchers are attached only on a full rebind. They report edits through
        // etUsernameAndroidTextAttrChanged, which reads mViewModel each time, so a new model needs
        // no new watcher.
        if ((dirtyFlags & 0x40L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etUsername, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etUsernameAndroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Only the third command slot is filled, with afterUserNameCommand; the first two are
            // null.
            com.kelin.mvvmlight.bindingadapter.edittext.ViewBindingAdapter.editTextCommand(this.etUsername, (com.kelin.mvvmlight.command.ReplyCommand) null, (com.kelin.mvvmlight.command.ReplyCommand) null, viewModelAfterUserNameCommand);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // visible when viewModel.showClear is true, gone otherwise
            this.ivClear.setVisibility(safeUnbox(viewModelShowClearGet) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.ivClear, viewModelClearCommand);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etPasswordAndroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            com.kelin.mvvmlight.bindingadapter.edittext.ViewBindingAdapter.editTextCommand(this.etPassword, (com.kelin.mvvmlight.command.ReplyCommand) null, (com.kelin.mvvmlight.command.ReplyCommand) null, viewModelAfterPassWordCommand);
        }
        // A null loginBtnEnable field or value unboxes to false, which leaves the button disabled.
        if ((dirtyFlags & 0x70L) != 0) {
            this.btnLogin.setEnabled(safeUnbox(viewModelLoginBtnEnableGet));
        }
        if ((dirtyFlags & 0x60L) != 0) {
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.btnLogin, viewModelLoginCommand);
        }
        // tvMsgLogin runs getMsgCodeCommand, and the two text links below run forgetPwdCommand and
        // speedRegisterCommand.
        if ((dirtyFlags & 0x60L) != 0) {
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.tvMsgLogin, viewModelGetMsgCodeCommand);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.tvForgetPwd, viewModelForgetPwdCommand);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.tvRegister, viewModelSpeedRegisterCommand);
        }
    }

    /**
     * Inflates through DataBindingUtil with an optional parent, using the default component.
     */
    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and binds the new view directly.
     */
    public static ActivityLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }

    public static ActivityLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from any other layout, or with no tag,
        // throws a RuntimeException that names the tag found.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
