/*
 * Binds each part category to a grid cell. The cell shows the name and uses an orange border and
 * red text when the item's isSelected flag is set, and a gray border and normal text when it is
 * not.
 */
package com.wellalix.adapter;

import com.wellalix.model.PartsListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elleto.b2bautozimall.R;

import java.util.ArrayList;

public class InquiryCateAdapter extends BaseQuickAdapter<PartsListBean.PartsBean, BaseViewHolder> {

    public InquiryCateAdapter(ArrayList<PartsListBean.PartsBean> data) {
        super(R.layout.mall_bottom_inquiry_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartsListBean.PartsBean item) {
        // Background and text colour are set on every bind, so recycled cells never keep the old
        // selection look.
        helper.setText(R.id.tv_cate, item.name)
                .setBackgroundRes(R.id.tv_cate, item.isSelected ? R.drawable.rect_radius_border_orange : R.drawable.rect_radius_border_gray)
                .setTextColor(R.id.tv_cate, item.isSelected ? mContext.getResources().getColor(R.color.bg_button_red_normal) : mContext.getResources().getColor(R.color.text_normal));
    }
}
