/*
 * Supplies the account safety screen's layout, runs injection through a component built from the
 * app and activity components, and sets the toolbar title; it loads no data.
 */
package com.elleto.autozibusiness.module.user.safety.view;

import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.databinding.ActivitySafetyBinding;
import com.elleto.autozibusiness.injector.component.DaggerCommonComponent;
import com.elleto.autozibusiness.module.base.AppBar;
import com.elleto.autozibusiness.module.base.BaseActivity;

/** Account safety. The first commit only names it as an inject target. */
public class SafetyActivity extends BaseActivity<ActivitySafetyBinding> {

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_safety;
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
        // The bound layout must contain an app bar include named layoutAppbar, or this line does
        // not compile.
        initToolBar(mBinding.layoutAppbar, new AppBar("账户安全"));
    }
}
