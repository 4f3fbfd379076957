/*
 * Binds time-range choices into a popup list, one adapter_pop_window row per TimeAreaBean.
 */
package com.elleto.autozibusiness.module.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.module.home.model.TimeAreaBean;

import java.util.List;

public class PopupAdapter extends BaseQuickAdapter<TimeAreaBean, BaseViewHolder> {

    public PopupAdapter(@Nullable List<TimeAreaBean> data) {
        super(R.layout.adapter_pop_window, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeAreaBean item) {
        helper.setText(R.id.tv_time_name, item.name);
        // A selected item is drawn in the accent color and others in the normal text color.
        // Because isSelected is read on each bind, a changed flag shows only after the row is
        // rebound.
        helper.setTextColor(R.id.tv_time_name, item.isSelected
                ? mContext.getResources().getColor(R.color.color_FF532B)
                : mContext.getResources().getColor(R.color.text_normal));
    }
}
