/*
 * Shows the about page. It inflates activity_about, injects itself through a CommonComponent built
 * from the app and activity components, and gives the toolbar a fixed title. It reads no extras.
 */
package com.elleto.autozibusiness.module.user.about.view;

import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.databinding.ActivityAboutBinding;
import com.elleto.autozibusiness.injector.component.DaggerCommonComponent;
import com.elleto.autozibusiness.module.base.AppBar;
import com.elleto.autozibusiness.module.base.BaseActivity;

/** About the app, opened from the settings (mAboutCommand). */
public class AboutActivity extends BaseActivity<ActivityAboutBinding> {

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_about;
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
        initToolBar(mBinding.layoutAppbar, new AppBar("关于我们"));
    }
}
