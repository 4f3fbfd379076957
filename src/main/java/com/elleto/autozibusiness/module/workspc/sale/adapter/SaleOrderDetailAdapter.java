/*
 * Binds the rows of a sale or return order detail screen, all built from SecondOrderBean: type 1
 * is the order header, type 2 an editable goods line and type 3 a read-only goods line. Type 2
 * rows hold the interactive state. Their checkbox, edit area, warehouse and payment parts show or
 * hide according to the order type and the line's status and flags. An EditText on each type 2 row
 * writes a shipping count into that line's operateCount. Taps on child views are only registered
 * here and reach whatever child-click listener is set on the adapter.
 */
package com.elleto.autozibusiness.module.workspc.sale.adapter;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import base.lib.util.ToastUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.module.base.MultipleItem;
import com.elleto.autozibusiness.module.workspc.sale.model.SecondOrderBean;

public class SaleOrderDetailAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {

    /**
     * Compared with "10".equals, so a null value takes the return wording instead of throwing.
     */
    private String orderType;

    public SaleOrderDetailAdapter() {
        super(null);
        addItemType(1, R.layout.item_sale_order_detail_header);
        addItemType(2, R.layout.item_sale_order_detail_part);
        addItemType(3, R.layout.item_sale_order_good);
    }


    @Override
    protected void convert(BaseViewHolder helper, MultipleItem multipleItem) {
        switch (helper.getItemViewType()) {
            case 1:
                SecondOrderBean.ListBean listBean = (SecondOrderBean.ListBean) multipleItem.getData();
                helper.setText(R.id.tv_buyUserName, listBean.buyerName);
                helper.setText(R.id.tv_headId, "10".equals(orderType) ? "销售单号：" + listBean.orderHeaderId :
                        "退单号：" + listBean.orderHeaderId);
                helper.setText(R.id.tv_time, "10".equals(orderType) ? "下单时间：" + listBean.orderTime :
                        "申请时间：" + listBean.orderTime);
                helper.setText(R.id.tv_accountsDue, mContext.getResources().getString(R.string.rmb, listBean.accountsDue));
                helper.setText(R.id.tv_advancesReceived, listBean.advancesReceived);
                helper.setText(R.id.tv_accountsPrice, listBean.accountsPrice);
                helper.setText(R.id.tv_txt, "10".equals(orderType) ? "订单总金额：" : "退单总金额：");
                helper.setText(R.id.tv_total_money, mContext.getResources().getString(R.string.rmb, listBean.totalMoney));
                helper.setText(R.id.tv_ware_house, listBean.defaultWarehouse);
                // setGone takes a visibility flag, not a gone flag: false hides the header's
                // warehouse block and true would show it.
                helper.setGone(R.id.layout_warehouse, false);
                helper.addOnClickListener(R.id.tv_ware_house);
                break;
            case 3:
                SecondOrderBean.OrderListBean orderBean = (SecondOrderBean.OrderListBean) multipleItem.getData();
                helper.setText(R.id.tv_order_id, "子订单号" + orderBean.orderId);
                helper.setText(R.id.tv_orderStatusName, orderBean.orderStatusName);
                helper.setText(R.id.tv_goodName, orderBean.goodsInfos);
                helper.setText(R.id.tv_number, orderBean.orderingQuantity);
                helper.setText(R.id.tv_money, mContext.getResources().getString(R.string.rmb, orderBean.totalMoney));
                ImageView good = helper.getView(R.id.iv_good);
                Glide.with(mContext).load(orderBean.goodsImagePath)
                        .apply(new RequestOptions().placeholder(R.mipmap.placeholder)).into(good);
                break;
            case 2:
                SecondOrderBean.OrderListBean orderListBean = (SecondOrderBean.OrderListBean) multipleItem.getData();
                helper.setText(R.id.tv_supplier_name, "10".equals(orderType) ? "子订单号：" + orderListBean.orderId :
                        "子退单号：" + orderListBean.orderId);
                helper.setText(R.id.tv_status, orderListBean.orderStatusName);
                helper.setText(R.id.tv_good, orderListBean.goodsInfo);
                helper.setText(R.id.tv_amount, orderListBean.orderingQuantity);
                helper.setText(R.id.tv_price, mContext.getResources().getString(R.string.rmb, orderListBean.unitPrice));

                helper.setText(R.id.tv_ware_house1, orderListBean.defaultWarehouse);
                // Reads only the first stock entry, so every type 2 line needs a non-empty
                // stockList or binding throws.
                helper.setText(R.id.tv_available, "可用库存：" + orderListBean.stockList.get(0).availableStock);
                helper.setText(R.id.tv_pay_type, orderListBean.settleTypeStr);
                helper.setText(R.id.tv_pay_status, orderListBean.payStatusStr);
                // The payment type block and divider show only for sales orders ("10").
                helper.setGone(R.id.layout_pay_type, "10".equals(orderType));
                helper.setGone(R.id.line, "10".equals(orderType));
                // The tick is redrawn from isChecked on every bind, so a recycled view never keeps
                // another row's state.
                if (orderListBean.isChecked) {
                    ((ImageView) helper.getView(R.id.iv_checked)).setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_select));
                } else {
                    ((ImageView) helper.getView(R.id.iv_checked)).setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_select_gray));
                }
                ImageView ivGood = helper.getView(R.id.iv_good);
                Glide.with(mContext).load(orderListBean.goodsImagePath)
                        .apply(new RequestOptions().placeholder(R.mipmap.placeholder)).into(ivGood);
                // These ids are registered so that taps on them reach the adapter's child-click
                // listener together with this row's position.
                helper.addOnClickListener(R.id.tv_minus);
                helper.addOnClickListener(R.id.iv_checked);
                helper.addOnClickListener(R.id.tv_plus);
                helper.addOnClickListener(R.id.tv_refuse);
                helper.addOnClickListener(R.id.tv_agree);
                helper.addOnClickListener(R.id.layout_header);
                helper.addOnClickListener(R.id.layout_good);

                //是否可选择仓库
                if ("10".equals(orderType)) {
                    // Sales orders always show the warehouse picker; return lines show it only
                    // when returnOrderChangeWarehouse is set.
                    helper.setGone(R.id.layout_ware_house1, true);
                } else {
                    helper.setGone(R.id.layout_ware_house1, orderListBean.returnOrderChangeWarehouse);
                }
                helper.addOnClickListener(R.id.layout_ware_house1);
                // The edit block appears only for statuses "110" and "210"; the checkbox follows
                // the same rule, but only on selectAble lines.
                helper.setGone(R.id.layout_edit,"110".equals(orderListBean.orderStatus) || "210".equals(orderListBean.orderStatus));
                if (orderListBean.selectAble) {
                    helper.setVisible(R.id.iv_checked, "110".equals(orderListBean.orderStatus) || "210".equals(orderListBean.orderStatus));
                }else {
                    // setVisible false makes the checkbox invisible rather than gone, so it still
                    // takes its space in the row.
                    helper.setVisible(R.id.iv_checked, false);
                }

                helper.setGone(R.id.layout_number, "10".equals(orderType));


                // Created on every bind and closes over this row's orderListBean, which is why the
                // old watcher must be removed before the field is reused.
                TextWatcher watch = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Parses the typed count. "00" and the empty string become 0, and leading
                        // zeros are dropped while at least one digit is kept, so "007" gives 7 and
                        // "000" gives 0.
                        String num = s.toString();
                        if ("00".equals(num)) {
                            num = "0";
                        }
                        if (TextUtils.isEmpty(num)) {
                            orderListBean.operateCount = 0;
                        } else if (num.length() > 1 && num.startsWith("0")) {
                            orderListBean.operateCount = Integer.valueOf(num.replaceFirst("^0+(?=.)", "")); // S7: strip leading zeros only
                        } else {
                            orderListBean.operateCount = Integer.valueOf(num);
                        }

                        // Caps the count at the smaller of ordering quantity and available stock,
                        // with a toast naming the limit that was hit. Example: ordering 5, stock
                        // 3, typed 4 gives 3 with the stock message; ordering 2, stock 8, typed 5
                        // gives 2 with the ordering message. When ordering quantity and stock are
                        // equal, the ordering branch applies.
                        boolean capped = false;
                        if (Integer.valueOf(orderListBean.orderingQuantity) > Integer.valueOf(orderListBean.availableStock)) {
                            if (orderListBean.operateCount > Integer.valueOf(orderListBean.availableStock)) {
                                ToastUtils.showToast("发货数量不能大于库存量");
                                orderListBean.operateCount = Integer.valueOf(orderListBean.availableStock);
                                capped = true;
                            }
                        } else {
                            if (orderListBean.operateCount > Integer.valueOf(orderListBean.orderingQuantity)) {
                                ToastUtils.showToast("发货数量不能大于订货量");
                                orderListBean.operateCount = Integer.valueOf(orderListBean.orderingQuantity);
                                capped = true;
                            }
                        }

                        // The refresh is posted rather than called inline, so it doesn't run while
                        // RecyclerView is mid-layout. Only a capped count is rebound, so the field
                        // shows it.
                        if (capped) {
                            // new Handler() binds to the current thread's looper, which is the
                            // main thread where text watchers run.
                            Handler handle = new Handler();
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    // The layout position counts header views, so subtracting
                                    // getHeaderLayoutCount gives the data index that
                                    // notifyItemChanged expects. The position is read when the
                                    // runnable runs, not when the text changed.
                                    notifyItemChanged(helper.getLayoutPosition() - getHeaderLayoutCount());
                                }
                            };
                            handle.post(runnable);
                        }
                    }
                };

                EditText etNumber = helper.getView(R.id.tv_number);
                // S8: no setText here, before the old watcher is removed
                // A recycled view still holds the previous row's watcher in its tag. Removing it
                // keeps setText from writing into another row's bean.
                if (etNumber.getTag() instanceof TextWatcher) {
                    etNumber.removeTextChangedListener((TextWatcher) etNumber.getTag());
                }
                // The text is set after the old watcher is gone and before the new one is added,
                // so this write triggers no watcher, and no toast or capping runs during binding.
                etNumber.setText("" + orderListBean.operateCount);
                // Puts the cursor after the last digit.
                etNumber.setSelection(("" + orderListBean.operateCount).length());
                etNumber.addTextChangedListener(watch);
                // Stores the watcher in the tag so the next bind of this recycled view can find it
                // and remove it.
                etNumber.setTag(watch);
                // Editing is allowed only when changeConfirmQuantityFlag is set; the watcher stays
                // attached either way.
                etNumber.setEnabled(orderListBean.changeConfirmQuantityFlag);
                break;
        }
    }


   /**
    * Read on every bind, so it should be set before data arrives; a later change affects only rows
    * bound afterwards.
    */
   public void setOrderType(String orderType){
        this.orderType = orderType;
    }

}
