/*
 * Shows one notice's page. It inflates activity_notice_info, injects itself through a
 * CommonComponent built from the app and activity components, and gives the toolbar a fixed title.
 * It reads no extras and holds no state of its own.
 */
package com.elleto.autozibusiness.module.message.view;

import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.databinding.ActivityNoticeInfoBinding;
import com.elleto.autozibusiness.injector.component.DaggerCommonComponent;
import com.elleto.autozibusiness.module.base.AppBar;
import com.elleto.autozibusiness.module.base.BaseActivity;

/** A notice's page. The first commit only names it as an inject target. */
public class NoticeInfoActivity extends BaseActivity<ActivityNoticeInfoBinding> {

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_notice_info;
    }

    @Override
    protected void initInjector() {
        // A new component is built for each activity instance, so nothing is shared between two
        // open copies of this page.
        DaggerCommonComponent.builder()
                .appComponent(getAppComponent())
                .activityComponent(getActivityComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        initToolBar(mBinding.layoutAppbar, new AppBar("公告详情"));
    }
}
