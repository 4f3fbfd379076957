/*
 * Holds its own copy of every navigation entry, and setData replaces it whole. Each row shows a
 * name and an icon, and the row's selected state follows the entry's flag, so chosen entries stand
 * out in the full grid. Rows reuse recycled views, and item ids are positions.
 */
package com.daltatix.setup.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltatix.setup.bean.CustomNavListBean;
import com.elleto.b2bautozimall.R;
import com.yy.common.util.YYImageDownloader;

import java.util.ArrayList;
import java.util.List;

/**
 * Every navigation entry that can be chosen; a chosen one (flag) is shown selected.
 */
public class CCategoryListAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<CustomNavListBean.CustomNavigationListBean> mData = new ArrayList<>();

    public CCategoryListAdapter(Context context, List<CustomNavListBean.CustomNavigationListBean> data) {
        this.mContext = context;
        if (data != null) {
            mData.addAll(data);
        }
    }

    public void setData(List<CustomNavListBean.CustomNavigationListBean> data) {
        // Only the list is copied, not the beans, so a flag changed on a shared bean shows at the
        // next redraw, while entries added to or removed from the caller's list do not until
        // setData is called again.
        List<CustomNavListBean.CustomNavigationListBean> copy = data == null ? new ArrayList<>() : new ArrayList<>(data);
        mData.clear();
        mData.addAll(copy);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public CustomNavListBean.CustomNavigationListBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps the state of its last entry, so every property is set again below.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.mall_custom_nav_item, null);
        }
        CustomNavListBean.CustomNavigationListBean bean = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_nav_name)).setText(bean.navigationName);
        YYImageDownloader.downloadImage(bean.imgUrl, (ImageView) convertView.findViewById(R.id.iv_nav_icon));
        // Setting the state explicitly is needed because a recycled row may still show as selected
        // from a flagged entry.
        convertView.setSelected(bean.flag);
        return convertView;
    }
}
