package com.yy.common.util;

import android.widget.ImageView;

import com.autozi.autozierp.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

/**
 * 图片下载: loads web images into image views through Universal Image Loader, cached in memory
 * and on disk.
 */
public class YYImageDownloader {

    /** The shared loader, set up with the application context on first use. */
    public static ImageLoader loader() {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(YYApplication.getAppContext()));
        }
        return loader;
    }

    private static DisplayImageOptions.Builder options() {
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true);
    }

    public static void downloadImage(String url, ImageView imageView) {
        downloadImage(url, imageView, R.drawable.yy_image_placeholder);
    }

    /** The placeholder shows while loading and when the address is empty or fails. */
    public static void downloadImage(String url, ImageView imageView, int defaultImage) {
        loader().displayImage(url, imageView, options().showImageOnLoading(defaultImage)
                .showImageForEmptyUri(defaultImage).showImageOnFail(defaultImage)
                .displayer(new FadeInBitmapDisplayer(300)).build());
    }

    /** Same as downloadImage, without the fade-in. */
    public static void displayImageNoAnim(String url, ImageView imageView, int defaultImage) {
        loader().displayImage(url, imageView, options().showImageOnLoading(defaultImage)
                .showImageForEmptyUri(defaultImage).showImageOnFail(defaultImage).build());
    }

    /** Tab icons: no placeholder, so the icon in place stays until the new one arrives. */
    public static void downloadImageForTab(String url, ImageView imageView) {
        loader().displayImage(url, imageView, options().build());
    }

    public static void clearCache() {
        loader().clearMemoryCache();
        loader().clearDiskCache();
    }
}
