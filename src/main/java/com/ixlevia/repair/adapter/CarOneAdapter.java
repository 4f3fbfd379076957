/*
 * Shows brand items as rows in mall_adapter_car_one, with carBrandName as the text. A selected
 * item gets orange text, a visible line1 and a white background. An unselected item gets normal
 * text, a hidden line1 and the app background color.
 */
package com.ixlevia.repair.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlevia.repair.model.CarLogoOneBean;
import com.elleto.b2bautozimall.R;

public class CarOneAdapter extends BaseQuickAdapter<CarLogoOneBean, BaseViewHolder> {
    public CarOneAdapter() {
        super(R.layout.mall_adapter_car_one);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarLogoOneBean item) {
        // setGone with false removes line2 from the layout for every brand row, while setVisible
        // only hides line1 and keeps its space.
        helper.setText(R.id.tv_brand, item.carBrandName)
                .setTextColor(R.id.tv_brand, item.selected ? mContext.getResources().getColor(R.color.orange_ff5534) : mContext.getResources().getColor(R.color.text_normal))
                .setVisible(R.id.line1, item.selected)
                .setGone(R.id.line2, false)
                .setBackgroundColor(R.id.layout_foot, item.selected ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.app_bg));
    }
}
