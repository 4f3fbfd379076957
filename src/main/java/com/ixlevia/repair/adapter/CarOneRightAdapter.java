/*
 * Shows CarBrandList series entries by seriesName in the same row layout as the brand list, always
 * with the same look. The text is always normal color, line1 is hidden, line2 is shown and the
 * background is white; the item's state does not change it.
 */
package com.ixlevia.repair.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlevia.repair.model.CarLogoOneBean;
import com.elleto.b2bautozimall.R;

public class CarOneRightAdapter extends BaseQuickAdapter<CarLogoOneBean.CarBrandList, BaseViewHolder> {
    public CarOneRightAdapter() {
        super(R.layout.mall_adapter_car_one);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarLogoOneBean.CarBrandList item) {
        helper.setText(R.id.tv_brand, item.seriesName)
                .setTextColor(R.id.tv_brand,mContext.getResources().getColor(R.color.text_normal))
                .setVisible(R.id.line1, false)
                .setGone(R.id.line2, true)
                .setBackgroundColor(R.id.layout_foot,mContext.getResources().getColor(R.color.white));
    }
}
