/*
 * Sets up the SMS-code login screen. It inflates activity_msg_login, injects LoginViewModel
 * through a CommonComponent built from the app and activity components, binds it to the layout,
 * and wires the code button. initViews relies on initInjector having filled mViewModel first.
 */
package com.elleto.autozibusiness.module.user.login.view;

import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.databinding.ActivityMsgLoginBinding;
import com.elleto.autozibusiness.injector.component.DaggerCommonComponent;
import com.elleto.autozibusiness.module.base.BaseActivity;
import com.elleto.autozibusiness.module.user.login.viewmodel.LoginViewModel;

import javax.inject.Inject;

/** SMS-code login: the code button asks for a code and counts down. */
public class LoginMsgActivity extends BaseActivity<ActivityMsgLoginBinding> {

    @Inject
    LoginViewModel mViewModel;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_msg_login;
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
        mBinding.setViewModel(mViewModel);
        // The button is wired here rather than in the layout, and the button itself is passed to
        // getMsgCode so the view model can change it while the code is pending.
        mBinding.btnGetCode.setOnClickListener(v -> mViewModel.getMsgCode(mBinding.btnGetCode));
    }
}
