package com.elnelin;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.autozi.commonwidget.pull2refresh.PullToRefreshBase;
import com.autozi.commonwidget.pull2refresh.PullToRefreshListView;
import com.elleto.b2bautozimall.R;
import com.net.entity.HttpResult;
import com.net.subscribers.ProgressSubscriber;
import com.yy.activity.base.YYNavActivity;
import com.yy.common.adapter.YYSectionAdapter;
import com.yy.common.adapter.YYSectionAdapterDataSource;
import com.yy.common.adapter.YYSectionAdapterDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * The lists that UserFragment's entries open (favourites, coupons, points, invoice details,
 * purchase records): user_list_item rows in the pull-to-refresh list of user_list_page, with its
 * empty view. A screen requests a page in loadList, hands the answer to showPage and fills a row
 * in bindRow.
 */
public abstract class UserListActivity<T> extends YYNavActivity implements PullToRefreshBase.OnRefreshListener2 {

    protected TextView viewEmpty;
    protected PullToRefreshListView listview;
    protected final List<T> listData = new ArrayList<>();
    protected YYSectionAdapter mAdapter;
    private int pageNo = 1;

    /** Shows the page under the title; the screen then loads page 1. */
    protected void initList(String title) {
        navAddContentView(R.layout.user_list_page);
        navBar.setTitle(title);
        viewEmpty = (TextView) findViewById(R.id.view_empty);
        listview = (PullToRefreshListView) findViewById(R.id.listview);
        listview.getRefreshableView().setEmptyView(viewEmpty);
        mAdapter = new YYSectionAdapter(this, sectionAdapterDataSource, new YYSectionAdapterDelegate() {
        });
        listview.setAdapter(mAdapter);
        listview.setOnRefreshListener(this);
    }

    protected abstract void loadList(int page);

    protected abstract void bindRow(View view, T item);

    /** Page 1 replaces the rows, a later page adds to them; pull-up stays on while pages are left. */
    protected void showPage(int page, int totalPages, List<? extends T> list, String emptyText) {
        listview.onRefreshComplete();
        viewEmpty.setText(emptyText);
        pageNo = page;
        listview.setMode(page < totalPages ? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START);
        if (page == 1) {
            listData.clear();
        }
        if (list != null) {
            listData.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
    }

    /** The subscriber of a page request: a failure shows its message and ends the pull. */
    protected abstract class PageSubscriber<B> extends ProgressSubscriber<B> {

        protected PageSubscriber() {
            super(UserListActivity.this);
            setEmptyViewState(viewEmpty, EmptyViewState.LOADING);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            listview.onRefreshComplete();
        }
    }

    /** Changes the rows once the server took the request; a failed status shows its message. */
    protected ProgressSubscriber<HttpResult> onSuccess(Runnable change) {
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
            bindRow(view, listData.get(row));
            return view;
        }
    };
}
