/*
 * Binds the home drawer layout to a SettingViewModel. Seven click commands go on the setting rows
 * and the logout text, two observable icon ids drive the message and voice ImageViews, and an
 * observable string fills the cache text. The three observables are watched in local slots 0 to 2:
 * a change in one marks its own dirty bit through onFieldChange, and setViewModel marks bit 3.
 * executeBindings then rereads only the parts whose bit, bit 3 or the full-rebind bit 4 is set. It
 * re-registers the observables it reads and writes the results to the views.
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
 * Binding for fragment_left_menu (the home drawer): the user header, the service phone, and the setting
 * rows, each running its SettingViewModel command; the switch icons follow icon_msg and icon_voice and the
 * cache row shows cache.
 */
public class FragmentLeftMenuBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 11 to 14 hold views reached only by id. Slots 1 to 10 are views whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.iv_avator, 11);
        sViewsWithIds.put(R.id.tv_account_name, 12);
        sViewsWithIds.put(R.id.tv_company_name, 13);
        sViewsWithIds.put(R.id.tv_service_phone, 14);
    }
    // views
    public final android.widget.TextView cache;
    public final de.hdodenhof.circleimageview.CircleImageView ivAvator;
    public final android.widget.ImageView ivMsg;
    public final android.widget.ImageView ivVoice;
    public final android.widget.LinearLayout layoutAbout;
    public final android.widget.LinearLayout layoutClean;
    public final android.widget.LinearLayout layoutMsg;
    public final android.widget.LinearLayout layoutSafe;
    public final android.widget.LinearLayout layoutUser;
    public final android.widget.LinearLayout layoutVoice;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvAccountName;
    public final android.widget.TextView tvCompanyName;
    public final android.widget.TextView tvLogout;
    public final android.widget.TextView tvServicePhone;
    // variables
    private com.elleto.autozibusiness.module.user.setting.viewmodel.SettingViewModel mViewModel;
    // bit 0: icon_msg, bit 1: icon_voice, bit 2: cache, bit 3: viewModel, bit 4: full rebind
    private long mDirtyFlags = -1L;

    public FragmentLeftMenuBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable slots this binding can watch: icon_msg, icon_voice and
        // cache.
        super(bindingComponent, root, 3);
        // 15 slots: root 0, the bound rows and views 1 to 10, and the four id-only views 11 to 14.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.cache = (android.widget.TextView) bindings[8];
        // Each bound view's tag is cleared after mapping. The id-only views are left alone.
        this.cache.setTag(null);
        this.ivAvator = (de.hdodenhof.circleimageview.CircleImageView) bindings[11];
        this.ivMsg = (android.widget.ImageView) bindings[4];
        this.ivMsg.setTag(null);
        this.ivVoice = (android.widget.ImageView) bindings[6];
        this.ivVoice.setTag(null);
        this.layoutAbout = (android.widget.LinearLayout) bindings[9];
        this.layoutAbout.setTag(null);
        this.layoutClean = (android.widget.LinearLayout) bindings[7];
        this.layoutClean.setTag(null);
        this.layoutMsg = (android.widget.LinearLayout) bindings[3];
        this.layoutMsg.setTag(null);
        this.layoutSafe = (android.widget.LinearLayout) bindings[2];
        this.layoutSafe.setTag(null);
        this.layoutUser = (android.widget.LinearLayout) bindings[1];
        this.layoutUser.setTag(null);
        this.layoutVoice = (android.widget.LinearLayout) bindings[5];
        this.layoutVoice.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAccountName = (android.widget.TextView) bindings[12];
        this.tvCompanyName = (android.widget.TextView) bindings[13];
        this.tvLogout = (android.widget.TextView) bindings[10];
        this.tvLogout.setTag(null);
        this.tvServicePhone = (android.widget.TextView) bindings[14];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is bit 4, so the next executeBindings passes every mask below and rebuilds all
            // views.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any of bits 0 to 4 is set, for example after a cache change alone (0x4).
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
            // Id 3 is the viewModel variable. Any other id is reported as not handled.
            case 3:
                setViewModel((com.elleto.autozibusiness.module.user.setting.viewmodel.SettingViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(com.elleto.autozibusiness.module.user.setting.viewmodel.SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 3 makes every mask in executeBindings match, since each one includes 0x8, so the
            // commands and observables are all reread.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public com.elleto.autozibusiness.module.user.setting.viewmodel.SettingViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is icon_msg, 1 is icon_voice and
        // 2 is cache. Other slots are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeIcon_msg(fieldId);
            case 1:
                return onChangeIcon_voice(fieldId);
            case 2:
                return onChangeCache(fieldId);
        }
        return false;
    }

    private boolean onChangeIcon_msg(int fieldId) {
        // Field id 0 is the whole-value change an ObservableField sends on set. Any other id is
        // not handled and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                // Sets bit 0 alone. For example, dirty 0x0 becomes 0x1, which later matches only
                // the 0x1f and 0x19 masks, so just ivMsg is redrawn.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIcon_voice(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 1 selects the 0x1a paths, rereading icon_voice and updating ivVoice only.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCache(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 2 selects the 0x1c paths, so only the cache text is reset.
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock. Bits set after this block wait for the next
            // rebind.
            mDirtyFlags = 0;
        }
        // Locals start null, so a missing model still writes null commands, a 0 icon id and null
        // text to the views on a full rebind.
        com.elleto.autozibusiness.module.user.setting.viewmodel.SettingViewModel viewModel = mViewModel;
        com.kelin.mvvmlight.command.ReplyCommand viewModelMUserCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelMSafeCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelMsgCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelVoiceCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelCleanCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelMAboutCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelLogoutCommand = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelIcon_msg = null;
        java.lang.Integer viewModelIcon_msgGet = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelIcon_voice = null;
        java.lang.Integer viewModelIcon_voiceGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelCache = null;
        java.lang.String viewModelCacheGet = null;
        // 0x1f covers all five bits. With none set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Commands are plain fields, not observables, so they are reread only when the model
            // changes (bit 3) or on a full rebind (bit 4).
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mUserCommand
                    viewModelMUserCommand = viewModel.mUserCommand;
                    // read viewModel.mSafeCommand
                    viewModelMSafeCommand = viewModel.mSafeCommand;
                    // read viewModel.msgCommand
                    viewModelMsgCommand = viewModel.msgCommand;
                    // read viewModel.voiceCommand
                    viewModelVoiceCommand = viewModel.voiceCommand;
                    // read viewModel.cleanCommand
                    viewModelCleanCommand = viewModel.cleanCommand;
                    // read viewModel.mAboutCommand
                    viewModelMAboutCommand = viewModel.mAboutCommand;
                    // read viewModel.logoutCommand
                    viewModelLogoutCommand = viewModel.logoutCommand;
                }
            }
            // 0x19 is icon_msg, viewModel or full rebind.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.icon_msg
                    viewModelIcon_msg = viewModel.icon_msg;
                }
                // Moves slot 0's listener to the current icon_msg, dropping the old one. A null
                // here leaves the slot unwatched.
                updateRegistration(0, viewModelIcon_msg);
                if (viewModelIcon_msg != null) {
                    // read viewModel.icon_msg.get()
                    viewModelIcon_msgGet = viewModelIcon_msg.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.icon_voice
                    viewModelIcon_voice = viewModel.icon_voice;
                }
                // Slot 1 follows icon_voice the same way. Its changes then arrive as localFieldId
                // 1.
                updateRegistration(1, viewModelIcon_voice);
                if (viewModelIcon_voice != null) {
                    // read viewModel.icon_voice.get()
                    viewModelIcon_voiceGet = viewModelIcon_voice.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.cache
                    viewModelCache = viewModel.cache;
                }
                // Same pattern for slot 2: watch the current cache field, then read its string,
                // which may be null.
                updateRegistration(2, viewModelCache);
                if (viewModelCache != null) {
                    // read viewModel.cache.get()
                    viewModelCacheGet = viewModelCache.get();
                }
            }
        }
        // Each row's click command is set only when the model bit or the full-rebind bit is
        // present.
        if ((dirtyFlags & 0x18L) != 0) {
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.layoutUser, viewModelMUserCommand);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.layoutSafe, viewModelMSafeCommand);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.layoutMsg, viewModelMsgCommand);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // safeUnbox turns a null Integer from a missing model or empty field into 0 before it
            // is passed as the resource id.
            this.ivMsg.setImageResource(safeUnbox(viewModelIcon_msgGet));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.layoutVoice, viewModelVoiceCommand);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // ivVoice gets its icon only when bit 1, 3 or 4 is set.
            this.ivVoice.setImageResource(safeUnbox(viewModelIcon_voiceGet));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.layoutClean, viewModelCleanCommand);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Uses the framework's text adapter with the cache string, which is null when the
            // model or field is missing.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cache, viewModelCacheGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.layoutAbout, viewModelMAboutCommand);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.tvLogout, viewModelLogoutCommand);
        }
    }

    public static FragmentLeftMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLeftMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_left_menu and returns this binding. Inflating sets no
        // view model.
        return DataBindingUtil.<FragmentLeftMenuBinding>inflate(inflater, R.layout.fragment_left_menu, root, attachToRoot, bindingComponent);
    }

    public static FragmentLeftMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLeftMenuBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_left_menu, null, false), bindingComponent);
    }

    public static FragmentLeftMenuBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLeftMenuBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only an unbound fragment_left_menu root, since the constructor clears the root
        // tag.
        if (!"layout/fragment_left_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLeftMenuBinding(bindingComponent, view);
    }
}
