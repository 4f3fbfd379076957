/*
 * Opens the settings screen, binds an injected SettingViewModel to the layout and gives it the
 * current cache size read through the application context. Injection has to happen before
 * initViews, because initViews reads mViewModel at once. The cache size is measured only once
 * here, when the views are set up.
 */
package com.elleto.autozibusiness.module.user.setting.view;

import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.databinding.ActivitySettingBinding;
import com.elleto.autozibusiness.injector.component.DaggerCommonComponent;
import com.elleto.autozibusiness.module.base.AppBar;
import com.elleto.autozibusiness.module.base.BaseActivity;
import com.elleto.autozibusiness.module.user.setting.viewmodel.SettingViewModel;
import com.elleto.autozibusiness.utils.CleanDataUtils;

import javax.inject.Inject;

/** The settings screen: cache, push and sound toggles, account pages and logout. */
public class SettingActivity extends BaseActivity<ActivitySettingBinding> {

    /**
     * Filled by SettingActivity_MembersInjector from its provider; it is not private, so that
     * injector can assign it directly.
     */
    @Inject
    SettingViewModel mViewModel;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initInjector() {
        DaggerCommonComponent.builder()
                .appComponent(getAppComponent())
                .activityComponent(getActivityComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        initToolBar(mBinding.layoutAppbar, new AppBar("设置"));
        mBinding.setViewModel(mViewModel);
        // Any exception from measuring the cache is only printed to the stack trace, so the screen
        // still opens and setCache is not called.
        try {
            mViewModel.setCache(CleanDataUtils.getTotalCacheSize(getApplicationContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
