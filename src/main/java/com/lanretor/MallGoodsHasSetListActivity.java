/*
 * Lists the goods returned by MAutoziGoodsGetThisGoodsSet for the goods id passed to start.
 * onCreate builds the page, attaches an adapter over mDatas and sends one request. The reply
 * appends to mDatas and tells the adapter to redraw. The inner adapter reads mDatas directly, so
 * the list and the adapter share one source of rows.
 */
package com.lanretor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.autozi.commonwidget.pull2refresh.PullToRefreshBase;
import com.autozi.commonwidget.pull2refresh.PullToRefreshListView;
import com.elleto.b2bautozimall.R;
import com.lanretor.model.HasSetListbean;
import com.net.http.HttpParams;
import com.net.http.HttpRequest;
import com.net.subscribers.ProgressSubscriber;
import com.yy.activity.base.YYNavActivity;
import com.yy.common.util.YYImageDownloader;

import java.util.ArrayList;
import java.util.List;

/**
 * The sets (套装) a goods belongs to; started with the goods id. Lists the goods of its sets
 * (getThisGoodsSet).
 */
public class MallGoodsHasSetListActivity extends YYNavActivity {

    /**
     * Filled only by the reply in onCreate; final, so the adapter always sees the same list
     * object.
     */
    private final List<HasSetListbean.GoodsBean> mDatas = new ArrayList<>();

    public static void start(Activity activity, String goodsId) {
        Intent intent = new Intent(activity, MallGoodsHasSetListActivity.class);
        // The extra key goodsId must match the key onCreate reads.
        intent.putExtra("goodsId", goodsId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navAddContentView(R.layout.plain_list_page);
        navBar.setTitle(getString(R.string.mall_goods_set_title));
        PullToRefreshListView listview = (PullToRefreshListView) findViewById(R.id.listview);
        TextView viewEmpty = (TextView) findViewById(R.id.view_empty);
        // Pull-to-refresh is turned off, so the single request in onCreate is the only load.
        listview.setMode(PullToRefreshBase.Mode.DISABLED);
        // While the list has no rows, the empty view is shown in its place.
        listview.getRefreshableView().setEmptyView(viewEmpty);
        GoodsAdapter adapter = new GoodsAdapter();
        listview.setAdapter(adapter);
        HttpRequest.MAutoziGoodsGetThisGoodsSet(HttpParams.paramMAutoziGoodsGetThisGoodsSet(getIntent().getStringExtra("goodsId")))
                .subscribe(new ProgressSubscriber<HasSetListbean>(this) {
            @Override
            public void onNext(HasSetListbean hasSetListbean) {
                // A reply with no goodsList leaves the list empty and the empty view visible.
                if (hasSetListbean.goodsList != null) {
                    mDatas.addAll(hasSetListbean.goodsList);
                }
                // The empty text is set only once a reply arrives, so it appears after loading
                // rather than during it.
                viewEmpty.setText("暂无套装商品");
                adapter.notifyDataSetChanged();
            }
        });
    }

    private class GoodsAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public HasSetListbean.GoodsBean getItem(int position) {
            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Inflated with no parent; because no holder is kept, the views are looked up
                // again on every call.
                convertView = View.inflate(getContext(), R.layout.plain_goods_item, null);
            }
            // The price is formatted through the rmb string resource, with goodsPrice as its
            // argument.
            HasSetListbean.GoodsBean goods = getItem(position);
            ((TextView) convertView.findViewById(R.id.textview_desc)).setText(goods.goodsName);
            ((TextView) convertView.findViewById(R.id.textview_unit_price)).setText(getString(R.string.rmb, goods.goodsPrice));
            YYImageDownloader.downloadImage(goods.goodsImagePath, (ImageView) convertView.findViewById(R.id.imageview_logo));
            return convertView;
        }
    }
}
