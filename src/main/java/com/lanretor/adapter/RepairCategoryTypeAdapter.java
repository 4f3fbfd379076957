/*
 * Shows one tile per repair inquiry category, mapping its categoryType code to a Chinese label and
 * icon in convert.
 */
package com.lanretor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanretor.model.RepairInquiryBean;
import com.elleto.b2bautozimall.R;

import java.util.List;

public class RepairCategoryTypeAdapter extends BaseQuickAdapter<RepairInquiryBean, BaseViewHolder> {


    public RepairCategoryTypeAdapter(List<RepairInquiryBean> data) {
        super(R.layout.mall_adapter_tech_category_type1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RepairInquiryBean item) {

       // Codes 1 to 4 select diagnosis, fault code, repair and disassembly, and circuit diagram.
       // Calling equals on the constant keeps a null categoryType from throwing.
       if ("1".equals(item.categoryType)) {
            helper.setText(R.id.tv_tech, "诊断");
            helper.setImageResource(R.id.iv_tech, R.mipmap.ic_zd);
        } else if ("2".equals(item.categoryType)) {
            helper.setText(R.id.tv_tech, "故障码");
            helper.setImageResource(R.id.iv_tech, R.mipmap.ic_gzm);
        } else if ("3".equals(item.categoryType)) {
            helper.setText(R.id.tv_tech, "维修拆装");
            helper.setImageResource(R.id.iv_tech, R.mipmap.ic_wxcz);
        } else if ("4".equals(item.categoryType)) {
           helper.setText(R.id.tv_tech, "电路图");
           helper.setImageResource(R.id.iv_tech, R.mipmap.ic_dlt);
       } else {
            helper.setText(R.id.tv_tech, "钣金");
            helper.setImageResource(R.id.iv_tech, R.mipmap.ic_bj);
        }

    }
}
