/*
 * Binds warehouse rows that show each warehouse name, with a dot indicator visible only when the
 * status is exactly "Y".
 */
package com.elleto.autozibusiness.module.workspc.depot.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.module.workspc.depot.model.WareHouseBean;

public class WareHouseAdapter extends BaseQuickAdapter<WareHouseBean.ListBean, BaseViewHolder> {

    public WareHouseAdapter() {
        super(R.layout.item_ware_house_ggc);
    }

    @Override
    protected void convert(BaseViewHolder helper, WareHouseBean.ListBean item) {
        helper.setText(R.id.tv_ware_house, item.wareHouseName);
        // Calling equals on the literal keeps the dot hidden for a null status instead of
        // throwing.
        helper.setGone(R.id.iv_dot, "Y".equals(item.status));
    }
}
