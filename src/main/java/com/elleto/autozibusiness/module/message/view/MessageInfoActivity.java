/*
 * Message detail screen. It binds activity_message_info and injects itself through a common
 * component made from the app and activity components. It then sets up a toolbar titled 消息详情 whose
 * navigation closes the screen.
 */
package com.elleto.autozibusiness.module.message.view;

import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.databinding.ActivityMessageInfoBinding;
import com.elleto.autozibusiness.injector.component.DaggerCommonComponent;
import com.elleto.autozibusiness.module.base.AppBar;
import com.elleto.autozibusiness.module.base.BaseActivity;

/** A message's page. The first commit only names it as an inject target. */
public class MessageInfoActivity extends BaseActivity<ActivityMessageInfoBinding> {

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_message_info;
    }

    @Override
    protected void initInjector() {
        // A new component is built on each call, from the app-wide component and this activity's
        // component.
        DaggerCommonComponent.builder()
                .appComponent(getAppComponent())
                .activityComponent(getActivityComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        // The one-argument AppBar keeps the back icon; its command finishes whichever activity
        // ActivityManager reports as current.
        initToolBar(mBinding.layoutAppbar, new AppBar("消息详情"));
    }
}
