package com.elnelin.coupon;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elleto.b2bautozimall.R;
import com.elnelin.UserListActivity;
import com.elnelin.coupon.model.CouponBean;
import com.net.http.HttpParams;
import com.net.http.HttpRequest;

/**
 * "我的优惠券": the user's coupons (myCoupons), each with its amount, balance, kind and end date as
 * the checkout's coupon list shows them.
 */
public class UserDiscountMainActivity extends UserListActivity<CouponBean.ListBean> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initList("我的优惠券");
        loadList(1);
    }

    @Override
    protected void loadList(int page) {
        HttpRequest.myCoupons(HttpParams.paramPageNo("" + page, "10")).subscribe(new PageSubscriber<CouponBean>() {
            @Override
            public void onNext(CouponBean bean) {
                showPage(page, bean.totalPages, bean.list, "您还没有优惠券！");
            }
        });
    }

    @Override
    protected void bindRow(View view, CouponBean.ListBean item) {
        ((TextView) view.findViewById(R.id.tv_title)).setText("¥" + item.amount + "(余额" + item.currentAmount + ")");
        // Type "1" is labelled as in the checkout's coupon list; any other type gets the second label.
        ((TextView) view.findViewById(R.id.tv_info)).setText("1".equals(item.type) ? "驰券" : "中券");
        ((TextView) view.findViewById(R.id.tv_time)).setText("有效日期至" + item.useEndTime);
    }
}
