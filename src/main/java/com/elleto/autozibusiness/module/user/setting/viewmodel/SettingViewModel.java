/*
 * Backs a settings screen through data binding: two observable icon fields mirror the "message"
 * and "voice" preference flags, and a cache field holds a size label. Each toggle command reads
 * its flag, writes the opposite and swaps the icon, so the preference and the icon stay in step.
 * Cleaning, logout and navigation run as bound commands, and the view can push a computed cache
 * size in through setCache.
 */
package com.elleto.autozibusiness.module.user.setting.viewmodel;

import android.content.Intent;
import android.databinding.ObservableField;
import android.media.AudioManager;
import android.media.SoundPool;

import base.lib.util.ActivityManager;
import base.lib.util.NavigateUtils;
import base.lib.util.PreferencesUtils;
import base.lib.util.ToastUtils;

import com.CacheUtils;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.app.App;
import com.elleto.autozibusiness.jpush.JPushSetUtil;
import com.elleto.autozibusiness.module.home.view.HomeActivity;
import com.elleto.autozibusiness.module.user.about.view.AboutActivity;
import com.elleto.autozibusiness.module.yxim.WYIM;
import com.elleto.autozibusiness.utils.CleanDataUtils;
import com.elleto.autozibusiness.utils.GlideCacheUtil;
import com.elnelin.account.UserAccountActivity;
import com.elnelin.account_security.AccountSecurityActivity;
import com.yy.common.util.YYImageDownloader;

public class SettingViewModel {

    private static int soundId;
    private static SoundPool sp;

    static {
        // Built once when the class loads and shared by every instance: a pool of up to five
        // streams on the ring stream, with the shake_match sound loaded against the application
        // context.
        sp = new SoundPool(5, AudioManager.STREAM_RING, 0);
        soundId = sp.load(App.getInstance(), R.raw.shake_match, 1);
    }

    private static final int LOOP_TIMES = 1;

    /**
     * Both icons read their flag with a default of true, so a fresh install shows the switches as
     * on.
     */
    public ObservableField<Integer> icon_msg = new ObservableField<>(PreferencesUtils.getBoolean("message", true) ? R.mipmap.ic_swi_open : R.mipmap.ic_swi_close);
    public ObservableField<Integer> icon_voice = new ObservableField<>(PreferencesUtils.getBoolean("voice", true) ? R.mipmap.ic_swi_open : R.mipmap.ic_swi_close);
    public ObservableField<String> cache = new ObservableField<>("0K");

    public ReplyCommand voiceCommand = new ReplyCommand<>(() -> {
        if (PreferencesUtils.getBoolean("voice", true)) {
            PreferencesUtils.saveBoolean("voice", false);
            icon_voice.set(R.mipmap.ic_swi_close);
        } else {
            PreferencesUtils.saveBoolean("voice", true);
            icon_voice.set(R.mipmap.ic_swi_open);
        }
    });

    public ReplyCommand cleanCommand = new ReplyCommand<>(() -> {
        YYImageDownloader.clearCache();
        CacheUtils.clear(ActivityManager.getActivity());
        GlideCacheUtil.getInstance().clearImageAllCache(App.getInstance());
        CleanDataUtils.clearAllCache(ActivityManager.getActivity());
        // The label is reset to "0K" directly rather than measured again after the clears.
        cache.set("0K");
        ToastUtils.showToast("缓存清除成功！");
    });

    public void setCache(String str) {
        cache.set(str);
    }

    public ReplyCommand logoutCommand = new ReplyCommand<>(() -> {
        PreferencesUtils.clearUser();
        JPushSetUtil.clearAlias();
        WYIM.logout();
        Intent intent = new Intent(ActivityManager.getActivity(), HomeActivity.class);
        // NEW_TASK with CLEAR_TASK clears the existing task before HomeActivity starts, so Back
        // cannot return to screens of the logged-out user.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ActivityManager.getActivity().startActivity(intent);
    });

    public ReplyCommand msgCommand = new ReplyCommand<>(() -> {
        if (PreferencesUtils.getBoolean("message", true)) {
            // Turning messages off removes the push alias; turning them on binds it again to the
            // stored user token, or to an empty string if none is saved.
            JPushSetUtil.clearAlias();
            PreferencesUtils.saveBoolean("message", false);
            icon_msg.set(R.mipmap.ic_swi_close);
        } else {
            JPushSetUtil.setAlias(PreferencesUtils.getUserString("token", ""));
            PreferencesUtils.saveBoolean("message", true);
            icon_msg.set(R.mipmap.ic_swi_open);
        }
    });


    public ReplyCommand mUserCommand = new ReplyCommand<>(() -> NavigateUtils.startActivity(UserAccountActivity.class));
    public ReplyCommand mSafeCommand = new ReplyCommand<>(() -> NavigateUtils.startActivity(AccountSecurityActivity.class));
    public ReplyCommand mAboutCommand = new ReplyCommand<>(() -> NavigateUtils.startActivity(AboutActivity.class));
}
