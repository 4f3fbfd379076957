/*
 * Shows base.lib's activity_main layout and injects itself through a common component built from
 * the app and activity components. initViews sets nothing up.
 */
package com.elleto.autozibusiness.module.home.view;

import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.databinding.ActivityMainBinding;
import com.elleto.autozibusiness.injector.component.DaggerCommonComponent;
import com.elleto.autozibusiness.module.base.BaseActivity;

/** The business main screen. The first commit only names it as an inject target. */
public class MainActivity extends BaseActivity<ActivityMainBinding> {

    @Override
    protected int attachLayoutRes() {
        // The layout comes from base.lib's resources, not from this app's R.
        return base.lib.R.layout.activity_main;
    }

    @Override
    protected void initInjector() {
        // The component is built anew on every initInjector call, from the app-wide component and
        // this activity's component.
        DaggerCommonComponent.builder()
                .appComponent(getAppComponent())
                .activityComponent(getActivityComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
    }
}
