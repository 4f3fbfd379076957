/*
 * Paged list of the user's favourite goods or stores, switched by two radio tabs over one shared
 * listData. isStore chooses which endpoint loadList calls. bindRow and cancel tell rows apart by
 * their bean class, so a row always binds and cancels as the kind it was loaded as. Switching tabs
 * clears the list and reloads page 1; cancelling one favourite or clearing the tab removes rows
 * from listData in the onSuccess callback.
 */
package com.elnelin.collection;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elleto.b2bautozimall.R;
import com.elnelin.UserListActivity;
import com.elnelin.collection.model.FavoriteGoodBean;
import com.elnelin.collection.model.FavoriteStoreBean;
import com.net.entity.HttpResult;
import com.net.http.HttpParams;
import com.net.http.HttpRequest;

import java.util.Map;

import rx.Observable;

/**
 * "我的收藏": the favourite goods and the favourite stores in two tabs (extra tag "2" opens the
 * stores tab). A row's 取消收藏 cancels that favourite; the nav button 清空 clears the shown tab.
 */
public class UserFavoriteMainActivity extends UserListActivity<Object> {

    /**
     * True while the stores tab is shown; set from the intent's tag at start and by the tab
     * listener afterwards.
     */
    private boolean isStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initList("我的收藏");
        navBar.setRightButtonText("清空　");
        navBar.showRightButton(true);
        RadioGroup rgTab = (RadioGroup) findViewById(R.id.rg_tab);
        rgTab.setVisibility(View.VISIBLE);
        ((RadioButton) findViewById(R.id.rb_tab_first)).setText("商品");
        ((RadioButton) findViewById(R.id.rb_tab_second)).setText("店铺");
        // Any tag other than "2", including no tag at all, opens the goods tab.
        isStore = "2".equals(getIntent().getStringExtra("tag"));
        rgTab.check(isStore ? R.id.rb_tab_second : R.id.rb_tab_first);
        rgTab.setOnCheckedChangeListener((group, checkedId) -> {
            isStore = checkedId == R.id.rb_tab_second;
            // Old rows are dropped before the load, so the other tab's beans are not shown under
            // the new tab while the request runs.
            listData.clear();
            mAdapter.notifyDataSetChanged();
            loadList(1);
        });
        loadList(1);
    }

    @Override
    protected void loadList(int page) {
        // Ten items a page, with the page number sent as a string.
        Map<String, String> params = HttpParams.paramPageNo("" + page, "10");
        if (isStore) {
            HttpRequest.favoriteStores(params).subscribe(new PageSubscriber<FavoriteStoreBean>() {
                @Override
                public void onNext(FavoriteStoreBean bean) {
                    showPage(page, bean.totalPages, bean.list, "暂无收藏~");
                }
            });
        } else {
            HttpRequest.favoriteGoods(params).subscribe(new PageSubscriber<FavoriteGoodBean>() {
                @Override
                public void onNext(FavoriteGoodBean bean) {
                    showPage(page, bean.totalPages, bean.list, "暂无收藏~");
                }
            });
        }
    }

    private void cancel(Object item) {
        // The item's class, not isStore, chooses the cancel call, so the request always matches
        // the row's own kind even if the tab changed before the tap.
        Observable<HttpResult> request = item instanceof FavoriteStoreBean.ListBean
                ? HttpRequest.cancelFavoriteStore(HttpParams.paramFavoriteStoreIds(((FavoriteStoreBean.ListBean) item).storeId))
                : HttpRequest.cancelFavoriteGoods(HttpParams.paramGoodsIds(((FavoriteGoodBean.ListBean) item).goodsId));
        request.subscribe(onSuccess(() -> listData.remove(item)));
    }

    /**
     * Clears every favourite of the shown tab on the server, then empties the local list; the
     * other tab's favourites are not touched.
     */
    @Override
    public void navBarOnClickWithRightButton() {
        (isStore ? HttpRequest.clearFavoriteStore(HttpParams.paramEmpty()) : HttpRequest.clearFavoriteGoods(HttpParams.paramEmpty()))
                .subscribe(onSuccess(listData::clear));
    }

    @Override
    protected void bindRow(View view, Object item) {
        TextView textViewTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView textViewInfo = (TextView) view.findViewById(R.id.tv_info);
        TextView textViewTime = (TextView) view.findViewById(R.id.tv_time);
        TextView textViewDel = (TextView) view.findViewById(R.id.tv_del);
        ImageView imageViewLogo = (ImageView) view.findViewById(R.id.iv_logo);
        String imagePath;
        // Store rows show the name, the main products and the logo, with the third line emptied;
        // goods rows show the description, member price, seller and image.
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
    }
}
