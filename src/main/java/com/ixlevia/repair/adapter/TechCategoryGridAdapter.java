/*
 * Shows TechBean categories as grid chips. A selected chip gets highlight text on a rounded orange
 * background, and an unselected chip gets normal text on a rounded gray background. addFirstData
 * replaces the current data with a fixed set of five categories, all unselected.
 */
package com.ixlevia.repair.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlevia.repair.model.TechBean;
import com.elleto.b2bautozimall.R;

public class TechCategoryGridAdapter extends BaseQuickAdapter<TechBean, BaseViewHolder> {
    public TechCategoryGridAdapter() {
        super(R.layout.mall_adapter_document_tech_category);
    }

    @Override
    protected void convert(BaseViewHolder helper, TechBean item) {
        helper.setText(R.id.tv_category, item.name)
                .setTextColor(R.id.tv_category,
                        item.selected ? mContext.getResources().getColor(R.color.color_ef603b)
                                : mContext.getResources().getColor(R.color.text_normal)
                )
                .setBackgroundRes(R.id.tv_category,
                        item.selected ? R.drawable.rect_radius_org_faedea
                                : R.drawable.rect_radius_gray_f6f6f6
                )
        ;
    }

    /**
     * Clears the data, then appends five entries in display order. The ids run 1, 3, 5, 4, 2, so
     * display order is not id order. The sixth argument (2, 3, 2, 3, 2) matches the third argument
     * that TechCategoryTypeAdapter gives the same ids, so keep both lists aligned when changing
     * either.
     */
    public void addFirstData() {
        getData().clear();
        addData(new TechBean("1","诊断","","",0,2,false));
        addData(new TechBean("3","维修拆装","","",0,3,false));
        addData(new TechBean("5","钣金","","",0,2,false));
        addData(new TechBean("4","电路图","","",0,3,false));
        addData(new TechBean("2","故障码","","",0,2,false));
    }
}
