/*
 * Supplies a fixed number of image pages, each a new ImageView made on demand, added to the
 * container and removed again when the pager drops it.
 */
package com.evnovan.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elleto.b2bautozimall.R;

/**
 * Banner pages of the flagship store home (店铺首页的广告横幅): the store home is static demo content, so the
 * pages are placeholders.
 */
public class ADPageAdapter extends PagerAdapter {
    private static final int COUNT = 3;
    private final Context mContext;

    public ADPageAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return COUNT;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object returned by instantiateItem is the view itself, so identity is the whole
        // check.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.drawable.image_default);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Undoes the addView in instantiateItem; without it, pages scrolled away would stay in the
        // container.
        container.removeView((View) object);
    }
}
