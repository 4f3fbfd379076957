/*
 * Shows DocumentInfo rows, each with its title, its view count and its createTime, in
 * mall_adapter_document_list.
 */
package com.ixlevia.repair.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlevia.repair.model.DocumentListBean;
import com.elleto.b2bautozimall.R;

public class DocumentListAdapter extends BaseQuickAdapter<DocumentListBean.DocumentInfo, BaseViewHolder> {
    public DocumentListAdapter() {
        super(R.layout.mall_adapter_document_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DocumentListBean.DocumentInfo item) {
        // The view count is joined after a fixed text label by string concatenation. createTime is
        // shown as given, without formatting.
        helper.setText(R.id.tv_title,item.title)
                .setText(R.id.tv_views,"浏览 " + item.views)
                .setText(R.id.tv_time,item.createTime);
    }
}
