package com.elnelin.coupon;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.autozi.commonwidget.pull2refresh.PullToRefreshBase;
import com.autozi.commonwidget.pull2refresh.PullToRefreshListView;
import com.elleto.b2bautozimall.R;
import com.elnelin.coupon.model.CouponBean;
import com.net.http.HttpParams;
import com.net.http.HttpRequest;
import com.net.subscribers.ProgressSubscriber;
import com.yy.activity.base.YYNavActivity;
import com.yy.common.adapter.YYSectionAdapter;
import com.yy.common.adapter.YYSectionAdapterDataSource;
import com.yy.common.adapter.YYSectionAdapterDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * "我的优惠券": the user's coupons (myCoupons), each with its amount, balance, kind and end date as
 * the checkout's coupon list shows them.
 */
public class UserDiscountMainActivity extends YYNavActivity implements PullToRefreshBase.OnRefreshListener2 {

    private TextView viewEmpty;
    private PullToRefreshListView listview;
    private int pageNo = 1;
    private final List<CouponBean.ListBean> listData = new ArrayList<>();
    private YYSectionAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navAddContentView(R.layout.user_list_page);
        navBar.setTitle("我的优惠券");
        viewEmpty = (TextView) findViewById(R.id.view_empty);
        listview = (PullToRefreshListView) findViewById(R.id.listview);
        listview.getRefreshableView().setEmptyView(viewEmpty);
        mAdapter = new YYSectionAdapter(this, sectionAdapterDataSource, new YYSectionAdapterDelegate() {
        });
        listview.setAdapter(mAdapter);
        listview.setOnRefreshListener(this);
        loadList(1);
    }

    /** Page 1 replaces the rows, a later page adds to them; pull-up stays on while pages are left. */
    private void loadList(int page) {
        setEmptyViewState(viewEmpty, EmptyViewState.LOADING);
        HttpRequest.myCoupons(HttpParams.paramPageNo("" + page, "10")).subscribe(new ProgressSubscriber<CouponBean>(this) {
            @Override
            public void onNext(CouponBean bean) {
                listview.onRefreshComplete();
                viewEmpty.setText("您还没有优惠券！");
                pageNo = page;
                listview.setMode(page < bean.totalPages ? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START);
                if (page == 1) {
                    listData.clear();
                }
                if (bean.list != null) {
                    listData.addAll(bean.list);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                listview.onRefreshComplete();
            }
        });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        loadList(1);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        loadList(pageNo + 1);
    }

    private final YYSectionAdapterDataSource sectionAdapterDataSource = new YYSectionAdapterDataSource() {

        @Override
        public int getSectionCount() {
            return listData.isEmpty() ? 0 : 1;
        }

        @Override
        public int getCellCount(int section) {
            return listData.size();
        }

        @Override
        public View getCellView(int section, int row, View view, ViewGroup container) {
            if (view == null) {
                view = View.inflate(getContext(), R.layout.user_list_item, null);
            }
            CouponBean.ListBean item = listData.get(row);
            ((TextView) view.findViewById(R.id.tv_title)).setText("¥" + item.amount + "(余额" + item.currentAmount + ")");
            // Type "1" is labelled as in the checkout's coupon list; any other type gets the second label.
            ((TextView) view.findViewById(R.id.tv_info)).setText("1".equals(item.type) ? "驰券" : "中券");
            ((TextView) view.findViewById(R.id.tv_time)).setText("有效日期至" + item.useEndTime);
            return view;
        }
    };
}
