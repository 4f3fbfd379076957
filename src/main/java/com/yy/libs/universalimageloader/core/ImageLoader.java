/*
 * Single shared entry point that hands each display request to YYImageDownloader's loader. It
 * relays that loader's four listener callbacks to a listener of this package's type. Only the
 * failure callback changes its argument, wrapping the library's FailReason in this package's
 * subclass; the other three pass the URI, view and bitmap through as received.
 */
package com.yy.libs.universalimageloader.core;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.yy.common.util.YYImageDownloader;
import com.yy.libs.universalimageloader.core.assist.FailReason;
import com.yy.libs.universalimageloader.core.assist.ImageLoadingListener;

/**
 * The maker's name for Universal Image Loader: displays go to the shared loader of
 * YYImageDownloader, and its listener calls come back as this package's types.
 */
public class ImageLoader {

    /**
     * Created when the class loads; the private constructor keeps it the only instance.
     */
    private static final ImageLoader instance = new ImageLoader();

    public static ImageLoader getInstance() {
        return instance;
    }

    private ImageLoader() {
    }

    public void displayImage(String uri, ImageView imageView, final ImageLoadingListener listener) {
        // Every callback calls listener without a null check, so callers must pass a non-null
        // listener.
        YYImageDownloader.loader().displayImage(uri, imageView, new com.nostra13.universalimageloader.core.listener.ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                listener.onLoadingStarted(imageUri, view);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
                listener.onLoadingFailed(imageUri, view, new FailReason(failReason));
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                listener.onLoadingComplete(imageUri, view, loadedImage);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                listener.onLoadingCancelled(imageUri, view);
            }
        });
    }
}
