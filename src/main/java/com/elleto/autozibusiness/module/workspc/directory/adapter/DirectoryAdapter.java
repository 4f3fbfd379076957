/*
 * Binds two kinds of directory rows, distribution (type 0) and retail (type 1), each to its own
 * layout. convert casts the wrapped data to the matching bean and fills the name, the
 * money-formatted prices and a shelf button label. When new data leaves the list empty, a
 * text-only empty view is installed.
 */
package com.elleto.autozibusiness.module.workspc.directory.adapter;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import base.lib.util.ActivityManager;
import base.lib.util.TxtUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.module.workspc.directory.model.DirectoryMultiItem;
import com.elleto.autozibusiness.module.workspc.directory.model.DistributionBean;
import com.elleto.autozibusiness.module.workspc.directory.model.RetailBean;

import java.util.List;

public class DirectoryAdapter extends BaseMultiItemQuickAdapter<DirectoryMultiItem, BaseViewHolder> {

    public DirectoryAdapter() {
        // Starts with no data; rows arrive through setNewData.
        super(null);
        addItemType(0, R.layout.item_distribution_directory);
        addItemType(1, R.layout.item_retail_directory);
    }

    @Override
    public void setNewData(@Nullable List<DirectoryMultiItem> data) {
        super.setNewData(data);
        // The empty view is set only when none is present yet, so repeated empty loads do not
        // inflate it again.
        if ((data == null || data.size() == 0) && getEmptyViewCount() == 0) {
            setEmptyView(getNoDataView());
        }
    }

    private View getNoDataView() {
        // Inflated with no parent, from the activity ActivityManager reports as current.
        View emptyView = LayoutInflater.from(ActivityManager.getActivity()).inflate(R.layout.layout_empty_txt, null);
        return emptyView;
    }

    @Override
    protected void convert(BaseViewHolder helper, DirectoryMultiItem item) {
        if (item.getItemType() == 0) {
            DistributionBean.ListData bean = (DistributionBean.ListData) item.getData();
            helper.setText(R.id.tv_name, bean.goodsName);
            helper.setText(R.id.tv_distribution_price, TxtUtils.money(bean.distributionPrice));
            helper.setText(R.id.tv_store_price, TxtUtils.money(bean.distributionSettlePrice));
            // Shelf status 2 shows one label and any other status shows the other; retail rows use
            // the same rule.
            helper.setText(R.id.tv_distribution, item.getShelfStatus() == 2 ? "下架" : "上架");
            // These views report to the adapter's child-click listener rather than to the row
            // click.
            helper.addOnClickListener(R.id.tv_edit_distribution_price);
            helper.addOnClickListener(R.id.tv_distribution);
        } else if (item.getItemType() == 1) {
            RetailBean.ListData bean = (RetailBean.ListData) item.getData();
            helper.setText(R.id.tv_name, bean.goodsName);
            helper.setText(R.id.tv_tax_price, TxtUtils.money(bean.salePrice));
            helper.setText(R.id.tv_no_tax_price, TxtUtils.money(bean.nonTaxPrice));
            helper.setText(R.id.tv_retail, item.getShelfStatus() == 2 ? "下架" : "上架");
            helper.addOnClickListener(R.id.tv_edit_retail_price);
            helper.addOnClickListener(R.id.tv_retail);
        }
    }
}
