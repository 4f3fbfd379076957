/*
 * Shows goods photos one per page in a swipeable pager, building each page's ImageView only when
 * the pager asks for it and starting at the page index passed by the launching intent.
 */
package com.lanretor;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elleto.b2bautozimall.R;
import com.yy.activity.base.YYNavActivity;
import com.yy.common.util.YYImageDownloader;
import com.yy.libs.org.json.JSONArray;

/**
 * Full-screen goods photos: "arrayPhoto" is a JSON array of {"imagePath": url}, opened at
 * "position".
 */
public class MallGoodsInfoPhotoAcrivity extends YYNavActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navAddContentView(R.layout.mall_photo_page);
        navBar.setTitle(getString(R.string.mall_goods_photo_title));
        String photos = getIntent().getStringExtra("arrayPhoto");
        // A missing extra becomes an empty array, so the pager shows no pages instead of failing
        // on null; non-null text is still handed to the JSONArray parser as is.
        final JSONArray array = new JSONArray(photos == null ? "[]" : photos);
        ViewPager pager = (ViewPager) findViewById(R.id.viewpager_photo);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return array.length();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page is the ImageView itself, so the key returned by instantiateItem is
                // matched to its view by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                YYImageDownloader.downloadImage(array.getJSONObject(position).stringForKey("imagePath"), imageView);
                // The adapter must add the page to container itself; the pager only keeps the
                // returned object as its key.
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
