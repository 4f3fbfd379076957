/*
 * Shows the child items of an order as a RecyclerView list, one row per ChildOrderBean. The whole
 * list is replaced through setDatas, and each row is filled in onBindViewHolder from the bean at
 * its position. Tapping a row reads the bean back from the row's tag and opens the goods detail
 * screen for its goodsId.
 */
package jyj.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elleto.b2bautozimall.R;
import com.yy.common.util.YYImageDownloader;

import java.util.ArrayList;
import java.util.List;

import jyj.goods.info.JyjGoodsInfoAcrivity;
import jyj.order.bean.JyjOrderList;

public class OrderGoodsAdapter extends RecyclerView.Adapter<OrderGoodsAdapter.ViewHolder> {
    /**
     * Starts as an empty list, so getItemCount returns 0 before setDatas is called. It must not be
     * set to null, because getItemCount calls size on it.
     */
    private List<JyjOrderList.ChildOrderBean> datas = new ArrayList<>();

    private final Context mContext;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView mIvLogo;
        public final TextView mTvDes;
        public final TextView mGoodsStock;
        public final TextView mTvFlag;
        public final TextView mTvPrice;
        public final View mJyjLayoutItem;


        public ViewHolder(View view) {
            super(view);
            mTvDes = (TextView) view.findViewById(R.id.textview_desc);
            mTvPrice = (TextView) view.findViewById(R.id.textview_unit_price);
            mGoodsStock = (TextView) view.findViewById(R.id.textview_quantity);

            mTvFlag = (TextView) view.findViewById(R.id.tv_flag);
            mIvLogo = (ImageView) view.findViewById(R.id.imageview_logo);

            mJyjLayoutItem = view.findViewById(R.id.jyj_item_layout);
        }
    }

    public OrderGoodsAdapter(Context context) {
        mContext = context;
    }

    /**
     * Swaps the list reference without notifying the adapter, so the caller has to trigger a
     * refresh before the new rows appear.
     */
    public void setDatas(List<JyjOrderList.ChildOrderBean> datas) {
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.jyj_order_goods_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        final JyjOrderList.ChildOrderBean goods = datas.get(position);
        // Quantity and price are stored as strings in the bean and are placed into the sign_x and
        // rmb format strings unchanged.
        viewHolder.mGoodsStock.setText(viewHolder.mGoodsStock.getResources().getString(R.string.sign_x, goods.orderingQuantity));
        viewHolder.mTvDes.setText(goods.goodsName);
        viewHolder.mTvFlag.setText(goods.productTypeText);
        viewHolder.mTvPrice.setText(viewHolder.mTvPrice.getResources().getString(R.string.rmb, goods.unitPrice));

        // TextUtils.isEmpty treats null as empty, so a missing product type hides the flag instead
        // of showing a blank label.
        viewHolder.mTvFlag.setVisibility(TextUtils.isEmpty(goods.productTypeText) ? View.GONE : View.VISIBLE);

        YYImageDownloader.downloadImage(goods.goodsImg, viewHolder.mIvLogo);

        // 商品
        viewHolder.mJyjLayoutItem.setTag(goods);
        // The handler gets the bean from the tag, so setTag above must run on every bind before
        // the row can be tapped.
        viewHolder.mJyjLayoutItem.setOnClickListener(v -> {
            onGoodsClick(v);
        });
    }

    void onGoodsClick(View v) {
        // The cast relies on the tag set in onBindViewHolder. The detail screen is started with
        // mContext, not with the view's own context.
        JyjOrderList.ChildOrderBean good = (JyjOrderList.ChildOrderBean) v.getTag();
        JyjGoodsInfoAcrivity.start(mContext, good.goodsId);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
