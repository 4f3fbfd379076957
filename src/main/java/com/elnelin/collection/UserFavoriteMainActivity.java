package com.elnelin.collection;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.autozi.commonwidget.pull2refresh.PullToRefreshBase;
import com.autozi.commonwidget.pull2refresh.PullToRefreshListView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elleto.b2bautozimall.R;
import com.elnelin.collection.model.FavoriteGoodBean;
import com.elnelin.collection.model.FavoriteStoreBean;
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
import java.util.Map;

import rx.Observable;

/**
 * "我的收藏": the favourite goods and the favourite stores in two tabs (extra tag "2" opens the
 * stores tab). A row's 取消收藏 cancels that favourite; the nav button 清空 clears the shown tab.
 */
public class UserFavoriteMainActivity extends YYNavActivity implements PullToRefreshBase.OnRefreshListener2 {

    private TextView viewEmpty;
    private PullToRefreshListView listview;
    private boolean isStore;
    private int pageNo = 1;
    /** Rows of the shown tab: FavoriteGoodBean.ListBean or FavoriteStoreBean.ListBean. */
    private final List<Object> listData = new ArrayList<>();
    private YYSectionAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navAddContentView(R.layout.user_list_page);
        navBar.setTitle("我的收藏");
        navBar.setRightButtonText("清空　");
        navBar.showRightButton(true);
        viewEmpty = (TextView) findViewById(R.id.view_empty);
        listview = (PullToRefreshListView) findViewById(R.id.listview);
        RadioGroup rgTab = (RadioGroup) findViewById(R.id.rg_tab);
        rgTab.setVisibility(View.VISIBLE);
        ((RadioButton) findViewById(R.id.rb_tab_first)).setText("商品");
        ((RadioButton) findViewById(R.id.rb_tab_second)).setText("店铺");
        isStore = "2".equals(getIntent().getStringExtra("tag"));
        rgTab.check(isStore ? R.id.rb_tab_second : R.id.rb_tab_first);
        rgTab.setOnCheckedChangeListener((group, checkedId) -> {
            isStore = checkedId == R.id.rb_tab_second;
            listData.clear();
            mAdapter.notifyDataSetChanged();
            loadList(1);
        });
        listview.getRefreshableView().setEmptyView(viewEmpty);
        mAdapter = new YYSectionAdapter(this, sectionAdapterDataSource, new YYSectionAdapterDelegate() {
        });
        listview.setAdapter(mAdapter);
        listview.setOnRefreshListener(this);
        loadList(1);
    }

    private void loadList(int page) {
        setEmptyViewState(viewEmpty, EmptyViewState.LOADING);
        Map<String, String> params = HttpParams.paramPageNo("" + page, "10");
        if (isStore) {
            HttpRequest.favoriteStores(params).subscribe(new ProgressSubscriber<FavoriteStoreBean>(this) {
                @Override
                public void onNext(FavoriteStoreBean bean) {
                    showPage(page, bean.totalPages, bean.list);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    listview.onRefreshComplete();
                }
            });
        } else {
            HttpRequest.favoriteGoods(params).subscribe(new ProgressSubscriber<FavoriteGoodBean>(this) {
                @Override
                public void onNext(FavoriteGoodBean bean) {
                    showPage(page, bean.totalPages, bean.list);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    listview.onRefreshComplete();
                }
            });
        }
    }

    /** Page 1 replaces the rows, a later page adds to them; pull-up stays on while pages are left. */
    private void showPage(int page, int totalPages, List<?> list) {
        listview.onRefreshComplete();
        viewEmpty.setText("暂无收藏~");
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

    private void cancel(Object item) {
        Observable<HttpResult> request = item instanceof FavoriteStoreBean.ListBean
                ? HttpRequest.cancelFavoriteStore(HttpParams.paramFavoriteStoreIds(((FavoriteStoreBean.ListBean) item).storeId))
                : HttpRequest.cancelFavoriteGoods(HttpParams.paramGoodsIds(((FavoriteGoodBean.ListBean) item).goodsId));
        request.subscribe(onSuccess(() -> listData.remove(item)));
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
        (isStore ? HttpRequest.clearFavoriteStore(HttpParams.paramEmpty()) : HttpRequest.clearFavoriteGoods(HttpParams.paramEmpty()))
                .subscribe(onSuccess(listData::clear));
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
            Object item = listData.get(row);
            TextView textViewTitle = (TextView) view.findViewById(R.id.tv_title);
            TextView textViewInfo = (TextView) view.findViewById(R.id.tv_info);
            TextView textViewTime = (TextView) view.findViewById(R.id.tv_time);
            TextView textViewDel = (TextView) view.findViewById(R.id.tv_del);
            ImageView imageViewLogo = (ImageView) view.findViewById(R.id.iv_logo);
            String imagePath;
            if (item instanceof FavoriteStoreBean.ListBean) {
                FavoriteStoreBean.ListBean store = (FavoriteStoreBean.ListBean) item;
                textViewTitle.setText(store.storeName);
                textViewInfo.setText("主营：" + store.mainProducts);
                textViewTime.setText("");
                imagePath = store.storeLogo;
            } else {
                FavoriteGoodBean.ListBean goods = (FavoriteGoodBean.ListBean) item;
                textViewTitle.setText(goods.goodsInfo);
                textViewInfo.setText("¥" + goods.memberPrice);
                textViewTime.setText(goods.partyName);
                imagePath = goods.goodsImagePath;
            }
            textViewDel.setText("取消收藏");
            textViewDel.setVisibility(View.VISIBLE);
            textViewDel.setOnClickListener(v -> cancel(item));
            imageViewLogo.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(imagePath).apply(new RequestOptions()
                    .placeholder(R.drawable.image_default)).into(imageViewLogo);
            return view;
        }
    };
}
