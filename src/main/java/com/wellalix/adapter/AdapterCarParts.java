/*
 * Shows one category's parts in a list, drawing each row's selected look from the part's own
 * isSelected flag and passing row clicks to the host listener with the position. The host supplies
 * both the category rows (mData) and the full part list (mAllData), and it can hand in the set of
 * selected ids it keeps. getSelectParts turns those ids back into parts by looking them up in
 * mAllData. It puts an extra "全部" entry first, whose id joins every selected id.
 */
package com.wellalix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import base.lib.util.SpannableStringUtils;

import com.wellalix.model.PartsListBean;
import com.common.util.ViewHolder;
import com.elleto.b2bautozimall.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class AdapterCarParts extends BaseAdapter {

    private ArrayList<PartsListBean.PartsBean> mData = new ArrayList<>();    //当前分类数据
    private ArrayList<PartsListBean.PartsBean> mAllData = new ArrayList<>();  //原始所有数据
    private final Context mContext;
    private final AdapterListener mListener;
    /**
     * Selected part ids. This set starts empty and is replaced by setSelects, so the adapter reads
     * the host's own set from then on.
     */
    private HashSet<String> mSelects = new HashSet<>();

    /**
     * Counts distinct ids, because the HashSet drops duplicates.
     */
    public int getSelectCount() {
        return mSelects.size();
    }

    /**
     * 用户全部选择了，需要请求全部选中的零件
     */
    public ArrayList<PartsListBean.PartsBean> getSelectParts() {
        // The result follows the set's iteration order, not list order. Each id takes the first
        // part in mAllData with that id. An id with no match still goes into the joined id but
        // adds no entry.
        ArrayList<PartsListBean.PartsBean> list = new ArrayList<>();
        Iterator<String> iterator = mSelects.iterator();
        StringBuilder builder = new StringBuilder();
        while (iterator.hasNext()) {
            String name = iterator.next();
            builder.append(name).append(",");
            for (PartsListBean.PartsBean data : mAllData) {
                if (name.equals(data.id)) {
                    list.add(data);
                    break;
                }
            }
        }
        // With ids {a, b} both found, the result is [全部 (id "a,b"), a, b], with a and b in set
        // order. With no ids, only the 全部 entry is returned.
        PartsListBean.PartsBean bean = new PartsListBean.PartsBean();
        bean.price = "";
        // Drops the trailing comma, so ids a and b give "a,b"; with none selected the id is "".
        bean.id = builder.length() == 0 ? "" : builder.toString().substring(0, builder.length() - 1);
        bean.name = "全部";
        bean.oe = "";
        list.add(0, bean);
        return list;
    }

    /**
     * Replaces the list that getSelectParts searches.
     */
    public void setAllData(ArrayList<PartsListBean.PartsBean> allData) {
        this.mAllData = allData;
    }

    /** The host's set of selected ids, which its itemClick keeps. */
    public void setSelects(HashSet<String> selects) {
        this.mSelects = selects;
    }

    public interface AdapterListener {
        void itemClick(AdapterCarParts adapter, int position);
    }

    /**
     * The lists are stored as given, so later changes to the caller's lists show up here after a
     * notify call.
     */
    public AdapterCarParts(ArrayList<PartsListBean.PartsBean> data, ArrayList<PartsListBean.PartsBean> allData, Context context, AdapterListener listener) {
        mData = data;
        mContext = context;
        mListener = listener;
        mAllData = allData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public PartsListBean.PartsBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids are not stable when the data changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row keeps the previous row's state, so every view below is set again for each
        // position.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.mall_adapter_car_parts, null);
        }
        PartsListBean.PartsBean bean = getItem(position);
        TextView namv_tv = ViewHolder.get(convertView, R.id.tv_part_name);
        TextView info_tv = ViewHolder.get(convertView, R.id.tv_part_info);
        ImageView select_iv = ViewHolder.get(convertView, R.id.iv_part_select);
        View cell_item = ViewHolder.get(convertView, R.id.cell_item);
        namv_tv.setText(bean.name);
        SpannableStringUtils.Builder infobuilder = SpannableStringUtils.getBuilder("");
        // The info line holds the OE number and the price. A price of "" or "0.00" is left out, so
        // oe "123" with price "0.00" shows just "oe:123".
        if (!TextUtils.isEmpty(bean.oe)) {
            infobuilder.append("oe:"+bean.oe).setForegroundColor(mContext.getResources().getColor(R.color.text_sub));
        }
        if (!TextUtils.isEmpty(bean.price)&&!TextUtils.equals("0.00",bean.price)) {
            infobuilder.append("   4S店参考价:¥" + bean.price).setForegroundColor(mContext.getResources().getColor(R.color.color_FF532B));

        }
        info_tv.setText(infobuilder.create());
        // Hides the info row when neither part was added.
        info_tv.setVisibility(TextUtils.isEmpty(infobuilder.create().toString()) ? View.GONE : View.VISIBLE);
        select_iv.setTag(bean);
        // The selected look comes from bean.isSelected, not from mSelects. INVISIBLE keeps the
        // icon's space so rows stay aligned.
        select_iv.setSelected(bean.isSelected);
        namv_tv.setSelected(bean.isSelected);
        select_iv.setVisibility(bean.isSelected?View.VISIBLE:View.INVISIBLE);
        // A tap on the whole cell reports the bound position. The listener may be null.
        cell_item.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.itemClick(this, position);
            }
        });

        return convertView;
    }
}
