/*
 * BaseQuickAdapter that shows each seller's name and reflects its isSelected flag through the
 * select icon's selected state.
 */
package jyj.home.inquiry.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elleto.b2bautozimall.R;

import jyj.home.inquiry.model.SellerBean;

/**
 * 询价可选供应商：名称和选中状态。
 */
public class JyjInquirySellerAdapter extends BaseQuickAdapter<SellerBean.Seller, BaseViewHolder> {

    public JyjInquirySellerAdapter() {
        super(R.layout.jyj_inquiry_seller_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SellerBean.Seller item) {
        helper.setText(R.id.tv_seller_name, item.name);
        // The selection lives on the Seller object, so a changed flag shows only after the item is
        // bound again.
        helper.getView(R.id.iv_seller_select).setSelected(item.isSelected);
    }
}
