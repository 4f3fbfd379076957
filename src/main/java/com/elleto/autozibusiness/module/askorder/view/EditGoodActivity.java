/*
 * Sets up the goods edit screen. After the common Dagger component injects EditGoodViewModel and
 * AppBar, initViews titles the bar, binds it into the layout and places a new EditGoodFragment in
 * layout_container. The injected view model is not bound to anything here.
 */
package com.elleto.autozibusiness.module.askorder.view;

import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.databinding.ActivityEditGoodBinding;
import com.elleto.autozibusiness.injector.component.DaggerCommonComponent;
import com.elleto.autozibusiness.module.askorder.viewmodel.EditGoodViewModel;
import com.elleto.autozibusiness.module.base.AppBar;
import com.elleto.autozibusiness.module.base.BaseActivity;

import javax.inject.Inject;

/**
 * Goods edit screen: hosts EditGoodFragment. Nothing in the app opens it yet.
 */
public class EditGoodActivity extends BaseActivity<ActivityEditGoodBinding> {

    @Inject
    EditGoodViewModel mViewModel;
    @Inject
    AppBar mAppBar;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_edit_good;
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
        mAppBar.setTitle("编辑商品");
        mBinding.layoutAppbar.setAppbar(mAppBar);
        // replace removes any fragment already in layout_container before adding the new one;
        // commit schedules the transaction rather than running it immediately.
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_container, new EditGoodFragment()).commit();
    }
}
