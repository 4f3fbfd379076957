package com.elnelin.bills;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.autozi.commonwidget.pull2refresh.PullToRefreshBase;
import com.autozi.commonwidget.pull2refresh.PullToRefreshListView;
import com.elleto.b2bautozimall.R;
import com.elnelin.bills.model.EnterInvoiceBean;
import com.net.http.HttpRequest;
import com.net.subscribers.ProgressSubscriber;
import com.yy.activity.base.YYNavActivity;
import com.yy.common.adapter.YYSectionAdapter;
import com.yy.common.adapter.YYSectionAdapterDataSource;
import com.yy.common.adapter.YYSectionAdapterDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * "开票信息": the company's invoice details (enterInvoice): title, taxpayer number and bank account.
 */
public class UserBillInfoActivity extends YYNavActivity implements PullToRefreshBase.OnRefreshListener2 {

    private TextView viewEmpty;
    private PullToRefreshListView listview;
    private final List<EnterInvoiceBean.ListBean> listData = new ArrayList<>();
    private YYSectionAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navAddContentView(R.layout.user_list_page);
        navBar.setTitle("开票信息");
        viewEmpty = (TextView) findViewById(R.id.view_empty);
        listview = (PullToRefreshListView) findViewById(R.id.listview);
        listview.getRefreshableView().setEmptyView(viewEmpty);
        mAdapter = new YYSectionAdapter(this, sectionAdapterDataSource, new YYSectionAdapterDelegate() {
        });
        listview.setAdapter(mAdapter);
        listview.setOnRefreshListener(this);
        loadList();
    }

    private void loadList() {
        setEmptyViewState(viewEmpty, EmptyViewState.LOADING);
        HttpRequest.getEnterInvoice().subscribe(new ProgressSubscriber<EnterInvoiceBean>(this) {
            @Override
            public void onNext(EnterInvoiceBean bean) {
                listview.onRefreshComplete();
                viewEmpty.setText("暂无开票信息~");
                listData.clear();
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
        loadList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        loadList();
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
            EnterInvoiceBean.ListBean item = listData.get(row);
            ((TextView) view.findViewById(R.id.tv_title)).setText(item.invoiceTitle);
            ((TextView) view.findViewById(R.id.tv_info)).setText("税号：" + item.taxpayerNo);
            ((TextView) view.findViewById(R.id.tv_time)).setText(item.bankName + " " + item.bankAccount);
            return view;
        }
    };
}
