/*
 * Feeds a left-hand menu list whose rows each hold one text view, accepting three bean types and
 * choosing each row's label and selected state by type. Category and part rows are selected by
 * position via setmCurrentPosition, brand rows by id via setmCurrentId. Neither setter refreshes
 * the view, so callers notify the adapter afterwards.
 */
package com.lanretor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellalix.model.PartsListBean;
import com.common.util.ViewHolder;
import com.data.model.DataResultListBean;
import com.lanretor.model.WearingCategoryListBean;
import com.elleto.b2bautozimall.R;

import java.util.ArrayList;

/**
 * 列表界面左导航栏的adaper
 */

public class LeftMenuAdapter<T> extends BaseAdapter {

    private ArrayList<T> mData = new ArrayList<>();
    private Context mContext;
    /**
     * A value of -1 matches no row, so nothing is selected by position until a position is set.
     */
    private int mCurrentPosition = -1;

    private String brandId;

    public LeftMenuAdapter(Context context, ArrayList<T> mMenus) {
        // A null menu list keeps the empty default, so getCount returns 0.
        if (null != mMenus) {
            mData = mMenus;
        }
        mContext = context;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.mall_adapter_left_menu_item, null);
        }
        TextView tvMenuItem = ViewHolder.get(convertView, R.id.tv_menu_item);
        T bean = getItem(position);
        if (bean instanceof WearingCategoryListBean.WearingCategoryBean) {
            tvMenuItem.setText(((WearingCategoryListBean.WearingCategoryBean) bean).name);
            tvMenuItem.setSelected(position == mCurrentPosition);
        }else if (bean instanceof PartsListBean.PartsBean){
            tvMenuItem.setText(((PartsListBean.PartsBean) bean).name);
            // Parts whose hasGoods is 0 are drawn disabled; any other value re-enables a recycled
            // row.
            if(((PartsListBean.PartsBean) bean).hasGoods == 0){
                tvMenuItem.setSelected(false);
                tvMenuItem.setEnabled(false);
            }else{
                tvMenuItem.setEnabled(true);
            }
            // This runs after the enable branch, so the selected state depends on the position
            // alone, disabled parts included.
            tvMenuItem.setSelected(position != mCurrentPosition ? false : true);

        }else if (bean instanceof DataResultListBean.BrandListBean){
            tvMenuItem.setText(((DataResultListBean.BrandListBean) bean).name);
            // TextUtils.equals treats two nulls as equal, so while no brand id is set, a brand
            // with a null id shows as selected.
            tvMenuItem.setSelected(TextUtils.equals(((DataResultListBean.BrandListBean) bean).id,brandId));
            
        }
        return convertView;
    }

    public void setmCurrentPosition(int pos) {
        this.mCurrentPosition = pos;
    }

    public void setmCurrentId(String id) {
        this.brandId = id;
    }
}
