/*
 * Sets up the password login screen. It inflates activity_login, injects LoginViewModel through a
 * CommonComponent built from the app and activity components, and binds that view model to the
 * layout. initViews relies on initInjector having filled mViewModel first.
 */
package com.elleto.autozibusiness.module.user.login.view;

import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.databinding.ActivityLoginBinding;
import com.elleto.autozibusiness.injector.component.DaggerCommonComponent;
import com.elleto.autozibusiness.module.base.BaseActivity;
import com.elleto.autozibusiness.module.user.login.viewmodel.LoginViewModel;

import javax.inject.Inject;

/** Password login; its fields and buttons are bound to LoginViewModel. */
public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    @Inject
    LoginViewModel mViewModel;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_login;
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
        // If this set is left out, the layout's fields and buttons have no view model to bind to.
        mBinding.setViewModel(mViewModel);
    }
}
