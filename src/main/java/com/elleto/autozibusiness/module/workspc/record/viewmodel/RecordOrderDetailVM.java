package com.elleto.autozibusiness.module.workspc.record.viewmodel;

import com.elleto.autozibusiness.api.HttpParams;
import com.elleto.autozibusiness.api.ProgressSubscriber;
import com.elleto.autozibusiness.api.RequestApi;
import com.elleto.autozibusiness.api.RetrofitService;
import com.elleto.autozibusiness.module.base.MultipleItem;
import com.elleto.autozibusiness.module.workspc.record.adapter.RecordOrderDetailAdapter;
import com.elleto.autozibusiness.module.workspc.sale.model.SecondOrderBean;

/**
 * View model of a recorded order's detail (营销记录-电子订单--订单详情). Adapter item 0 is the header
 * (type 1, a ListBean) and every later item is a sub-order row (type 2, an OrderListBean).
 */
public class RecordOrderDetailVM {

    private RequestApi mRequestApi;

    private RecordOrderDetailAdapter mAdapter = new RecordOrderDetailAdapter();

    public RecordOrderDetailVM(RequestApi requestApi) {
        this.mRequestApi = requestApi;
    }

    public RecordOrderDetailAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Loads the header and its sub-orders. A record shows every sub-order, so no order status is
     * sent.
     */
    public void getData(String orderHeaderId, String orderType) {
        mAdapter.setOrderType(orderType);
        mRequestApi.orderHeaderView(HttpParams.orderHeaderView(orderHeaderId, ""))
                .compose(RetrofitService.applySchedulers())
                .map(new RetrofitService.HttpResultFunc<SecondOrderBean>())
                .subscribe(new ProgressSubscriber<SecondOrderBean>() {
                    @Override
                    public void onNext(SecondOrderBean secondOrderBean) {
                        mAdapter.getData().clear();
                        if (secondOrderBean.list != null && secondOrderBean.list.size() > 0) {
                            SecondOrderBean.ListBean listBean = secondOrderBean.list.get(0);
                            mAdapter.addData(new MultipleItem(1, listBean));
                            if (listBean.orderList != null) {
                                for (SecondOrderBean.OrderListBean orderListBean : listBean.orderList) {
                                    mAdapter.addData(new MultipleItem(2, orderListBean));
                                }
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }
}
