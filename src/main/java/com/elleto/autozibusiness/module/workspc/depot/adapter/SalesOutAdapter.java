/*
 * Binds sales-out rows into the same item layout as the purchase-return list, showing the order
 * address and relabeling the action button as ship.
 */
package com.elleto.autozibusiness.module.workspc.depot.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.module.workspc.depot.model.SalesOutBean;

public class SalesOutAdapter extends BaseQuickAdapter<SalesOutBean.ListBean, BaseViewHolder> {

    public SalesOutAdapter() {
        super(R.layout.item_purchase_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, SalesOutBean.ListBean item) {
        helper.setText(R.id.tv_buyUserName, item.buyerName);

        helper.setGone(R.id.layout_address, true);
        helper.setText(R.id.tv_address, item.orderAddress);

        helper.setText(R.id.tv_connector, item.connector + " " + item.mobile);
        helper.setText(R.id.tv_salesNum, item.salesNum+ "");
        helper.setText(R.id.tv_goods_num, item.quantityNum + "");
        helper.setText(R.id.tv_receive, "发货");
        // Only the ship button is made clickable per row, and its taps reach the adapter's child
        // click listener.
        helper.addOnClickListener(R.id.tv_receive);
    }
}
