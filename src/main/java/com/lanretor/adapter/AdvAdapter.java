/*
 * Binds a list of recommended goods to list rows. Each row shows a downloaded large image, the
 * goods description and a price. Rows are inflated lazily in getView and refilled every time they
 * are bound.
 */
package com.lanretor.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.util.ViewHolder;
import com.lanretor.model.RecommendGoods;
import com.elleto.b2bautozimall.R;
import com.yy.common.util.YYImageDownloader;

import java.util.ArrayList;
import java.util.List;

public class AdvAdapter extends BaseAdapter{

    private final Activity mActivity;
    /**
     * The list passed here replaces the field's empty default, because field initializers run
     * before the constructor body. A null list therefore makes getCount throw.
     */
    public AdvAdapter(Activity mActivity,List<RecommendGoods.RecommendGoodsList> lists){
        this.mActivity = mActivity;
        this.lists=lists;
    }

    private List<RecommendGoods.RecommendGoodsList> lists=new ArrayList<>();

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public RecommendGoods.RecommendGoodsList getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when no recycled row is offered; a reused row has its image,
        // description and price overwritten below.
        if(convertView==null){
            convertView=View.inflate(mActivity, R.layout.goods_info_adv_item,null);
        }

        RecommendGoods.RecommendGoodsList item = getItem(position);
        ImageView logoiv = ViewHolder.get(convertView,R.id.imageview_logo);
        TextView gooddes = ViewHolder.get(convertView,R.id.goods_des);
        TextView goodprice = ViewHolder.get(convertView,R.id.goods_price);

        YYImageDownloader.downloadImage(item.largeImagePath,logoiv);
        gooddes.setText(item.goodsInfo);
        // The member price is shown with a yuan sign in front, so a price of 12.5 displays as
        // "¥12.5".
        goodprice.setText("¥"+item.memberPrice);

        return convertView;
    }
}
