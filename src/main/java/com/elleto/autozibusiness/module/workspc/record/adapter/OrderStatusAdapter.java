/*
 * Feeds a list of order-status filter rows: each row shows its bean's txt, tinted with the accent
 * colour when its adapter position equals mPosition and grey otherwise. setData rebuilds the rows
 * from two inputs: whether the list is the head variant, and whether the order type is "10".
 * setPosition only stores the index, so rows recolour when they are next bound.
 */
package com.elleto.autozibusiness.module.workspc.record.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.module.workspc.record.model.OrderStatusBean;

public class OrderStatusAdapter extends BaseQuickAdapter<OrderStatusBean, BaseViewHolder> {

    /**
     * Index of the highlighted row; it starts at 0, so the first entry is highlighted until
     * setPosition is called.
     */
    private int mPosition;

    public OrderStatusAdapter() {
        super(R.layout.item_order_status);
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderStatusBean item) {
        helper.setText(R.id.tv_status, item.txt);
        helper.setTextColor(R.id.tv_status, mPosition == helper.getAdapterPosition() ? ContextCompat.getColor(mContext, R.color.colorAccent) : ContextCompat.getColor(mContext, R.color.color_737373));
    }

    public void setData(boolean isHead, String orderType) {
        // Clearing and notifying first makes the list drop every old row; each addData call then
        // reports its own insertion.
        mData.clear();
        notifyDataSetChanged();
        // Row counts: non-head with type "10" gives 7 rows and other non-head types 6; head with
        // "10" gives 6 and other head types 5. Every variant starts with an entry whose code is
        // empty, and orderType must be non-null because equals is called on it.
        if (!isHead) {
            if (orderType.equals("10")) {
                addData(new OrderStatusBean("", "全部"));
                addData(new OrderStatusBean("106", "待付款"));
                addData(new OrderStatusBean("110", "待审核"));
                addData(new OrderStatusBean("120", "待发货"));
                addData(new OrderStatusBean("150", "已发货"));
                addData(new OrderStatusBean("301", "已完成"));
                addData(new OrderStatusBean("305", "已取消"));
            } else {
                addData(new OrderStatusBean("", "全部"));
                addData(new OrderStatusBean("210", "待审核"));
                addData(new OrderStatusBean("220", "待交货"));
                addData(new OrderStatusBean("230", "已交货"));
                addData(new OrderStatusBean("301", "已完成"));
                addData(new OrderStatusBean("305", "已取消"));
            }
        } else {
            addData(new OrderStatusBean("", "全部"));
            if (orderType.equals("10")) {
                addData(new OrderStatusBean("106", "待付款"));
            }
            addData(new OrderStatusBean("110", "待审核"));
            addData(new OrderStatusBean("120", "处理中"));
            addData(new OrderStatusBean("300", "已完成"));
            addData(new OrderStatusBean("305", "已取消"));
        }
    }
}
