/*
 * Fills each inquiry row of R.layout.item_inquiry from one AskOrder and shows or hides its two
 * action buttons by a single order type shared by all rows.
 */
package com.elleto.autozibusiness.module.askorder.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.module.askorder.model.AskOrderBean;

/**
 * Inquiry rows. Order type "0" (to quote) shows the 驳回 and 报价 buttons; other types only open
 * the inquiry (tv_askorder_info).
 */
public class InquiryAdapter extends BaseQuickAdapter<AskOrderBean.AskOrder, BaseViewHolder> {

    private String mOrderType = "0";

    public InquiryAdapter() {
        super(R.layout.item_inquiry);
    }

    /**
     * Affects only rows bound after the call; rows already on screen change when they are rebound.
     */
    public void setOrderType(String orderType) {
        mOrderType = orderType;
    }

    @Override
    protected void convert(BaseViewHolder helper, AskOrderBean.AskOrder item) {
        helper.setText(R.id.tv_party_name, item.partyName);
        helper.setText(R.id.tv_status, item.statusName);
        helper.setText(R.id.tv_car_model, item.carModelName);
        // A null vin shows only the prefix, not the word null.
        helper.setText(R.id.tv_vin, "VIN：" + (item.vin == null ? "" : item.vin));
        helper.setText(R.id.tv_time, item.createTime);
        boolean toQuote = "0".equals(mOrderType);
        // A true toQuote makes the view visible and false sets it GONE; a null order type counts
        // as false.
        helper.setGone(R.id.tv_refuse, toQuote);
        helper.setGone(R.id.tv_askorder, toQuote);
        helper.addOnClickListener(R.id.tv_refuse);
        helper.addOnClickListener(R.id.tv_askorder);
        helper.addOnClickListener(R.id.tv_askorder_info);
    }
}
