/*
 * Binds part-category tags, showing each name and styling it as selected or unselected from the
 * item's isSelected flag.
 */
package com.daltatix.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltatix.home.model.HomeBean;
import com.elleto.b2bautozimall.R;

public class PartTagAdapter extends BaseQuickAdapter<HomeBean.PartCategory, BaseViewHolder> {

    public PartTagAdapter() {
        super(R.layout.mall_adapter_part_tag);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.PartCategory item) {
        helper.setText(R.id.tv_tag, item.name);
        // Both branches set the background and the text colour, so a recycled tag never keeps an
        // earlier selected style.
        if (item.isSelected) {
            helper.setBackgroundRes(R.id.tv_tag, R.drawable.shape_tag);
            helper.setTextColor(R.id.tv_tag, mContext.getResources().getColor(R.color.color_FF532B));
        } else {
            helper.setBackgroundColor(R.id.tv_tag, mContext.getResources().getColor(R.color.app_bg));
            helper.setTextColor(R.id.tv_tag, mContext.getResources().getColor(R.color.text_normal));
        }
    }
}
