/*
 * Shows purchase records ten to a page in the list supplied by UserListActivity. Each row binds a
 * title, price, party name, a delete button and an image. loadList asks for a page and hands the
 * page number, total pages and items to showPage. The clear-all and per-row delete requests each
 * go through onSuccess, together with the change to make to listData.
 */
package com.elnelin.purchase;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elleto.b2bautozimall.R;
import com.elnelin.UserListActivity;
import com.elnelin.purchase.model.PurchaseRecordBean;
import com.net.http.HttpParams;
import com.net.http.HttpRequest;

/**
 * "购买记录": the goods bought before (listPurchaseGoods). A row's 删除 deletes that record; the nav
 * button 清空 clears them all.
 */
public class UserHistoryActivity extends UserListActivity<PurchaseRecordBean.ListBean> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initList("购买记录");
        navBar.setRightButtonText("清空　");
        navBar.showRightButton(true);
        loadList(1);
    }

    @Override
    protected void loadList(int page) {
        // page is the number requested; it is passed through to showPage rather than read from the
        // reply.
        HttpRequest.MAutoziOrderListPurchaseGoods(HttpParams.paramPageNo("" + page, "10"))
                .subscribe(new PageSubscriber<PurchaseRecordBean>() {
            @Override
            public void onNext(PurchaseRecordBean bean) {
                showPage(page, bean.getTotalPages(), bean.getList(), "暂无购买记录~");
            }
        });
    }

    @Override
    public void navBarOnClickWithRightButton() {
        // listData is emptied only through onSuccess, not before the request is sent.
        HttpRequest.MAutoziOrderClearPurchaseGoods(HttpParams.paramEmpty()).subscribe(onSuccess(listData::clear));
    }

    @Override
    protected void bindRow(View view, PurchaseRecordBean.ListBean item) {
        ((TextView) view.findViewById(R.id.tv_title)).setText(item.getGoodsInfo());
        ((TextView) view.findViewById(R.id.tv_info)).setText("¥" + item.getMemberPrice());
        ((TextView) view.findViewById(R.id.tv_time)).setText(item.partyName);
        TextView textViewDel = (TextView) view.findViewById(R.id.tv_del);
        textViewDel.setText("删除");
        textViewDel.setVisibility(View.VISIBLE);
        // Each bind sets a new listener that captures this item, so a reused row deletes its
        // current record. remove drops that exact object from listData.
        textViewDel.setOnClickListener(v -> HttpRequest.MAutoziOrderDelPurchaseGoods(HttpParams.paramGoodsIds(item.getGoodsId()))
                .subscribe(onSuccess(() -> listData.remove(item))));
        ImageView imageViewLogo = (ImageView) view.findViewById(R.id.iv_logo);
        imageViewLogo.setVisibility(View.VISIBLE);
        Glide.with(getContext()).load(item.getGoodsImagePath()).apply(new RequestOptions()
                .placeholder(R.drawable.image_default)).into(imageViewLogo);
    }
}
