/*
 * Puts each year string, unchanged, into tv_year of a mall_adapter_car_year row.
 */
package com.ixlevia.repair.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elleto.b2bautozimall.R;

public class CarYearAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CarYearAdapter() {
        super(R.layout.mall_adapter_car_year);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_year,item);
    }
}
