/*
 * Lists mall goods page by page from a POST built out of the launch intent's filter extras,
 * appending each reply to goods and redrawing the list. Scrolling to the end requests the next
 * page, a filter or sort change restarts at page 1, and a failed request rolls the page number
 * back. Every request sets the loading flag and either reply clears it, which keeps the scroll
 * path to one page request at a time.
 */
package com.lanretor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.common.MallFilter;
import com.elleto.b2bautozimall.R;
import com.lanretor.model.SortBean;
import com.lanretor.slidingmenu.GetDrawerLayoutListener;
import com.yy.activity.base.YYNavActivity;
import com.yy.common.util.YYImageDownloader;
import com.yy.common.util.YYPageInfo;
import com.yy.common.util.YYResponse;
import com.yy.libs.org.json.JSONArray;
import com.yy.libs.org.json.JSONObject;
import com.common.util.URLApi;

import java.util.ArrayList;

/**
 * The mall's goods list. Its filters come as extras, each a MallFilter JSON {key, id, name}:
 * categoryData, secondCategory, wearingCategory, brandData, carModel, keyWords, vin, oem, goodsName,
 * gbc, gbn (and isSpecStore as text). The drawer fragments hand changed filters back through
 * loadFilter and keep the chosen car ids through saveIds. A row opens the goods detail.
 */
public class MallGoodsListActivity extends YYNavActivity implements GetDrawerLayoutListener {
    private static final int kHttp_list = 0;

    private DrawerLayout drawerLayout;
    private ListView listView;
    private TextView emptyView;
    private final ArrayList<JSONObject> goods = new ArrayList<>();
    private final GoodsAdapter adapter = new GoodsAdapter();
    private final YYPageInfo pageInfo = new YYPageInfo();
    /**
     * Set from loadGoodsList until a reply arrives; onScroll reads it so that it does not request
     * a second page.
     */
    private boolean loading;
    /**
     * Sort type sent with every request. It is empty until selectSort receives a SortBean, and
     * reset to empty when that bean is null.
     */
    private String priceOrder = "";
    /** Three slots ("0", "-1", "-2" by default) the car drawers write their chosen ids into. */
    private final ArrayList<String> saveIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navAddContentView(R.layout.mall_goods_list_page);
        navBar.setTitle(getString(R.string.mall_goods_list_title));
        // The three slots must exist before any saveIds call, since ArrayList.set throws on an
        // index that was never added.
        saveIds.add("0");
        saveIds.add("-1");
        saveIds.add("-2");
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_goods_list);
        listView = (ListView) findViewById(R.id.lv_goods);
        emptyView = (TextView) findViewById(R.id.tv_goods_empty);
        listView.setAdapter(adapter);
        // The row position indexes goods directly, and that item's id is passed as goodsId to the
        // detail screen.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, MallGoodsInfoAcrivity.class);
            intent.putExtra("goodsId", goods.get(position).stringForKey("id"));
            startActivity(intent);
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // Example: with 20 rows, the first visible at 12 and 8 visible, 12 + 8 >= 20, so
                // page 2 is requested. total > 0 keeps an empty list from triggering a load, and
                // loading blocks repeats while onScroll keeps firing.
                if (!loading && total > 0 && first + visible >= total && !pageInfo.isLastPage()) {
                    // The page number rises before the request is sent; responseJsonFail lowers it
                    // again so the same page is retried on the next scroll.
                    pageInfo.pageNo++;
                    loadGoodsList();
                }
            }
        });
        loadGoodsList();
    }

    /** The "id" (or, with useName, the "name") of the filter JSON held in the extra key. */
    private String filter(String key, boolean useName) {
        return filterField(key, useName ? MallFilter.name : MallFilter.id);
    }

    /**
     * Returns "" when the extra is absent, is empty or lacks the field, so each request argument
     * built from it is non-null.
     */
    private String filterField(String key, String field) {
        String text = getIntent().getStringExtra(key);
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        String value = new JSONObject(text).stringForKey(field);
        return value == null ? "" : value;
    }

    private void loadGoodsList() {
        loading = true;
        String isSpecStore = getIntent().getStringExtra("isSpecStore");
        String categoryId = filter(MallFilter.categoryData, false);
        String categoryLevel = filterField(MallFilter.categoryData, MallFilter.categoryLevel);
        // Arguments are positional and must match URLApi.urlB2cMobileGoodsListGoods's parameter
        // order. The text filters (keyWords, vin, oem, goodsName, gbc, gbn) send their name field,
        // and the others send their id.
        this.baseHttpJson.sendPOST(URLApi.urlB2cMobileGoodsListGoods(isSpecStore == null ? "" : isSpecStore,
                "", "", "true", filter(MallFilter.secondCategory, false), categoryId,
                filter(MallFilter.wearingCategory, false), categoryLevel, filter(MallFilter.brandData, false),
                filter(MallFilter.carModel, false), priceOrder, filter(MallFilter.keyWords, true),
                filter(MallFilter.vin, true), filter(MallFilter.oem, true), "", "", pageInfo.pageNo,
                filter(MallFilter.goodsName, true), filter(MallFilter.gbc, true), filter(MallFilter.gbn, true),
                "", "", "", "", "", "", "true"), kHttp_list);
    }

    @Override
    public void responseJsonSuccess(YYResponse response, int tag) {
        // Cleared first so onScroll may request again.
        loading = false;
        if (tag != kHttp_list) {
            return;
        }
        if (response.pageInfo != null) {
            pageInfo.totalPages = response.pageInfo.totalPages;
        }
        // A page-1 reply replaces the list, which is how loadFilter and selectSort drop old rows;
        // later pages append to it.
        if (pageInfo.pageNo <= 1) {
            goods.clear();
        }
        JSONArray list = response.data.arrayForKey(YYResponse.kResponse_list);
        // A missing list adds nothing, yet the adapter still refreshes and the empty view is still
        // updated.
        for (int i = 0; list != null && i < list.length(); i++) {
            goods.add(list.getJSONObject(i));
        }
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void responseJsonFail(String msg, int tag) {
        loading = false;
        // Only pages after the first are rolled back; page 1 stays at 1.
        if (tag == kHttp_list && pageInfo.pageNo > 1) {
            pageInfo.pageNo--;
        }
        super.responseJsonFail(msg, tag);
        // A failed page-1 reload keeps the previous rows, because goods is only cleared on
        // success.
        emptyView.setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    /** Takes the drawer's filter extras over the current ones and reloads from page 1. */
    @Override
    public void loadFilter(Intent data) {
        // Skips merging when the drawer hands back this activity's own intent or an intent without
        // extras. Merged keys overwrite same-named ones, and other keys stay.
        if (data != null && data != getIntent() && data.getExtras() != null) {
            getIntent().putExtras(data.getExtras());
        }
        pageInfo.pageNo = 1;
        loadGoodsList();
    }

    @Override
    public void selectSort(SortBean sortBean) {
        priceOrder = sortBean == null ? "" : sortBean.type;
        pageInfo.pageNo = 1;
        loadGoodsList();
    }

    public void saveIds(int index, String id) {
        // index must be 0 to 2, matching the slots added in onCreate.
        saveIds.set(index, id);
    }

    public ArrayList<String> getSaveIds() {
        // Hands out the live list, so callers see and change the same slots.
        return saveIds;
    }

    private class GoodsAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return goods.size();
        }

        @Override
        public JSONObject getItem(int position) {
            return goods.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Rows are inflated without a parent and then reused through convertView, so each
                // view in the row is set again below for every position.
                convertView = View.inflate(MallGoodsListActivity.this, R.layout.mall_goods_list_item, null);
            }
            JSONObject item = getItem(position);
            ((TextView) convertView.findViewById(R.id.tv_goods_info)).setText(item.stringForKey("goodsInfo"));
            ((TextView) convertView.findViewById(R.id.tv_goods_price)).setText("¥" + item.stringForKey("memberPrice"));
            YYImageDownloader.downloadImage(item.stringForKey("imagePath"), (ImageView) convertView.findViewById(R.id.iv_goods_image));
            return convertView;
        }
    }
}
