package com.elnelin.purchase;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.autozi.commonwidget.pull2refresh.PullToRefreshBase;
import com.autozi.commonwidget.pull2refresh.PullToRefreshListView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elleto.b2bautozimall.R;
import com.elnelin.purchase.model.PurchaseRecordBean;
import com.net.entity.HttpResult;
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
 * "购买记录": the goods bought before (listPurchaseGoods). A row's 删除 deletes that record; the nav
 * button 清空 clears them all.
 */
public class UserHistoryActivity extends YYNavActivity implements PullToRefreshBase.OnRefreshListener2 {

    private TextView viewEmpty;
    private PullToRefreshListView listview;
    private int pageNo = 1;
    private final List<PurchaseRecordBean.ListBean> listData = new ArrayList<>();
    private YYSectionAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navAddContentView(R.layout.user_list_page);
        navBar.setTitle("购买记录");
        navBar.setRightButtonText("清空　");
        navBar.showRightButton(true);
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
        HttpRequest.MAutoziOrderListPurchaseGoods(HttpParams.paramPageNo("" + page, "10"))
                .subscribe(new ProgressSubscriber<PurchaseRecordBean>(this) {
            @Override
            public void onNext(PurchaseRecordBean bean) {
                listview.onRefreshComplete();
                viewEmpty.setText("暂无购买记录~");
                pageNo = page;
                listview.setMode(page < bean.getTotalPages() ? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START);
                if (page == 1) {
                    listData.clear();
                }
                if (bean.getList() != null) {
                    listData.addAll(bean.getList());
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

    /** Changes the rows once the server took the request; a failed status shows its message. */
    private ProgressSubscriber<HttpResult> onSuccess(Runnable change) {
        return new ProgressSubscriber<HttpResult>(this) {
            @Override
            public void onNext(HttpResult httpResult) {
                if (httpResult.getStatus().isSuccess()) {
                    change.run();
                    mAdapter.notifyDataSetChanged();
                } else {
                    showToast(httpResult.getStatus().msg);
                }
            }
        };
    }

    @Override
    public void navBarOnClickWithRightButton() {
        HttpRequest.MAutoziOrderClearPurchaseGoods(HttpParams.paramEmpty()).subscribe(onSuccess(listData::clear));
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
            PurchaseRecordBean.ListBean item = listData.get(row);
            ((TextView) view.findViewById(R.id.tv_title)).setText(item.getGoodsInfo());
            ((TextView) view.findViewById(R.id.tv_info)).setText("¥" + item.getMemberPrice());
            ((TextView) view.findViewById(R.id.tv_time)).setText(item.partyName);
            TextView textViewDel = (TextView) view.findViewById(R.id.tv_del);
            textViewDel.setText("删除");
            textViewDel.setVisibility(View.VISIBLE);
            textViewDel.setOnClickListener(v -> HttpRequest.MAutoziOrderDelPurchaseGoods(HttpParams.paramGoodsIds(item.getGoodsId()))
                    .subscribe(onSuccess(() -> listData.remove(item))));
            ImageView imageViewLogo = (ImageView) view.findViewById(R.id.iv_logo);
            imageViewLogo.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(item.getGoodsImagePath()).apply(new RequestOptions()
                    .placeholder(R.drawable.image_default)).into(imageViewLogo);
            return view;
        }
    };
}
