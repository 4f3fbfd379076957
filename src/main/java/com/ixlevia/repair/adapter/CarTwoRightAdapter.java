/*
 * Shows CarModelList entries by modelName in the shared row layout, with the same look for every
 * item. The text is normal color, line1 is hidden, line2 is shown and the background is white; no
 * selection state is read.
 */
package com.ixlevia.repair.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlevia.repair.model.CarModelBean;
import com.elleto.b2bautozimall.R;

public class CarTwoRightAdapter extends BaseQuickAdapter<CarModelBean.CarModelList, BaseViewHolder> {
    public CarTwoRightAdapter() {
        super(R.layout.mall_adapter_car_one);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarModelBean.CarModelList item) {
        helper.setText(R.id.tv_brand, item.modelName)
                .setTextColor(R.id.tv_brand,mContext.getResources().getColor(R.color.text_normal))
                .setVisible(R.id.line1, false)
                .setGone(R.id.line2, true)
                .setBackgroundColor(R.id.layout_foot,mContext.getResources().getColor(R.color.white));
    }
}
