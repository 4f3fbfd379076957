/*
 * Shows the registration screen. It inflates activity_register, injects itself through a
 * CommonComponent built from the app and activity components, and gives the toolbar a fixed title.
 * It reads no extras and binds no view model.
 */
package com.elleto.autozibusiness.module.user.register.view;

import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.databinding.ActivityRegisterBinding;
import com.elleto.autozibusiness.injector.component.DaggerCommonComponent;
import com.elleto.autozibusiness.module.base.AppBar;
import com.elleto.autozibusiness.module.base.BaseActivity;

/** Registration. The first commit only names it as an inject target. */
public class RegisterActivity extends BaseActivity<ActivityRegisterBinding> {

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_register;
    }

    @Override
    protected void initInjector() {
        // A new component is built for each activity instance, so nothing is shared between two
        // open copies.
        DaggerCommonComponent.builder()
                .appComponent(getAppComponent())
                .activityComponent(getActivityComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        initToolBar(mBinding.layoutAppbar, new AppBar("注册"));
    }
}
