package com.elleto.autozibusiness.module.host.view;

import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.databinding.ActivityHostBinding;
import com.elleto.autozibusiness.module.base.AppBar;
import com.elleto.autozibusiness.module.base.BaseActivity;
import com.elleto.autozibusiness.module.host.viewmodel.HostViewModel;

/**
 * The server chooser (action select_4s_erp_host_activity): the fixed hosts, the current one
 * marked; a tap stores the pick and closes the screen.
 */
public class HostActivity extends BaseActivity<ActivityHostBinding> {

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_host;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initViews() {
        initToolBar(mBinding.layoutAppbar, new AppBar("选择服务器"));
        mBinding.setViewModel(new HostViewModel());
    }
}
