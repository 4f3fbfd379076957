/*
 * Renders four kinds of stock detail rows in one list, choosing layout and binding from the item
 * type: types 1 and 2 use the inbound layout, types 3 and 4 the outbound one. Each case casts the
 * item's data to its own bean, builds a goods title, fills quantities and money, and shows or
 * hides shared views for that type. Check icons and action buttons report taps through child click
 * listeners. Type 2 also lets the normal-goods count be typed in place through a text watcher that
 * writes straight into the bean and keeps the damaged count in step.
 */
package com.elleto.autozibusiness.module.workspc.depot.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import base.lib.util.ToastUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.module.base.MultipleItem;
import com.elleto.autozibusiness.module.workspc.depot.model.PurchaseInDetailBean;
import com.elleto.autozibusiness.module.workspc.depot.model.PurchaseOutDetailBean;
import com.elleto.autozibusiness.module.workspc.depot.model.SalesInDetailBean;
import com.elleto.autozibusiness.module.workspc.depot.model.SalesOutDetailBean;

import java.util.List;

public class StorageDatailAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {

    public StorageDatailAdapter(List<MultipleItem> data) {
        super(data);
        // Types 1 and 2 share a layout, as do 3 and 4, so a recycled view may still carry the
        // visibility set for the other type; that is why each case sets views such as the supplier
        // name shown or hidden explicitly.
        addItemType(1, R.layout.item_in_storage_detail);
        addItemType(2, R.layout.item_in_storage_detail);
        addItemType(3, R.layout.item_out_storage_detail);
        addItemType(4, R.layout.item_out_storage_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        switch (helper.getItemViewType()) {
            case 1:
                // The data must be of the bean class matching the item type, or this cast throws
                // ClassCastException.
                SalesInDetailBean.ListBean data = (SalesInDetailBean.ListBean) item.getData();
                helper.setText(R.id.tv_salesOrderId, "子订单号：" + data.salesOrderId);
                helper.setText(R.id.tv_time, "下单时间：" + data.createDate);
                helper.setText(R.id.tv_supplier_name, data.supplierName);

                helper.setGone(R.id.tv_supplier_name, true);
                // With goodsType 30 the title is brand, quality in parentheses, name and oe;
                // otherwise it is brand, name, style and serial number. Empty parts are dropped
                // together with their leading space, so brand "A", quality "Q", name "N" and an
                // empty oe give "A (Q) N".
                if (data.goodsType == 30) {
                    helper.setText(R.id.tv_good_name, (TextUtils.isEmpty(data.brandName) ? "" : data.brandName)
                            + (TextUtils.isEmpty(data.goodsQuality) ? "" : " (" + data.goodsQuality + ")")
                            + (TextUtils.isEmpty(data.goodsName) ? "" : " " + data.goodsName)
                            + (TextUtils.isEmpty(data.oe) ? "" : " " + data.oe));
                } else {
                    helper.setText(R.id.tv_good_name, (TextUtils.isEmpty(data.brandName) ? "" : data.brandName)
                            + (TextUtils.isEmpty(data.goodsName) ? "" : " " + data.goodsName)
                            + (TextUtils.isEmpty(data.goodsStyle) ? "" : " " + data.goodsStyle)
                            + (TextUtils.isEmpty(data.serialNumber) ? "" : " " + data.serialNumber));
                }
                helper.setTextColor(R.id.tv_good_name, mContext.getResources().getColor(R.color.color_737373));
                helper.setText(R.id.tv_txt, "发货量：");
                helper.setText(R.id.tv_orderingQuantity, data.orderingQuantity + "");
                // The money value is formatted through the rmb string resource with totalMoney as
                // its argument.
                helper.setText(R.id.tv_total_money, mContext.getResources().getString(R.string.rmb, data.totalMoney));
                helper.setGone(R.id.layout_number, false);

                // The check icon is drawn from isChecked on every bind, so a click handler changes
                // the selection by updating the bean and refreshing the row.
                helper.setImageResource(R.id.iv_checked, data.isChecked ? R.mipmap.ic_select : R.mipmap.ic_select_gray);
                helper.addOnClickListener(R.id.iv_checked);
                helper.addOnClickListener(R.id.tv_receive);
                break;
            case 2:
                PurchaseInDetailBean.ListBean dataPur = (PurchaseInDetailBean.ListBean) item.getData();
                helper.setText(R.id.tv_salesOrderId, "子退单号：" + dataPur.orderId);
                helper.setText(R.id.tv_time, "申请时间：" + dataPur.orderingTime);

                helper.setGone(R.id.tv_supplier_name, false);
                if (dataPur.goodsType == 30) {
                    helper.setText(R.id.tv_good_name, (TextUtils.isEmpty(dataPur.brandName) ? "" : dataPur.brandName)
                            + (TextUtils.isEmpty(dataPur.goodsQuality) ? "" : " (" + dataPur.goodsQuality + ")")
                            + (TextUtils.isEmpty(dataPur.goodsName) ? "" : " " + dataPur.goodsName)
                            + (TextUtils.isEmpty(dataPur.oe) ? "" : " " + dataPur.oe));
                } else {
                    helper.setText(R.id.tv_good_name, (TextUtils.isEmpty(dataPur.brandName) ? "" : dataPur.brandName)
                            + (TextUtils.isEmpty(dataPur.goodsName) ? "" : " " + dataPur.goodsName)
                            + (TextUtils.isEmpty(dataPur.goodsStyle) ? "" : " " + dataPur.goodsStyle)
                            + (TextUtils.isEmpty(dataPur.serialNumber) ? "" : " " + dataPur.serialNumber));
                }
                helper.setText(R.id.tv_txt, "退货量：");
                helper.setText(R.id.tv_orderingQuantity, dataPur.orderingQuantity + "");
                helper.setText(R.id.tv_total_money, mContext.getResources().getString(R.string.rmb, dataPur.sumSalesMoney));
                helper.setGone(R.id.layout_number, false);

                // Damaged count is the returned quantity minus the normal count: 5 returned with 3
                // normal shows 2.
                helper.setText(R.id.tv_damage, (dataPur.orderingQuantity - dataPur.normal) + "");
                helper.setImageResource(R.id.iv_checked, dataPur.isChecked ? R.mipmap.ic_select : R.mipmap.ic_select_gray);
                helper.addOnClickListener(R.id.iv_checked);
                helper.addOnClickListener(R.id.tv_receive);
                // Minus and plus taps are only reported to the child click listener; nothing in
                // this adapter changes the count for them.
                helper.addOnClickListener(R.id.tv_minus);
                helper.addOnClickListener(R.id.tv_plus);

                // A new watcher is built on every bind and captures this row's bean and holder, so
                // typing writes the count into dataPur directly.
                TextWatcher textWatcherSal = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        String number = s.toString();
                        // Clearing the field counts as zero normal items, which makes the damaged
                        // count equal to the returned quantity.
                        if (TextUtils.isEmpty(number)) {
                            dataPur.normal = 0;
                        } else {
                            if(number.length()>1&&number.startsWith("0")){
                                // strip leading zeros only, keeping a single "0"
                                dataPur.normal = Integer.valueOf(number.replaceFirst("^0+(?=.)",""));
                            }else {
                                dataPur.normal = Integer.valueOf(number);
                            }
                        }
                        // Typing more than the returned quantity is clamped: with 5 returned,
                        // entering 8 shows the toast, stores 5 and leaves a damaged count of 0.
                        if (dataPur.normal > dataPur.orderingQuantity){
                            ToastUtils.showToast("正常品不能大于退货量");
                            dataPur.normal = dataPur.orderingQuantity;
                            // The row is rebound so the clamped count shows. Header rows are
                            // subtracted from the layout position.
                            notifyItemChanged(helper.getLayoutPosition() - getHeaderLayoutCount());
                        }
                        // The damaged count is refreshed on the held view after every edit,
                        // whether or not it was clamped.
                        helper.setText(R.id.tv_damage, (dataPur.orderingQuantity - dataPur.normal) + "");
                    }
                };
                EditText tv_number_salesn = helper.getView(R.id.tv_number);
                // The previous watcher is kept in the view's tag and removed before rebinding,
                // since a recycled editor would otherwise keep writing into the bean of the row it
                // showed before.
                if (tv_number_salesn.getTag()instanceof TextWatcher) {
                    tv_number_salesn.removeTextChangedListener((TextWatcher)  tv_number_salesn.getTag());
                }
                // The text is set before the new watcher is attached, so filling the field does
                // not fire afterTextChanged and write back into the bean.
                tv_number_salesn.setText(dataPur.normal + "");
                // Puts the cursor at the end of the number, for example at position 2 for "12".
                tv_number_salesn.setSelection((dataPur.normal + "").length());
                tv_number_salesn.addTextChangedListener(textWatcherSal);
                // The watcher is stored in the tag so the next bind of this view can find and
                // remove it.
                tv_number_salesn.setTag(textWatcherSal);
                break;
            case 3:
                SalesOutDetailBean.ListBean dataOut = (SalesOutDetailBean.ListBean) item.getData();

                helper.setText(R.id.tv_salesOrderId, "子订单号：" + dataOut.orderId);
                helper.setText(R.id.tv_time, "下单时间：" + dataOut.orderingTime);

                if (dataOut.goodsType == 30) {
                    helper.setText(R.id.tv_good_name, (TextUtils.isEmpty(dataOut.brandName) ? "" : dataOut.brandName)
                            + (TextUtils.isEmpty(dataOut.goodsQuality) ? "" : " (" + dataOut.goodsQuality + ")")
                            + (TextUtils.isEmpty(dataOut.goodsName) ? "" : " " + dataOut.goodsName)
                            + (TextUtils.isEmpty(dataOut.oe) ? "" : " " + dataOut.oe));
                } else {
                    helper.setText(R.id.tv_good_name, (TextUtils.isEmpty(dataOut.brandName) ? "" : dataOut.brandName)
                            + (TextUtils.isEmpty(dataOut.goodsName) ? "" : " " + dataOut.goodsName)
                            + (TextUtils.isEmpty(dataOut.goodsStyle) ? "" : " " + dataOut.goodsStyle)
                            + (TextUtils.isEmpty(dataOut.serialNumber) ? "" : " " + dataOut.serialNumber));
                }
                helper.setText(R.id.tv_txt, "发货量：");
                // Outbound sales rows show the confirmed quantity; the ordering quantity is filled
                // but then hidden along with its second label.
                helper.setText(R.id.tv_confirmsQuantity, dataOut.confirmsQuantity + "");
                helper.setText(R.id.tv_orderingQuantity, dataOut.orderingQuantity + "");
                helper.setText(R.id.tv_total_money, mContext.getResources().getString(R.string.rmb, dataOut.sumSalesMoney));
                helper.setGone(R.id.tv_supplier_name, false);
                helper.setImageResource(R.id.iv_checked, dataOut.isChecked ? R.mipmap.ic_select : R.mipmap.ic_select_gray);
                helper.setGone(R.id.tv_orderingQuantity, false);

                helper.setGone(R.id.tv_txt2, false);

                helper.addOnClickListener(R.id.iv_checked);
                helper.addOnClickListener(R.id.tv_receive);

                // The action text is set on every bind because types 3 and 4 share the layout, and
                // both label it as confirm shipment.
                helper.setText(R.id.tv_receive, "确认发货");
                break;
            case 4:
                PurchaseOutDetailBean.ListBean dataPro = (PurchaseOutDetailBean.ListBean) item.getData();
                // Purchase-out rows show the supplier name but hide the time line.
                helper.setText(R.id.tv_supplier_name, dataPro.supplierName);
                helper.setText(R.id.tv_salesOrderId, "子退单号：" + dataPro.salesOrderId);
                helper.setGone(R.id.tv_time, false);

                if (dataPro.goodsType == 30) {
                    helper.setText(R.id.tv_good_name, (TextUtils.isEmpty(dataPro.brandName) ? "" : dataPro.brandName)
                            + (TextUtils.isEmpty(dataPro.goodsQuality) ? "" : " (" + dataPro.goodsQuality + ")")
                            + (TextUtils.isEmpty(dataPro.goodsName) ? "" : " " + dataPro.goodsName)
                            + (TextUtils.isEmpty(dataPro.oe) ? "" : " " + dataPro.oe));
                } else {
                    helper.setText(R.id.tv_good_name, (TextUtils.isEmpty(dataPro.brandName) ? "" : dataPro.brandName)
                            + (TextUtils.isEmpty(dataPro.goodsName) ? "" : " " + dataPro.goodsName)
                            + (TextUtils.isEmpty(dataPro.goodsStyle) ? "" : " " + dataPro.goodsStyle)
                            + (TextUtils.isEmpty(dataPro.serialNumber) ? "" : " " + dataPro.serialNumber));
                }
                helper.setText(R.id.tv_txt, "退货量：");
                helper.setText(R.id.tv_confirmsQuantity, dataPro.orderingQuantity + "");

                helper.setText(R.id.tv_txt2, "退货价：");
                // The tv_orderingQuantity view is reused here for the return price, formatted
                // through the rmb resource under the tv_txt2 label, while the total money block is
                // hidden.
                helper.setText(R.id.tv_orderingQuantity, mContext.getResources().getString(R.string.rmb, dataPro.totalMoney));

                helper.setGone(R.id.layout_total_money, false);
                helper.setImageResource(R.id.iv_checked, dataPro.isChecked ? R.mipmap.ic_select : R.mipmap.ic_select_gray);
                helper.addOnClickListener(R.id.iv_checked);
                helper.addOnClickListener(R.id.tv_receive);
                helper.setText(R.id.tv_receive, "确认发货");
                break;
        }
    }
}
