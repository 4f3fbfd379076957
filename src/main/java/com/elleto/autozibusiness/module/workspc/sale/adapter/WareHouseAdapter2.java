/*
 * Lists the warehouses holding a goods, each with its available stock. The row whose wareHouseId
 * equals the id passed to setWareHouseId is drawn in color_3377FF and every other row in
 * color_737373.
 */
package com.elleto.autozibusiness.module.workspc.sale.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.module.workspc.sale.model.SecondOrderBean;

/**
 * The warehouses that stock a goods, with their available stock; the current one is highlighted.
 */
public class WareHouseAdapter2 extends BaseQuickAdapter<SecondOrderBean.GgcStockBean, BaseViewHolder> {

    /**
     * Null until setWareHouseId is called, and while it is null no row is highlighted.
     */
    private String mWareHouseId;

    public WareHouseAdapter2() {
        super(R.layout.item_ware_house);
    }

    public void setWareHouseId(String wareHouseId) {
        mWareHouseId = wareHouseId;
        // Redraws every row, because both the old and the new highlighted rows have to change
        // color.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, SecondOrderBean.GgcStockBean item) {
        // A row with a null wareHouseId is never highlighted; for example, with mWareHouseId "A",
        // a row "A" gets color_3377FF, while rows "B" and null get color_737373.
        int color = ContextCompat.getColor(mContext, item.wareHouseId != null && item.wareHouseId.equals(mWareHouseId)
                ? R.color.color_3377FF : R.color.color_737373);
        helper.setText(R.id.tv_name, item.wareHouseName);
        helper.setText(R.id.tv_stock, "可用库存：" + item.availableStock);
        helper.setTextColor(R.id.tv_name, color);
        helper.setTextColor(R.id.tv_stock, color);
    }
}
