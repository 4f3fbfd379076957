/*
 * Feeds a ListView with one row per engineer showing the name and seat phone, reusing row views
 * through a ViewHolder kept in each view's tag.
 */
package com.ixlevia.engineer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixlevia.engineer.model.EngineerListBean;
import com.elleto.b2bautozimall.R;

import java.util.List;

/**
 * 工程师列表: 每行显示姓名和坐席电话
 */
public class AdapterEnginner extends BaseAdapter {
    private final LayoutInflater mInflater;
    /**
     * getCount and getItem read this list directly, so it must not be null. The constructor keeps
     * the caller's own list, so changes to it appear after notifyDataSetChanged.
     */
    private List<EngineerListBean.Engineer> mData;

    public AdapterEnginner(Context context, List<EngineerListBean.Engineer> data) {
        mInflater = LayoutInflater.from(context);
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public EngineerListBean.Engineer getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids do not stay stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when there is no view to recycle, and its two TextViews are
        // found once and cached in the holder.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_engineer, parent, false);
            holder = new ViewHolder();
            holder.tvName = convertView.findViewById(R.id.tv_engineer_name);
            holder.tvPhone = convertView.findViewById(R.id.tv_engineer_phone);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder, so findViewById is not called again.
            holder = (ViewHolder) convertView.getTag();
        }
        EngineerListBean.Engineer engineer = getItem(position);
        holder.tvName.setText(engineer.name);
        holder.tvPhone.setText(engineer.seatPhone);
        return convertView;
    }

    private static class ViewHolder {
        TextView tvName;
        TextView tvPhone;
    }
}
