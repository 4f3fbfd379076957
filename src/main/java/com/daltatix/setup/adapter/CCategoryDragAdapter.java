/*
 * Holds its own copy of the chosen entries. The constructor and setData copy the list they are
 * given, setRemoveItem removes in place, and getNewData returns another copy, so later list
 * changes on either side do not reach the other. Each row reuses a recycled view when one is given
 * and is always drawn selected; item ids are positions.
 */
package com.daltatix.setup.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltatix.setup.bean.CustomNavSelectedListBean;
import com.elleto.b2bautozimall.R;
import com.yy.common.util.YYImageDownloader;

import java.util.ArrayList;
import java.util.List;

/**
 * The chosen home navigation entries, in their order. It keeps its own copy of the list, so the
 * screen may clear and refill its list from getNewData().
 */
public class CCategoryDragAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<CustomNavSelectedListBean> mData = new ArrayList<>();

    public CCategoryDragAdapter(Context context, List<CustomNavSelectedListBean> data) {
        this.mContext = context;
        if (data != null) {
            mData.addAll(data);
        }
    }

    public void setData(List<CustomNavSelectedListBean> data) {
        // The list is copied before clearing, so the adapter's list never aliases the caller's;
        // null becomes an empty list.
        List<CustomNavSelectedListBean> copy = data == null ? new ArrayList<>() : new ArrayList<>(data);
        mData.clear();
        mData.addAll(copy);
        notifyDataSetChanged();
    }

    /** A copy of the entries as shown now. */
    public List<CustomNavSelectedListBean> getNewData() {
        return new ArrayList<>(mData);
    }

    public void setRemoveItem(int position) {
        // The int overload removes by index; a position outside 0..size-1 makes List.remove throw
        // IndexOutOfBoundsException.
        mData.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public CustomNavSelectedListBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so after a removal the entries below it take new ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.mall_custom_nav_item, null);
        }
        CustomNavSelectedListBean bean = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_nav_name)).setText(bean.navigationName);
        YYImageDownloader.downloadImage(bean.imgUrl, (ImageView) convertView.findViewById(R.id.iv_nav_icon));
        // Every chosen entry is drawn in its selected state, unlike CCategoryListAdapter, which
        // follows each entry's flag.
        convertView.setSelected(true);
        return convertView;
    }
}
