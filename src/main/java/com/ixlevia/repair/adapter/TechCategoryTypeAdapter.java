/*
 * Builds a fixed list of five technical categories in the constructor. Each has an id, a name, a
 * number and a pair of icon resources. The first, id 1, starts as the only selected one. convert
 * reads only the selected flag, switching the text color and icon and showing iv_selected for a
 * selected item; selection changes happen outside this adapter.
 */
package com.ixlevia.repair.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlevia.repair.model.TechCategoryTypeBean;
import com.elleto.b2bautozimall.R;

public class TechCategoryTypeAdapter extends BaseQuickAdapter<TechCategoryTypeBean, BaseViewHolder> {
    public TechCategoryTypeAdapter() {
        super(R.layout.mall_adapter_tech_category_type);
        // Same ids, names and order as TechCategoryGridAdapter.addFirstData, and the third
        // argument here matches the sixth there. The two icon arguments are the selected and
        // unselected icons; the last argument starts id 1 as selected.
        addData(new TechCategoryTypeBean("1","诊断",2, R.mipmap.ic_zd_org, R.mipmap.ic_zd,true));
        addData(new TechCategoryTypeBean("3","维修拆装",3,R.mipmap.ic_wxcz_org,R.mipmap.ic_wxcz,false));
        addData(new TechCategoryTypeBean("5","钣金",2, R.mipmap.ic_bj_org,R.mipmap.ic_bj,false));
        addData(new TechCategoryTypeBean("4","电路图",3,R.mipmap.ic_dlt_org,R.mipmap.ic_dlt,false));
        addData(new TechCategoryTypeBean("2","故障码",2,R.mipmap.ic_gzm_org,R.mipmap.ic_gzm,false));
    }

    @Override
    protected void convert(BaseViewHolder helper, TechCategoryTypeBean item) {
        // The selected item shows res_selected, highlight text and the iv_selected marker. Others
        // show res_unselected, normal text and have the marker removed.
        helper.setText(R.id.tv_tech,item.name)
                .setTextColor(R.id.tv_tech,item.selected ? mContext.getResources().getColor(R.color.color_ff5428) : mContext.getResources().getColor(R.color.text_normal))
                .setImageResource(R.id.iv_tech,item.selected ? item.res_selected : item.res_unselected)
                .setGone(R.id.iv_selected,item.selected);
    }


}
