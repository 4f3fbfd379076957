/*
 * Sets up the goods-on-sale picker. The common Dagger component injects OnSaleGoodsViewModel and
 * AppBar, and initViews only sets the bar title and binds the bar into the layout. No list,
 * adapter or view model reaches the layout here.
 */
package com.elleto.autozibusiness.module.askorder.view;

import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.databinding.ActivityOnsaleGoodsBinding;
import com.elleto.autozibusiness.injector.component.DaggerCommonComponent;
import com.elleto.autozibusiness.module.askorder.viewmodel.OnSaleGoodsViewModel;
import com.elleto.autozibusiness.module.base.AppBar;
import com.elleto.autozibusiness.module.base.BaseActivity;

import javax.inject.Inject;

/**
 * Picker of goods on sale. Nothing in the app opens it yet.
 */
public class SelectSaleGoodsActivity extends BaseActivity<ActivityOnsaleGoodsBinding> {

    @Inject
    OnSaleGoodsViewModel mViewModel;
    @Inject
    AppBar mAppBar;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_onsale_goods;
    }

    @Override
    protected void initInjector() {
        // mAppBar is read in initViews, so this injection has to have run before it.
        DaggerCommonComponent.builder()
                .appComponent(getAppComponent())
                .activityComponent(getActivityComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        mAppBar.setTitle("选择在售商品");
        mBinding.layoutAppbar.setAppbar(mAppBar);
    }
}
