/*
 * Builds a fixed five-row list of time-range filters at construction and tints the row at
 * mPosition with the accent colour, the rest grey. setPosition moves the highlight and redraws
 * every row, and the first row is highlighted until then.
 */
package com.elleto.autozibusiness.module.workspc.record.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.module.workspc.record.model.OrderTimeBean;
import com.elleto.autozibusiness.utils.TimeUtils;

public class OrderTimeAdapter extends BaseQuickAdapter<OrderTimeBean, BaseViewHolder> {

    private int mPosition;

    public OrderTimeAdapter() {
        super(R.layout.item_order_time);
        addData(new OrderTimeBean("最近三个月", "s001"));
        addData(new OrderTimeBean("今年内", "s002"));
        // Integer.valueOf parses the year string from TimeUtils, and the subtraction runs before
        // the string concatenation, so a year Y yields the label Y-1 followed by 年.
        addData(new OrderTimeBean(Integer.valueOf(TimeUtils.getYear()) - 1 + "年", "s003"));
        addData(new OrderTimeBean(Integer.valueOf(TimeUtils.getYear()) - 2 + "年", "s004"));
        // Uses the same Y-2 as the row above; only the suffix differs.
        addData(new OrderTimeBean(Integer.valueOf(TimeUtils.getYear()) - 2 + "年以前", "s005"));
    }

    public void setPosition(int position) {
        mPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderTimeBean item) {
        helper.setText(R.id.tv_time, item.name);
        helper.setTextColor(R.id.tv_time, mPosition == helper.getAdapterPosition() ? ContextCompat.getColor(mContext, R.color.colorAccent) : ContextCompat.getColor(mContext, R.color.color_737373));
    }
}
