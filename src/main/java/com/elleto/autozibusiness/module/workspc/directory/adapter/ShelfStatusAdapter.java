package com.elleto.autozibusiness.module.workspc.directory.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.module.workspc.directory.model.ShelfStatusBean;

/**
 * The shelf filters of the catalogue popup: on the shelf (2) and off it (3), the values
 * DirectoryActivity.SHELF_STATUS_UP/DOWN name.
 */
public class ShelfStatusAdapter extends BaseQuickAdapter<ShelfStatusBean, BaseViewHolder> {

    public ShelfStatusAdapter() {
        super(R.layout.item_shelf_status);
        addData(new ShelfStatusBean(2, "已上架"));
        addData(new ShelfStatusBean(3, "已下架"));
    }

    @Override
    protected void convert(BaseViewHolder helper, ShelfStatusBean item) {
        helper.setText(R.id.tv_status, item.name);
    }
}
