/*
 * Binds sale order list rows of two kinds: type 1 shows a SaleOrderBean.ListBean order header and
 * type 2 a SaleOrderBean.OrderListBean goods line, with the goods image loaded by Glide. The order
 * type set through setOrderType picks the label wording: "10" gives sales labels and any other
 * value gives return labels.
 */
package com.elleto.autozibusiness.module.workspc.sale.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.module.base.MultipleItem;
import com.elleto.autozibusiness.module.workspc.sale.model.SaleOrderBean;

public class SaleOrderAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder > {


    /**
     * Must be set before the first row binds, because convert calls equals on it and a null value
     * throws.
     */
    private String mOrderType;


    public SaleOrderAdapter() {
        // Starts with no data, so rows are supplied later; the item type numbers must match the
        // types of the MultipleItem objects in that data.
        super(null);
        addItemType(1, R.layout.item_sale_order);
        addItemType(2, R.layout.item_sale_order_good);
    }



    @Override
    protected void convert(BaseViewHolder helper, MultipleItem multipleItem) {

        switch (helper.getItemViewType()) {
            case 1 :
                SaleOrderBean.ListBean listBean = (SaleOrderBean.ListBean) multipleItem.getData();
                helper.setText(R.id.tv_buyUserName, listBean.buyerName);
                helper.setText(R.id.tv_orderStatusName, listBean.orderHeaderStatusName);
                helper.setText(R.id.tv_headId, mOrderType.equals("10") ? "销售单号：" + listBean.orderHeaderId : "退单号：" + listBean.orderHeaderId);
                helper.setText(R.id.tv_types, listBean.goodsClass);
                helper.setText(R.id.tv_number, listBean.goodsQuantity);
                // Money goes through the rmb string resource, which is used as a format with the
                // amount as its argument.
                helper.setText(R.id.tv_total_money, mContext.getResources().getString(R.string.rmb, listBean.totalMoney));
                helper.setText(R.id.tv_time, listBean.orderTime);

                break;
            case 2 :
                SaleOrderBean.OrderListBean orderListBean = (SaleOrderBean.OrderListBean) multipleItem.getData();
                helper.setText(R.id.tv_order_id, mOrderType.equals("10") ? "子订单号：" + orderListBean.orderId : "子退单号：" + orderListBean.orderId);
                helper.setText(R.id.tv_orderStatusName, orderListBean.orderStatusName);
                helper.setText(R.id.tv_goodName, orderListBean.goodsInfo);
                helper.setText(R.id.tv_number, orderListBean.orderingQuantity);
                helper.setText(R.id.tv_money, mContext.getResources().getString(R.string.rmb, orderListBean.totalMoney));

                ImageView ivGood = helper.getView(R.id.iv_good);
                // The placeholder fills the image view until the goods image has loaded.
                Glide.with(mContext).load(orderListBean.goodsImagePath)
                        .apply(new RequestOptions().placeholder(R.mipmap.placeholder)).into(ivGood);

                break;
        }
    }



    public void  setOrderType(String orderType) {
        mOrderType = orderType;
    }
}
