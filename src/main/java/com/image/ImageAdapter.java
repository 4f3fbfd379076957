/*
 * Supplies a ViewPager with one ImageView page per ImgBean. Each page's image is loaded from its
 * fileDomainUrl when the page is created, and the view is removed when the pager discards the
 * page.
 */
package com.image;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.yy.common.util.YYImageDownloader;

import java.util.ArrayList;

/**
 * Pages of the full-screen image viewer, one image (fileDomainUrl) each.
 */
public class ImageAdapter extends PagerAdapter {
    private final Activity mActivity;
    private final ArrayList<ImgBean> mImages;

    public ImageAdapter(Activity activity, ArrayList<ImgBean> images) {
        this.mActivity = activity;
        // A null list is replaced by an empty one, so getCount returns 0 instead of failing.
        this.mImages = images == null ? new ArrayList<>() : images;
    }

    @Override
    public int getCount() {
        return mImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page's ImageView itself as
        // the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new ImageView is built for every page, and none is reused.
        ImageView imageView = new ImageView(mActivity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        YYImageDownloader.downloadImage(mImages.get(position).fileDomainUrl, imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
