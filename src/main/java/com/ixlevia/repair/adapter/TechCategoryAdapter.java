/*
 * Shows TechCategoryBean rows with only their name in tv_tech, in the mall_adapter_tech_category
 * layout. No selection state or other field is read.
 */
package com.ixlevia.repair.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlevia.repair.model.TechCategoryBean;
import com.elleto.b2bautozimall.R;

public class TechCategoryAdapter extends BaseQuickAdapter<TechCategoryBean, BaseViewHolder> {
    public TechCategoryAdapter() {
        super(R.layout.mall_adapter_tech_category);
    }

    @Override
    protected void convert(BaseViewHolder helper, TechCategoryBean item) {
        helper.setText(R.id.tv_tech,item.name);
    }
}
