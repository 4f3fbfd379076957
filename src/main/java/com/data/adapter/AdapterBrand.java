/*
 * Supplies the rows of a brand list in one of two layouts, chosen by the type given at
 * construction. A TYPE0 row shows a check view and a text_org label when its id equals brandId.
 * Other rows are plain names, and a row is selected when its id equals currentId. Both setters
 * only store the id, so rows change on their next getView.
 */
package com.data.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.util.ViewHolder;
import com.data.model.DataResultListBean;
import com.data.type.AdapterType;
import com.elleto.b2bautozimall.R;

import java.util.ArrayList;

public class AdapterBrand extends BaseAdapter{
	private final Context context;
	private ArrayList<DataResultListBean.BrandListBean> data;
    private String brandId;
    private String currentId = "";
	private AdapterType type;

	public AdapterBrand(Context context, ArrayList<DataResultListBean.BrandListBean> data, AdapterType type) {
		super();
		// A null list becomes an empty one, so getCount returns 0 instead of failing.
		if(data == null)
			data = new ArrayList<>();
		this.context = context;
		this.data = data;
		this.type = type;
	}
    
    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public DataResultListBean.BrandListBean getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids shift when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused without checking its layout. This works because type is set
		// only in the constructor, so every row uses the same layout.
		if (convertView == null) {
			if (type == AdapterType.TYPE0) {
				convertView = View.inflate(context, R.layout.adapter_data_brand_item, null);
			} else {
				convertView = View.inflate(context, R.layout.adapter_data_brand_item2, null);
			}
		}
		DataResultListBean.BrandListBean bean = getItem(position);
		if (type == AdapterType.TYPE0) {
			ImageView viewAvator = ViewHolder.get(convertView, R.id.imageview_avator);
			TextView viewLabel = ViewHolder.get(convertView, R.id.textview_label);
			View flagView = ViewHolder.get(convertView, R.id.iv_checked);
			// A null or empty brandId checks no row. With brandId "5", only the bean with id "5"
			// shows the check view in text_org; every other row is hidden and uses text_normal.
			if (TextUtils.isEmpty(brandId) || !brandId.equals(bean.id)) {
				flagView.setVisibility(View.GONE);
				viewLabel.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.text_normal));
			} else {
				flagView.setVisibility(View.VISIBLE);
				viewLabel.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.text_org));
			}
			viewAvator.setVisibility(View.GONE);
			viewLabel.setText(bean.name);
		} else {
			TextView viewBrandName = ViewHolder.get(convertView, R.id.tv_brandName);
			viewBrandName.setText(bean.name);
			// TextUtils.equals is null-safe, so a null bean id matches a null currentId.
			viewBrandName.setSelected(TextUtils.equals(bean.id, currentId));
		}

		return convertView;
	}

	public void setCurrentId(String mCurrentId) {
		this.currentId = mCurrentId;
	}
}
