/*
 * Shows a list of goods as list or grid rows, with each row's image, description, OE number and
 * price taken from the bean at that position. The constructor and setData copy the given beans
 * into the adapter's own list, and getView reads from that list. Taps on a row's add-to-cart icon
 * go to the adapter's onClick, which passes them on to the MyClickListener given to the
 * constructor. The tapped goods bean is stored as the icon's tag so the listener can read it.
 */
package com.daltatix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltatix.bean.ListGoodsBean;
import com.elleto.b2bautozimall.R;
import com.yy.common.util.YYImageDownloader;

import java.util.ArrayList;
import java.util.List;

public class MainBrandAreaListAdapter extends BaseAdapter implements View.OnClickListener {

    private Context mContext;
    /**
     * Filled by copying, so later changes to the caller's list do not show until setData is
     * called.
     */
    private List<ListGoodsBean> customNavList = new ArrayList<ListGoodsBean>();
    private MyClickListener mListener;

    public MainBrandAreaListAdapter(Context context, List<ListGoodsBean> goodses, MyClickListener listener) {
        this.mContext = context;
        customNavList.clear();
        customNavList.addAll(goodses);
        this.mListener = listener;
    }

    @Override
    public int getCount() {
        return customNavList.size();
    }

    @Override
    public ListGoodsBean getItem(int position) {
        return customNavList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a null convertView is inflated; recycled rows are reused, and their child views are
        // looked up again on every call because no holder is kept.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.main_brand_area_goods_grid_item, null);
        }
        ImageView cellLogo = convertView.findViewById(R.id.imageview_logo);
        TextView tvDesc = convertView.findViewById(R.id.textview_desc);
        TextView tvOE = convertView.findViewById(R.id.tv_oe);
        TextView tvPrice = convertView.findViewById(R.id.textview_price);
        ImageView ivAddCart = convertView.findViewById(R.id.iv_add_cart);
        //赋值
        ListGoodsBean item = getItem(position);
        //图片
        YYImageDownloader.downloadImage(item.imagePath, cellLogo);
        //名字
        tvDesc.setText(item.goodsInfo);
        //oe
        tvOE.setText(TextUtils.isEmpty(item.oe) ? "" : "OE:" + item.oe);
        //价格
        tvPrice.setText("¥" + item.memberPrice);
        // The listener is set again on each bind, and every row shares this one adapter instance
        // as its listener.
        ivAddCart.setOnClickListener(this);
        // The bean tag is the only way the click listener can tell which goods was tapped; the row
        // itself is tagged with the same bean.
        ivAddCart.setTag(item);
        convertView.setTag(item);
        return convertView;
    }

    /**
     * Replaces the whole contents rather than appending, then redraws the rows.
     */
    public void setData(List<ListGoodsBean> data) {
        customNavList.clear();
        customNavList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // A listener must be supplied to the constructor, since this calls it without a null
        // check.
        mListener.clickListener(v);
    }

    public interface MyClickListener {
        void clickListener(View view);
    }

}
