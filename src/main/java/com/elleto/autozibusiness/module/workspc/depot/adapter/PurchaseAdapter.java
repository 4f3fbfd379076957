/*
 * Binds purchase-return rows into the purchase-order item layout, relabeling its count fields for
 * returns and hiding the address block.
 */
package com.elleto.autozibusiness.module.workspc.depot.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.module.workspc.depot.model.PurchaseInBean;

public class PurchaseAdapter extends BaseQuickAdapter<PurchaseInBean.ListBean, BaseViewHolder> {

    public PurchaseAdapter() {
        super(R.layout.item_purchase_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseInBean.ListBean item) {
        helper.setText(R.id.tv_buyUserName, item.buyerName);
        helper.setText(R.id.tv_connector, item.connector + " " + item.mobile);
        helper.setGone(R.id.layout_address, false);

        helper.setText(R.id.tv_salesNum_txt, "退单数量：");
        helper.setText(R.id.tv_goods_num_txt, "退货数：");
        helper.setText(R.id.tv_salesNum, item.salesNum + "");
        helper.setText(R.id.tv_goods_num, item.quantityNum + "");

        // Taps on the receive button go to the adapter's child click listener, so the hosting
        // screen decides what receiving does.
        helper.addOnClickListener(R.id.tv_receive);

    }
}
