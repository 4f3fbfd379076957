/*
 * Builds banner pages in code for a view pager and ignores the supplied data for page content.
 * Because getCount is fixed at 1, the pager shows one image page, the advert drawable. Tapping the
 * page opens MallGoodsListActivity with a fixed brand filter and the special-store flag set.
 */
package com.daltatix.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.autozi.commonwidget.AppViewPagerAdapter;
import com.common.MallFilter;
import com.lanretor.MallGoodsListActivity;
import com.elleto.b2bautozimall.R;

import java.util.List;

public class SpecHotAdapter extends AppViewPagerAdapter {


    public SpecHotAdapter(Context context, List data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        // A new ImageView is made on every call; convertView is not reused.
        ImageView imageView = new ImageView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        if (position == 0) {
            imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_mall_adv));
        } else {
            imageView.setBackgroundColor(context.getResources().getColor(R.color.green_text));
        }
        imageView.setOnClickListener(v -> {
            //打开特卖专区页面
            Intent intent = new Intent(context, MallGoodsListActivity.class);
            // The brand filter is passed as the string form of the MallFilter object, under the
            // same "brandData" key that the filter uses.
            intent.putExtra("brandData", MallFilter.creatFilter("brandData", "586", "壳牌").toString());
            // "1" turns on the special-store mode of the opened list.
            intent.putExtra("isSpecStore", "1");//特卖专区
            context.startActivity(intent);
        });
        return imageView;
    }

    @Override
    public int getCount() {
        // Fixed at one page, whatever the size of the data passed in.
        return 1;
    }

}
