/*
 * Binds an order detail list with one header row (type 1) and goods rows of type 2 or 3, which
 * share a layout. Each branch casts item.getData() to a SecondOrderBean nested type, so an item's
 * type must match the bean it wraps. Labels choose sale or return wording by comparing "10" to
 * orderType; since the literal is the receiver, an unset or null orderType falls to the return
 * wording instead of throwing. Goods rows register a click on layout_item, which reaches the
 * adapter's child-click listener.
 */
package com.elleto.autozibusiness.module.workspc.record.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.module.base.MultipleItem;
import com.elleto.autozibusiness.module.workspc.sale.model.SecondOrderBean;

public class RecordOrderDetailAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {
    /**
     * Read each time a row is bound, so a new value from setOrderType shows only on rows bound
     * afterwards.
     */
    private String orderType;

    public RecordOrderDetailAdapter() {
        super(null);
        // Types 2 and 3 inflate the same goods layout; they differ only in which money field fills
        // the price text.
        addItemType(1, R.layout.item_sale_order_detail_header);
        addItemType(2, R.layout.item_sale_order_good);
        addItemType(3, R.layout.item_sale_order_good);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        switch (helper.getItemViewType()) {
            case 1:
                SecondOrderBean.ListBean data = (SecondOrderBean.ListBean) item.getData();
                helper.setText(R.id.tv_buyUserName, data.buyerName);

                helper.setText(R.id.tv_headId, ("10".equals(orderType) ? "销售单号：" : "退单号：") + data.orderHeaderId);

                helper.setText(R.id.tv_time, ("10".equals(orderType) ? "下单时间：" : "申请时间：") + data.orderTime);

                // Only accountsDue and totalMoney go through the rmb format; advancesReceived and
                // accountsPrice are set as they are.
                helper.setText(R.id.tv_accountsDue, mContext.getResources().getString(R.string.rmb, data.accountsDue));

                helper.setText(R.id.tv_advancesReceived, data.advancesReceived);

                helper.setText(R.id.tv_accountsPrice, data.accountsPrice);

                helper.setText(R.id.tv_txt, "10".equals(orderType)?"订单总金额：":"退单总金额：");

                helper.setText(R.id.tv_total_money, mContext.getResources().getString(R.string.rmb, data.totalMoney));

                helper.setText(R.id.tv_ware_house, data.defaultWarehouse);

                // setGone with false makes the warehouse section gone on every header bind.
                helper.setGone(R.id.layout_warehouse, false);
                break;
            case 2:
                SecondOrderBean.OrderListBean orderBean = (SecondOrderBean.OrderListBean) item.getData();
                helper.setText(R.id.tv_order_id, ("10".equals(orderType)? "子订单号：":"子退单号：")+orderBean.orderId);
                helper.setText(R.id.tv_orderStatusName, orderBean.orderStatusName);
                helper.setText(R.id.tv_goodName, orderBean.goodsInfo);
                helper.setText(R.id.tv_number, orderBean.orderingQuantity);
                helper.setText(R.id.tv_money, mContext.getResources().getString(R.string.rmb, orderBean.totalMoney));
                ImageView good = helper.getView(R.id.iv_good);
                Glide.with(mContext)
                        .load(orderBean.goodsImagePath)
                        .apply(new RequestOptions().placeholder(R.mipmap.placeholder))
                        .into(good);
                // A tap on layout_item is reported through the adapter's child-click listener with
                // this row's position.
                helper.addOnClickListener(R.id.layout_item);
                break;
            case 3:
                SecondOrderBean.OrderListBean orderRefuseBean = (SecondOrderBean.OrderListBean) item.getData();
                helper.setText(R.id.tv_order_id, ("10".equals(orderType)?"子订单号：":"子退单号：")+orderRefuseBean.orderId);
                helper.setText(R.id.tv_orderStatusName, orderRefuseBean.orderStatusName);
                helper.setText(R.id.tv_goodName, orderRefuseBean.goodsInfo);
                helper.setText(R.id.tv_number, orderRefuseBean.orderingQuantity);
                // Unlike type 2, the money text here shows unitPrice rather than totalMoney.
                helper.setText(R.id.tv_money, mContext.getResources().getString(R.string.rmb, orderRefuseBean.unitPrice));
                ImageView goodR = helper.getView(R.id.iv_good);
                Glide.with(mContext)
                        .load(orderRefuseBean.goodsImagePath)
                        .apply(new RequestOptions().placeholder(R.mipmap.placeholder))
                        .into(goodR);
                helper.addOnClickListener(R.id.layout_item);
                break;

        }
    }

    public void setOrderType(String mOrderType){
        orderType = mOrderType;
    }
}
