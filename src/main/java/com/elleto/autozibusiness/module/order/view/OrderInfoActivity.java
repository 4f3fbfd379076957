/*
 * Shows the details of one order or return order, taken from the intent extras, and hands loading
 * to the injected view model. The screen's data comes from the view model through data binding.
 * Warehouse choice happens in a right-side drawer: openDrawer fills a reused WareHouseFragment
 * with the view model's stock list. A tap on an item, or the fragment's own callback, closes the
 * drawer and writes the chosen warehouse id, a stock label and the available stock back into the
 * view model.
 */
package com.elleto.autozibusiness.module.order.view;

import android.view.Gravity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.databinding.ActivityOrderInfoBinding;
import com.elleto.autozibusiness.injector.component.DaggerCommonComponent;
import com.elleto.autozibusiness.module.base.AppBar;
import com.elleto.autozibusiness.module.base.BaseActivity;
import com.elleto.autozibusiness.module.order.model.OrderBean;
import com.elleto.autozibusiness.module.order.viewmodel.OrderInfoViewModel;
import com.elleto.autozibusiness.module.workspc.sale.adapter.WareHouseAdapter2;
import com.elleto.autozibusiness.module.workspc.sale.model.SecondOrderBean;
import com.elleto.autozibusiness.module.workspc.sale.view.WareHouseFragment;

import javax.inject.Inject;

public class OrderInfoActivity extends BaseActivity<ActivityOrderInfoBinding> implements BaseQuickAdapter.OnItemClickListener, WareHouseFragment.WareHouseListener {

    /**
     * Filled in by the Dagger component built in initInjector.
     */
    @Inject
    OrderInfoViewModel mViewModel;
    @Inject
    AppBar mAppBar;

    /**
     * Created on the first openDrawer call and reused afterwards, so its item listener is attached
     * only once.
     */
    private WareHouseFragment wareHouseFragment;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_order_info;
    }

    @Override
    protected void initInjector() {
        DaggerCommonComponent.builder().appComponent(getAppComponent()).activityComponent(getActivityComponent()).build().inject(this);
    }

    @Override
    protected void initViews() {
        // 1: drawer locked closed
        mBinding.layoutDrawer.setDrawerLockMode(1);
        // Missing extras fall back to null for objects, 0 for num and false for isRecord.
        OrderBean.Order order = (OrderBean.Order) getIntent().getSerializableExtra("order");
        String orderType = getIntent().getStringExtra("orderType");
        int num = getIntent().getIntExtra("num", 0);
        String warehouseId = getIntent().getStringExtra("warehouseId");
        String proOrderType = getIntent().getStringExtra("proOrderType");
        boolean isRecord = getIntent().getBooleanExtra("isRecord", false);

        // orderType must be present, because a switch on a null String throws
        // NullPointerException.
        setTitleName(orderType);
        mBinding.layoutAppbar.setAppbar(mAppBar);
        mBinding.setViewModel(mViewModel);
        mBinding.llStock.setVisibility(View.GONE);

        mViewModel.getData(order, isRecord, num, warehouseId, proOrderType);
    }

    private void setTitleName(String orderType) {
        // Codes 10 and 30 to 60 give the order-detail title, and 20, 70, 80 and 100 give the
        // return-detail title. Any other code leaves the app bar title unchanged; for example,
        // "70" gives 退单详情.
        switch (orderType) {
            case "10":
            case "30":
            case "40":
            case "50":
            case "60":
                mAppBar.setTitle("订单详情");
                break;
            case "20":
            case "70":
            case "80":
            case "100":
                mAppBar.setTitle("退单详情");
                break;
        }
    }

    public void openDrawer(int type, String wareHouseId) {
        if (wareHouseFragment == null) {
            wareHouseFragment = WareHouseFragment.newsInstance();
            wareHouseFragment.getAdapter().setOnItemClickListener(this);
        }
        wareHouseFragment.setWaraHomeType(type, wareHouseId);
        // If the view model has no bean yet, the fragment keeps whatever list it was last given.
        if (mViewModel.getM_bean() != null)
            wareHouseFragment.setData(mViewModel.getM_bean().stockList);
        // Replacing instead of adding keeps one fragment in the container across repeated opens.
        getSupportFragmentManager().beginTransaction().replace(R.id.flayout_container, wareHouseFragment).commit();
        mBinding.layoutDrawer.openDrawer(Gravity.RIGHT);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Stays null for any other adapter type, so the drawer then just closes with no selection.
        SecondOrderBean.GgcStockBean itemBean = null;
        if (adapter instanceof WareHouseAdapter2) {
            WareHouseAdapter2 adapter2 = (WareHouseAdapter2) adapter;
            itemBean = adapter2.getItem(position);
        }
        closeDrawer(itemBean);
    }

    @Override
    public void closeDrawer(SecondOrderBean.GgcStockBean bean) {
        mBinding.layoutDrawer.closeDrawer(Gravity.RIGHT);
        if (bean != null) {
            mViewModel.wareHouseId.set(bean.wareHouseId);
            // Builds the label as stock, slash, name; for example, availableStock "12" and
            // wareHouseName "A" give "12/A".
            mViewModel.stockInfo.set(bean.availableStock+"/"+bean.wareHouseName);
            // Copies the chosen warehouse's stock onto the bean, so later reads of the bean see
            // that selection.
            mViewModel.getM_bean().availableStock = bean.availableStock;
        }
    }
}
