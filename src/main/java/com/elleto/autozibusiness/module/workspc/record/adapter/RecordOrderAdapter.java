/*
 * Binds a mixed list of order header rows (view type 1) and goods rows (view type 2) from
 * MultipleItem wrappers. convert picks the branch from the view type and casts item.getData() to
 * the matching SaleOrderBean nested type, so each item's type must agree with the bean it carries
 * or the cast fails. Order-number labels switch between sale and return wording by mOrderType,
 * which must be set through setOrderType before any row is bound.
 */
package com.elleto.autozibusiness.module.workspc.record.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.module.base.MultipleItem;
import com.elleto.autozibusiness.module.workspc.sale.model.SaleOrderBean;

public class RecordOrderAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {

    private String mOrderType;

    /**
     * No initial list is passed; the two addItemType calls register which layout each view type
     * inflates.
     */
    public RecordOrderAdapter() {
        super(null);
        addItemType(1, R.layout.item_record_order);
        addItemType(2, R.layout.item_sale_order_good);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        switch (helper.getItemViewType()) {
            case 1:
                SaleOrderBean.ListBean data = (SaleOrderBean.ListBean) item.getData();
                helper.setText(R.id.tv_buyUserName, data.buyerName);
                helper.setText(R.id.tv_orderStatusName, data.orderHeaderStatusName);
                // mOrderType.equals is called directly, so a null order type fails here; "10"
                // selects the sale label and any other value the return label.
                helper.setText(R.id.tv_headId, (mOrderType.equals("10") ? "销售单号：" : "退单号：")+data.orderHeaderId);
                helper.setText(R.id.tv_types, data.goodsClass);
                helper.setText(R.id.tv_number, data.goodsQuantity);
                // The amount is passed as the format argument of the rmb string resource rather
                // than shown raw.
                helper.setText(R.id.tv_total_money, mContext.getResources().getString(R.string.rmb, data.totalMoney));
                helper.setText(R.id.tv_time, data.orderTime);
                break;
            case 2:
                SaleOrderBean.OrderListBean orderBean = (SaleOrderBean.OrderListBean) item.getData();
                helper.setText(R.id.tv_order_id, (mOrderType.equals("10")? "子订单号：":"子退单号：")+orderBean.orderId);
                helper.setText(R.id.tv_orderStatusName, orderBean.orderStatusName);
                helper.setText(R.id.tv_goodName, orderBean.goodsInfo);
                helper.setText(R.id.tv_number, orderBean.orderingQuantity);
                helper.setText(R.id.tv_money, mContext.getResources().getString(R.string.rmb, orderBean.totalMoney));
                ImageView iv_good = helper.getView(R.id.iv_good);
                Glide.with(mContext)
                        .load(orderBean.goodsImagePath)
                        .apply(new RequestOptions().placeholder(R.mipmap.placeholder))
                        .into(iv_good);
                break;
        }
    }

    public void setOrderType(String orderType){
        mOrderType = orderType;
    }
}
