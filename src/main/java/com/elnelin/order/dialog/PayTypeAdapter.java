/*
 * Turns the "paymentList" array of an order JSON into selectable rows, each showing a payment name
 * and a checked or unchecked icon. setData filters the entries and appends them to the adapter's
 * list, and convert draws each row from its bean's isSelected flag.
 */
package com.elnelin.order.dialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elleto.b2bautozimall.R;
import com.yy.libs.org.json.JSONArray;
import com.yy.libs.org.json.JSONObject;

public class PayTypeAdapter extends BaseQuickAdapter<PayTypeBean, BaseViewHolder> {

    public PayTypeAdapter() {
        super(R.layout.mall_bottom_pay_type_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayTypeBean item) {
        helper.setText(R.id.tv_pay_name, item.paymentTypeName);
        helper.setImageResource(R.id.iv_select, item.isSelected ? R.mipmap.cb_selected : R.mipmap.cb_none);
    }

    /**
     * Appends without clearing, so a second call would add the rows again. Type "8" is always
     * skipped, and "9" is kept only when "lzPayFlag" is true; for example, types [8, 9, 1] with no
     * flag yield only 1.
     */
    public void setData(JSONObject jsonData) {
        JSONArray jsonPaymentList = jsonData.arrayForKey("paymentList");
        if (jsonPaymentList != null && jsonPaymentList.length() > 0) {
            for (int i = 0; i < jsonPaymentList.length(); i++) {
                if (jsonPaymentList.getJSONObject(i).stringForKey("paymentType").equals("8") || (jsonPaymentList.getJSONObject(i).stringForKey("paymentType").equals
                        ("9") && !jsonData.optBoolean("lzPayFlag", false))) {
                    continue;
                }
                PayTypeBean payTypeBean = new PayTypeBean();
                payTypeBean.paymentType = jsonPaymentList.getJSONObject(i).stringForKey("paymentType");
                payTypeBean.paymentTypeName = jsonPaymentList.getJSONObject(i).stringForKey("paymentTypeName");
                addData(payTypeBean);
            }
        }
    }
}
